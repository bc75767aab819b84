// Stand-in for a decompiled Cast SDK type: a media request that could not be sent.
package app.cast;

public class RequestException extends Exception {
}

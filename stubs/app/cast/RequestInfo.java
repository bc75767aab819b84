// Stand-in for a decompiled Cast SDK type: what came back with a media request.
package app.cast;

public class RequestInfo {
}

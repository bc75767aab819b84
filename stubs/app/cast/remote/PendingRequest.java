// Stand-in for a decompiled Cast SDK type: a media request waiting for its answer.
package app.cast.remote;

public class PendingRequest {
}

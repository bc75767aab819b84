// Stand-in for a decompiled Cast SDK type: builds the client of the Cast API.
package app.cast;

public final class CastClientBuilder {
}

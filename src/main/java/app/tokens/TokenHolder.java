package app.tokens;

/**
 * A TokenSource that also exposes a single token string.
 */
public interface TokenHolder extends TokenSource {
  /** Returns the token string. */
  String getToken();
}

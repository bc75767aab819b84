// Stand-in for an obfuscated Cast SDK internal: told that a message could not be sent.
package k6;

public interface q {
    void d(int statusCode, long requestId, Object customData);
}

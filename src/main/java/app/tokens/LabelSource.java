package app.tokens;

/**
 * A TokenSource that also exposes a single label string.
 */
public interface LabelSource extends TokenSource {

    /** Returns the label string. */
    String getLabel();
}

package stats;

/**
 * Counts the files the gallery found; it starts again at 0 each time the gallery is left.
 */
public final class Counter {
    /**
     * A plain static with no locking. It is 0 at process start too.
     */
    public static int count;
}

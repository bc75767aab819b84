package splashprogress;

/**
 * The splash animation step on screen, 1 to 5.
 */
public final class SplashProgress {
    /**
     * A plain static, 0 before the first step.
     */
    public static int step;
}

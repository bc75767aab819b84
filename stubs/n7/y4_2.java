// Stand-in for an obfuscated Google measurement internal: the measurement state of one app.
package n7;

public class y4_2 {
    private final App app = new App();

    public App k() {
        return app;
    }

    /** The app being measured. */
    public static final class App {
        public String appId;

        public String s() {
            return appId;
        }
    }
}

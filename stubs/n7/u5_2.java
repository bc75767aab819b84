// Stand-in for an obfuscated Google measurement internal: the measurement front end of an app.
package n7;

import com.google.android.gms.internal.measurement.b9_2;

public class u5_2 {
    public b9_2 q = new b9_2();
    public Object a_4 = new y4_2();
    private final b4_2 stored = new b4_2();
    private final y6_2 service = new y6_2();
    private final l8_2 checker = new l8_2();
    private final Config config = new Config();
    private final y4_2.App app = new y4_2.App();

    public b4_2 g() {
        return stored;
    }

    public y6_2 n() {
        return service;
    }

    public l8_2 h() {
        return checker;
    }

    public q3_2 zzj() {
        return service.zzj();
    }

    public Config e() {
        return config;
    }

    public y4_2.App j() {
        return app;
    }

    /** The measurement settings of an app. */
    public static final class Config {
        private final Version version = new Version();

        /** The longest parameter name the app may use. */
        public int m(String appId) {
            return 40;
        }

        public Version h() {
            return version;
        }

        /** The value of a flag for the app. */
        public Object p(String appId, y_2 flag) {
            return null;
        }
    }

    /** The version of the measurement service. */
    public static final class Version {
        public int version = Integer.MAX_VALUE;

        /** Whether the service is at least this version. */
        public boolean X(int minimum) {
            return version >= minimum;
        }
    }
}

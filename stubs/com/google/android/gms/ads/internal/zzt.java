// Stand-in for an obfuscated Google Mobile Ads SDK internal: the ad SDK's shared state, down to the
// id string an ad signal reads (zzo().c().zzh().e).
package com.google.android.gms.ads.internal;

public final class zzt {
    private static final Store STORE = new Store();

    public static Store zzo() {
        return STORE;
    }

    public static final class Store {
        private final Settings settings = new Settings();

        public Settings c() {
            return settings;
        }
    }

    public static final class Settings {
        private final Values values = new Values();

        public Values zzh() {
            return values;
        }
    }

    public static final class Values {
        public String e;
    }
}

/*
 * Application subclass that sets up ads once per process. It publishes itself in instance,
 * initializes the ad and settings helpers, reads the network country code and gives WebView its
 * own data directory in secondary processes. It then starts the Mobile Ads SDK muted, resets the
 * loaded-ad indices and creates the app-open ad manager.
 */
package ads2;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.webkit.WebView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.nx1;
import com.sdk.admobMeditationSdk.AppOpenAdmobManager;

import java.util.Objects;

import app.splash.AdsInitializer;
import config.AppSettings;

public class App extends Application {
    public AppOpenAdmobManager appOpenManager;
    public static App instance;
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AdsInitializer.init(this);
        AppSettings.init(this);

        TelephonyManager tm = null;
        // A missing telephony service, or any failure while reading the country code, is ignored.
        try {
            tm =  (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            String countryCodeValue = tm.getNetworkCountryIso();
            nx1.k("LocationTracker -> countryCodeValue: " + countryCodeValue);
        } catch (Exception ignored) {
        }

        // From Android P, WebView in a secondary process needs its own data directory suffix, set
        // before any WebView is created there; the main process, named like the package, keeps the
        // default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName();
            String packageName = getPackageName();
            if (!Objects.equals(packageName, processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        MobileAds.initialize(this, new InitListener());
        MobileAds.setAppMuted(true);
        AdBannerLoader.interLoadedIndex = -1;
        AdBannerLoader.openLoadedIndex = -1;

        appOpenManager = new AppOpenAdmobManager(App.this);
    }
}

/*
 * Completion listener passed to MobileAds.initialize in App; the status it receives is ignored, so
 * nothing here waits for initialization.
 */
package ads2;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class InitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {

    }
}

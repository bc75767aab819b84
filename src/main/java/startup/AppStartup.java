package startup;

import android.content.Context;

import com.google.firebase.FirebaseApp;

/**
 * Brings up the default FirebaseApp, which Remote Config and Analytics run on.
 */
public final class AppStartup {

    public static void init(Context context) {
        // Initializes only when no app exists yet, so repeated calls do nothing.
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context);
        }
    }
}

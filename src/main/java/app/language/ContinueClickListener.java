package app.language;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.splash.PrefsKeys;
import com.sdk.introsplash.intro.WelcomeActivity;
import com.sdk.introsplash.language.LanguageStartActivity;

// Continue action of the language screen: asks for a language while none is
// saved; otherwise closes the screen, first opening the welcome screen when
// valueIntent is "-1".
public final class ContinueClickListener implements View.OnClickListener {
    public final LanguageStartActivity activity;

    public ContinueClickListener(LanguageStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The pref is set by tapping a row, or by the adapter matching the system language.
        String language = PrefsKeys.getLanguage(activity.self);
        if (language != null) {
            // valueIntent must be non-null here, and "-1" is matched ignoring case.
            if (!activity.valueIntent.equalsIgnoreCase("-1")) {
                activity.finish();
            } else {
                // The welcome screen is started before this one finishes.
                activity.startActivity(new Intent(activity.self, WelcomeActivity.class));
                activity.finish();
            }
        } else {
            // The screen stays open until a language is saved.
            Toast.makeText(activity.self, "Please select display language!", Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Shows the bundled privacy policy page in a WebView, and its back button just finishes the
 * activity.
 */
package com.norbelor.cameraultra.magnifier;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

public class PolicyActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);
        WebView mWebview = findViewById(R.id.mWebview);
        // The android_asset path makes the WebView read the file packaged in the assets folder.
        mWebview.loadUrl("file:///android_asset/privaci_policy.html");

        findViewById(R.id.backButton).setOnClickListener(view -> {
            finish();
        });
    }
}

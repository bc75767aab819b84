/*
 * Shows the about screen. It reads the installed package's version name into the version label,
 * shows a fixed label when the package lookup fails, and closes itself when the back button is
 * tapped.
 */
package com.norbelor.cameraultra.magnifier;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class AboutActivity extends AppCompatActivity {
    /**
     * Always this activity; it serves as the Context for the package lookup below.
     */
    public final AboutActivity activity = this ;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        Context context = this.activity;
        try
        {
            TextView textView = findViewById(R.id.tv_version);
            String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;;
            textView.setText("Version: "+version);

        } catch (PackageManager.NameNotFoundException e)
        {
            // Reached when the package manager cannot find the app's own package name; the label
            // then shows a fixed version instead.
            e.printStackTrace();
            ((TextView) findViewById(R.id.tv_version)).setText("Version: 1.0.0");
        }
        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

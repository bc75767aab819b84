/*
 * Shows a full-screen goodbye layout and slides its text container and a second text view in from
 * the bottom, using two animation resources. It then closes itself three seconds after creation.
 */
package com.sdk.extiapp;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.norbelor.cameraultra.magnifier.R;

public class MultiSdkThankYouActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView below, which is why the title is
        // removed first.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.sdk_activity_goodbye);

        Animation enterFromBottom1 = AnimationUtils.loadAnimation(this,R.anim.multi_sdk_enter_from_bottom);
        Animation enterFromBottom2 = AnimationUtils.loadAnimation(this,R.anim.multi_sdk_enter_from_bottom_delay);
        findViewById(R.id.tv_thankyou_container).startAnimation(enterFromBottom1);
        findViewById(R.id.tv_thankyou_2).startAnimation(enterFromBottom2);


        // The Handler is created on the main thread in onCreate, so finish runs there 3000 ms
        // later without any user input.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {

                finish();
            }
        }, 3000);

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
    }
}

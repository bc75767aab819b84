// Stand-in for an obfuscated Google Mobile Ads SDK internal: holds the web view an active-view update is sent to.
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public class qe0 {
    public WebView a;

    /** Runs a script function of the ad's web view. */
    public interface WebView {
        void n0(String function, JSONObject arguments);
    }
}

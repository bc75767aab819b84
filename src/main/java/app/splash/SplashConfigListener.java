/*
 * Turns the outcome of a remote config fetch into stored ad settings and a start or failure signal
 * for the splash screen. onComplete reads one string value, reverses and Base64-decodes it into a
 * JSON array, and copies the fields of its first object into one private preferences file as
 * flags, integers and id strings. One of two id sets is chosen at random and written under shared
 * keys, and MeId records which set was chosen. On success it records FistOpen false and starts a
 * LoadSdkDataTask for the callback's activity. Any parse error records FistOpen true and ends in
 * onSdkLoadFailed, and so does a failed fetch.
 */
package app.splash;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.internal.ads.nx1;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.sdk.mediation.multisdk.SplashActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import ads2.AdCallback;
import app.splash2.LoadSdkDataTask;
import app.splash2.SplashCallback;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Completion listener for the remote config fetch. It reads one encoded token, stores the ad
 * settings it holds in the shared preferences file PrefsKeys.PREFS_NAME, and then either starts SDK
 * loading or reports an error through the splash callback.
 */
public final class SplashConfigListener implements OnCompleteListener<Boolean> {

    /**
     * Supplies the context used for preferences and toasts and the callback that receives the
     * outcome; each branch of onComplete reads both from it again.
     */
    public final ConfigRequest state;
    /**
     * Read only when the task succeeded, and then for a single string key.
     */
    public final FirebaseRemoteConfig remoteConfig;

    /**
     * The request carries the splash context, its callback and the device registrar.
     */
    public SplashConfigListener(ConfigRequest state, FirebaseRemoteConfig remoteConfig) {
        // Both references are stored as given with no null check, so a null request only fails
        // later, when onComplete reads its context.
        this.state = state;
        this.remoteConfig = remoteConfig;
    }

    /**
     * Runs once per completed task, whatever the outcome, and ends in one of two signals: a
     * started LoadSdkDataTask after a full parse, or onSdkLoadFailed with a message after a failed
     * fetch or any parse error.
     */
    @Override
    public final void onComplete(Task<Boolean> task) {
        // An unsuccessful fetch skips all parsing and goes straight to onSdkLoadFailed. Preferences from
        // an earlier run are left as they were.
        if (task.isSuccessful()) {
            boolean updated = task.getResult();

            // Only this one key is read; every ad setting stored below comes packed inside its
            // value.
            String ad_auth_id = "token_super_zoom_camera";
            final String getTokenRemoteconfig = this.remoteConfig.getString(ad_auth_id);
            ConfigRequest splashData = state;
            final Context context = splashData.context;
            final AdCallback adCallback = splashData.callback;

            Log.e("callAPI request Ai", "token: ".concat(getTokenRemoteconfig));

            // Stays null when decoding fails, because the catch below only prints the stack trace
            // and lets execution go on to the parse block.
            String dataString = null;
            try {
                // The token is a reversed Base64 string
                byte[] data = Base64.decode(new StringBuilder(getTokenRemoteconfig + "").reverse().toString().getBytes("UTF-8"), Base64.DEFAULT);

                // Example of the reversal: a stored value "=QWa" becomes "aWQ=" before Base64
                // decoding. The decoded bytes are then read as UTF-8 text.
                dataString = new String(data, "UTF-8");

            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.e("callAPI request Ai", "dataString: " + dataString);
            try {
                // A null or malformed dataString throws here. The outer catch then marks FistOpen
                // true and calls onSdkLoadFailed.
                JSONArray jsonArray = new JSONArray(dataString);
                // Only the first element is read. An empty array throws JSONException here, and
                // any further elements are ignored.
                JSONObject jsonObject = jsonArray.getJSONObject(0);

                // Each getString throws if its key is absent, and org.json coerces numbers to
                // text, so 1 and "1" read the same. has_div is only logged and never stored.
                String get_has_div = jsonObject.getString("has_div");
                Log.e("callAPI request Ai", "jsonObject has_div: " + get_has_div);

                // Every key from here to timeDelayLoadAds is read before the first preference
                // write, so a missing key in this group leaves the file untouched.
                String waterfall = jsonObject.getString("WATER_FALL_TYPE");
                String openadsmode = jsonObject.getString("OPEN_ADS_MODE");
                String showrate = jsonObject.getString("show_rate");
                String me_div = jsonObject.getString("me_div");
                String ma_div = jsonObject.getString("ma_div");
                String me_is = jsonObject.getString("me_is");
                String me_it = jsonObject.getString("me_it");
                String me_b = jsonObject.getString("me_b");
                String me_i = jsonObject.getString("me_i");
                String me_o = jsonObject.getString("me_o");
                String me_n = jsonObject.getString("me_n");
                String me_r = jsonObject.getString("me_r");

                String ma_is = jsonObject.getString("ma_is");
                String ma_it = jsonObject.getString("ma_it");
                String ma_b = jsonObject.getString("ma_b");
                String ma_i = jsonObject.getString("ma_i");
                String ma_o = jsonObject.getString("ma_o");
                String ma_n = jsonObject.getString("ma_n");
                String ma_r = jsonObject.getString("ma_r");

                String active_offer_wall_ = jsonObject.getString("active_offer_wall");
                // Only the text "1", in any case, turns a flag on. Values such as "true", "01" or
                // " 1" all give false, and the same rule holds for each flag below.
                boolean hasOfferWall = active_offer_wall_.equalsIgnoreCase("1");

                String mediation = jsonObject.getString("mediation");
                boolean hasMediation = mediation.equalsIgnoreCase("1");

                String show_ads = jsonObject.getString("has_show");
                boolean hasShowAds = show_ads.equalsIgnoreCase("1");

                String ShowAdsExitApp = jsonObject.getString("showAdsExitApp");
                boolean showAdsExitApp = ShowAdsExitApp.equalsIgnoreCase("1");

                String ReloadNativeAds = jsonObject.getString("ReloadNativeAds");
                boolean reloadNativeAds = ReloadNativeAds.equalsIgnoreCase("1");

                String StartAppWithOnlyOpenAds = jsonObject.getString("startAppWithOnlyOpenAds");
                boolean startAppWithOnlyOpenAds = StartAppWithOnlyOpenAds.equalsIgnoreCase("1");

                String AppLive = jsonObject.getString("AppLive");
                boolean appLive = AppLive.equalsIgnoreCase("1");

                String AppReviewAdmob = jsonObject.getString("AppReviewAdmob");
                boolean appReviewAdmob = AppReviewAdmob.equalsIgnoreCase("1");

                String timeDelayLoadAds = jsonObject.getString("timeDelayLoadAds");
                // From this write on, a failure leaves earlier writes in place. For example, a
                // non-numeric timeDelayLoadAds throws at the next line after active_offer_wall has
                // already been applied.
                SharedPreferences.Editor editorOfferWall = context.getSharedPreferences(PrefsKeys.PREFS_NAME, Context.MODE_PRIVATE).edit();
                editorOfferWall.putBoolean("active_offer_wall", hasOfferWall);
                editorOfferWall.apply();

                // The parse sits outside the inner try, so a bad number skips the inner catch and
                // reaches the outer one, which marks FistOpen true and reports failure. The inner
                // try guards only the write.
                int TimeWaitLoadAds = Integer.parseInt(timeDelayLoadAds);
                try {
                    SharedPreferences.Editor editor = context.getSharedPreferences(PrefsKeys.PREFS_NAME, Context.MODE_PRIVATE).edit();
                    editor.putInt("TimeWaitLoadAdsSplash", TimeWaitLoadAds);
                    editor.apply();
                } catch (Exception e) {
                    e.printStackTrace();
                    nx1.k("setTimeShowAds e: " + e);
                }

                // Several stored keys differ from their JSON names: AppReviewAdmob is stored as
                // appReviewAdmob, mediation as Mediation, has_show as ShowAds, showAdsExitApp as
                // ShowAdsExitApp and startAppWithOnlyOpenAds as StartAppWithOnlyOpenAds.
                SharedPreferences.Editor editor3 = context.getSharedPreferences(PrefsKeys.PREFS_NAME, Context.MODE_PRIVATE).edit();
                editor3.putBoolean("AppLive", appLive);
                editor3.apply();

                SharedPreferences.Editor editor4 = context.getSharedPreferences(PrefsKeys.PREFS_NAME, Context.MODE_PRIVATE).edit();
                editor4.putBoolean("appReviewAdmob", appReviewAdmob);
                editor4.apply();

                SharedPreferences.Editor editorReloadNativeAds = context.getSharedPreferences(PrefsKeys.PREFS_NAME, Context.MODE_PRIVATE).edit();
                editorReloadNativeAds.putBoolean("ReloadNativeAds", reloadNativeAds);
                editorReloadNativeAds.apply();

                SharedPreferences.Editor editor2 = context.getSharedPreferences(PrefsKeys.PREFS_NAME, Context.MODE_PRIVATE).edit();
                editor2.putBoolean("Mediation", hasMediation);
                editor2.apply();

                SharedPreferences.Editor editorShowAds = context.getSharedPreferences(PrefsKeys.PREFS_NAME, Context.MODE_PRIVATE).edit();
                editorShowAds.putBoolean("ShowAds", hasShowAds);
                editorShowAds.apply();

                SharedPreferences.Editor editorshowAdsExitApp = context.getSharedPreferences(PrefsKeys.PREFS_NAME, Context.MODE_PRIVATE).edit();
                editorshowAdsExitApp.putBoolean("ShowAdsExitApp", showAdsExitApp);
                editorshowAdsExitApp.apply();

                SharedPreferences.Editor editorStartAppWithOnlyOpenAds = context.getSharedPreferences(PrefsKeys.PREFS_NAME, Context.MODE_PRIVATE).edit();
                editorStartAppWithOnlyOpenAds.putBoolean("StartAppWithOnlyOpenAds", startAppWithOnlyOpenAds);
                editorStartAppWithOnlyOpenAds.apply();


                // The network ids below are each read just before their own write and stored as
                // unchanged text. A missing later key, such as the last id key, therefore throws
                // after the earlier ids and all the flags are already saved.
                String ApplovinBannerId = jsonObject.getString("ApplovinBannerId");
                SharedPreferences.Editor editorApplovinBannerId = context.getSharedPreferences(PrefsKeys.PREFS_NAME, Context.MODE_PRIVATE).edit();
                editorApplovinBannerId.putString("ApplovinBannerId", ApplovinBannerId);
                editorApplovinBannerId.apply();

                String ApplovinInterId = jsonObject.getString("ApplovinInterId");
                SharedPreferences.Editor editorApplovinInterId = context.getSharedPreferences(PrefsKeys.PREFS_NAME, Context.MODE_PRIVATE).edit();
                editorApplovinInterId.putString("ApplovinInterId", ApplovinInterId);
                editorApplovinInterId.apply();

                String ApplovinNativeId = jsonObject.getString("ApplovinNativeId");
                SharedPreferences.Editor editorApplovinNativeId = context.getSharedPreferences(PrefsKeys.PREFS_NAME, Context.MODE_PRIVATE).edit();
                editorApplovinNativeId.putString("ApplovinNativeId", ApplovinNativeId);
                editorApplovinNativeId.apply();

                String ApplovinOpemId = jsonObject.getString("ApplovinOpemId");
                SharedPreferences.Editor editorApplovinOpemId = context.getSharedPreferences(PrefsKeys.PREFS_NAME, Context.MODE_PRIVATE).edit();
                editorApplovinOpemId.putString("ApplovinOpemId", ApplovinOpemId);
                editorApplovinOpemId.apply();

                String UnityInterId = jsonObject.getString("UnityInterId");
                SharedPreferences.Editor editorUnityInterId = context.getSharedPreferences(PrefsKeys.PREFS_NAME, Context.MODE_PRIVATE).edit();
                editorUnityInterId.putString("UnityInterId", UnityInterId);
                editorUnityInterId.apply();

                String UnityBannerId = jsonObject.getString("UnityBannerId");
                SharedPreferences.Editor editorUnityBannerId = context.getSharedPreferences(PrefsKeys.PREFS_NAME, Context.MODE_PRIVATE).edit();
                editorUnityBannerId.putString("UnityBannerId", UnityBannerId);
                editorUnityBannerId.apply();

                String UnityProjectId = jsonObject.getString("UnityProjectId");
                SharedPreferences.Editor editorUnityProjectId = context.getSharedPreferences(PrefsKeys.PREFS_NAME, Context.MODE_PRIVATE).edit();
                editorUnityProjectId.putString("UnityProjectId", UnityProjectId);
                editorUnityProjectId.apply();

                String StartappId = jsonObject.getString("StartappId");
                SharedPreferences.Editor editorStartappId = context.getSharedPreferences(PrefsKeys.PREFS_NAME, Context.MODE_PRIVATE).edit();
                editorStartappId.putString("StartappId", StartappId);
                editorStartappId.apply();

                String AppNextId = jsonObject.getString("AppNextId");
                SharedPreferences.Editor editorAppNextId = context.getSharedPreferences(PrefsKeys.PREFS_NAME, Context.MODE_PRIVATE).edit();
                editorAppNextId.putString("AppNextId", AppNextId);
                editorAppNextId.apply();

                // WATER_FALL_TYPE is stored as the integer WaterFall. As with the delay above, a
                // non-numeric value fails at this parse, outside the inner try.
                int value = Integer.parseInt(waterfall);
                try {
                    SharedPreferences.Editor editor = context.getSharedPreferences(PrefsKeys.PREFS_NAME, Context.MODE_PRIVATE).edit();
                    editor.putInt("WaterFall", value);
                    editor.apply();
                } catch (Exception e) {
                    e.printStackTrace();
                    nx1.k("waterfall e: " + e);
                }

                // OPEN_ADS_MODE is stored as the integer OpenAdsMode.
                int waterfallOpenAdsMode = Integer.parseInt(openadsmode);
                try {
                    SharedPreferences.Editor editor = context.getSharedPreferences(PrefsKeys.PREFS_NAME, Context.MODE_PRIVATE).edit();
                    editor.putInt("OpenAdsMode", waterfallOpenAdsMode);
                    editor.apply();
                } catch (Exception e) {
                    e.printStackTrace();
                    nx1.k("waterfall e: " + e);
                }

                // show_rate is stored under the key TimeShowAds.
                int value2 = Integer.parseInt(showrate);
                try {
                    SharedPreferences.Editor editor = context.getSharedPreferences(PrefsKeys.PREFS_NAME, Context.MODE_PRIVATE).edit();
                    editor.putInt("TimeShowAds", value2);
                    editor.apply();
                } catch (Exception e) {
                    e.printStackTrace();
                    nx1.k("setTimeShowAds e: " + e);
                }

                {
                    // Pick one of the two id sets at random within [me_div, ma_div]
                    int imax = Integer.parseInt(ma_div);
                    // Both bounds are parsed before Random is used, so a non-numeric me_div or
                    // ma_div stops the parse before any id from either set is written.
                    int imed = Integer.parseInt(me_div);
                    Random random = new Random();
                    // nextInt needs a positive bound, so ma_div must be at least me_div. With
                    // me_div 3 and ma_div 1 the bound is -1, and the IllegalArgumentException
                    // reaches the outer catch. With me_div 0 and ma_div 1 the draw is 0 or 1, each
                    // about half the time.
                    int randomNumber = random.nextInt((imax - imed) + 1) + imed;
                    // Only a positive draw selects the ma_ ids. With me_div 0 and ma_div 0 the
                    // draw is always 0, giving the me_ ids. With 1 and 5 it always gives the ma_
                    // ids. With -1 and 3, the draws 1, 2 and 3 pick ma_, three chances in five.
                    if (randomNumber > 0) {
                        SharedPreferences.Editor editorme = context.getSharedPreferences(PrefsKeys.PREFS_NAME, Context.MODE_PRIVATE).edit();
                        // MeId false records that the ma_ set was written, so a later reader can
                        // tell which set the shared keys hold.
                        editorme.putBoolean("MeId", false);
                        editorme.apply();

                        // luu inter_it
                        SharedPreferences.Editor editorinter_it = context.getSharedPreferences(PrefsKeys.PREFS_NAME, Context.MODE_PRIVATE).edit();
                        // Both branches write the same seven id keys, so whichever set is chosen
                        // fully replaces the ids stored by an earlier run.
                        editorinter_it.putString("Inter_Intent", ma_it);
                        editorinter_it.apply();

                        // luu inter_is
                        SharedPreferences.Editor editorinter_is = context.getSharedPreferences(PrefsKeys.PREFS_NAME, Context.MODE_PRIVATE).edit();
                        editorinter_is.putString("Inter_Splash", ma_is);
                        editorinter_is.apply();

                        // luu banner_id
                        SharedPreferences.Editor editorbanner_id = context.getSharedPreferences(PrefsKeys.PREFS_NAME, Context.MODE_PRIVATE).edit();
                        editorbanner_id.putString("Banner_Ids", ma_b);
                        editorbanner_id.apply();

                        // luu inter_id
                        SharedPreferences.Editor editorinter_id = context.getSharedPreferences(PrefsKeys.PREFS_NAME, Context.MODE_PRIVATE).edit();
                        editorinter_id.putString("Inter_Ids", ma_i);
                        editorinter_id.apply();

                        // luu open_id
                        SharedPreferences.Editor editoropen_id = context.getSharedPreferences(PrefsKeys.PREFS_NAME, Context.MODE_PRIVATE).edit();
                        editoropen_id.putString("Open_Ids", ma_o);
                        editoropen_id.apply();

                        // luu native_id
                        SharedPreferences.Editor editornative_id = context.getSharedPreferences(PrefsKeys.PREFS_NAME, Context.MODE_PRIVATE).edit();
                        editornative_id.putString("Native_Ids", ma_n);
                        editornative_id.apply();

                        // luu reward_id
                        SharedPreferences.Editor editorreward_id = context.getSharedPreferences(PrefsKeys.PREFS_NAME, Context.MODE_PRIVATE).edit();
                        editorreward_id.putString("Reward_Ids", ma_r);
                        editorreward_id.apply();

                    } else {

                        SharedPreferences.Editor editorme = context.getSharedPreferences(PrefsKeys.PREFS_NAME, Context.MODE_PRIVATE).edit();
                        // MeId true marks the me_ set. This branch is also taken for zero and
                        // negative draws.
                        editorme.putBoolean("MeId", true);
                        editorme.apply();

                        // luu inter_it
                        SharedPreferences.Editor editorinter_it = context.getSharedPreferences(PrefsKeys.PREFS_NAME, Context.MODE_PRIVATE).edit();
                        // Mirrors the other branch key for key, with me_ values in place of ma_
                        // ones. A key added to one branch must be added to the other, or its old
                        // value survives whenever this set is chosen.
                        editorinter_it.putString("Inter_Intent", me_it);
                        editorinter_it.apply();

                        // luu inter_is
                        SharedPreferences.Editor editorinter_is = context.getSharedPreferences(PrefsKeys.PREFS_NAME, Context.MODE_PRIVATE).edit();
                        editorinter_is.putString("Inter_Splash", me_is);
                        editorinter_is.apply();

                        // luu banner_id
                        SharedPreferences.Editor editorbanner_id = context.getSharedPreferences(PrefsKeys.PREFS_NAME, Context.MODE_PRIVATE).edit();
                        editorbanner_id.putString("Banner_Ids", me_b);
                        editorbanner_id.apply();

                        // luu inter_id
                        SharedPreferences.Editor editorinter_id = context.getSharedPreferences(PrefsKeys.PREFS_NAME, Context.MODE_PRIVATE).edit();
                        editorinter_id.putString("Inter_Ids", me_i);
                        editorinter_id.apply();

                        // luu open_id
                        SharedPreferences.Editor editoropen_id = context.getSharedPreferences(PrefsKeys.PREFS_NAME, Context.MODE_PRIVATE).edit();
                        editoropen_id.putString("Open_Ids", me_o);
                        editoropen_id.apply();

                        // luu native_id
                        SharedPreferences.Editor editornative_id = context.getSharedPreferences(PrefsKeys.PREFS_NAME, Context.MODE_PRIVATE).edit();
                        editornative_id.putString("Native_Ids", me_n);
                        editornative_id.apply();

                        // luu reward_id
                        SharedPreferences.Editor editorreward_id = context.getSharedPreferences(PrefsKeys.PREFS_NAME, Context.MODE_PRIVATE).edit();
                        editorreward_id.putString("Reward_Ids", me_r);
                        editorreward_id.apply();

                    }

                }

                // Reached only after every key above was parsed and its write queued, so the toast
                // and FistOpen false mark a complete read.
                Toast.makeText(context, "Hi!", Toast.LENGTH_SHORT).show();
                SharedPreferences.Editor editor = context.getSharedPreferences(PrefsKeys.PREFS_NAME, Context.MODE_PRIVATE).edit();
                // FistOpen is the only key written on both parse outcomes: false here, true in the
                // catch. A failed fetch leaves it unchanged.
                editor.putBoolean("FistOpen", false);
                editor.apply();
                DebugLog.log(context, "callAPI Api call done");
                {
                    // The callback must be a SplashCallback. Any other type throws here and ends
                    // in onSdkLoadFailed, after FistOpen has already been set false.
                    SplashCallback splashCallback = (SplashCallback) adCallback;
                    nx1.k("loadSDKdata onAdLoaded");
                    SplashActivity splashActivity = splashCallback.activity;
                    // SDK loading starts only on the success path. On error the splash screen gets
                    // onSdkLoadFailed instead.
                    LoadSdkDataTask loadSdkDataTask = new LoadSdkDataTask(splashActivity);
                    // Started after FistOpen false is queued. If building or starting the task
                    // throws, the outer catch sets FistOpen back to true and also reports failure.
                    loadSdkDataTask.execute();

                }
            } catch (Exception e) {
                // Any exception thrown in the parse block ends here: bad Base64, bad JSON, a
                // missing key, a bad number or an empty random range. The exception text is passed
                // on to onSdkLoadFailed.
                Toast.makeText(context, "Ops!", Toast.LENGTH_SHORT).show();
                nx1.k("callAPI Parse error: " + e);
                SharedPreferences.Editor editor = context.getSharedPreferences(PrefsKeys.PREFS_NAME, Context.MODE_PRIVATE).edit();
                // Overwrites any false left by an earlier success. Values written before the
                // failure stay stored next to it.
                editor.putBoolean("FistOpen", true);
                editor.apply();

                String valueerror = "callAPI Parse error: " + e;
                // The message is the fixed prefix followed by the exception's toString, which
                // holds its class name and any detail text.
                adCallback.onSdkLoadFailed(valueerror);
            }


        } else {
            // The failure path uses the same request and callback as the success path.
            ConfigRequest splashData = state;
            Toast.makeText(splashData.context, "onFailure", Toast.LENGTH_SHORT).show();
            AdCallback adCallback = splashData.callback;
            nx1.k("callAPI ->onFailure :  Fetch failed");
            // The message is fixed text. The task's exception is never read, so the cause of the
            // failed fetch is not passed on.
            adCallback.onSdkLoadFailed("callAPI Api call errorFetch failed");
        }
    }
}

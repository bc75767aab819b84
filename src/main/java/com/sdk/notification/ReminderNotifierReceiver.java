/*
 * Posts a high-priority reminder notification that opens the app whose package name is stored
 * under "PacketApp", then asks ReminderScheduler to schedule the next one. Nothing is posted while
 * that preference still holds its "-1" default. What is displayed comes from a custom RemoteViews
 * layout that gets one of several randomly chosen title and content string pairs. The layout also
 * has a button that launches the same app with the "write_diary" action. On API 26 and later a
 * channel is created first, reusing the notification id as the channel id. Any exception while
 * building or posting is swallowed after a Firebase Analytics event is logged, so in that case no
 * reschedule takes place.
 */
package com.sdk.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.norbelor.cameraultra.magnifier.R;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;

import app.splash.PrefsKeys;

import reminder.ReminderScheduler;

public class ReminderNotifierReceiver extends BroadcastReceiver {
    /**
     * Per-receiver map; each onReceive stores the current wall-clock time under "Current",
     * formatted as HH:mm, e.g. "07:30".
     */
    public final HashMap<String, String> timeValues;

    static {
        new SimpleDateFormat("HH:mm", Locale.ENGLISH);
    }

    public ReminderNotifierReceiver() {
        this.timeValues = new HashMap<>();
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String prefsName = PrefsKeys.PREFS_NAME;
        SimpleDateFormat currentLocalDateFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        Long valueOf = System.currentTimeMillis();
        timeValues.put("Current", currentLocalDateFormat.format(valueOf));
        Log.e("ReminderNotifierReceive", "onReceive: ");
        // "-1" is the default read back when no target package has been saved, so a receiver fired
        // before setup does nothing.
        if (!context.getSharedPreferences(prefsName,0).getString("PacketApp","-1").equalsIgnoreCase("-1")){
            String packetApp = context.getSharedPreferences(prefsName,0).getString("PacketApp","-1");
            try {
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                String appPackageName = packetApp;
                // Returns null when the package has no launchable activity; the resulting
                // exception on the next line ends in the catch block at the bottom.
                Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(appPackageName);
                // NEW_TASK is needed because a BroadcastReceiver context has no activity task of
                // its own; CLEAR_TOP brings an existing instance of the launch activity to the
                // front instead of stacking a copy.
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Android 12 and later require every PendingIntent to state its mutability;
                // UPDATE_CURRENT refreshes the extras of a matching PendingIntent that already
                // exists.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 12, launchIntent,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                // A fixed id means each new reminder replaces the previous one in the shade rather
                // than piling up.
                int notificationId = 12345;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Channel id and notification id share the value "12345"; the builder below
                    // must use the same string or the notification is not shown on API 26 and
                    // later.
                    String NOTIFICATION_CHANNEL_ID = String.valueOf(notificationId);
                    String NOTIFICATION_CHANNEL_NAME = "Notification";
                    NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
                    notificationChannel.enableLights(true);
                    notificationChannel.setLightColor(Color.BLUE);
                    notificationChannel.enableVibration(true);
                    notificationChannel.setShowBadge(true);
                    if (notificationManager != null) {
                        // Creating a channel that already exists leaves its user-visible settings
                        // unchanged, so running this on every reminder is harmless.
                        notificationManager.createNotificationChannel(notificationChannel);
                    }
                }
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.sdk_ads_notification_custom_view);
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, String.valueOf(notificationId));
                builder.setContent(remoteViews);
                builder.setContentIntent(pendingIntent);
                // Title and text come from preferences, with fixed fallbacks. The custom
                // RemoteViews set as content supply what is displayed.
                builder.setSmallIcon(R.mipmap.ic_launcher_round);
                builder.setAutoCancel(true);
                builder.setPriority(NotificationCompat.PRIORITY_HIGH);
                builder.setContentTitle(context.getSharedPreferences(prefsName,0).getString("NotificationTitle", "Hi!"));
                builder.setContentText(context.getSharedPreferences(prefsName,0).getString("NotificationContent", "Have a nice day!"));
                builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

                // Java's % keeps the sign of the dividend and nextInt can be negative, so the
                // result lies in -2..2. For example, 20 % 9 = 2 and 2 % 3 = 2 selects the third
                // pair, while -7 % 9 = -7 and -7 % 3 = -1 matches no branch, leaving the layout's
                // own text.
                int  randomVal = (new Random().nextInt()%9) % 3;
                if (randomVal == 0){
                    remoteViews.setTextViewText(R.id.tv_notifier_title,context.getString(R.string.mutisdk_notifier_title_1));
                    remoteViews.setTextViewText(R.id.tv_notifier_content,context.getString(R.string.mutisdk_notifier_content_1));

                } else if (randomVal == 1) {
                    remoteViews.setTextViewText(R.id.tv_notifier_title,context.getString(R.string.mutisdk_notifier_title_2));
                    remoteViews.setTextViewText(R.id.tv_notifier_content,context.getString(R.string.mutisdk_notifier_content_2));

                } else if (randomVal == 2) {
                    remoteViews.setTextViewText(R.id.tv_notifier_title,context.getString(R.string.mutisdk_notifier_title_3));
                    remoteViews.setTextViewText(R.id.tv_notifier_content,context.getString(R.string.mutisdk_notifier_content_3));

                } else if (randomVal == 3) {
                    remoteViews.setTextViewText(R.id.tv_notifier_title,context.getString(R.string.mutisdk_notifier_title_4));
                    remoteViews.setTextViewText(R.id.tv_notifier_content,context.getString(R.string.mutisdk_notifier_title_4));

                }


                Intent intent_customizing = context.getPackageManager().getLaunchIntentForPackage(appPackageName);
                // Setting an action makes this Intent differ from launchIntent under filterEquals.
                // Even with the same request code 12, the system therefore keeps a separate
                // PendingIntent instead of overwriting the content intent.
                intent_customizing.setAction("write_diary");
                intent_customizing.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent pendingIntent_customizing = PendingIntent.getActivity(context, 12, intent_customizing, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                // The button inside the custom view gets its own click target; taps elsewhere on
                // the notification use the content intent set on the builder.
                remoteViews.setOnClickPendingIntent(
                        R.id.btn_drink_notifier,
                        pendingIntent_customizing
                );

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    builder.setChannelId(String.valueOf(notificationId));
                }
                if (notificationManager != null)
                    notificationManager.notify(notificationId, builder.build());

                // Rescheduling after posting keeps the chain going, so each fired reminder
                // arranges the following one.
                ReminderScheduler.schedule(context);


            } catch (Exception e) {
                // The failure is reported through Firebase Analytics under
                // "notification_crash_created" so that it is visible outside the device log.
                Bundle bundle = new Bundle();
                bundle.putString("notification_crash", "crash with try catch");
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
                mFirebaseAnalytics.logEvent("notification_crash_created", bundle);
                e.printStackTrace();
            }

        }
    }
}

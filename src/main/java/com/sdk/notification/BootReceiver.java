/*
 * Calls ReminderScheduler.schedule when the broadcast action is boot-completed; any other action,
 * or a null one (concatenated into the string "null"), is ignored.
 */
package com.sdk.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import reminder.ReminderScheduler;

public class BootReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (("" + intent.getAction()).equals("android.intent.action.BOOT_COMPLETED")) {
            ReminderScheduler.schedule(context);
        }
    }
}

// Stand-in for an obfuscated Cast SDK internal: the analytics of cast sessions. It keeps the
// current session record f, builds events with b and hands them to a_4; records are kept in e.
package com.google.android.gms.internal.cast;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.UUID;

import app.cast.CastLogger;
import app.cast.session.AppPrefs;

public class e0_2 {
    public static final CastLogger g = new CastLogger("AnalyticsManager");

    public final EventFactory b = new EventFactory();
    public final EventSink a_4 = new EventSink();
    public final Handler d = new Handler(Looper.getMainLooper());
    public final Runnable c = () -> a(this);
    public SharedPreferences e;
    public f0_2 f;

    /** Builds the events of a session. */
    public static final class EventFactory {
        public t3_2 b(f0_2 session) {
            b1 event = new b1();
            event.session = session;
            return new t3_2(event);
        }

        public Object a(f0_2 session, int errorCode) {
            b1 event = new b1();
            event.session = session;
            event.errorCode = errorCode;
            return event;
        }
    }

    /** Takes the events that are ready to be sent. */
    public static final class EventSink {
        public void a(b1 event, int type) {
            Log.d("AnalyticsManager", "event " + type + " of session " + (event.session == null ? null : event.session.a));
        }
    }

    /** Starts a new analytics session for a cast session. */
    public void d(AppPrefs session) {
        f = new f0_2();
        f0_2.h++;
        f.a = h();
        f.c = f0_2.h;
    }

    /** Makes sure there is an analytics session for this cast session. */
    public void e(AppPrefs session) {
        if (f == null) {
            d(session);
        }
    }

    /** Saves the current record again later. */
    public void c() {
        d.postDelayed(c, 300_000L);
    }

    /** Whether the current record belongs to this receiver session. */
    public boolean g(String receiverSessionId) {
        return f != null && receiverSessionId != null && receiverSessionId.equals(f.f);
    }

    /** Saves the current record. */
    public static void a(e0_2 manager) {
        f0_2 session = manager.f;
        if (manager.e == null || session == null) {
            return;
        }
        manager.e.edit()
                .putString("application_id", session.a)
                .putString("receiver_metrics_id", session.b)
                .putLong("analytics_session_id", session.c)
                .putInt("event_sequence_number", session.d)
                .putString("receiver_session_id", session.f)
                .putInt("device_capabilities", session.e)
                .apply();
    }

    /** A cast session ended with this error; its record is closed. */
    public static void b(e0_2 manager, AppPrefs session, int errorCode) {
        manager.e(session);
        manager.a_4.a((b1) manager.b.a(manager.f, errorCode), 82);
        a(manager);
        manager.d.removeCallbacks(manager.c);
        manager.f = null;
    }

    /** A new id for an analytics session. */
    public static String h() {
        return UUID.randomUUID().toString();
    }
}

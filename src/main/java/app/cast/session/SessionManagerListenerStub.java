/*
 * Decodes incoming listener transactions by code. Each session case reads a strong binder, unwraps
 * it to a Session and acts only when that object is an instance of the listener's sessionClass and
 * the listener's holder is non-null. The acting cases reach the e0_2 object stored in
 * holder.analytics, call d or e on it or write its f record directly, build a b1 request from
 * manager.b and pass it to manager.a_4.a with an integer that differs per case. Code 7 can also
 * rebuild the f record from SharedPreferences. Every handled code writes a no-exception header and
 * returns true; unknown codes return false.
 */
package app.cast.session;

import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.cast.b1;
import com.google.android.gms.internal.cast.e;
import com.google.android.gms.internal.cast.e0_2;
import com.google.android.gms.internal.cast.f0_2;
import com.google.android.gms.internal.cast.f_2;
import com.google.android.gms.internal.cast.t0_2;
import com.google.android.gms.internal.cast.t3_2;

import app.cast.CastLogger;
import com.google.android.gms.common.internal.Preconditions;
import app.listener.AnalyticsListener;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

public abstract class SessionManagerListenerStub extends e {
    public SessionManagerListenerStub() {
        super("com.google.android.gms.cast.framework.ISessionManagerListener");
    }

    /**
     * Returns true once a known code has been answered in reply; false tells the caller this stub
     * did not handle the code.
     */
    @Override
    public final boolean X(int method, Parcel data, Parcel reply) throws RemoteException {
        switch (method) {
            case 1:
                // Code 1 reads nothing from data.
                break;
            case 2:
                IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                // The cast requires this stub to be a SessionManagerListenerImpl; any other
                // subclass fails here with ClassCastException before any reply is written, and
                // every case below repeats the cast.
                SessionManagerListenerImpl sessionListener = (SessionManagerListenerImpl) this;
                // A null unwrap result fails isInstance below, so the case then only writes the
                // empty no-exception reply; the same holds in every session case.
                Session session8 = (Session) ObjectWrapper.unwrap(wrapper);
                Class sessionClass = sessionListener.sessionClass;

                if (sessionClass.isInstance(session8)) {
                    AnalyticsListener holder = sessionListener.holder;
                    if (holder != null) {
                        // Because SessionManagerListenerImpl fixes sessionClass to AppPrefs.class,
                        // both this cast and the AppPrefs downcast succeed whenever isInstance
                        // passed.
                        AppPrefs appPrefs = (AppPrefs) sessionClass.cast(session8);
                        com.google.android.gms.internal.cast.e0_2 manager = (com.google.android.gms.internal.cast.e0_2) holder.analytics;

                        // An existing f only triggers a warning; processing continues into d
                        // regardless.
                        if (manager.f != null) {
                            com.google.android.gms.internal.cast.e0_2.g.logWarning("Start a session while there's already an active session. Create a new one.");
                        }

                        manager.d(appPrefs);
                        // f is read after d runs, so the request is built from whatever d left
                        // there.
                        f0_2 f = manager.f;
                        // manager.b.b(f) returns a builder whose e() yields the b1 that is sent
                        // next with 78.
                        b1 request = (b1) manager.b.b(f).e();
                        manager.a_4.a(request, 78);
                    }
                }

                reply.writeNoException();
                return true;

            case 3:
                IObjectWrapper wrapper3 = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                // The receiver session id follows the binder in data, so it must be read second.
                String receiverSessionId = data.readString();
                SessionManagerListenerImpl sessionListener3 = (SessionManagerListenerImpl) this;
                Session session2a = (Session) ObjectWrapper.unwrap(wrapper3);
                Class sessionClass2 = sessionListener3.sessionClass;

                if (sessionClass2.isInstance(session2a)) {
                    AnalyticsListener holder3 = sessionListener3.holder;
                    if (holder3 != null) {
                        AppPrefs appPrefs3 = (AppPrefs) sessionClass2.cast(session2a);
                        com.google.android.gms.internal.cast.e0_2 manager3 = (com.google.android.gms.internal.cast.e0_2) holder3.analytics;

                        CastLogger logger = com.google.android.gms.internal.cast.e0_2.g;
                        manager3.e(appPrefs3);
                        f0_2 f3 = manager3.f;

                        // Writing the id onto f before building puts it into the request made on
                        // the next line.
                        f3.f = receiverSessionId;

                        b1 request3 = (b1) manager3.b.b(f3).e();
                        manager3.a_4.a(request3, 79);

                        // After sending with 79, the static e0_2.a and then c run on the manager;
                        // code 8 closes with the same pair.
                        com.google.android.gms.internal.cast.e0_2.a(manager3);
                        manager3.c();
                    }
                }

                reply.writeNoException();
                return true;

            case 4:
                IObjectWrapper wrapper4 = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                // Codes 4, 6 and 9 share one shape: the int read after the binder is handed with
                // the cast session to the static e0_2.b, and nothing else is done.
                int errorCode4 = data.readInt();
                SessionManagerListenerImpl sessionListener4 = (SessionManagerListenerImpl) this;
                Session session3a = (Session) ObjectWrapper.unwrap(wrapper4);
                Class sessionClass3 = sessionListener4.sessionClass;

                if (sessionClass3.isInstance(session3a)) {
                    AnalyticsListener holder4 = sessionListener4.holder;
                    if (holder4 != null) {
                        AppPrefs appPrefs4 = (AppPrefs) sessionClass3.cast(session3a);
                        com.google.android.gms.internal.cast.e0_2.b((com.google.android.gms.internal.cast.e0_2) holder4.analytics, appPrefs4, errorCode4);
                    }
                }

                reply.writeNoException();
                return true;

            case 5:
                IObjectWrapper wrapper5 = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                SessionManagerListenerImpl sessionListener5 = (SessionManagerListenerImpl) this;
                Session session4a = (Session) ObjectWrapper.unwrap(wrapper5);
                boolean isInstance6 = sessionListener5.sessionClass.isInstance(session4a);
                if (isInstance6) {
                    AnalyticsListener holder5 = sessionListener5.holder;
                    if (holder5 != null) {
                        AppPrefs appPrefs5 = (AppPrefs) sessionListener5.sessionClass.cast(session4a);
                    }
                }

                reply.writeNoException();
                return true;

            case 6:
                IObjectWrapper wrapper6 = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                int errorCode6 = data.readInt();
                SessionManagerListenerImpl sessionManagerListenerImpl7 = (SessionManagerListenerImpl) this;
                Session session6a = (Session) ObjectWrapper.unwrap(wrapper6);
                boolean isInstance7 = sessionManagerListenerImpl7.sessionClass.isInstance(session6a);
                if (isInstance7) {
                    AnalyticsListener holder7 = sessionManagerListenerImpl7.holder;
                    if (holder7 != null) {
                        AppPrefs appPrefs7 = (AppPrefs) sessionManagerListenerImpl7.sessionClass.cast(session6a);
                        com.google.android.gms.internal.cast.e0_2.b((com.google.android.gms.internal.cast.e0_2) holder7.analytics, appPrefs7, errorCode6);
                    }
                }

                reply.writeNoException();
                return true;

            case 7:
                IObjectWrapper wrapper7 = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                // Code 7 keeps the manager's current f, else a record restored from preferences,
                // else a fresh one, then sends one b1 built with two detail edits.
                String sessionId = data.readString();
                SessionManagerListenerImpl sessionManagerListenerImpl8 = (SessionManagerListenerImpl) this;
                Session session7a = (Session) ObjectWrapper.unwrap(wrapper7);
                boolean isInstance8 = sessionManagerListenerImpl8.sessionClass.isInstance(session7a);
                if (isInstance8) {
                    AnalyticsListener holder8 = sessionManagerListenerImpl8.holder;
                    if (holder8 != null) {
                        AppPrefs appPrefs8 = (AppPrefs) sessionManagerListenerImpl8.sessionClass.cast(session7a);
                        com.google.android.gms.internal.cast.e0_2 manager = (com.google.android.gms.internal.cast.e0_2) holder8.analytics;
                        SharedPreferences sharedPreferences = manager.e;
                        // When g(sessionId) returns true the current f is kept and the restore
                        // path is skipped.
                        boolean g = manager.g(sessionId);
                        CastLogger logger = com.google.android.gms.internal.cast.e0_2.g;
                        if (g) {
                            logger.logDebug("Use the existing ApplicationAnalyticsSession if it is available and valid.");
                            // Even on this branch a null f throws NullPointerException here.
                            Preconditions.checkNotNull(manager.f);
                        } else {
                            f0_2 session9;
                            // Without SharedPreferences no restore is attempted and session9 stays
                            // null.
                            if (sharedPreferences == null) {
                                session9 = null;
                            }
                            else {
                                session9 = new f0_2();
                                // The record is restored only when application_id,
                                // receiver_metrics_id, analytics_session_id, event_sequence_number
                                // and receiver_session_id are all present; the first missing key
                                // sets session9 to null and ends the chain.
                                if (!sharedPreferences.contains("application_id")) {
                                    session9 = null;
                                }
                                else {
                                    session9.a = sharedPreferences.getString("application_id", "");
                                    if (!sharedPreferences.contains("receiver_metrics_id")) {
                                        session9 = null;
                                    }
                                    else {
                                        session9.b = sharedPreferences.getString("receiver_metrics_id", "");
                                        if (!sharedPreferences.contains("analytics_session_id")) {
                                            session9 = null;
                                        }
                                        else {
                                            session9.c = sharedPreferences.getLong("analytics_session_id", 0L);
                                            if (!sharedPreferences.contains("event_sequence_number")) {
                                                session9 = null;
                                            }
                                            else {
                                                session9.d = sharedPreferences.getInt("event_sequence_number", 0);
                                                if (sharedPreferences.contains("receiver_session_id")) {
                                                    session9.f = sharedPreferences.getString("receiver_session_id", "");
                                                    // device_capabilities has no contains check, so it
                                                    // defaults to 0 when absent.
                                                    session9.e = sharedPreferences.getInt("device_capabilities", 0);
                                                }
                                                else {
                                                    session9 = null;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // f is overwritten with the restored record or null before g is asked
                            // again, so the second check judges the restored data.
                            manager.f = session9;
                            if (manager.g(sessionId)) {
                                logger.logDebug("Use the restored ApplicationAnalyticsSession if it is valid.");
                                Preconditions.checkNotNull(manager.f);
                                // The shared static counter f0_2.h resumes one past the stored
                                // analytics_session_id; a stored 41 makes it 42.
                                f0_2.h = manager.f.c + 1L;
                            }
                            else {
                                logger.logDebug("The restored ApplicationAnalyticsSession is not valid, create a new one.");
                                // Fallback record: the static counter is bumped by one (42 becomes
                                // 43), a takes e0_2.h() and f takes the incoming sessionId;
                                // nothing from preferences is kept.
                                manager.f = new f0_2();
                                ++f0_2.h;
                                manager.f.a = com.google.android.gms.internal.cast.e0_2.h();
                                manager.f.f = sessionId;
                            }
                        }
                        // Every branch above has left f non-null by this point.
                        Preconditions.checkNotNull(manager.f);
                        t3_2 eventBuilder = manager.b.b(manager.f);
                        // Details are edited by copying them out of the event builder's b through
                        // h(), changing the copy, then storing it back with b1.p.
                        t3_2 detailsBuilder = t0_2.i(((b1) eventBuilder.b).h());
                        // Before writing to a builder's b, a set c flag makes the code call c()
                        // and clear the flag; each write site below repeats this guard on its own
                        // builder.
                        if (detailsBuilder.c) {
                            detailsBuilder.c();
                            detailsBuilder.c = false;
                        }
                        // The value 10 is written through t0_2.o on the details copy.
                        t0_2.o((t0_2) detailsBuilder.b, 10);
                        t0_2 details = (t0_2) detailsBuilder.e();
                        if (eventBuilder.c) {
                            eventBuilder.c();
                            eventBuilder.c = false;
                        }
                        b1.p((b1) eventBuilder.b, details);
                        // The second copy is taken after b1.p stored the first, so it reads the
                        // event's details as they stand after that write.
                        t3_2 detailsBuilder2 = t0_2.i(((b1) eventBuilder.b).h());
                        if (detailsBuilder2.c) {
                            detailsBuilder2.c();
                            detailsBuilder2.c = false;
                        }
                        // Code 7 always passes true here, where code 8 passes the flag it read
                        // from data.
                        t0_2.m((t0_2) detailsBuilder2.b, true);
                        if (eventBuilder.c) {
                            eventBuilder.c();
                            eventBuilder.c = false;
                        }
                        b1.p((b1) eventBuilder.b, (t0_2) detailsBuilder2.e());
                        b1 request8 = (b1) eventBuilder.e();
                        // The finished event goes out with 83; unlike codes 3 and 8, no e0_2.a or
                        // c call follows.
                        manager.a_4.a(request8, 83);
                    }
                }

                reply.writeNoException();
                return true;

            case 8:
                final IObjectWrapper wrapper2 = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                // Any nonzero int decodes as true, so 2 or -1 also count as enabled.
                final boolean enabled = data.readInt() != 0;
                final SessionManagerListenerImpl sessionListener2 = (SessionManagerListenerImpl)this;
                final Session session10 = (Session)ObjectWrapper.unwrap(wrapper2);
                final Class sessionClass8 = sessionListener2.sessionClass;

                if (sessionClass8.isInstance(session10)) {
                    final AnalyticsListener holder = sessionListener2.holder;
                    if (holder != null) {
                        final AppPrefs appPrefs = (AppPrefs)sessionClass8.cast(session10);
                        final com.google.android.gms.internal.cast.e0_2 manager = (com.google.android.gms.internal.cast.e0_2) holder.analytics;
                        CastLogger logger    =   e0_2.g;
                        // e runs before f is read, and checkNotNull then throws
                        // NullPointerException if f is still null, before any request is built.
                        manager.e(appPrefs);
                        Preconditions.checkNotNull(manager.f);
                        final t3_2 eventBuilder = manager.b.b(manager.f);
                        final t3_2 detailsBuilder = t0_2.i(((b1) eventBuilder.b).h());
                        if (detailsBuilder.c) {
                            detailsBuilder.c();
                            detailsBuilder.c = false;
                        }

                        // Same copy, edit and store sequence as code 7, with a single edit
                        // carrying the decoded flag.
                        t0_2.m((t0_2) detailsBuilder.b, enabled);
                        if (eventBuilder.c) {
                            eventBuilder.c();
                            eventBuilder.c = false;
                        }

                        b1.p((b1) eventBuilder.b, (t0_2) detailsBuilder.e());
                        final b1 request6 = (b1) eventBuilder.e();
                        // Sent with 84, then closed with e0_2.a and c as in code 3.
                        manager.a_4.a(request6, 84);
                        com.google.android.gms.internal.cast.e0_2.a(manager);
                        manager.c();
                    }
                }

                reply.writeNoException();
                return true;

            case 9:
                IObjectWrapper wrapper9 = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                int errorCode9 = data.readInt();
                SessionManagerListenerImpl sessionListener9 = (SessionManagerListenerImpl) this;
                Session session11a = (Session) ObjectWrapper.unwrap(wrapper9);
                Class sessionClass9 = sessionListener9.sessionClass;

                if (sessionClass9.isInstance(session11a)) {
                    AnalyticsListener holder9 = sessionListener9.holder;
                    if (holder9 != null) {
                        AppPrefs appPrefs11 = (AppPrefs) sessionClass9.cast(session11a);
                        com.google.android.gms.internal.cast.e0_2.b((com.google.android.gms.internal.cast.e0_2) holder9.analytics, appPrefs11, errorCode9);
                    }
                }

                reply.writeNoException();
                return true;

            case 10:
                IObjectWrapper wrapper10 = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                int errorCode10 = data.readInt();

                SessionManagerListenerImpl<AppPrefs> sessionListener10 = (SessionManagerListenerImpl) this;
                Session session12a = (Session) ObjectWrapper.unwrap(wrapper10);
                Class sessionClass10 = sessionListener10.sessionClass;
                if (sessionClass10.isInstance(session12a)) {
                    AnalyticsListener holder10 = sessionListener10.holder;
                    if (holder10 != null) {
                        AppPrefs appPrefs12 = (AppPrefs) sessionClass10.cast(session12a);
                        com.google.android.gms.internal.cast.e0_2 manager = (com.google.android.gms.internal.cast.e0_2) holder10.analytics;
                        CastLogger logger = e0_2.g;

                        manager.e(appPrefs12);
                        Preconditions.checkNotNull(manager.f);
                        // Here the request comes straight from manager.b.a with the error code,
                        // without a separate builder step.
                        b1 request10 = ((b1) manager.b.a(manager.f, errorCode10));
                        manager.a_4.a(request10, 82);
                        e0_2.a(manager);
                        // Instead of calling c, this case removes pending posts of manager.c from
                        // manager.d.
                        manager.d.removeCallbacks(manager.c);
                    }
                }

                reply.writeNoException();
                return true;

            case 11:
                // Code 11 reads nothing and replies with a fixed integer, the same constant
                // SessionProviderStub returns for code 4 and SessionProxyStub for code 6.
                reply.writeNoException();
                reply.writeInt(12451000);
                return true;

            default:
                // Unknown codes return false with nothing written to reply.
                return false;
        }

        // Only code 1 reaches here. It replies with the holder wrapped in an ObjectWrapper,
        // even when the holder is null.
        SessionManagerListenerImpl sessionListener1 = (SessionManagerListenerImpl) this;
        IObjectWrapper swrapper1 = ObjectWrapper.wrap(sessionListener1.holder);

        reply.writeNoException();
        // f_2.c writes the wrapper after the no-exception header, and the caller must read them in
        // that order.
        f_2.c(reply, swrapper1);
        return true;
    }
}

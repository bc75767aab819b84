/*
 * Runnable that, like DispatchTask, stores an integer kind and two untyped objects; when run, it
 * casts the objects and performs the action for that kind. Kind 0 merges an application status
 * update into a CastSession. Kind 2 validates and stores default event parameters. Kind 3 fills an
 * AtomicReference and wakes a waiting thread, and kind 4 handles a service disconnect. Any
 * unlisted kind passes a Task result to a success listener.
 */
package app.cast;

import android.content.ComponentName;
import android.os.Bundle;

import com.google.android.gms.cast.internal.zza;
import com.google.android.gms.internal.measurement.b9_2;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.Iterator;
import java.util.Objects;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicReference;

import n7.a5_2;
import n7.b4_2;
import n7.l8_2;
import n7.m7_2;
import n7.u5_2;
import n7.y4_2;
import n7.y6_2;

import q6.q1_2;

public final class ResultTask implements Runnable {
    // Selects which action run() performs on the two stored objects.
    public final int kind;
    public final Object first;
    public final Object second;

    public ResultTask(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Reads and calls the listener while holding lock b, and does nothing when no listener is set.
     * Task.getResult throws if the task did not succeed, so this path expects a successful task.
     */
    private final void deliverResult() {
        synchronized(((s7.u_2)this.first).b) {
            OnSuccessListener listener = ((s7.u_2)this.first).c;
            if(listener != null) {
                listener.onSuccess(((Task)this.second).getResult());
            }
        }
    }

    @Override
    public final void run() {
        int i = this.kind;
        switch(i) {
            case 0: {
                CastSession session = (CastSession)this.second;
                zza statusUpdate = (zza)this.first;
                // Objects.equals makes a null status on both sides count as unchanged.
                boolean changed = !Objects.equals(statusUpdate.a_4, session.applicationStatus);
                if(changed) {
                    session.applicationStatus = statusUpdate.a_4;
                }
                CastSession.LOGGER.logDebug("hasChanged=%b, mFirstApplicationStatusUpdate=%b", Boolean.valueOf(changed), Boolean.valueOf(session.firstApplicationStatusUpdate));
                f6.a.c_2 listener = session.listener;
                // As with device status, the first update always notifies. The flag is cleared
                // afterwards, so later updates that change nothing stay silent.
                if(listener != null && (changed || session.firstApplicationStatusUpdate)) {
                    listener.onApplicationStatusChanged();
                }
                session.firstApplicationStatusUpdate = false;
                return;
            }
            case 1: {
                a5_2 worker = (a5_2)this.first;
                worker.a.O();
                worker.a.H(this.second);
                return;
            }
            case 2: {
                u5_2 frontend = (u5_2)this.second;
                Bundle defaults = (Bundle)this.first;
                b9_2 errorReporter = frontend.q;
                if(defaults != null) {
                    Bundle stored = frontend.g().x.a();
                    Iterator iterator = defaults.keySet().iterator();
                    while(iterator.hasNext()) {
                        String key = (String)iterator.next();
                        Object value = defaults.get(key);
                        // Only String, Long and Double values, or null, get past this check. Any
                        // other value is logged and skipped, and a value that passes l8_2.Q is
                        // also reported through the error reporter with code 26's neighbour, code
                        // 27.
                        if(value != null && !(value instanceof String) && !(value instanceof Long) && !(value instanceof Double)) {
                            frontend.h();
                            if(l8_2.Q(value)) {
                                frontend.h();
                                l8_2.L(errorReporter, null, 27, null, null, 0);
                            }
                            frontend.zzj().k.a(key, value, "Invalid default event parameter type. Name, value");
                            continue;
                        }
                        // The type check comes before the name check, so a bad name with a null
                        // value is skipped and removes nothing.
                        if(l8_2.m0(key)) {
                            frontend.zzj().k.b(key, "Invalid default event parameter name. Name");
                            continue;
                        }
                        // A null value with a valid name deletes that key from the stored
                        // defaults.
                        if(value == null) {
                            stored.remove(key);
                            continue;
                        }
                        // Values that fail the S check are dropped without a log entry; the rest
                        // are written into stored by A.
                        if(!frontend.h().S("param", key, frontend.e().m(((y4_2)frontend.a_4).k().s()), value)) {
                            continue;
                        }
                        frontend.h().A(stored, key, value);
                    }
                    frontend.h();
                    // Caps the number of stored defaults: 100 when the X check passes, otherwise
                    // 25.
                    int limit = 100;
                    if(!frontend.e().h().X(201500000)) {
                        limit = 25;
                    }
                    boolean trimmed;
                    // Keys are sorted, and every key past the limit is removed. With a limit of 25
                    // and 30 keys, the five keys that sort last are dropped.
                    if(stored.size() > limit) {
                        int count = 0;
                        TreeSet sortedKeys = new TreeSet(stored.keySet());
                        Iterator sortedIterator = sortedKeys.iterator();
                        while(sortedIterator.hasNext()) {
                            Object sortedKey = sortedIterator.next();
                            ++count;
                            if(count > limit) {
                                stored.remove(((String)sortedKey));
                            }
                        }
                        trimmed = true;
                    }
                    else {
                        trimmed = false;
                    }
                    // Trimming is reported with code 26 and a log message. The stored Bundle is
                    // then persisted and passed to the service through q1_2.
                    if(trimmed) {
                        frontend.h();
                        l8_2.L(errorReporter, null, 26, null, null, 0);
                        frontend.zzj().k.c("Too many default event parameters set. Discarding beyond event parameter limit");
                    }
                    frontend.g().x.b(stored);
                    y6_2 service = frontend.n();
                    service.i();
                    service.p();
                    service.t(new q1_2(service, service.E(false), stored, 3));
                    return;
                }
                // A null defaults Bundle replaces the stored defaults with an empty Bundle.
                b4_2 prefs = frontend.g();
                Bundle empty = new Bundle();
                prefs.x.b(empty);
                return;
            }
            case 3: {
                // notify() requires the monitor, hence the synchronized block. The finally block
                // wakes the waiting thread even if computing the value throws, in which case the
                // reference is left unset.
                synchronized(((AtomicReference)this.second)) {
                    try {
                        ((AtomicReference)this.second).set(((u5_2)this.first).e().p(((u5_2)this.first).j().s(), n7.y_2.M));
                    }
                    finally {
                        ((AtomicReference)this.second).notify();
                    }
                }
                return;
            }
            case 4: {
                y6_2 service = ((m7_2)this.first).c;
                ComponentName componentName = (ComponentName)this.second;
                service.i();
                // Only a service that is currently held gets cleared; a repeated disconnect finds
                // null and does nothing.
                if(service.d != null) {
                    service.d = null;
                    service.zzj().n.b(componentName, "Disconnected from device MeasurementService");
                    service.i();
                    service.x();
                }
                return;
            }
            default: {
                this.deliverResult();
            }
        }
    }

    /**
     * Shortcut for kind 0, with the session stored as second and the status update as first.
     */
    public ResultTask(CastSession session, zza statusUpdate) {
        this.kind = 0;
        this.second = session;
        this.first = statusUpdate;
    }

    /**
     * Shortcut for kind 2, with the defaults Bundle, which may be null, stored as first.
     */
    public ResultTask(u5_2 frontend, Bundle defaults) {
        this.kind = 2;
        this.second = frontend;
        this.first = defaults;
    }
}

/*
 * Runnable that holds two untyped objects and an integer kind; when run, it casts the objects to
 * the types that kind expects and performs one action. Kind 0 merges a device status update into a
 * CastSession and fires listener callbacks for whatever changed. The other kinds hand values on to
 * futures, executors, stores or services. The three constructors differ only in argument order, so
 * callers must match the overload to the order of first and second.
 */
package app.cast;

import android.os.Bundle;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.internal.zzy;
import com.google.android.gms.cast.zzam;
import com.google.android.gms.internal.ads.ah1;
import com.google.android.gms.internal.ads.e8;
import com.google.android.gms.internal.ads.gw0;
import com.google.android.gms.internal.ads.hj2;
import com.google.android.gms.internal.ads.ot;
import com.google.android.gms.internal.ads.qe0;
import com.google.android.gms.internal.ads.r8_2;
import com.google.android.gms.internal.ads.w40;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Objects;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

import n7.k3_2;
import n7.m7_2;
import n7.u5_2;
import n7.y6_2;

import org.json.JSONObject;

public final class DispatchTask implements Runnable {
    // Selects which action run() performs on the two stored objects.
    public final int kind;
    /**
     * Cast in run() to the type the kind expects, so a mismatched pair throws ClassCastException
     * when the task runs, not when it is constructed.
     */
    public final Object first;
    public final Object second;

    public DispatchTask(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Each field of the status is compared with the session's copy, and a changed value is
            // stored before its callback fires.
            case 0: {
                CastSession session = (CastSession)this.second;
                zzy deviceStatus = (zzy)this.first;
                ApplicationMetadata metadata = deviceStatus.d;
                // Objects.equals treats two nulls as equal, so metadata that is missing on both
                // sides counts as no change.
                boolean metadataUnchanged = Objects.equals(metadata, session.applicationMetadata);
                f6.a.c_2 listener = session.listener;
                if(!metadataUnchanged) {
                    session.applicationMetadata = metadata;
                    if(listener != null) listener.onApplicationMetadataChanged(metadata);
                }
                double volume = deviceStatus.a_4;
                boolean volumeChanged;
                // NaN volumes are ignored, and differences under 1e-07 count as equal. For
                // example, a stored 0.5 and an incoming 0.50000001 differ by 1e-08, so nothing is
                // updated or reported.
                if(!Double.isNaN(volume) && Math.abs(volume - session.volume) > 1e-07) {
                    session.volume = volume;
                    volumeChanged = true;
                }
                else {
                    volumeChanged = false;
                }
                boolean muted = deviceStatus.b;
                // A mute toggle also counts as a volume change, so one onVolumeChanged call covers
                // both.
                if(muted != session.muted) {
                    session.muted = muted;
                    volumeChanged = true;
                }
                CastSession.LOGGER.logDebug("hasVolumeChanged=%b, mFirstDeviceStatusUpdate=%b", Boolean.valueOf(volumeChanged), Boolean.valueOf(session.firstDeviceStatusUpdate));
                // On the first device status every callback fires even when nothing changed, so
                // the listener receives the initial values.
                if(listener != null && (volumeChanged || session.firstDeviceStatusUpdate)) {
                    listener.onVolumeChanged();
                }
                int activeInputState = deviceStatus.c;
                boolean activeInputChanged;
                if(activeInputState != session.activeInputState) {
                    session.activeInputState = activeInputState;
                    activeInputChanged = true;
                }
                else {
                    activeInputChanged = false;
                }
                CastSession.LOGGER.logDebug("hasActiveInputChanged=%b, mFirstDeviceStatusUpdate=%b", Boolean.valueOf(activeInputChanged), Boolean.valueOf(session.firstDeviceStatusUpdate));
                if(listener != null && (activeInputChanged || session.firstDeviceStatusUpdate)) {
                    listener.onActiveInputStateChanged(session.activeInputState);
                }
                int standbyState = deviceStatus.e;
                boolean standbyChanged;
                if(standbyState != session.standbyState) {
                    session.standbyState = standbyState;
                    standbyChanged = true;
                }
                else {
                    standbyChanged = false;
                }
                CastSession.LOGGER.logDebug("hasStandbyStateChanged=%b, mFirstDeviceStatusUpdate=%b", Boolean.valueOf(standbyChanged), Boolean.valueOf(session.firstDeviceStatusUpdate));
                if(listener != null && (standbyChanged || session.firstDeviceStatusUpdate)) {
                    listener.onStandbyStateChanged(session.standbyState);
                }
                zzam currentSettings = session.settings;
                zzam newSettings = deviceStatus.f;
                // Settings are replaced without any listener callback.
                if(!Objects.equals(currentSettings, newSettings)) {
                    session.settings = newSettings;
                }
                // The flag is cleared only after all three checks, so each check sees it on the
                // first update; clearing it earlier would suppress the later initial callbacks.
                session.firstDeviceStatusUpdate = false;
                return;
            }
            case 1:
                try {
                    ((e8)this.first).b.put(((r8_2)this.second));
                }
                catch(InterruptedException unused_ex) {
                    // Restores the interrupt flag that the caught InterruptedException cleared, so
                    // code further up the thread can still see the interruption.
                    Thread.currentThread().interrupt();
                }
                return;
            case 2:
                // If the w40 was cancelled, the Future is cancelled too; passing true allows its
                // running task to be interrupted.
                if(((w40)this.second).isCancelled()) {
                    ((Future)this.first).cancel(true);
                }
                return;
            case 3: {
                ot target = (ot)this.second;
                String value = (String)this.first;
                target.a.zza(value);
                return;
            }
            case 4:
                ((qe0)this.second).a.n0("AFMA_updateActiveView", ((JSONObject)this.first));
                return;
            case 5: {
                gw0 source = (gw0)this.second;
                w40 future = (w40)this.first;
                // The work is not done here but handed to source.i as a new task that receives
                // source and the future.
                source.i.execute(new f6.s_2(source, 1, future));
                return;
            }
            case 6:
                ((ah1)this.second).e.d.E(((zze)this.first));
                return;
            case 7: {
                u5_2 frontend = (u5_2)this.second;
                AtomicReference result = (AtomicReference)this.first;
                Bundle bundle = frontend.g().m.a();
                y6_2 service = frontend.n();
                // Falls back to an empty Bundle so that hj2 never receives null.
                if(bundle == null) {
                    bundle = new Bundle();
                }
                service.i();
                service.p();
                Object appInfo = service.E(false);
                service.t(new hj2(service, result, appInfo, bundle));
                return;
            }
            // Any kind other than 0 to 7 lands here. Under the m7_2 monitor the flag a_4 is
            // cleared. Unless c.z() is true, the remote service is null-checked and stored into
            // the service, and then C() and B() run in that order.
            default:
                synchronized(((m7_2)this.first)) {
                    ((m7_2)this.first).a_4 = false;
                    if(!((m7_2)this.first).c.z()) {
                        ((m7_2)this.first).c.zzj().m.c("Connected to remote service");
                        y6_2 service = ((m7_2)this.first).c;
                        k3_2 remoteService = (k3_2)this.second;
                        service.i();
                        Preconditions.checkNotNull(remoteService);
                        service.d = remoteService;
                        service.C();
                        service.B();
                    }
                    return;
                }
        }
    }

    /**
     * Sets the same fields as the first constructor, but takes its parameters in the order second,
     * first, kind.
     */
    public DispatchTask(Object second, Object first, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    /**
     * Shortcut for kind 0, with the session stored as second and the device status as first.
     */
    public DispatchTask(CastSession session, zzy deviceStatus) {
        this.kind = 0;
        this.second = session;
        this.first = deviceStatus;
    }
}

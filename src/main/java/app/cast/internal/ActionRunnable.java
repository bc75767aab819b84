/*
 * Runs one of several unrelated actions chosen by kind on two untyped payloads, casting each
 * payload to the type that branch expects. Kind 0 stores a new application status on the session
 * and tells the cast listener when the status changed or on the first update after a connect. Kind
 * 5 stores a proposed consent setting only when its source number is not higher than the current
 * one. Any kind above 5 calls a completion listener while holding a lock.
 */
package app.cast.internal;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.cast.internal.zza;
import com.google.android.gms.internal.ads.as2;
import com.google.android.gms.internal.ads.bk2;
import com.google.android.gms.internal.ads.bs2;
import com.google.android.gms.internal.ads.el;
import com.google.android.gms.internal.ads.fi2;
import com.google.android.gms.internal.ads.ij1;
import com.google.android.gms.internal.ads.jl2;
import com.google.android.gms.internal.ads.nk2;
import com.google.android.gms.internal.ads.og1;
import com.google.android.gms.internal.ads.w40;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import n7.b4_2;
import n7.p5_2;
import n7.q3_2;
import n7.u5_2;

/**
 * Runnable that performs one of several unrelated actions, selected by
 * {@code kind}, on its two payload objects.
 *
 */
public final class ActionRunnable implements Runnable {
   
	public final int kind;
	public final Object payload, payload2;

	/**
	 * The first argument goes into payload2 and the second into payload, the reverse of the other
	 * constructor, so callers must pick the constructor whose order matches the casts in run.
	 */
	public ActionRunnable(Object first, Object second, int i) {
		kind = i;
		payload2 = first;
        payload = second;
	}

    public ActionRunnable(Object first, int i, Object second) {
        kind = i;
        payload = first;
        payload2 = second;
    }

    @Override
	public final void run() {
		switch(kind){
            case 0: {
                UpdateTarget target = (UpdateTarget) payload;
                zza status = (zza) payload2;
                CastSession session = target.session;

                app.cast.CastLogger logger = CastSession.LOGGER;

                String applicationStatus = status.a_4;
                boolean hasChanged;
                // Objects.equals treats two nulls as equal, so a null status that follows a null
                // status counts as unchanged and is not stored again.
                if (!java.util.Objects.equals(applicationStatus, session.applicationStatus)) {
                    session.applicationStatus = applicationStatus;
                    hasChanged = true;
                } else {
                    hasChanged = false;
                }

                Object[] args = {
                        Boolean.valueOf(hasChanged), Boolean.valueOf(session.firstApplicationStatusUpdate)
                };
                CastSession.LOGGER.logDebug("hasChanged=%b, mFirstApplicationStatusUpdate=%b", args);
                CastApi.CastCallback castListener = session.castListener;

                // The listener fires on a change or on the first update since connect. Example: an
                // unchanged status with the first flag set still fires once, and the flag is then
                // cleared, so a later repeat of the same status does not fire.
                if (castListener != null && (hasChanged || session.firstApplicationStatusUpdate)) {
                    castListener.onApplicationStatusChanged();
                }

                // The flag is cleared even when no listener is set, so only the first update after
                // a connect gets the forced notification.
                session.firstApplicationStatusUpdate = false;

                break;
            }
            case 1: {
                String value = zzt.zzo().c().zzh().e;
                // TextUtils.isEmpty is true for both null and "", so either one takes the error
                // path.
                boolean empty = TextUtils.isEmpty(value);
                w40 callback = (w40) payload2;
                if (empty) {
                    callback.c(new Exception());
                } else {
                    callback.b(value);
                }
                break;
            }

			case 2:{
				og1 owner = (og1) payload; 
				zze error = (zze) payload2;
				owner.e.d.E(error);
				break;
			}

            case 3: {
                ij1 source = (ij1) payload;
                as2 result = (as2) payload2;
                bs2.b(result.a, source.a());
                break;
            }

			case 4:{
				jl2 handler = (jl2)payload;
				String message = (String)payload2;
				nk2 dispatcher = ((fi2)handler.b).a.p;
				bk2 event = dispatcher.s();
				dispatcher.p(event, 1012, new el(event, message));
				break;
			}
			case 5:{
				u5_2 service = (u5_2)payload2;
				b4_2 storage = service.g();
				n7.p_2 proposed = (n7.p_2)payload;
				boolean accepted = true;
				storage.i();
				n7.p_2 current = storage.s();
                int proposedSource = proposed.a_4;
                int currentSource = current.a_4;
				p5_2 defaultSetting = p5_2.c;
				// A lower or equal source number wins. Example: proposed 1 against current 2 is
				// written to preferences, while proposed 3 against current 2 is rejected and
				// logged.
				if(proposedSource <= currentSource){
					SharedPreferences.Editor editor = storage.q().edit();
					editor.putString("dma_consent_settings", proposed.b);
					editor.apply();
				} else{
					accepted = false;
				}
				// The follow-up call on n() runs only after the setting was written.
				if(accepted){
					service.n().w(false);
				} else
                {
					q3_2 log = service.zzj();
                    Integer source = proposed.a_4;
					log.l.b(source, "Lower precedence consent source ignored, proposed source");
				}
                break;
			}
			default:
				// Any kind not matched above lands here. The listener is read and called while
				// holding the monitor of b, and a null listener is skipped.
				synchronized(((s7.s_2)payload2).b){
					OnCompleteListener listener = ((s7.s_2)payload2).c;
					if(listener != null){
						listener.onComplete((Task)payload);
					}
				}

		}
	}
}

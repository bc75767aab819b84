// Stand-in for an obfuscated Google measurement internal: the connection to the measurement service.
package n7;

import java.util.ArrayList;
import java.util.List;

public class y6_2 {
    public k3_2 d;
    public final q3_2 log = new q3_2();
    public final List<Runnable> queue = new ArrayList<>();
    public boolean consentAllowed;

    /** Checks it runs on the measurement thread. */
    public void i() {
    }

    /** Checks the service was set up. */
    public void p() {
    }

    /** The app metadata sent with each call. */
    public Object E(boolean withConsent) {
        return withConsent;
    }

    /** Runs a call once connected. */
    public void t(Runnable call) {
        queue.add(call);
        if (d != null) {
            C();
        }
    }

    /** Runs the queued calls. */
    public void C() {
        List<Runnable> calls = new ArrayList<>(queue);
        queue.clear();
        for (Runnable call : calls) {
            call.run();
        }
    }

    public void B() {
    }

    /** Whether the service is connected. */
    public boolean z() {
        return d != null;
    }

    public q3_2 zzj() {
        return log;
    }

    /** The connection was lost. */
    public void x() {
        queue.clear();
    }

    public void w(boolean allowed) {
        consentAllowed = allowed;
    }
}

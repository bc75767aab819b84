// Stand-in for an obfuscated Cast SDK internal (the Cast API): what a launched application says,
// the cast listener, and the callback of a message namespace.
package f6;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.common.api.Status;

public final class a {
    /** The result of launching or joining a receiver application. */
    public interface a_2 {
        ApplicationMetadata Q();

        boolean b();

        Status i0();

        String o();

        String q0();
    }

    /** Told of the changes of the receiver; each change is ignored unless overridden. */
    public static class c_2 {
        public void onApplicationStatusChanged() {
        }

        public void onApplicationMetadataChanged(ApplicationMetadata metadata) {
        }

        public void onApplicationDisconnected(int statusCode) {
        }

        public void onActiveInputStateChanged(int state) {
        }

        public void onStandbyStateChanged(int state) {
        }

        public void onVolumeChanged() {
        }
    }

    /** Told of each message in its namespace. */
    public interface d_2 {
        void onMessageReceived(CastDevice device, String namespace, String message);
    }
}

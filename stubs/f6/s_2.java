// Stand-in for an obfuscated Ads SDK internal: completes the future with its source, unless it was
// cancelled.
package f6;

import com.google.android.gms.internal.ads.gw0;
import com.google.android.gms.internal.ads.w40;

public final class s_2 implements Runnable {
    public final gw0 source;
    public final int kind;
    public final w40 future;

    public s_2(gw0 source, int kind, w40 future) {
        this.source = source;
        this.kind = kind;
        this.future = future;
    }

    @Override
    public void run() {
        if (!future.isCancelled()) {
            future.b(source);
        }
    }
}

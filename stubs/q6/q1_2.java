// Stand-in for an obfuscated Google measurement internal: sends the default event parameters to the
// measurement service.
package q6;

import android.os.Bundle;

import n7.y6_2;

public final class q1_2 implements Runnable {
    public final y6_2 service;
    public final Object appInfo;
    public final Bundle parameters;
    public final int kind;

    public q1_2(y6_2 service, Object appInfo, Bundle parameters, int kind) {
        this.service = service;
        this.appInfo = appInfo;
        this.parameters = parameters;
        this.kind = kind;
    }

    @Override
    public void run() {
        service.zzj().m.b(parameters, "Default event parameters sent");
    }
}

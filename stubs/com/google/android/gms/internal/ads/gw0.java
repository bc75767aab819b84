// Stand-in for an obfuscated Google Mobile Ads SDK internal: the executor a future is finished on.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public class gw0 {
    public Executor i;
}

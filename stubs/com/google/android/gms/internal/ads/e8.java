// Stand-in for an obfuscated Google Mobile Ads SDK internal: the queue of network requests.
package com.google.android.gms.internal.ads;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class e8 {
    public final BlockingQueue<r8_2> b = new LinkedBlockingQueue<>();
}

// Stand-in for an obfuscated Google Mobile Ads SDK internal: holds the map an ad signal is put in.
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

public class as2 {
    public final Map<Object, Object> a = new HashMap<>();
}

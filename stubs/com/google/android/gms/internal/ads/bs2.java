// Stand-in for an obfuscated Google Mobile Ads SDK internal: puts an ad signal in its map.
package com.google.android.gms.internal.ads;

import java.util.Map;

public final class bs2 {
    public static void b(Object map, Object value) {
        if (map instanceof Map && value != null) {
            ((Map<Object, Object>) map).put(value.getClass().getName(), value);
        }
    }
}

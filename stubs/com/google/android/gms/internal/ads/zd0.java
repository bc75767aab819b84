// Stand-in for an obfuscated Google Mobile Ads SDK internal: a small keyed store of token values.
package com.google.android.gms.internal.ads;

import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class zd0 {
    protected final Map<String, String> values;

    public zd0(int capacity) {
        values = new LinkedHashMap<>(capacity);
    }

    public Iterator<String> c() {
        return values.keySet().iterator();
    }

    public String h(String key) {
        return values.get(key);
    }

    public boolean g(String key) {
        return values.containsKey(key);
    }

    public byte[] f() {
        return values.toString().getBytes(StandardCharsets.UTF_8);
    }
}

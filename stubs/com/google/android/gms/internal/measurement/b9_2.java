// Stand-in for an obfuscated Google measurement internal: collects the error codes of a call.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public class b9_2 {
    public final List<Integer> codes = new ArrayList<>();
}

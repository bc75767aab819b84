// Stand-in for an obfuscated Cast SDK internal: the device settings a status update carries.
package com.google.android.gms.cast;

public final class zzam {
}

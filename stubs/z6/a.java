// Stand-in for an obfuscated library helper that no served library can be named for. The language
// screen calls it when the device language is one it offers; its result is not used and nothing in
// the app shows what it did, so it does nothing here.
package z6;

import android.content.Context;

public final class a {
    public static void n(Context context) {
    }
}

// Stand-in for an obfuscated Play services internal (GoogleApi): the entry to one API.
package p6;

import android.content.Context;

public class d_2<O> {
    public final Context context;
    public final p6.a<O> api;
    public final O options;
    public final a settings;

    public d_2(Context context, p6.a<O> api, O options, a settings) {
        this.context = context;
        this.api = api;
        this.options = options;
        this.settings = settings;
    }

    /** How calls reach the API. */
    public static final class a {
        public static final a c = new a();
    }
}

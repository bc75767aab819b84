/*
 * Client whose constructor binds every instance to one shared API descriptor, built once in the
 * static initializer from a CastClientBuilder and a factory.
 */
package app.cast;

import android.content.Context;

public final class CastApiClient extends p6.d_2<p6.a.c_2.c_3> {
    public static final p6.a<p6.a.c_2.c_3> API;

    static {
        p6.a.f_2 factory = new p6.a.f_2<>();
        CastClientBuilder builder = new CastClientBuilder();

        API = new p6.a<>("CastApi.API", builder, factory);
    }

    public CastApiClient(Context context) {
        super(context, API, p6.a.c_2.a, p6.d_2.a.c);
    }
}

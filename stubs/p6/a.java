// Stand-in for an obfuscated Play services internal (Api): a named API, its client builder and key.
package p6;

public final class a<O> {
    public final String name;
    public final Object clientBuilder;
    public final f_2<?> clientKey;

    public a(String name, Object clientBuilder, f_2<?> clientKey) {
        this.name = name;
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
    }

    /** The key the client of an API is found by. */
    public static final class f_2<C> {
    }

    /** The options of an API. */
    public interface c_2 {
        c_3 a = new c_3();

        /** No options. */
        final class c_3 {
        }
    }
}

// Stand-in for an obfuscated Google measurement internal: hands app metadata to the measurement worker.
package n7;

public class a5_2 {
    public Worker a;

    /** Runs measurement calls. */
    public interface Worker {
        void O();

        void H(Object appInfo);
    }
}

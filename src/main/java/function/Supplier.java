package function;

/**
 * A compact version of {@link java.util.function.Supplier}.
 */
public interface Supplier<T> {

    /**
     * Returns a value of type {@code T}.
     */
    T get();
}

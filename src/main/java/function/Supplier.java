package function;

/**
 * Компактная версия {@link java.util.function.Supplier}.
 */
public interface Supplier<T> {

    /**
     * Возвращает значение типа {@code T}.
     */
    T get();
}

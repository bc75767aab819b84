// Stand-in for a decompiled Play services type: wraps an object to hand it across a binder.
package app.wrapper;

public final class ObjectWrapperImpl<T> extends ObjectWrapper.Stub {
    private final T wrapped;

    public ObjectWrapperImpl(T wrapped) {
        this.wrapped = wrapped;
    }

    /** The wrapped object; null when the wrapper is not one of these. */
    public static Object unwrap(ObjectWrapper wrapper) {
        return wrapper instanceof ObjectWrapperImpl ? ((ObjectWrapperImpl<?>) wrapper).wrapped : null;
    }
}

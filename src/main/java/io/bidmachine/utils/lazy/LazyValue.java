package io.bidmachine.utils.lazy;

/**
 * A value built only when read.
 */
public interface LazyValue<T> {

    T get();
}

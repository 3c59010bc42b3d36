/*
 * Holds a value and a fallback. get() returns the value unless it is null, and then the fallback,
 * which may itself be null.
 */
package com.alrelio.threesixty.util;

public class FallbackPair<T> {
    private final T value;
    private T fallback;

    private FallbackPair() {
        value = null;
    }

    private FallbackPair(T value,T fallback) {
        this.value = value;
        this.fallback=fallback;
    }

    public static <T>  FallbackPair<T> of(T value,T fallback) {
        return new FallbackPair<>(value,fallback);
    }

    public T get() {
    return value==null? fallback:value;

    }
}

package com.alrelio.threesixty.util;

public class FallbackPair<T> {
    private final T value;
    private T fallback;

    private FallbackPair() {
        value = null;
    }

    private FallbackPair(T value1,T fallback) {
        this.value = value1;
        this.fallback=fallback;
    }

    public static <T>  FallbackPair<T> of(T value1,T fallback) {
        return new FallbackPair<>(value1,fallback);
    }

    public T get() {
    // A null value returns the fallback, which may be null as well.
    return value==null? fallback:value;

    }
}

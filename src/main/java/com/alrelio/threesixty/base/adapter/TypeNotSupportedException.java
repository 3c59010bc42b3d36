package com.alrelio.threesixty.base.adapter;

/**
 * Thrown by a view holder factory asked for a layout type it has no holder for. The message
 * names the type.
 */
public class TypeNotSupportedException extends RuntimeException {

    private TypeNotSupportedException(String message) {
        super(message);
    }

    public static TypeNotSupportedException create(String message) {
        return new TypeNotSupportedException(message);
    }
}

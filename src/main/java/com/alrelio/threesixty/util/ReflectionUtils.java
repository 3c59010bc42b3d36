package com.alrelio.threesixty.util;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Reflection helpers that catch the checked exceptions listed per method and return null or do
 * nothing instead of throwing them.
 */
public class ReflectionUtils {

    private static final String logTag = ReflectionUtils.class.getSimpleName();

    /**
     * Gets declared field of given class.
     *
     * @param clazz     the class of the field
     * @param fieldName the name of the field
     *
     * @return the field or <code>null</code> if there is no such field
     */
    public static Field getDeclaredFieldOf(final Class clazz, final String fieldName) {
        // Only fields declared on this exact class are found, not inherited ones. setAccessible
        // lets private fields be read and written.
        Field field;
        try {
            field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
        } catch (final NoSuchFieldException e) {
            field = null;
        }
        return field;
    }

    /**
     * Returns the value of the given field.
     * <p>
     * No exception is thrown. If there is a problem with getting the value the {@code null} will be returned.
     *
     * @param field    the field
     * @param instance the class instance the value of which to get
     *
     * @return the field value or <code>null</code> if there a problem
     */
    public static Object getFieldValue(final Field field, final Object instance) {
        Object value = null;
        try {
            // Only IllegalAccessException is caught. A null instance for a non-static field, or an
            // instance of another type, still throws.
            value = field.get(instance);
        } catch (IllegalAccessException e) {
        }
        return value;
    }

    /**
     * Sets the new give value for the field of the instance of the class.
     *
     * @param field    the field to set
     * @param instance the instance of the class the field of which to set
     * @param value    the new field value
     */
    public static void setFieldValue(final Field field, final Object instance, Object value) {
        try {
            // As with get, wrong instance or value types still throw.
            field.set(instance, value);
        } catch (IllegalAccessException e) {
        }
    }

    /**
     * Finds the given method in the given class.
     *
     * @param clazz      the class of the method
     * @param methodName the method name
     *
     * @return the method or <code>null</code> if not found
     */
    public static Method findMethod(final Class clazz, final String methodName) {
        Method searched = null;
        // getMethods lists public methods only, inherited ones included. The first name match wins
        // whatever its parameters, so overloaded names may pick either overload.
        for (Method method : clazz.getMethods()) {
            if (method.getName().equals(methodName)) {
                searched = method;
                searched.setAccessible(true);
                break;
            }
        }
        return searched;
    }

    /**
     * Invokes the given method of the given instance of the class.
     * <p>
     * No exception is thrown if anything goes wrong.
     *
     * @param instance the instance of the class the method of which to call
     * @param method   the method object
     * @param params   the params to the method
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void invokeMethod(final Object instance, final Method method, final Object... params) {
        // A null method is a no-op, so a findMethod result can be passed straight in.
        if (method != null) {
            try {
                // The return value is discarded, and exceptions thrown by the method arrive
                // wrapped in InvocationTargetException.
                method.invoke(instance, params);
            } catch (IllegalAccessException | InvocationTargetException e) {
                // no problem
                Log.d(logTag, "Can't invoke method using reflection", e);
            }
        }
    }
}

/*
 * Every lookup goes by name through reflection. get and set find a field on the owner's runtime
 * class or a superclass, call matches a method by name and argument count up the same chain, and
 * callStatic searches one named class only. Each failure becomes an IllegalStateException.
 */
package com.galvimex.textmessages;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Reaches fields and methods that a library keeps private or package-private, for the library
 * pieces in this package that read or set them directly.
 */
public final class HiddenMembers {

    private HiddenMembers() {
    }

    public static Object get(Object owner, String name) {
        try {
            // owner must not be null; its runtime class, not its declared type, decides where the
            // search starts.
            return field(owner.getClass(), name).get(owner);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void set(Object owner, String name, Object value) {
        try {
            field(owner.getClass(), name).set(owner, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Calls the first method of that name that takes as many arguments as are given.
     */
    public static Object call(Object owner, String name, Object... args) {
        // Subclass methods are checked before superclass ones, and only declared methods are
        // checked, so interface default methods are never found.
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                // Matches on arity only, so with two same-name overloads of equal arity the first
                // one returned by getDeclaredMethods wins. Primitive arguments must be passed
                // boxed.
                if (method.getName().equals(name) && method.getParameterTypes().length == args.length) {
                    try {
                        method.setAccessible(true);
                        return method.invoke(owner, args);
                    } catch (ReflectiveOperationException e) {
                        // An exception thrown by the called method arrives as
                        // InvocationTargetException and is wrapped too, unlike in callStatic.
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        throw new IllegalStateException("No method " + name + " in " + owner.getClass());
    }

    /**
     * Calls the first static method of that name in the named class that takes as many arguments
     * as are given. What the method throws is thrown on unchanged when unchecked.
     */
    public static Object callStatic(String className, String name, Object... args) {
        try {
            // Class.forName loads and initializes the class if needed; superclass methods are not
            // searched.
            for (Method method : Class.forName(className).getDeclaredMethods()) {
                if (method.getName().equals(name) && method.getParameterTypes().length == args.length) {
                    method.setAccessible(true);
                    return method.invoke(null, args);
                }
            }
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            // A checked exception from the method is wrapped, since it cannot be rethrown here
            // unchanged.
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No method " + name + " in " + className);
    }

    private static Field field(Class<?> type, String name) {
        // The first class up the chain that declares the name wins, so a subclass field shadows a
        // superclass field of the same name.
        for (Class<?> t = type; t != null; t = t.getSuperclass()) {
            try {
                Field field = t.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new IllegalStateException("No field " + name + " in " + type);
    }
}

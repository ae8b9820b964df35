package com.galvimex.textmessages;

/**
 * Looks up a class's MessageInfo and reports whether the class is supported.
 */
public interface TypeRegistry {
    MessageInfo getInfo(Class cls);

    boolean isSupported(Class cls);
}

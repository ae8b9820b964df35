/*
 * Stores only the class whose methods are to be searched; no lookup happens here.
 */
package com.galvimex.textmessages;

/**
 * An event handler for one class, whose handler methods are found on that class by reflection.
 */
public final class ReflectiveHandler implements EventHandler2 {
    public final Class type;

    public ReflectiveHandler(Class type) {
        this.type = type;
    }
}

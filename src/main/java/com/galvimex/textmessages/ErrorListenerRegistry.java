/*
 * Keeps two lists that start empty and are changed directly by callers; the list references never
 * change.
 */
package com.galvimex.textmessages;

import java.util.ArrayList;

/**
 * The error listeners told about failures, and the listeners registered with event sources.
 */
public final class ErrorListenerRegistry {
    public final ArrayList<ErrorListener> listeners = new ArrayList<>();
    public final ArrayList registered = new ArrayList();
}

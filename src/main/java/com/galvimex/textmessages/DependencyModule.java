/*
 * Keeps both dependencies as untyped Objects, public and fixed at construction.
 */
package com.galvimex.textmessages;

/**
 * Holds the two dependencies a SheetController is built from.
 */
public final class DependencyModule {
    public final Object source;
    public final Object helper;

    public DependencyModule(Object source, Object helper) {
        this.source = source;
        this.helper = helper;
    }
}

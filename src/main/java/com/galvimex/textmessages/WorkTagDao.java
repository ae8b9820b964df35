/*
 * Holds what view-model creation needs: the key map taken from a FlagMapHolder, a component
 * builder, and a database assigned after construction.
 */
package com.galvimex.textmessages;

import java.util.Map;

/**
 * What an activity needs to create injected view models: interactors maps the class names of the
 * injected view models to true, and noun is the builder of their component. database is the work
 * database a work request is enqueued on, when this is built for one.
 */
public final class WorkTagDao {
    public final Map interactors;
    public final ComponentProvider noun;
    /**
     * Null until something assigns it.
     */
    public Object database;

    public WorkTagDao(FlagMapHolder viewModelKeys, ComponentProvider componentBuilder) {
        // Keeps the holder's map object itself, not a copy, so later changes to it show here.
        this.interactors = viewModelKeys.keys;
        this.noun = componentBuilder;
    }
}

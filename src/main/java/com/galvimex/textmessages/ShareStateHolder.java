/*
 * Carries a kind tag and an optional toolbar colour.
 */
package com.galvimex.textmessages;

/**
 * The colour scheme parameters of a Custom Tabs intent; kind selects which defaults it carries.
 */
public final class ShareStateHolder {
    public final int kind;
    /**
     * Stays null until a colour is set.
     */
    public Integer toolbarColor;

    public ShareStateHolder(int kind) {
        this.kind = kind;
    }
}

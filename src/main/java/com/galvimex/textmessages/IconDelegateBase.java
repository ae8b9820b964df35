/*
 * Holds the layout it works for; subclasses override tearDown only when their setup needs undoing.
 */
package com.galvimex.textmessages;

/**
 * Base of what an end icon does for its layout. tearDown undoes its setup when the icon changes;
 * by default there is nothing to undo.
 */
public abstract class IconDelegateBase {
    public final EndIconLayout endLayout;

    public IconDelegateBase(EndIconLayout endLayout) {
        this.endLayout = endLayout;
    }

    public void tearDown() {
    }
}

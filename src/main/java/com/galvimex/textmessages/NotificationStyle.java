/*
 * Base class for notification styles that link themselves to a NotificationBuilder and tag built
 * notifications with a compat template name. Subclasses implement apply and may override
 * getStyleName. The base name is null, so addCompatExtras then writes nothing.
 */
package com.galvimex.textmessages;

import android.os.Bundle;

/**
 * A notification style for NotificationBuilder: apply sets the platform style on the builder being
 * built, and the style's compat class name is stored in the built notification's extras.
 */
public abstract class NotificationStyle {
    public static final String EXTRA_COMPAT_TEMPLATE = "androidx.core.app.extra.COMPAT_TEMPLATE";

    public NotificationBuilder builder;

    public abstract void apply(ChatRepository builder);

    /** The NotificationCompat class name of this style, or null. */
    public String getStyleName() {
        return null;
    }

    /** Links this style and builder to each other. */
    public void setBuilder(NotificationBuilder builder) {
        // The identity check keeps the two-way link from recursing if builder.setStyle calls back
        // into setBuilder with this style.
        if (this.builder != builder) {
            this.builder = builder;
            if (builder != null) {
                builder.setStyle(this);
            }
        }
    }

    public void addCompatExtras(Bundle extras) {
        String name = getStyleName();
        if (name != null) {
            extras.putString(EXTRA_COMPAT_TEMPLATE, name);
        }
    }
}

/*
 * An Editable.Factory whose newEditable copies the source into a new SpannableStringBuilder.
 * INSTANCE_LOCK and the volatile instance hold one shared factory.
 */
package com.galvimex.textmessages;

import android.text.Editable;
import android.text.SpannableStringBuilder;

/**
 * Editable factory shared by the emoji edit fields. watcherClass is the platform's layout change
 * watcher class when it could be loaded; the factory works without it.
 */
public final class WatcherEditableFactory extends Editable.Factory {
    public static final Object INSTANCE_LOCK = new Object();
    public static volatile WatcherEditableFactory instance;
    public static Class watcherClass;

    @Override
    public Editable newEditable(CharSequence source) {
        // The builder copies the source's text and spans, so edits to the result never reach
        // source.
        return new SpannableStringBuilder(source);
    }
}

/*
 * Shows a view's text in upper case by the rules of the stored locale, without changing the
 * underlying text; focus changes do nothing.
 */
package com.galvimex.textmessages;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

public final class AllCapsTransformation implements TransformationMethod {
    /**
     * Must be set before the first transformation, because toUpperCase needs a non-null locale.
     * The locale decides case rules: with Turkish, "i" becomes "İ".
     */
    public Locale locale;

    @Override
    public final CharSequence getTransformation(CharSequence charSequence, View view) {
        return charSequence != null ? charSequence.toString().toUpperCase(this.locale) : null;
    }

    @Override
    public final void onFocusChanged(View view, CharSequence charSequence, boolean focused, int direction, Rect rect) {
    }
}

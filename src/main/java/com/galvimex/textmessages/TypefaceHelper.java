/*
 * Builds a Typeface from a base family with an explicit weight and italic flag.
 */
package com.galvimex.textmessages;

import android.graphics.Typeface;

public abstract class TypefaceHelper {
    public static Typeface createTypeface(Typeface typeface, int weight, boolean italic) {
        return Typeface.create(typeface, weight, italic);
    }
}

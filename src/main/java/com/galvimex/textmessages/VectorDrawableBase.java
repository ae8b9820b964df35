/*
 * Abstract Drawable with a public field for an optional platform VectorDrawable delegate; nothing
 * here reads that field.
 */
package com.galvimex.textmessages;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

/**
 * A drawable that can hand its work to a platform vector drawable.
 */
public abstract class VectorDrawableBase extends Drawable {
    public VectorDrawable delegateDrawable;
}

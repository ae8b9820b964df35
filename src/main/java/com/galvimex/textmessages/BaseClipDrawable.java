/*
 * A MaterialShapeDrawable that takes its shape from the appearance model held in a BaseClipState.
 */
package com.galvimex.textmessages;

import com.google.android.material.shape.MaterialShapeDrawable;

/**
 * A material shape drawable made from a BaseClipState's shape.
 */
public abstract class BaseClipDrawable extends MaterialShapeDrawable {
    public BaseClipDrawable(BaseClipState state) {
        super(state.shapeAppearanceModel);
    }
}

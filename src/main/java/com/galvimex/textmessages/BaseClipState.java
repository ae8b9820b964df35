/*
 * Constant state carrying one ShapeAppearanceModel, which is never null, for building clip
 * drawables.
 */
package com.galvimex.textmessages;

import android.graphics.drawable.Drawable;

import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * The shareable state of a BaseClipDrawable: the shape it draws. A copy shares the shape model.
 */
public abstract class BaseClipState extends Drawable.ConstantState {
    public final ShapeAppearanceModel shapeAppearanceModel;

    public BaseClipState(ShapeAppearanceModel shapeAppearanceModel) {
        // A null model is replaced by a default-built one, so drawables made from this state
        // always have a shape.
        this.shapeAppearanceModel = shapeAppearanceModel != null ? shapeAppearanceModel : new ShapeAppearanceModel();
    }

    public BaseClipState(BaseClipState orig) {
        this.shapeAppearanceModel = orig.shapeAppearanceModel;
    }

    @Override
    public int getChangingConfigurations() {
        // Returns zero, so no configuration change is reported as affecting this state.
        return 0;
    }
}

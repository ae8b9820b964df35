/*
 * Wraps a drawable ConstantState so that each drawable it creates is a CompatVectorDrawable whose
 * delegateDrawable comes from the wrapped state. Theme capability and changing configurations are
 * forwarded unchanged. The three newDrawable variants differ only in passing resources and a theme
 * through.
 */
package com.galvimex.textmessages;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

public final class VectorStateWrapper extends Drawable.ConstantState {
    public final Drawable.ConstantState wrappedState;

    public VectorStateWrapper(Drawable.ConstantState constantState) {
        this.wrappedState = constantState;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final boolean canApplyTheme() {
        return this.wrappedState.canApplyTheme();
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public int getChangingConfigurations() {
        return this.wrappedState.getChangingConfigurations();
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable() {
        VectorDrawableBase drawable = new CompatVectorDrawable();
        // The cast throws ClassCastException if the wrapped state does not produce a
        // VectorDrawable, so only vector drawable states may be wrapped.
        drawable.delegateDrawable = (VectorDrawable) this.wrappedState.newDrawable();
        return drawable;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable(Resources resources) {
        VectorDrawableBase drawable = new CompatVectorDrawable();
        // Each call yields a new wrapper around a new delegate, built with the given resources.
        drawable.delegateDrawable = (VectorDrawable) this.wrappedState.newDrawable(resources);
        return drawable;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable(Resources resources, Resources.Theme theme) {
        VectorDrawableBase drawable = new CompatVectorDrawable();
        drawable.delegateDrawable = (VectorDrawable) this.wrappedState.newDrawable(resources, theme);
        return drawable;
    }
}

/*
 * Animation callbacks that switch the visibility of a DecorToolbar's view group at the start and
 * at the end of a fade.
 */
package com.galvimex.textmessages;

import android.view.View;
import androidx.appcompat.widget.DecorToolbar;

/**
 * Shows the toolbar when its fade starts and gives it the wanted visibility when the fade ends.
 */
public final class ToolbarVisibilityListener extends CoroutineScopes {
    public final DecorToolbar toolbar;
    public final int visibility;

    public ToolbarVisibilityListener(DecorToolbar toolbar, int visibility) {
        this.toolbar = toolbar;
        this.visibility = visibility;
    }

    @Override
    public void onAnimationStart() {
        // The view group is made visible at the start, so the fade can be seen even when the
        // toolbar begins hidden.
        this.toolbar.getViewGroup().setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd() {
        // At the end the stored visibility is applied, for example View.GONE after a fade-out.
        this.toolbar.getViewGroup().setVisibility(this.visibility);
    }
}

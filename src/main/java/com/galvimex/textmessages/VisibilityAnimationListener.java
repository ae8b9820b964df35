/*
 * Finishes an ActionBarDelegate slide by writing to the delegate's fields. Kind 0 does the full
 * hide cleanup, and any other kind does only the show cleanup. Both paths clear currentAnimation,
 * so the delegate sees no animation running.
 */
package com.galvimex.textmessages;

import android.view.View;
import androidx.core.view.ViewCompat;

/**
 * End of an ActionBarDelegate slide: kind 0 after hiding, 1 after showing.
 */
public final class VisibilityAnimationListener extends CoroutineScopes implements AnimationSetListener {
    public final ActionBarDelegate bar;
    public final int kind;

    public VisibilityAnimationListener(ActionBarDelegate bar, int kind) {
        this.bar = bar;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd() {
        ActionBarDelegate bar = this.bar;
        switch (this.kind) {
            case 0:
                // The hidden bar leaves no offset behind and is taken out of the layout.
                if (bar.animateContentView && bar.contentView != null) {
                    bar.contentView.setTranslationY(0.0f);
                    bar.actionBarContainer.setTranslationY(0.0f);
                }
                bar.actionBarContainer.setVisibility(View.GONE);
                bar.actionBarContainer.setTransitioning(false);
                bar.currentAnimation = null;
                // An action mode whose end waited for the hide is finished now.
                if (bar.modeCallback != null) {
                    bar.modeCallback.onDestroyActionMode(bar.deferredActionMode);
                    bar.deferredActionMode = null;
                    bar.modeCallback = null;
                }
                if (bar.overlayLayout != null) {
                    // Asks the overlay to apply window insets again now that the container no
                    // longer takes space.
                    ViewCompat.requestApplyInsets(bar.overlayLayout);
                }
                return;
            default:
                bar.currentAnimation = null;
                // Lays the container out again once the show has ended.
                bar.actionBarContainer.requestLayout();
                return;
        }
    }
}

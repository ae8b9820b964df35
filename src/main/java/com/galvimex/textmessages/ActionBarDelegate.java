/*
 * Drives an app-compat style action bar found in a window's decor view: it slides the bar in or
 * out, and swaps the toolbar with the context bar when an action mode starts or ends. initViews
 * must succeed first, because every other method reads the views it stores, and it registers this
 * object as the overlay layout's visibility callback. animateVisibility decides between show and
 * hide from hidden and showingForActionMode. It tracks the result in shown and currentAnimation,
 * so each new slide cancels the previous one. setActionModeShowing updates showingForActionMode,
 * runs animateVisibility again, then cross-fades the two bars.
 */
package com.galvimex.textmessages;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.ActionBarContainer;
import androidx.appcompat.widget.ActionBarContextView;
import androidx.appcompat.widget.ActionBarOverlayLayout;
import androidx.appcompat.widget.DecorToolbar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class ActionBarDelegate extends SmsAccessUtils implements DecorVisibilityCallback {
    public static final AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
    /**
     * Context of the toolbar view, set in initViews; used for theme and resource lookups and as
     * the fallback for themedContext.
     */
    public Context baseContext;
    public ActionBarContainer actionBarContainer;
    public ActionBarContextView contextView;
    public View contentView;
    /**
     * Built lazily by getThemedContext on first call and reused afterwards.
     */
    public Context themedContext;
    public ActionBarOverlayLayout overlayLayout;
    public DecorToolbar decorToolbar;
    public ActionMode actionMode;
    /**
     * Once true, setHomeAsUp does nothing; set at init when the toolbar already had the home-as-up
     * option, or by the first setHomeAsUp call.
     */
    public boolean displayHomeAsUpSet;
    public ActionMode deferredActionMode;
    public boolean pendingModeDestroy;
    public ActionMode.Callback modeCallback;
    /**
     * When true, animateVisibility shows the bar even if hidden is set.
     */
    public boolean showingForActionMode;
    public boolean hidden;
    public boolean allowAnimation;
    /**
     * The show or hide slide started last; cancelled before the next show or hide begins.
     */
    public ViewAnimatorSet currentAnimation;
    public boolean hideOnContentScroll;
    public final ArrayList tabs = new ArrayList();
    /**
     * Any value other than 0 turns off the slide in animateVisibility and applies the end state at
     * once.
     */
    public int hideAnimationMode = 0;
    /**
     * Target state of the last show or hide; animateVisibility returns early when it already
     * matches, so repeated calls start no new slide.
     */
    public boolean shown = true;
    /**
     * When true and contentView is not null, the content view slides together with the bar.
     */
    public boolean animateContentView = true;
    /**
     * Set as the end listener of hide slides, or called directly when a hide is not animated.
     */
    public final VisibilityAnimationListener hideListener = new VisibilityAnimationListener(this, 0);
    /**
     * Set as the end listener of show slides, or called directly when a show is not animated.
     */
    public final VisibilityAnimationListener showListener = new VisibilityAnimationListener(this, 1);
    /**
     * Wrapped in a new UpdateListenerAdapter for each slide and attached to the container's view
     * animator.
     */
    public final ContainerUpdateListener updateListener = new ContainerUpdateListener(this);

    /**
     * For a dialog contentView stays null, so only the bar itself slides.
     */
    public ActionBarDelegate(Dialog dialog) {
        View decorView = dialog.getWindow().getDecorView();
        initViews(decorView);
    }

    /**
     * With z false the window's android content view is also kept so it slides with the bar; with
     * z true it stays null.
     */
    public ActionBarDelegate(boolean z, Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        initViews(decorView);
        if (z) {
            return;
        }
        this.contentView = decorView.findViewById(android.R.id.content);
    }

    /**
     * Resolves the actionBarWidgetTheme attribute from the base theme only once; a resource id of
     * 0 means the attribute is unset, so the base context itself is used. Needs baseContext, so
     * initViews must have run.
     */
    public final Context getThemedContext() {
        if (this.themedContext == null) {
            TypedValue typedValue = new TypedValue();
            this.baseContext.getTheme().resolveAttribute(com.galvimex.textmessages.R.attr.actionBarWidgetTheme, typedValue, true);
            int i = typedValue.resourceId;
            if (i != 0) {
                this.themedContext = new ContextThemeWrapper(this.baseContext, i);
            } else {
                this.themedContext = this.baseContext;
            }
        }
        return this.themedContext;
    }

    /**
     * Finds the decor views by id and throws IllegalStateException unless a toolbar, context bar
     * and container are all found. The overlay layout is needed as well, because configureTabs,
     * called below, uses it without a null check.
     */
    public final void initViews(View view) {
        DecorToolbar wrapper;
        ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) view.findViewById(com.galvimex.textmessages.R.id.decor_content_parent);
        this.overlayLayout = actionBarOverlayLayout;
        if (actionBarOverlayLayout != null) {
            actionBarOverlayLayout.setActionBarVisibilityCallback(this);
        }
        View viewFindViewById = view.findViewById(com.galvimex.textmessages.R.id.action_bar);
        // A DecorToolbar is used as is and a Toolbar gives its wrapper. Any other view, or no view
        // at all, throws.
        if (viewFindViewById instanceof DecorToolbar) {
            wrapper = (DecorToolbar) viewFindViewById;
        } else if (viewFindViewById instanceof Toolbar) {
            wrapper = ((Toolbar) viewFindViewById).getWrapper();
        } else {
            throw new IllegalStateException("Can't make a decor toolbar out of ".concat(viewFindViewById != null ? viewFindViewById.getClass().getSimpleName() : "null"));
        }
        this.decorToolbar = wrapper;
        this.contextView = (ActionBarContextView) view.findViewById(com.galvimex.textmessages.R.id.action_context_bar);
        this.actionBarContainer = (ActionBarContainer) view.findViewById(com.galvimex.textmessages.R.id.action_bar_container);
        DecorToolbar toolbarDecor = this.decorToolbar;
        if (toolbarDecor == null || this.contextView == null || this.actionBarContainer == null) {
            throw new IllegalStateException(ActionBarDelegate.class.getSimpleName().concat(" can only be used with a compatible window decor layout"));
        }
        // The wrapper's view group is cast to Toolbar, and its context becomes baseContext.
        Toolbar toolbar = (Toolbar) toolbarDecor.getViewGroup();
        this.baseContext = toolbar.getContext();
        // Display option 4 is "home as up"
        if ((this.decorToolbar.getDisplayOptions() & 4) != 0) {
            this.displayHomeAsUpSet = true;
        }
        int targetSdkVersion = this.baseContext.getApplicationInfo().targetSdkVersion;
        this.decorToolbar.getClass();
        boolean z = this.baseContext.getResources().getBoolean(com.galvimex.textmessages.R.bool.abc_action_bar_embed_tabs);
        configureTabs(z);
        // Reads the ActionBar style from the base theme; the TypedArray is recycled at the end, so
        // any new read must come before that.
        TypedArray typedArrayObtainStyledAttributes = this.baseContext.obtainStyledAttributes(null, com.galvimex.textmessages.R.styleable.ActionBar, com.galvimex.textmessages.R.attr.actionBarStyle, 0);
        // Hide-on-scroll needs overlay mode; without it initViews throws here, after the views
        // have already been stored.
        if (typedArrayObtainStyledAttributes.getBoolean(com.galvimex.textmessages.R.styleable.ActionBar_hideOnContentScroll, false)) {
            ActionBarOverlayLayout actionBarOverlayLayout2 = this.overlayLayout;
            if (!actionBarOverlayLayout2.isInOverlayMode()) {
                throw new IllegalStateException("Action bar must be in overlay mode (Window.FEATURE_OVERLAY_ACTION_BAR) to enable hide on content scroll");
            }
            this.hideOnContentScroll = true;
            actionBarOverlayLayout2.setHideOnContentScrollEnabled(true);
        }
        // An elevation of 0 leaves the container's current elevation untouched.
        int dimensionPixelSize = typedArrayObtainStyledAttributes.getDimensionPixelSize(com.galvimex.textmessages.R.styleable.ActionBar_elevation, 0);
        if (dimensionPixelSize != 0) {
            ActionBarContainer actionBarContainer = this.actionBarContainer;
            WeakHashMap weakHashMap = ViewCompatCache.animatorMap;
            ViewCompat.setElevation(actionBarContainer, dimensionPixelSize);
        }
        typedArrayObtainStyledAttributes.recycle();
    }

    /**
     * Changes only bit 4 of the display options and keeps the others, since -5 is ~4. Example:
     * options 14 with z false give 0 | (14 & ~4) = 10, and with z true 4 | 10 = 14. Only the first
     * call takes effect.
     */
    public final void setHomeAsUp(boolean z) {
        if (this.displayHomeAsUpSet) {
            return;
        }
        int i = z ? 4 : 0;
        DecorToolbar toolbarWrapper = this.decorToolbar;
        int i2 = toolbarWrapper.getDisplayOptions();
        this.displayHomeAsUpSet = true;
        toolbarWrapper.setDisplayOptions((i & 4) | (i2 & (-5)));
    }

    /**
     * Clears the container's tab view, makes the toolbar non-collapsible and tells the overlay
     * layout it has no non-embedded tabs. The flag changes only the order of these steps, not the
     * end state. The getClass calls just throw NullPointerException when decorToolbar is null.
     */
    public final void configureTabs(boolean z) {
        if (z) {
            this.actionBarContainer.setTabContainer(null);
            this.decorToolbar.getClass();
        } else {
            this.decorToolbar.getClass();
            this.actionBarContainer.setTabContainer(null);
        }
        this.decorToolbar.getClass();
        ((Toolbar) this.decorToolbar.getViewGroup()).setCollapsible(false);
        this.overlayLayout.setHasNonEmbeddedTabs(false);
    }

    /**
     * z forces a slide even when allowAnimation is false, and it adds the bar's y position in the
     * window to the offset so the bar moves fully off the window. Example: a 56-pixel bar at
     * window y 24 with z true slides from -80 to 0 to show, or from 0 to -80 to hide.
     */
    public final void animateVisibility(boolean z) {
        boolean hidden = this.hidden;
        View view = this.contentView;
        ContainerUpdateListener listener = this.updateListener;
        UpdateListenerAdapter adapter = null;
        // The bar is shown while an action mode shows or while it is not hidden
        if (this.showingForActionMode || !hidden) {
            // Already shown or being shown: return without restarting.
            if (this.shown) {
                return;
            }
            this.shown = true;
            ViewAnimatorSet animatorSet = this.currentAnimation;
            if (animatorSet != null) {
                animatorSet.cancel();
            }
            // Made visible before the slide starts, so the slide is seen from its offset position.
            this.actionBarContainer.setVisibility(View.VISIBLE);
            int i = this.hideAnimationMode;
            VisibilityAnimationListener endListener = this.showListener;
            if (i == 0 && (this.allowAnimation || z)) {
                // Translation is cleared first because getLocationInWindow includes it, so the
                // offset is measured from the bar's resting place.
                this.actionBarContainer.setTranslationY(0.0f);
                float fHeight = -this.actionBarContainer.getHeight();
                if (z) {
                    int[] iArr = {0, 0};
                    this.actionBarContainer.getLocationInWindow(iArr);
                    fHeight -= iArr[1];
                }
                this.actionBarContainer.setTranslationY(fHeight);
                ViewAnimatorSet animatorSet2 = new ViewAnimatorSet();
                ViewAnimation containerAnimation = ViewCompatCache.animate(this.actionBarContainer);
                containerAnimation.translationY(0.0f);
                View view2 = (View) containerAnimation.viewRef.get();
                if (view2 != null) {
                    if (listener != null) {
                        adapter = new UpdateListenerAdapter(listener, view2);
                    }
                    view2.animate().setUpdateListener(adapter);
                }
                // The set is new, so started is false and every add and setting below applies.
                boolean z2 = animatorSet2.started;
                ArrayList arrayList = animatorSet2.animators;
                if (!z2) {
                    arrayList.add(containerAnimation);
                }
                if (this.animateContentView && view != null) {
                    view.setTranslationY(fHeight);
                    ViewAnimation contentAnimation = ViewCompatCache.animate(view);
                    contentAnimation.translationY(0.0f);
                    if (!animatorSet2.started) {
                        arrayList.add(contentAnimation);
                    }
                }
                DecelerateInterpolator decelerateInterpolator2 = decelerateInterpolator;
                boolean z3 = animatorSet2.started;
                if (!z3) {
                    animatorSet2.interpolator = decelerateInterpolator2;
                }
                if (!z3) {
                    // Shows take 250 ms with a decelerating curve; hides use the same duration
                    // with an accelerating curve.
                    animatorSet2.duration = 250L;
                }
                if (!z3) {
                    animatorSet2.listener = endListener;
                }
                this.currentAnimation = animatorSet2;
                animatorSet2.start();
            } else {
                // No slide because hideAnimationMode is set or neither allowAnimation nor z holds:
                // jump to the end state and run the show listener directly.
                this.actionBarContainer.setAlpha(1.0f);
                this.actionBarContainer.setTranslationY(0.0f);
                if (this.animateContentView && view != null) {
                    view.setTranslationY(0.0f);
                }
                endListener.onAnimationEnd();
            }
            ActionBarOverlayLayout actionBarOverlayLayout = this.overlayLayout;
            if (actionBarOverlayLayout != null) {
                WeakHashMap weakHashMap = ViewCompatCache.animatorMap;
                // Asks for a new insets pass on the overlay layout after each show, whether or not
                // it was animated.
                ViewCompat.requestApplyInsets(actionBarOverlayLayout);
                return;
            }
            return;
        }
        // Hide path: runs only while shown is true, so a second hide call during a hide does
        // nothing.
        if (this.shown) {
            this.shown = false;
            ViewAnimatorSet animatorSet3 = this.currentAnimation;
            if (animatorSet3 != null) {
                animatorSet3.cancel();
            }
            int i2 = this.hideAnimationMode;
            VisibilityAnimationListener endListener2 = this.hideListener;
            // Unanimated hide: the hide listener runs at once, and the container's alpha and
            // translation are not touched here.
            if (i2 != 0 || (!this.allowAnimation && !z)) {
                endListener2.onAnimationEnd();
                return;
            }
            this.actionBarContainer.setAlpha(1.0f);
            this.actionBarContainer.setTransitioning(true);
            ViewAnimatorSet animatorSet4 = new ViewAnimatorSet();
            float f = -this.actionBarContainer.getHeight();
            if (z) {
                int[] iArr2 = {0, 0};
                this.actionBarContainer.getLocationInWindow(iArr2);
                f -= iArr2[1];
            }
            ViewAnimation containerAnimation2 = ViewCompatCache.animate(this.actionBarContainer);
            containerAnimation2.translationY(f);
            View view3 = (View) containerAnimation2.viewRef.get();
            if (view3 != null) {
                if (listener != null) {
                    adapter = new UpdateListenerAdapter(listener, view3);
                }
                view3.animate().setUpdateListener(adapter);
            }
            boolean z4 = animatorSet4.started;
            ArrayList arrayList2 = animatorSet4.animators;
            if (!z4) {
                arrayList2.add(containerAnimation2);
            }
            // Unlike a show, the content view's translation is not preset; it slides from where it
            // is to the same offset as the bar.
            if (this.animateContentView && view != null) {
                ViewAnimation contentAnimation2 = ViewCompatCache.animate(view);
                contentAnimation2.translationY(f);
                if (!animatorSet4.started) {
                    arrayList2.add(contentAnimation2);
                }
            }
            AccelerateInterpolator accelerateInterpolator2 = accelerateInterpolator;
            boolean z5 = animatorSet4.started;
            if (!z5) {
                animatorSet4.interpolator = accelerateInterpolator2;
            }
            if (!z5) {
                animatorSet4.duration = 250L;
            }
            if (!z5) {
                animatorSet4.listener = endListener2;
            }
            this.currentAnimation = animatorSet4;
            animatorSet4.start();
        }
    }

    /**
     * Each real change of state runs animateVisibility again with z false. As a result the bar
     * appears for the mode even while hidden, then follows hidden again after the mode ends.
     */
    public final void setActionModeShowing(boolean z) {
        if (z) {
            if (!this.showingForActionMode) {
                this.showingForActionMode = true;
                ActionBarOverlayLayout actionBarOverlayLayout = this.overlayLayout;
                if (actionBarOverlayLayout != null) {
                    actionBarOverlayLayout.setShowingForActionMode(true);
                }
                animateVisibility(false);
            }
        } else if (this.showingForActionMode) {
            this.showingForActionMode = false;
            ActionBarOverlayLayout actionBarOverlayLayout2 = this.overlayLayout;
            if (actionBarOverlayLayout2 != null) {
                actionBarOverlayLayout2.setShowingForActionMode(false);
            }
            animateVisibility(false);
        }
        // The cross-fade runs on every call, even when showingForActionMode did not change.
        if (this.actionBarContainer.isLaidOut()) {
            ViewAnimation fadeOut;
            ViewAnimation fadeIn;
            if (z) {
                // Entering: the toolbar fades to alpha 0 over 100 ms, and the context bar is set
                // up to become VISIBLE (0) over 200 ms.
                DecorToolbar toolbarWrapper = this.decorToolbar;
                fadeOut = ViewCompatCache.animate(toolbarWrapper.getViewGroup());
                fadeOut.alpha(0.0f);
                fadeOut.setDuration(100L);
                fadeOut.setListener(new ToolbarVisibilityListener(toolbarWrapper, 4));
                this.contextView.setupAnimatorToVisibility(0, 200L);
                fadeIn = ViewCompatCache.animate(this.contextView);
            } else {
                // Leaving: the toolbar fades back to alpha 1 over 200 ms, and the context bar is
                // set up to become GONE (8) over 100 ms.
                DecorToolbar toolbarWrapper2 = this.decorToolbar;
                fadeIn = ViewCompatCache.animate(toolbarWrapper2.getViewGroup());
                fadeIn.alpha(1.0f);
                fadeIn.setDuration(200L);
                fadeIn.setListener(new ToolbarVisibilityListener(toolbarWrapper2, 0));
                this.contextView.setupAnimatorToVisibility(8, 100L);
                fadeOut = ViewCompatCache.animate(this.contextView);
            }
            ViewAnimatorSet animatorSet = new ViewAnimatorSet();
            ArrayList arrayList = animatorSet.animators;
            arrayList.add(fadeOut);
            // The fade-in starts once the fade-out is over
            View view = (View) fadeOut.viewRef.get();
            // For example, when entering, the toolbar fade's 100 ms becomes the context bar's
            // start delay; if the view reference has been cleared, the delay is 0.
            long duration = view != null ? view.animate().getDuration() : 0L;
            View view2 = (View) fadeIn.viewRef.get();
            if (view2 != null) {
                view2.animate().setStartDelay(duration);
            }
            arrayList.add(fadeIn);
            animatorSet.start();
            return;
        }
        // Not laid out yet, so there is nothing on screen to fade; the end visibilities are set
        // directly.
        if (z) {
            this.decorToolbar.getViewGroup().setVisibility(View.INVISIBLE);
            this.contextView.setVisibility(View.VISIBLE);
        } else {
            this.decorToolbar.getViewGroup().setVisibility(View.VISIBLE);
            this.contextView.setVisibility(View.GONE);
        }
    }
}

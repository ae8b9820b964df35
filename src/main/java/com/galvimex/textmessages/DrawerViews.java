/*
 * Each constructor matches one layout. Because every field is final, each constructor must assign
 * all thirteen, setting the other layout's fields to null. A caller that reads a field of the
 * other layout gets null.
 */
package com.galvimex.textmessages;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds the views of two layouts: the main screen's drawer and the language screen. Each
 * constructor fills the fields of its own layout and leaves the others null, so the fields are
 * plain Views that the callers cast.
 */
public final class DrawerViews {
    /**
     * Drawer fields, set only by the first constructor.
     */
    public final View backIcon;
    public final View appSettingLayout;
    public final View archivedLayout;
    public final View blockLayout;
    public final View scheduledLayout;
    public final View starredLayout;
    public final View swipeActionLayout;
    public final View versionText;

    /**
     * Language-screen fields, set only by the second constructor.
     */
    public final View backButton;
    public final View doneButton;
    public final View languageRecycler;
    public final View bigShimmerAd;
    public final View smallShimmerAd;

    /** The drawer of screen_main. */
    public DrawerViews(ImageView backIcon, RelativeLayout appSettingLayout, RelativeLayout archivedLayout, RelativeLayout blockLayout, RelativeLayout scheduledLayout, RelativeLayout starredLayout, RelativeLayout swipeActionLayout, TextView versionText) {
        // Each view is stored as given, so a null argument leaves its field null.
        this.backIcon = backIcon;
        this.appSettingLayout = appSettingLayout;
        this.archivedLayout = archivedLayout;
        this.blockLayout = blockLayout;
        this.scheduledLayout = scheduledLayout;
        this.starredLayout = starredLayout;
        this.swipeActionLayout = swipeActionLayout;
        this.versionText = versionText;
        this.backButton = null;
        this.doneButton = null;
        this.languageRecycler = null;
        this.bigShimmerAd = null;
        this.smallShimmerAd = null;
    }

    /** screen_language; the root and the ad frames are looked up but not kept. */
    public DrawerViews(RelativeLayout root, FrameLayout bigFrame, FrameLayout smallFrame, ImageView backButton, ImageView doneButton, RecyclerView languageRecycler, ShimmerFrameLayout bigShimmerAd, ShimmerFrameLayout smallShimmerAd, FrameLayout textSpaceFrame) {
        // textSpaceFrame is dropped as well; of the nine arguments, only these five are stored.
        this.backButton = backButton;
        this.doneButton = doneButton;
        this.languageRecycler = languageRecycler;
        this.bigShimmerAd = bigShimmerAd;
        this.smallShimmerAd = smallShimmerAd;
        // The drawer fields stay null here, so code for this layout can use only the five stored
        // views.
        this.backIcon = null;
        this.appSettingLayout = null;
        this.archivedLayout = null;
        this.blockLayout = null;
        this.scheduledLayout = null;
        this.starredLayout = null;
        this.swipeActionLayout = null;
        this.versionText = null;
    }
}

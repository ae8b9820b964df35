/*
 * Holds direct references to the views of one screen layout, so code can reach them without
 * looking them up by id. The constructor stores each view it is given in a public final field, and
 * rootLayout is the ConstraintLayout passed as rootView. The binding does no inflation or view
 * lookup itself.
 */
package com.galvimex.textmessages;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class MainLayoutBinding {

    public final ConstraintLayout rootLayout;

    public final FrameLayout adContainer;

    public final FrameLayout bannerContainer;

    public final ConstraintLayout contentLayout;

    public final TextView counterText;

    public final View divider;

    public final FrameLayout fragmentContainer;

    public final ImageView iconView;

    public final FrameLayout overlayContainer;

    public final RelativeLayout emptyState;

    public final RelativeLayout searchBar;

    public final Space spacer;

    public final TabLayout tabLayout;

    public final RelativeLayout toolbar;

    public final TextView subtitleText;

    public final TextView titleText;

    public final ImageView avatarView;

    public final ViewPager2 viewPager;

    /**
     * Arguments are not in field order, and several share a type: three FrameLayouts come before
     * tabLayout and overlayContainer comes after it, along with two ImageViews, three
     * RelativeLayouts and three TextViews. Swapping two arguments of the same type still compiles
     * but binds the wrong view.
     */
    public MainLayoutBinding(ConstraintLayout rootView, ConstraintLayout contentLayout, FrameLayout adContainer, FrameLayout bannerContainer, FrameLayout fragmentContainer, ImageView iconView, ImageView avatarView, RelativeLayout emptyState, RelativeLayout searchBar, RelativeLayout toolbar, Space spacer, TabLayout tabLayout, FrameLayout overlayContainer, TextView counterText, TextView subtitleText, TextView titleText, View divider, ViewPager2 viewPager) {
        // rootView is stored as rootLayout, while every other argument keeps its own name.
        rootLayout = rootView;
        this.adContainer = adContainer;
        this.bannerContainer = bannerContainer;
        this.contentLayout = contentLayout;
        this.counterText = counterText;
        this.divider = divider;
        this.fragmentContainer = fragmentContainer;
        this.iconView = iconView;
        this.overlayContainer = overlayContainer;
        this.emptyState = emptyState;
        this.searchBar = searchBar;
        this.spacer = spacer;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.avatarView = avatarView;
        this.viewPager = viewPager;
    }

}

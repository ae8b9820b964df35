/*
 * Holds the inflated views of the main screen in final fields filled once by the constructor.
 * Several parameters are stored under two to four field names, so every group of aliases always
 * refers to the same view object. Changing visibility or text through any alias changes it for all
 * of them.
 */
package com.galvimex.textmessages;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * The views of screen_main. The screen's callers reach several views under more than one name
 * (the search field, the ad frame, the empty message, the toolbar), so those fields are set to the
 * same view.
 */
public final class MainBinding {
    /**
     * The root of the layout, passed separately from drawerLayout.
     */
    public final DrawerLayout root;
    public final DrawerLayout drawerLayout;
    /**
     * The views inside the navigation drawer.
     */
    public final DrawerViews drawerViews;

    /** btn_close: hides the three permission cards. */
    public final ImageView btnActionAlt;
    /** edt_text_close: clears the search text. */
    public final ImageView btnAction;
    public final TextView btnSetDefault1;
    public final TextView btnSetDefault2;

    /** edtsearchmain */
    public final EditText searchEdit;
    /**
     * These three fields and searchEdit are one EditText.
     */
    public final EditText searchEditText;
    public final EditText searchInput;
    public final EditText etSearch;

    /** elt_sercj: the search bar shown in search mode. */
    public final RelativeLayout searchLayout;
    /**
     * Same view as searchLayout, not a separate icon.
     */
    public final RelativeLayout clearSearchIcon;
    /** head: the toolbar shown outside search mode. */
    public final RelativeLayout toolbarLayout;
    /**
     * Same view as toolbarLayout (head), not the search bar under searchLayout.
     */
    public final RelativeLayout searchBar;

    /** empty_text */
    public final LinearLayout emptyText;
    /**
     * emptyLayout, emptyView and idleLayout are all the emptyText view.
     */
    public final LinearLayout emptyLayout;
    public final LinearLayout emptyView;
    public final LinearLayout idleLayout;

    /** frm_layout: the ad frame under the list. */
    public final FrameLayout adContainer;
    /**
     * featureLayout and extraLayout are the same ad frame as adContainer.
     */
    public final FrameLayout featureLayout;
    public final FrameLayout extraLayout;

    /** main_set_default: asks to become the default SMS app. */
    public final RelativeLayout defaultSmsLayout;
    /**
     * Placeholder shown in the ad area.
     */
    public final ShimmerFrameLayout mainShimmerLayout;
    public final ImageView menuHome;
    /** new_chat: starts a new conversation. */
    public final LinearLayout mainSetDefaultLayout;

    public final RelativeLayout prami11Layout;
    public final RelativeLayout prami22Layout;
    public final RelativeLayout prami33Layout;
    /**
     * infoView1 to infoView3 are the same views as prami11Layout to prami33Layout, in that order.
     */
    public final RelativeLayout infoView1;
    public final RelativeLayout infoView2;
    public final RelativeLayout infoView3;

    /** progress_bar */
    public final LinearLayout progressLayout;
    /**
     * Same LinearLayout as progressLayout, not a ProgressBar widget.
     */
    public final LinearLayout progressBar;
    public final RecyclerView recyclerView;

    /** tv_set_defaault_btn */
    public final TextView setDefaultButton;
    /**
     * Same TextView as setDefaultButton.
     */
    public final TextView permissionHint;

    /**
     * Each alias group is filled from a single parameter: searchEdit feeds four fields and
     * emptyText feeds four.
     */
    public MainBinding(DrawerLayout root, ImageView btnClose, TextView btnSetDefault1, TextView btnSetDefault2, DrawerViews drawerViews, DrawerLayout drawerLayout, ImageView edtTextClose, EditText searchEdit, RelativeLayout searchLayout, LinearLayout emptyText, FrameLayout frmLayout, RelativeLayout headLayout, RelativeLayout mainLayout, RelativeLayout mainSetDefault, ShimmerFrameLayout mainShimmerLayout, ImageView menuHome, LinearLayout newChat, RelativeLayout prami11Layout, RelativeLayout prami22Layout, RelativeLayout prami33Layout, LinearLayout progressLayout, RecyclerView recyclerView, TextView setDefaultText, View divider) {
        this.root = root;
        this.drawerLayout = drawerLayout;
        this.drawerViews = drawerViews;
        this.btnActionAlt = btnClose;
        this.btnAction = edtTextClose;
        this.btnSetDefault1 = btnSetDefault1;
        this.btnSetDefault2 = btnSetDefault2;
        this.searchEdit = searchEdit;
        this.searchEditText = searchEdit;
        this.searchInput = searchEdit;
        this.etSearch = searchEdit;
        this.searchLayout = searchLayout;
        this.clearSearchIcon = searchLayout;
        this.toolbarLayout = headLayout;
        this.searchBar = headLayout;
        this.emptyText = emptyText;
        this.emptyLayout = emptyText;
        this.emptyView = emptyText;
        this.idleLayout = emptyText;
        this.adContainer = frmLayout;
        this.featureLayout = frmLayout;
        this.extraLayout = frmLayout;
        this.defaultSmsLayout = mainSetDefault;
        this.mainShimmerLayout = mainShimmerLayout;
        this.menuHome = menuHome;
        this.mainSetDefaultLayout = newChat;
        this.prami11Layout = prami11Layout;
        this.prami22Layout = prami22Layout;
        this.prami33Layout = prami33Layout;
        this.infoView1 = prami11Layout;
        this.infoView2 = prami22Layout;
        this.infoView3 = prami33Layout;
        this.progressLayout = progressLayout;
        this.progressBar = progressLayout;
        this.recyclerView = recyclerView;
        this.setDefaultButton = setDefaultText;
        this.permissionHint = setDefaultText;
    }
}

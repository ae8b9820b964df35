/*
 * Runs the main conversation-list screen. onCreate binds screen_main, applies the saved theme and
 * language, registers for Play app-update events, reads the two swipe-action preferences, may show
 * an interstitial, and then fills a ConversationListAdapter from the static conversations list. It
 * also wires the drawer, search, set-default controls and the exit dialog. The static
 * conversations, binding and instance fields are shared by the static helpers near the end, so
 * they act on state left by the last onCreate. The reloadRequired flag picks between a fresh
 * LoadConversationsTask and reuse of the static list, and onResume makes the same choice again.
 * Permission requests made here return through onRequestPermissionsResult and onActivityResult,
 * which load data, chain to the next request or show explanatory dialogs.
 */
package com.galvimex.textmessages.screens;

import android.app.Dialog;
import android.app.role.RoleManager;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.provider.Telephony;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.ContentFrameLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galvimex.textmessages.SmsThreadLoader;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.galvimex.textmessages.InteropUtils;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.snackbar.Snackbar;
import com.galvimex.textmessages.MessageDao;
import com.galvimex.textmessages.RoleHelper;
import com.galvimex.textmessages.R;
import com.galvimex.textmessages.MainBinding;
import com.galvimex.textmessages.db.MsgDB;
import com.galvimex.textmessages.EmojiInitCallback;
import com.galvimex.textmessages.BaseViewHolder;
import com.galvimex.textmessages.model.SMSmsgModel;
import com.galvimex.textmessages.PermissionHelper;
import com.galvimex.textmessages.PermissionContract;
import androidx.activity.result.ActivityResultLauncher;
import com.galvimex.textmessages.FormattedLogger;
import com.galvimex.textmessages.DrawerViews;
import com.galvimex.textmessages.NativeAdEventRouter;
import com.galvimex.textmessages.LoadConversationsTask;
import com.galvimex.textmessages.MainScreenTask;
import com.galvimex.textmessages.InsetsControllerRunnable;
import com.galvimex.textmessages.BaseThemedActivity;
import com.bumptech.glide.request.RequestOptions;
import com.galvimex.textmessages.DialogDismissListener;
import com.galvimex.textmessages.BlockNumberClickListener;
import com.galvimex.textmessages.ViewFinder;
import com.galvimex.textmessages.ChatBannerAdListener;
import com.galvimex.textmessages.DialogCloseButtonListener;
import com.galvimex.textmessages.BottomSheetDialog;
import com.galvimex.textmessages.AppUtils;
import com.galvimex.textmessages.SmsAccessUtils;
import androidx.core.content.ContextCompat;
import com.galvimex.textmessages.AnalyticsLogger;
import com.galvimex.textmessages.DismissListener2;
import com.galvimex.textmessages.InterstitialAdGate;
import com.galvimex.textmessages.ItemTouchViewHolder;
import com.galvimex.textmessages.SwipeItemTouchHelper;
import com.galvimex.textmessages.DeleteClickListener;
import com.galvimex.textmessages.MainScreenResultListener;
import com.galvimex.textmessages.MainScreenActionListener;
import com.galvimex.textmessages.MainScreenHolder;
import com.galvimex.textmessages.ViewActionClickListener;
import com.galvimex.textmessages.DefaultSmsClickListener;
import com.galvimex.textmessages.SwipeCallback;
import com.galvimex.textmessages.ScreenDismissListener;
import com.galvimex.textmessages.ScreenHolder;
import com.galvimex.textmessages.ScreenDelayedTask;
import com.galvimex.textmessages.PermissionClickListener;
import com.galvimex.textmessages.MoreAppClickListener;
import com.galvimex.textmessages.NativeAdLoadListener;
import com.galvimex.textmessages.SearchTextWatcher;
import com.galvimex.textmessages.ConversationListAdapter;
import com.galvimex.textmessages.AttributeNameSet;
import com.galvimex.textmessages.AdManager;
import com.galvimex.textmessages.sms_fb.FbData.RConfigManag;
import com.galvimex.textmessages.sms_fb.MyApplication;
import com.galvimex.textmessages.CornerTreatment;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;

public class MainScreen extends BaseThemedActivity {

    /**
     * Reset to false early in onCreate, then set to true there on Android 13+ when notification
     * permission is missing and SmsAccessUtils reports the SMS flow as not ready, so the
     * notification request is held back instead of made at once.
     */
    public boolean permissionPending = false;
    /**
     * Static and shared with the adapter: onCreate assigns this very list object to adapter.items,
     * not a copy. Edits through the adapter, such as the clear-and-refill in filterConversations,
     * therefore change this list too, and adapter.allItems keeps the unfiltered copy.
     */
    public static ArrayList<SMSmsgModel> conversations = new ArrayList<>();
    /**
     * When true, the next onResume that finds SMS permissions missing clears it and calls
     * requestSmsPermissions once.
     */
    public boolean resumePermissionRequest = false;
    /**
     * Set by requestInAppReview. onCreate tests it before the interstitial block so that no
     * interstitial is shown once a review has been asked for.
     */
    public boolean reviewRequested = false;
    /**
     * Static and starts true. While it is true, onCreate and onResume start a
     * LoadConversationsTask instead of reusing the static list. archiveConversation sets it back
     * to true after removing an item.
     */
    public static boolean reloadRequired = true;


    /**
     * Assigned in onCreate, so it points at the most recently created screen.
     */
    public static MainScreen instance;
    /**
     * Holds the "lang" intent extra read in checkRateRequest. A null extra counts as not equal to
     * "lang".
     */
    public String language;



    /*==========================
      Notification & App Update
      ========================== */
    public static int randomRateCount;
    /**
     * Play AppUpdateManager, despite its name. onCreate creates it and registers installListener
     * with it, onResume queries update info again, and onStop unregisters the listener.
     */
    public AppUpdateManager reviewManager;
    public final int updateRequestCode = 111;
    public long lastClickTime = 0L;

    /*==========================
    In App Review
     ========================== */

    public ReviewManager reviewFlow;

    //--------RateNow----------//
    public MainScreenHolder installListener = null;


    public MainScreen() {
        super(0);
    }

    /**
     * Shows an indefinite snackbar on the content view, so it stays until its RESTART action is
     * tapped or it is dismissed in code. The action's listener receives this screen and the
     * integer 16.
     */
    public final void showUpdateSnackbar() {
        ContentFrameLayout rootView = (ContentFrameLayout) findViewById(android.R.id.content);
        Snackbar snackbar = Snackbar.make(rootView, "App Update Almost done.", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("RESTART", new MainScreenActionListener(this, 16));


        int btnColor = getResources().getColor(R.color.app_theme_color);
        // The snackbar's root view is cast to a ViewGroup and its first child to
        // SnackbarContentLayout, to reach the action button and tint it with app_theme_color. This
        // depends on Material's snackbar layout having that child in first position.
        SnackbarContentLayout content = (SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0);

        content.getActionView().setTextColor(btnColor);

        snackbar.show();
    }

    /* ================= SMS COUNT ================= */
    public static MessageDao messageDao;

    /* ================= VIEWS ================= */
    public FrameLayout frmlayout;
    /**
     * Container that receives either the AdMob banner from loadBannerAd or the inflated
     * banner_clone view from showMoreAppBanner. Both replace or fill it in code, and it is looked
     * up by id in onCreate.
     */
    public LinearLayout llbanner;
    /**
     * Created anew by every loadBannerAd call. Only the latest AdView is kept here.
     */
    public AdView bannerAd;
    public long lastTimestamp;

    /**
     * Static and replaced by each onCreate. closeDrawer and onApplyThemeResource read it, and
     * before the first successful bind it is null.
     */
    public static MainBinding binding;

    /**
     * The list adapter built in onCreate. Its items field aliases the static conversations list.
     */
    public ConversationListAdapter adapter;
    /**
     * Mirror of the persisted "exit_Count" preference, updated on each back press in the
     * small-exit-dialog mode.
     */
    public int exitCount = 0;

    /* ================= HANDLER ================= */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Placeholder shimmer for the bottom banner area. onCreate starts it, and every ad branch
     * either replaces it or stops it.
     */
    public ShimmerFrameLayout mainAdShimmer = null;

    /**
     * Passed to the SwipeItemTouchHelper in onCreate. updateSwipeFlags rewrites its second field
     * whenever the swipe preferences are reloaded.
     */
    public final SwipeCallback swipeState = new SwipeCallback(this);
    /**
     * Right-side swipe action read from "SwipeActionRightSide" with default 1. The value 6 is
     * treated specially in updateSwipeFlags.
     */
    public int swipeRightAction;
    /**
     * Left-side swipe action read from "SwipeActionLeftSide" with default 2.
     */
    public int swipeLeftAction;

    /**
     * Maps the pair of actions to one integer: left 6 only gives 8, right 6 only gives 4, both 6
     * gives 0, and neither 6 gives 12, which is 4 plus 8. The four tests cover every combination,
     * so second is rewritten on each call. For example, left 6 and right 1 yields 8.
     */
    public final void updateSwipeFlags() {
        if (swipeLeftAction == 6 && swipeRightAction != 6) {
            swipeState.second = 8;
        } else if (swipeLeftAction != 6 && swipeRightAction == 6) {
            swipeState.second = 4;
        } else if (swipeLeftAction == 6 && swipeRightAction == 6) {
            swipeState.second = 0;
        } else if (swipeLeftAction != 6 && swipeRightAction != 6) {
            swipeState.second = 12;
        }
    }


    /**
     * Hands the superclass the context returned by AppUtils.applySavedLocale in place of newBase.
     * This happens before onCreate, so every resource lookup of this activity goes through that
     * wrapped context.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(AppUtils.applySavedLocale(newBase));
    }

    /**
     * Built in onCreate as a BottomSheetDialog when mediumNativeEnabled is "yes" and as a
     * CustomDialog-styled Dialog otherwise. onBackPressed shows it and skips it while it is
     * already showing.
     */
    public Dialog exitDialog;
    /**
     * Found only when the small exit layout is built. In the big-layout mode these stay null, and
     * updateEmojiSelection dereferences them.
     */
    public ImageView emojiIcon1, emojiIcon2, emojiIcon3, emojiIcon4, emojiIcon5, infoCloseIcon;
    public TextView exitText, rateNow;

    // Large View
    public View exitView;
    /**
     * FrameLayout with id frame inside the exit view. showMoreAppNative clears it and adds the
     * more-app native view to it.
     */
    public FrameLayout nativeAdFrame;
    public View adMediaHolder;
    /**
     * Loading shimmer inside the exit view. onCreate starts it, and onBackPressed hides it, stops
     * it or hands it to the native ad loader.
     */
    public ShimmerFrameLayout exitAdShimmer;
    /**
     * Display height in pixels captured when the exit dialog is built. It sizes exitSpace at one
     * sixth and the more-app media at one fifth, with at least 300 px.
     */
    public int screenHeight;
    /**
     * Found only in the big exit layout. onBackPressed sets its height before loading a native ad.
     */
    public Space exitSpace;


    /**
     * Kept as fields so later code can reach the dialog last shown of each kind. onDeleteResult
     * uses deleteDialog to dismiss the delete prompt.
     */
    public Dialog notificationDialog1, notificationDialog2, permissionDialog1, permissionDialog2, deleteDialog;


    /**
     * Registered in a field initializer, which runs while the activity is being constructed.
     * registerForActivityResult has to be called before the activity reaches STARTED, so
     * registering inside a click handler would throw. Results go to MainScreenResultListener with
     * the integer 1.
     */
    public final ActivityResultLauncher permissionLauncher =
            this.registerForActivityResult(
                    new PermissionContract(1),
                    new MainScreenResultListener(this, 1)
            );

    /**
     * Used by requestDefaultSmsApp to launch the default-SMS role or change request. Its result is
     * handled by a DismissListener2 built with 1.
     */
    public final ActivityResultLauncher defaultSmsLauncher =
            this.registerForActivityResult(
                    new PermissionContract(1),
                    new DismissListener2(1)
            );



    /**
     * Set by loadConversations and by onResume before it calls loadConversations. This makes
     * onResume trigger that first load only once per screen.
     */
    public boolean dataLoaded = false;

    /* ================= LIFECYCLE ================= */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first so the base activity is ready before the locale, inflation and
        // registration below.
        super.onCreate(savedInstanceState);

        // Applied before inflating screen_main so that the strings resolved during inflation
        // already use the saved language.
        applyLocale();

        // Inflated with a null parent and attachToRoot false, so the root view is returned
        // detached and only attached later by setContentView(binding.root).
        View view = getLayoutInflater().inflate(R.layout.screen_main, null, false);

        // Bind the views of screen_main; a missing required view fails with its id
        int id = R.id.botom_ad;
        // idParent only supplies getResources() for that exception message. It tracks which tree
        // is being searched: drawer_include for the drawer ids, the root for the rest.
        View idParent = view;
        boolean bound = false;
        // The labeled block ends with break bind on the first missing view and leaves bound false.
        // Views checked only for presence are required but not kept in the binding.
        bind: {
            if (ViewFinder.findChildViewById(view, id) == null) break bind;
            id = R.id.btn_close;
            ImageView btnClose = (ImageView) ViewFinder.findChildViewById(view, id);
            if (btnClose == null) break bind;
            id = R.id.btn_set_default_dialogsec;
            TextView btnSetDefault1 = (TextView) ViewFinder.findChildViewById(view, id);
            if (btnSetDefault1 == null) break bind;
            id = R.id.btn_set_default_dialogsec22;
            TextView btnSetDefault2 = (TextView) ViewFinder.findChildViewById(view, id);
            if (btnSetDefault2 == null) break bind;
            id = R.id.drawer_include;
            View drawerInclude = ViewFinder.findChildViewById(view, id);
            if (drawerInclude == null) break bind;

            // The ids from arceIcon to tv_s_version are searched inside drawer_include, not the
            // whole screen.
            idParent = drawerInclude;
            id = R.id.arceIcon;
            if (ViewFinder.findChildViewById(drawerInclude, id) == null) break bind;
            id = R.id.block;
            if (ViewFinder.findChildViewById(drawerInclude, id) == null) break bind;
            id = R.id.bottom;
            if (ViewFinder.findChildViewById(drawerInclude, id) == null) break bind;
            id = R.id.head;
            if (ViewFinder.findChildViewById(drawerInclude, id) == null) break bind;
            id = R.id.head11;
            if (ViewFinder.findChildViewById(drawerInclude, id) == null) break bind;
            id = R.id.ic_drawer_back;
            ImageView drawerBack = (ImageView) ViewFinder.findChildViewById(drawerInclude, id);
            if (drawerBack == null) break bind;
            id = R.id.icn_app_setting;
            if (ViewFinder.findChildViewById(drawerInclude, id) == null) break bind;
            id = R.id.icn_swipe_action;
            if (ViewFinder.findChildViewById(drawerInclude, id) == null) break bind;
            id = R.id.languageIcon;
            if (ViewFinder.findChildViewById(drawerInclude, id) == null) break bind;
            id = R.id.languageName;
            if (ViewFinder.findChildViewById(drawerInclude, id) == null) break bind;
            id = R.id.lnr_app_setting;
            RelativeLayout appSettingLayout = (RelativeLayout) ViewFinder.findChildViewById(drawerInclude, id);
            if (appSettingLayout == null) break bind;
            id = R.id.lnr_archived;
            RelativeLayout archivedLayout = (RelativeLayout) ViewFinder.findChildViewById(drawerInclude, id);
            if (archivedLayout == null) break bind;
            id = R.id.lnr_block;
            RelativeLayout blockLayout = (RelativeLayout) ViewFinder.findChildViewById(drawerInclude, id);
            if (blockLayout == null) break bind;
            id = R.id.lnr_lang_main;
            if (ViewFinder.findChildViewById(drawerInclude, id) == null) break bind;
            id = R.id.lnr_scheduled;
            RelativeLayout scheduledLayout = (RelativeLayout) ViewFinder.findChildViewById(drawerInclude, id);
            if (scheduledLayout == null) break bind;
            id = R.id.lnr_starred;
            RelativeLayout starredLayout = (RelativeLayout) ViewFinder.findChildViewById(drawerInclude, id);
            if (starredLayout == null) break bind;
            id = R.id.lnr_swipe_action;
            RelativeLayout swipeActionLayout = (RelativeLayout) ViewFinder.findChildViewById(drawerInclude, id);
            if (swipeActionLayout == null) break bind;
            id = R.id.lnr_version;
            if (ViewFinder.findChildViewById(drawerInclude, id) == null) break bind;
            id = R.id.scheduledicon;
            if (ViewFinder.findChildViewById(drawerInclude, id) == null) break bind;
            id = R.id.staricon;
            if (ViewFinder.findChildViewById(drawerInclude, id) == null) break bind;
            id = R.id.tv_s_version;
            TextView versionText = (TextView) ViewFinder.findChildViewById(drawerInclude, id);
            if (versionText == null) break bind;
            RelativeLayout drawerRoot = (RelativeLayout) drawerInclude;
            // Only eight of the drawer views are kept, in this constructor order: the back icon,
            // the six menu rows and the version text.
            DrawerViews drawerViews = new DrawerViews(drawerBack, appSettingLayout, archivedLayout, blockLayout,
                    scheduledLayout, starredLayout, swipeActionLayout, versionText);

            // Lookups go back to the root for the main screen views.
            idParent = view;
            // The inflated root itself is cast to DrawerLayout, so screen_main must have a
            // DrawerLayout as its root element or this line throws ClassCastException.
            DrawerLayout drawerLayout = (DrawerLayout) view;
            id = R.id.edt_text_close;
            ImageView edtTextClose = (ImageView) ViewFinder.findChildViewById(view, id);
            if (edtTextClose == null) break bind;
            id = R.id.edtsearchmain;
            EditText searchEdit = (EditText) ViewFinder.findChildViewById(view, id);
            if (searchEdit == null) break bind;
            id = R.id.elt_sercj;
            RelativeLayout searchLayout = (RelativeLayout) ViewFinder.findChildViewById(view, id);
            if (searchLayout == null) break bind;
            id = R.id.empty_text;
            LinearLayout emptyText = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (emptyText == null) break bind;
            id = R.id.frm_layout;
            FrameLayout frmLayout = (FrameLayout) ViewFinder.findChildViewById(view, id);
            if (frmLayout == null) break bind;
            // head is checked once inside the drawer include and again here under the root. The
            // root-level match is the one kept as headLayout.
            id = R.id.head;
            RelativeLayout headLayout = (RelativeLayout) ViewFinder.findChildViewById(view, id);
            if (headLayout == null) break bind;
            id = R.id.headmain;
            if (ViewFinder.findChildViewById(view, id) == null) break bind;
            id = R.id.horizontal_scroll_view;
            if (ViewFinder.findChildViewById(view, id) == null) break bind;
            id = R.id.icon_sms;
            if (ViewFinder.findChildViewById(view, id) == null) break bind;
            id = R.id.icon_sms22;
            if (ViewFinder.findChildViewById(view, id) == null) break bind;
            id = R.id.ll_banner;
            if (ViewFinder.findChildViewById(view, id) == null) break bind;
            id = R.id.lnr_l1;
            if (ViewFinder.findChildViewById(view, id) == null) break bind;
            id = R.id.lnr_menu;
            if (ViewFinder.findChildViewById(view, id) == null) break bind;
            id = R.id.lnr_search;
            if (ViewFinder.findChildViewById(view, id) == null) break bind;
            id = R.id.main;
            if (ViewFinder.findChildViewById(view, id) == null) break bind;
            id = R.id.main111;
            RelativeLayout mainLayout = (RelativeLayout) ViewFinder.findChildViewById(view, id);
            if (mainLayout == null) break bind;
            id = R.id.main_set_default;
            RelativeLayout mainSetDefault = (RelativeLayout) ViewFinder.findChildViewById(view, id);
            if (mainSetDefault == null) break bind;
            id = R.id.mainShimmerLayoutAd;
            ShimmerFrameLayout mainShimmerLayout = (ShimmerFrameLayout) ViewFinder.findChildViewById(view, id);
            if (mainShimmerLayout == null) break bind;
            id = R.id.menu_main_home;
            ImageView menuHome = (ImageView) ViewFinder.findChildViewById(view, id);
            if (menuHome == null) break bind;
            id = R.id.nameTxt;
            if (ViewFinder.findChildViewById(view, id) == null) break bind;
            id = R.id.new_chat;
            LinearLayout newChat = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (newChat == null) break bind;
            id = R.id.prami_layout;
            if (ViewFinder.findChildViewById(view, id) == null) break bind;
            id = R.id.prami_layout11;
            RelativeLayout prami11Layout = (RelativeLayout) ViewFinder.findChildViewById(view, id);
            if (prami11Layout == null) break bind;
            id = R.id.prami_layout22;
            RelativeLayout prami22Layout = (RelativeLayout) ViewFinder.findChildViewById(view, id);
            if (prami22Layout == null) break bind;
            id = R.id.prami_layout33;
            RelativeLayout prami33Layout = (RelativeLayout) ViewFinder.findChildViewById(view, id);
            if (prami33Layout == null) break bind;
            id = R.id.progress_bar;
            LinearLayout progressLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (progressLayout == null) break bind;
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, id);
            if (recyclerView == null) break bind;
            id = R.id.rltMain1;
            if (ViewFinder.findChildViewById(view, id) == null) break bind;
            id = R.id.subtitle_sms;
            if (ViewFinder.findChildViewById(view, id) == null) break bind;
            id = R.id.subtitle_smscall;
            if (ViewFinder.findChildViewById(view, id) == null) break bind;
            id = R.id.text_container;
            if (ViewFinder.findChildViewById(view, id) == null) break bind;
            id = R.id.text_container22;
            if (ViewFinder.findChildViewById(view, id) == null) break bind;
            id = R.id.title_sms;
            if (ViewFinder.findChildViewById(view, id) == null) break bind;
            id = R.id.title_smscall;
            if (ViewFinder.findChildViewById(view, id) == null) break bind;
            id = R.id.tv_set_defaault_btn;
            TextView setDefaultText = (TextView) ViewFinder.findChildViewById(view, id);
            if (setDefaultText == null) break bind;
            id = R.id.view_diveder;
            View divider = ViewFinder.findChildViewById(view, id);
            if (divider == null) break bind;

            // The argument order must match the MainBinding constructor. drawerLayout is passed
            // twice, once as the root and once as the drawer. Because binding is static, this
            // replaces whatever an earlier screen stored.
            binding = new MainBinding(drawerLayout, btnClose, btnSetDefault1, btnSetDefault2, drawerViews,
                    drawerLayout, edtTextClose, searchEdit, searchLayout, emptyText, frmLayout, headLayout,
                    mainLayout, mainSetDefault, mainShimmerLayout, menuHome, newChat, prami11Layout,
                    prami22Layout, prami33Layout, progressLayout, recyclerView, setDefaultText, divider);
            bound = true;
        }
        // Example: if recycler_view were missing, the loop stops with id set to it and the message
        // ends with that id's full resource name, such as a "package:id/recycler_view" style
        // string.
        if (!bound) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(idParent.getResources().getResourceName(id)));
        }


        //change to themes
        int themeType = AdManager.instance.getPrefInt(this, 3, "selectedtheme");
        MyApplication.counter = themeType;

        if (themeType == 1) {
            setTheme(R.style.Theme_MessagesLight);
        } else if (themeType == 2) {
            setTheme(R.style.Theme_MessagesDark);
        } else {
            setTheme(R.style.Theme_MessagesSystem);
        }

        // setTheme above runs before the content is attached and before the adapter resolves its
        // attribute colors, so those lookups use the chosen theme.
        setContentView(binding.root);



        // Initialize Play Update manager
        (reviewManager = AppUpdateManagerFactory.create(this)).getAppUpdateInfo()
                .addOnSuccessListener(new MainScreenResultListener(this, 4));
        // The install-state listener is registered only here and removed in onStop.
        installListener = new MainScreenHolder(this);
        MainScreenHolder listener = installListener;
        if (listener != null) {
            reviewManager.registerListener(listener);
        }


        // Records in the "CallEndFinalDemo" preferences that the main screen has been reached at
        // least once. It also sets SmsAccessUtils.mainScreenActive to false, and onDestroy sets it
        // back to true.
        SharedPreferences sharedPreferences = getSharedPreferences("CallEndFinalDemo", Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean("REACHED_MAIN_SCREEN_ONCE", true).apply();
        SmsAccessUtils.mainScreenActive = false;


        //-------------------- RateNow-------------//

        permissionPending = false;

        // Swipe preferences are read here and again in onResume, so changes made on another screen
        // apply when the user returns.
        swipeRightAction = AdManager.instance.getPrefInt(this, 1, "SwipeActionRightSide");
        swipeLeftAction = AdManager.instance.getPrefInt(this, 2, "SwipeActionLeftSide");
        updateSwipeFlags();



        // Hides the navigation bar with sticky immersive mode. On Android 11 and earlier,
        // onPostCreate later overwrites these flags for themes 1 and 2.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        );

        // ================= INTERSTITIAL =================
        if (!reviewRequested) {

            Log.d("AppMsgTxtTag___", "req");
            Log.d("AppMsgTxtTag___","Origional_ads_show"+InterstitialAdGate.adCount);
            Log.d("AppMsgTxtTag___","ginter_max_inter_ads_show"+InterstitialAdGate.adShowMode);

            // When adCount equals adShowMode, showCounter is bumped and the ad is shown only if it
            // is loaded and shouldShowInterstitial agrees. Otherwise, unless ads are removed or
            // disabled, a loaded ad is shown with no further check. The paths without a loaded ad
            // only log events.
            if (InterstitialAdGate.adCount == InterstitialAdGate.adShowMode) {
                InterstitialAdGate.showCounter++;
                Log.d("AppMsgTxtTag___", "adclick_---" + InterstitialAdGate.showCounter);

                if (InterstitialAdGate.interstitialAd != null) {
                    if (InterstitialAdGate.shouldShowInterstitial()) {
                        Log.e("AppMsgTxtTag___", "GInter_show_else_StarredScnOnBackInterShow");
                        AnalyticsLogger.logEvent(MyApplication.analytics, "GInter_show_else_StarredScnOnBackInterShow");

                        InterstitialAdGate.interstitialAd.show(this);
                    }
                } else {
                    if (InterstitialAdGate.shouldShowInterstitial()) {
                        Log.e("AppMsgTxtTag___", "GInter_rq_ex_show_StarredScnOnBackInterShow");
                        AnalyticsLogger.logEvent(MyApplication.analytics, "GInter_rq_ex_show_StarredScnOnBackInterShow");

                    }
                    // The connectivity check here and in the other branch only decides whether an
                    // extra analytics event is logged. No ad is requested in this method.
                    ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

                    if (networkInfo != null && networkInfo.isConnected()) {

                        if (InterstitialAdGate.adLoaded) {
                            Log.e("AppMsgTxtTag___", "GInter_rq_second_load_StarredScnOnBackInterShow");
                            AnalyticsLogger.logEvent(MyApplication.analytics, "GInter_rq_second_load_StarredScnOnBackInterShow");

                        }
                    }

                }
            } else {
                if (!InterstitialAdGate.adsRemoved && !InterstitialAdGate.adsDisabled) {
                    Log.e("AppMsgTxtTag___", "GInter_req_StarredScnOnBackInterShow");
                    AnalyticsLogger.logEvent(MyApplication.analytics, "GInter_req_StarredScnOnBackInterShow");
                    if (InterstitialAdGate.interstitialAd != null) {
                        InterstitialAdGate.interstitialAd.show(this);
                        Log.e("AppMsgTxtTag___", "GInter_show_StarredScnOnBackInterShow");
                        Log.e("AppMsgTxtTag___", "GInter_Total_show_");
                        AnalyticsLogger.logEvent(MyApplication.analytics, "GInter_show_StarredScnOnBackInterShow");

                    } else {
                        Log.e("AppMsgTxtTag___", "GInter_First_ex_show_");

                        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
                        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

                        if (networkInfo != null && networkInfo.isConnected()) {

                            if (InterstitialAdGate.adLoaded) {

                                Log.e("AppMsgTxtTag___", "GInter_show_StarredScnOnBackInterShow");
                                AnalyticsLogger.logEvent(MyApplication.analytics, "GInter_show_StarredScnOnBackInterShow");
                            }
                        }

                    }
                }
            }

        }


        // ================= NOTIFICATION PERMISSION =================
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            if (ContextCompat.checkSelfPermission(MainScreen.this, android.Manifest.permission.POST_NOTIFICATIONS)
                    == PackageManager.PERMISSION_GRANTED) {
                checkRateRequest();
            } else {
                checkRateRequest();
                // The notification request, with code 1111, is made only once the SMS flow is
                // ready. Otherwise permissionPending records that it was skipped.
                if (!SmsAccessUtils.isSmsFlowReady(MainScreen.this)) {
                    permissionPending = true;
                } else {
                    requestNotificationPermission();
                }
            }
        } else {
            checkRateRequest();
        }


        //----------------- Banner Ad----------//

        llbanner = (LinearLayout) findViewById(R.id.ll_banner);
        frmlayout = (FrameLayout) findViewById(R.id.frm_layout);
        mainAdShimmer = (ShimmerFrameLayout) findViewById(R.id.mainShimmerLayoutAd);
        // The shimmer is started here. Each ad branch below either replaces it or calls
        // stopShimmer() when nothing is shown.
        mainAdShimmer.startShimmer();


        // Only "yes" enables the bottom ad area. Any other value, including a different case,
        // hides frm_layout.
        if (AdManager.bannerEnabled.equals("yes")) {

            if (AdManager.isNetworkAvailable(this)) {
                // With more-app banners enabled, a non-empty remote list shows an in-house banner
                // and an empty list just stops the shimmer. With them disabled, an AdMob banner is
                // loaded into llbanner and its listener gets the shimmer.
                if (AdManager.moreAppBannerEnabled.equals("yes")) {

                    if (RConfigManag.moreappList != null && RConfigManag.moreappList.size() > 0) {
                        showMoreAppBanner(binding.mainShimmerLayout);
                    } else {
                        mainAdShimmer.stopShimmer();
                    }
                } else {
                    if (AdManager.isNetworkAvailable(this)) {
                        loadBannerAd(this, AdManager.nativeAdUnitId, llbanner, binding.mainShimmerLayout);
                    }
                }
            } else {
                mainAdShimmer.stopShimmer();
            }

        } else {
            frmlayout.setVisibility(View.GONE);

        }


        /*===========================
        Start RecyclerView Adapter set
        ============================*/

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // instance and the static DAO are set before any conversation loading starts below.
        instance = this;
        messageDao = MsgDB.getInstance(this).getMessageDao();

        // uniqueKeys starts empty. items is the shared static list, not a copy, and
        // showProfilePhoto comes from the "showProfilephoto" preference with default 1.
        ConversationListAdapter listAdapter = new ConversationListAdapter();
        listAdapter.uniqueKeys = new HashSet<>();
        listAdapter.items = conversations;
        listAdapter.contactDao = MsgDB.getInstance(this).getMessageDao();
        listAdapter.screen = this;
        listAdapter.hostScreen = this;
        listAdapter.showProfilePhoto = AdManager.instance.getPrefInt(this, 1, "showProfilephoto");

        TypedValue statusbgcolor = new TypedValue();
        getTheme().resolveAttribute(R.attr.defaultBgColor, statusbgcolor, true);

        TypedValue statustextcolor = new TypedValue();
        getTheme().resolveAttribute(R.attr.textDefaultColor, statustextcolor, true);
        // With resolveRefs true, TypedValue.data holds the final color int for a color attribute,
        // so readColor and unreadColor are ready-to-use ARGB values.
        listAdapter.readColor = statustextcolor.data;

        TypedValue statusunselectedcolor = new TypedValue();
        getTheme().resolveAttribute(R.attr.defaultunselectedColor, statusunselectedcolor, true);
        listAdapter.unreadColor = statusunselectedcolor.data;

        adapter = listAdapter;
        binding.recyclerView.setAdapter(listAdapter);


        // Attach the swipe helper to the conversation list
        SwipeItemTouchHelper touchHelper = new SwipeItemTouchHelper(this.swipeState);
        touchHelper.attachToRecyclerView(binding.recyclerView);

        // Without SMS access the list stays empty, the spinner is hidden and the set-default
        // button is shown. In this onCreate call clearSearch runs before the SearchTextWatcher is
        // attached, so clearing the text does not reach the watcher.
        if (!SmsAccessUtils.isSmsFlowReady(this)) {
            clearSearch();
            binding.progressBar.setVisibility(View.GONE);
            binding.setDefaultButton.setVisibility(View.VISIBLE);
        } else {
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.setDefaultButton.setVisibility(View.GONE);



            // A fresh load goes through LoadConversationsTask. Otherwise the static list from an
            // earlier screen is reused directly.
            if (reloadRequired) {
                new LoadConversationsTask(this, 2).execute();
            } else {
                // allItems is a separate copy, so filterConversations can rebuild the full list
                // after the shared items list has been filtered in place.
                adapter.allItems = new ArrayList<>(conversations);
                adapter.updateList(conversations);

                // An empty list shows empty_text and hides the ad container. A non-empty list
                // hides the empty text but keeps its space (INVISIBLE) and shows the ad container
                // only when splashEnabled is "yes".
                if (conversations == null || conversations.isEmpty()) {
                    binding.emptyText.setVisibility(View.VISIBLE);
                    binding.adContainer.setVisibility(View.GONE);

                } else {
                    binding.emptyText.setVisibility(View.INVISIBLE);
                    if (AdManager.splashEnabled.equals("yes")) {
                        binding.adContainer.setVisibility(View.VISIBLE);
                    } else {
                        binding.adContainer.setVisibility(View.GONE);

                    }
                }
            }
        }


        // The watcher receives this screen and 0. It is attached after the list is set up, so text
        // changes before this point are not observed.
        binding.searchEdit.addTextChangedListener(new SearchTextWatcher(this, 0));


        binding.btnAction.setOnClickListener(new ViewActionClickListener(0));

        binding.btnActionAlt.setOnClickListener(new ViewActionClickListener(1));

        // MainScreenActionListener takes a different integer at each call site in this class, and
        // together they use every value from 0 to 28. Only 24 appears twice, on the two
        // exit-dialog variants, and only one of those is ever built. A new call site needs a value
        // the listener class accepts.
        binding.btnSetDefault1.setOnClickListener(new MainScreenActionListener(this, 26));

        binding.btnSetDefault2.setOnClickListener(new MainScreenActionListener(this, 27));

        findViewById(R.id.lnr_search).setOnClickListener(new MainScreenActionListener(this, 28));


        binding.menuHome.setOnClickListener(new MainScreenActionListener(this, 8));

        DrawerLayout drawer = binding.drawerLayout;
        // Drawer open and close events go to a ScreenHolder built with this screen.
        ScreenHolder drawerListener = new ScreenHolder(this);
        drawer.addDrawerListener(drawerListener);


        ((TextView) binding.drawerViews.versionText).setText("1.3");

        ((RelativeLayout) binding.drawerViews.archivedLayout).setOnClickListener(new MainScreenActionListener(this, 9));

        ((RelativeLayout) binding.drawerViews.swipeActionLayout).setOnClickListener(new MainScreenActionListener(this, 10));

        ((RelativeLayout) binding.drawerViews.scheduledLayout).setOnClickListener(new MainScreenActionListener(this, 13));

        ((RelativeLayout) binding.drawerViews.blockLayout).setOnClickListener(new MainScreenActionListener(this, 12));

        ((RelativeLayout) binding.drawerViews.starredLayout).setOnClickListener(new MainScreenActionListener(this, 11));

        ((ImageView) binding.drawerViews.backIcon).setOnClickListener(new MainScreenActionListener(this, 14));

        ((RelativeLayout) binding.drawerViews.appSettingLayout).setOnClickListener(new MainScreenActionListener(this, 15));

        // The two set-default layouts use the same listener class with 1 here and 0 at the end of
        // onCreate.
        binding.mainSetDefaultLayout.setOnClickListener(new DefaultSmsClickListener(this, 1));


        exitDialog = new BottomSheetDialog(this);

        // A "yes" uses a bottom sheet anchored to the bottom with the navigation bar tinted to
        // the background. Anything else uses a centered dialog. Both are full width and wrap
        // their height.
        if (AdManager.mediumNativeEnabled.equals("yes")) {
            exitDialog = new BottomSheetDialog(this);
            exitView = getLayoutInflater().inflate(R.layout.dialog_exit_big_ad, null);

            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // heightPixels comes from the deprecated default-display metrics. It is captured once
            // here and not updated on rotation.
            screenHeight = displayMetrics.heightPixels;

            exitDialog.setContentView(exitView);
            int bgColor;
            TypedValue bgcolor = new TypedValue();
            getTheme().resolveAttribute(R.attr.defaultBgColor, bgcolor, true);
            bgColor = bgcolor.data;
            // The navigation bar under the bottom sheet takes the theme's defaultBgColor, so the
            // sheet and the bar read as one surface.
            exitDialog.getWindow().setNavigationBarColor(bgColor);
            exitDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            exitDialog.getWindow().setGravity(Gravity.BOTTOM);
            exitDialog.setCanceledOnTouchOutside(true);
            exitDialog.setCancelable(true);

        } else {
            // Small View
            exitDialog = new Dialog(this, R.style.CustomDialog);
            exitView = getLayoutInflater().inflate(R.layout.dialog_exit, null);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            screenHeight = displayMetrics.heightPixels;
            exitDialog.setContentView(exitView);
            exitDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            exitDialog.getWindow().setGravity(Gravity.CENTER);
            exitDialog.setCanceledOnTouchOutside(true);
            exitDialog.setCancelable(true);
        }

        // Common
        RelativeLayout viewAd = (RelativeLayout) exitView.findViewById(R.id.add_lay);
        // Both exit layouts must contain frame, shimmerAdMediaHolder and shimmerBigLayoutAdExit. A
        // missing one makes findViewById return null, and the calls just below throw.
        nativeAdFrame = (FrameLayout) exitView.findViewById(R.id.frame);
        adMediaHolder = exitView.findViewById(R.id.shimmerAdMediaHolder);

        exitAdShimmer = (ShimmerFrameLayout) exitView.findViewById(R.id.shimmerBigLayoutAdExit);
        exitAdShimmer.startShimmer();

        // The LayoutParams object is changed in place with no setLayoutParams call. This works
        // because the dialog has not been laid out yet, so its first layout uses a height of 300
        // px.
        ViewGroup.LayoutParams lp = adMediaHolder.getLayoutParams();
        lp.height = 300;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;



        // The big layout only gets a tap-to-exit control and the spacer. The small layout gets
        // five emoji rows, a close icon, a rate button and an exit button, so the fields of the
        // other variant stay null.
        if (AdManager.mediumNativeEnabled.equals("yes")) {

            TextView exitTapView = (TextView) exitView.findViewById(R.id.tap_to_exit);
            exitSpace = (Space) exitView.findViewById(R.id.space);
            exitTapView.setOnClickListener(new MainScreenActionListener(this, 24));
        } else {
            infoCloseIcon = (ImageView) exitDialog.findViewById(R.id.info_close);
            emojiIcon1 = (ImageView) exitDialog.findViewById(R.id.iv_r1);
            emojiIcon2 = (ImageView) exitDialog.findViewById(R.id.iv_r2);
            emojiIcon3 = (ImageView) exitDialog.findViewById(R.id.iv_r3);
            emojiIcon4 = (ImageView) exitDialog.findViewById(R.id.iv_r4);
            emojiIcon5 = (ImageView) exitDialog.findViewById(R.id.iv_r5);

            exitText = (TextView) exitDialog.findViewById(R.id.exit);
            rateNow = (TextView) exitDialog.findViewById(R.id.ratenow);

            // Emoji selectors
            LinearLayout lnr_r1 = (LinearLayout) exitDialog.findViewById(R.id.lnr_r1);
            LinearLayout lnr_r2 = (LinearLayout) exitDialog.findViewById(R.id.lnr_r2);
            LinearLayout lnr_r3 = (LinearLayout) exitDialog.findViewById(R.id.lnr_r3);
            LinearLayout lnr_r4 = (LinearLayout) exitDialog.findViewById(R.id.lnr_r4);
            LinearLayout lnr_r5 = (LinearLayout) exitDialog.findViewById(R.id.lnr_r5);

            // Emoji rows 1 to 5 map to the integers 17 to 21 in order.
            lnr_r1.setOnClickListener(new MainScreenActionListener(this, 17));
            lnr_r2.setOnClickListener(new MainScreenActionListener(this, 18));
            lnr_r3.setOnClickListener(new MainScreenActionListener(this, 19));
            lnr_r4.setOnClickListener(new MainScreenActionListener(this, 20));
            lnr_r5.setOnClickListener(new MainScreenActionListener(this, 21));

            infoCloseIcon.setOnClickListener(new MainScreenActionListener(this, 22));

            rateNow.setOnClickListener(new MainScreenActionListener(this, 23));

            exitText.setOnClickListener(new MainScreenActionListener(this, 24));

        }



        binding.defaultSmsLayout.setOnClickListener(new DefaultSmsClickListener(this, 0));

        // Logged at the end of each onCreate, to logcat and to analytics.
        Log.e("AppMsgTxtTag___", "MainScreenOnCreate");
        AnalyticsLogger.logEvent(MyApplication.analytics, "MainScreenOnCreate");


    }
    /**
     * An empty language setting keeps the current locale. A null setting throws at length(), and
     * the catch swallows it, so the locale also stays unchanged. Both the JVM default locale and
     * the resources configuration are updated, the latter through the deprecated
     * updateConfiguration.
     */
    public final void applyLocale() {
        try {
            String lang = AppUtils.getLanguageSetting(this);
            if (lang.length() == 0) return;
            Locale locale = new Locale(lang);
            Locale.setDefault(locale);
            Resources res = getResources();
            Configuration config = res.getConfiguration();
            config.setLocale(locale);
            res.updateConfiguration(config, res.getDisplayMetrics());
        } catch (Exception ignored) {}
    }

    /**
     * The framework calls this whenever a theme is applied, including through setTheme in
     * onCreate. So the saved locale is applied again and the decor layout direction is derived
     * from it: an "ar" locale, for example, gives RTL.
     */
    @Override
    public final void onApplyThemeResource(Resources.Theme theme, int resid, boolean first) {
        super.onApplyThemeResource(theme, resid, first);
        try {
            String lang = AppUtils.getLanguageSetting(this);
            if (lang.length() != 0) {
                Locale locale = new Locale(lang);
                Locale.setDefault(locale);
                Resources res = getResources();
                Configuration config = res.getConfiguration();
                config.setLocale(locale);
                res.updateConfiguration(config, res.getDisplayMetrics());
            }
            Locale locale = getResources().getConfiguration().locale;
            boolean isRtl = TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL;
            getResources().getConfiguration().setLayoutDirection(locale);
            // The window can be null this early in the activity's setup, so the layout-direction
            // change is skipped then.
            if (getWindow() != null) {
                getWindow().getDecorView().setLayoutDirection(isRtl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
            }
        } catch (Exception ignored) {}
        // Before the first successful onCreate bind, binding is null. The NullPointerException
        // lands in this separate catch, so the locale work above still takes effect.
        try {
            // An empty search only resets the bar views. Non-empty text is cleared, the keyboard
            // is hidden and a MainScreenTask built with 2 is run. In both cases a
            // ScreenDelayedTask built with 2 is posted 500 ms later.
            if (binding.searchEdit.getText().toString().isEmpty()) {
                binding.clearSearchIcon.setVisibility(View.GONE);
                binding.searchBar.setVisibility(View.VISIBLE);
            } else {
                binding.searchEdit.setText("");
                binding.clearSearchIcon.setVisibility(View.GONE);
                binding.searchBar.setVisibility(View.VISIBLE);
                binding.searchEdit.clearFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                View view = getCurrentFocus();
                // When nothing has focus, a new unattached View is used so that view is never null
                // when its window token is read.
                if (view == null) {
                    view = new View(getApplicationContext());
                }
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                new MainScreenTask(this, 2).execute();
            }
            // The no-argument Handler binds to the calling thread's looper, which is the main
            // thread here, so the delayed task runs on the UI thread.
            new Handler().postDelayed(new ScreenDelayedTask(this, 2), 500);
        } catch (Exception ignored) {}
    }

    /**
     * Clears the search text, drops focus, hides the keyboard and posts a ScreenDelayedTask built
     * with 0 to run 500 ms later. Unlike onApplyThemeResource, this method rethrows any failure as
     * a RuntimeException.
     */
    public final void clearSearch() {
        try {
            binding.searchEdit.setText("");
            binding.searchEdit.clearFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            View view = getCurrentFocus();
            if (view == null) {
                view = new View(getApplicationContext());
            }
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            new Handler().postDelayed(new ScreenDelayedTask(this, 0), 500);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * pos indexes the static conversations list, and an index outside it throws before any
     * listener is set. The dialog is centered vertically.
     */
    public final void showDeleteDialog(int pos) {
        // Applied again so the dialog's strings use the saved language even if the configuration
        // changed since onCreate.
        applyLocale();
        deleteDialog = new Dialog(this, R.style.CustomDialog);
        deleteDialog.setContentView(R.layout.dialog_delete_chat);
        deleteDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        deleteDialog.setCanceledOnTouchOutside(true);
        deleteDialog.setCancelable(true);
        deleteDialog.show();
        deleteDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        SMSmsgModel smsmodel = conversations.get(pos);
        deleteDialog.findViewById(R.id.info_close).setOnClickListener(
                new MainScreenActionListener(this, 25));
        // Confirmation is handled by a DeleteClickListener that carries pos and 1, and dismissal
        // goes to a ScreenDismissListener built with 1.
        deleteDialog.findViewById(R.id.allow).setOnClickListener(
                new DeleteClickListener(this, pos, 1));
        deleteDialog.setOnDismissListener(new ScreenDismissListener(this, 1));
        deleteDialog.show();
    }


    /**
     * Back is handled in order: an open search comes first, then an open start drawer, then the
     * exit flow. Each back press is logged whatever branch runs.
     */
    @Override
    public final void onBackPressed() {
        // A visible clear icon means search mode. With text present, only the text is cleared.
        // With empty text, the search bar is restored.
        if (binding.clearSearchIcon.getVisibility() == View.VISIBLE) {
            if (binding.searchEdit.getText().toString().isEmpty()) {
                binding.clearSearchIcon.setVisibility(View.GONE);
                binding.searchBar.setVisibility(View.VISIBLE);
            } else {
                binding.searchEdit.setText("");
            }
        } else {
            // If the start drawer is open, back closes it before any exit logic runs.
            boolean drawerOpen = binding.drawerLayout.isDrawerOpen(Gravity.START);
            if (drawerOpen) {
                binding.drawerLayout.closeDrawers();
            } else if (AdManager.mediumNativeEnabled.equals("no")) {
                // No big native ad
                exitCount = AdManager.instance.getPrefInt(this, 0, "exit_Count").intValue() + 1;
                AdManager.instance.putPrefInt(this, exitCount, "exit_Count");

                if (exitCount == 1 || exitCount % 3 == 0) {
                    // If the dialog is already showing, nothing happens and the app does not
                    // finish.
                    if (exitDialog != null && !exitDialog.isShowing()) {
                        // Four of the five emoji icons are preselected before the dialog appears.
                        updateEmojiSelection(4);
                        exitDialog.show();
                    }
                } else {
                    finishAffinity();
                }
            } else {
                // Big native ad
                if (exitDialog != null && !exitDialog.isShowing()) {
                    exitDialog.show();

                    // With privacyAccepted set to "yes", the in-house native from the more-app
                    // list fills the dialog, or the shimmer stops if the list is empty. Any other
                    // value loads an AdMob native ad.
                    if (AdManager.privacyAccepted.equals("yes")) {
                        if (RConfigManag.moreappList != null && RConfigManag.moreappList.size() > 0) {
                            exitAdShimmer.setVisibility(View.GONE);
                            showMoreAppNative(exitAdShimmer);
                        } else {
                            exitAdShimmer.stopShimmer();
                        }
                    } else {
                        ViewGroup.LayoutParams lp = exitSpace.getLayoutParams();
                        // The spacer takes one sixth of the screen height, for example 400 px on a
                        // 2400 px display, before the native ad loads into the dialog.
                        lp.height = screenHeight / 6;
                        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        exitSpace.setLayoutParams(lp);
                        loadNativeAd(AdManager.mediumNativeAdUnitId, exitAdShimmer);
                    }

                }
            }
        }
        Log.e("AppMsgTxtTag___", "MainScreenOnBackPress");
        AnalyticsLogger.logEvent(MyApplication.analytics, "MainScreenOnBackPress");
    }


    /**
     * Opens the system overlay-permission page for this package through overlayLauncher, whose
     * result goes to MainScreenResultListener with 2. It also posts overlayCheckRunnable to the
     * main handler right away, and onDestroy removes that callback.
     */
    public final void requestOverlayPermission() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + getPackageName()));
        overlayLauncher.launch(intent);
        mainHandler.post(overlayCheckRunnable);
    }

    /**
     * Although it is declared below several methods, this field initializer still runs during
     * construction, before onCreate, so the launcher is registered in time.
     */
    public final ActivityResultLauncher overlayLauncher =
            this.registerForActivityResult(
                    new PermissionContract(1),
                    new MainScreenResultListener(this, 2)
            );


    /**
     * A single shared runnable is kept so that removeCallbacks in onDestroy matches the exact
     * object posted by requestOverlayPermission.
     */
    public final ScreenDelayedTask overlayCheckRunnable = new ScreenDelayedTask(this, 1);


    /**
     * Does nothing unless the SMS flow is ready or setup is complete. When it proceeds it shows
     * the spinner, refreshes the permission banners through updatePermissionViews and starts
     * LoadConversationsTask with 2.
     */
    public final void loadConversations() {

        if (SmsAccessUtils.isSmsFlowReady(this) || SmsAccessUtils.isSetupComplete(this)) {
            dataLoaded = true;

            Log.e("TAG", "getData: init===11======");
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.setDefaultButton.setVisibility(View.GONE);
            updatePermissionViews();

            new LoadConversationsTask(this, 2).execute();
        }

    }


    /**
     * Uses the static binding, so it affects the drawer of the most recently created screen and
     * throws if no screen has bound views yet.
     */
    public static void closeDrawer() {
        binding.drawerLayout.closeDrawers();
    }

    /**
     * Creates a new AdView, stores it in bannerAd, and builds a request whose AdMob extras set
     * "max_ad_content_rating" to AdManager.packagePrefix. The listener receives the shimmer, the
     * target layout and the context.
     */
    public final void loadBannerAd(Context context, String adUnitId, LinearLayout bannerLayout, ShimmerFrameLayout adContainer) {

        bannerAd = new AdView(context);
        bannerAd.setAdUnitId(adUnitId);

        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", AdManager.packagePrefix);

        AdRequest bannerAdRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();

        BaseAdView adView = bannerAd;

        // Calculate adaptive size for banner
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        // Before layout the container width is 0, so the screen width is used instead. Adaptive
        // sizes are in dp: 1080 px at density 2.75 gives an adWidth of 392.
        float widthPixels = (float) llbanner.getWidth();
        if (widthPixels == 0) {
            widthPixels = outMetrics.widthPixels; // fallback to screen width
        }
        int adWidth = (int) (widthPixels / density);

        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                this, adWidth);
        // adView is the same object as bannerAd seen through its BaseAdView type. The size must be
        // set before loadAd.
        adView.setAdSize(adSize);

        // Load the ad
        bannerAd.loadAd(bannerAdRequest);

        // Set ad listener to handle ad events
        bannerAd.setAdListener(new ChatBannerAdListener(this, adContainer, bannerLayout, context, 1));
    }

    /**
     * Hides the given shimmer and replaces the contents of llbanner with one banner_clone view for
     * the next app in RConfigManag.moreappList. Callers only reach it when that list is non-empty.
     */
    public final void showMoreAppBanner(ShimmerFrameLayout adContainer) {
        adContainer.setVisibility(View.GONE);
        View moreAppBannerView = getLayoutInflater().inflate(R.layout.banner_clone, null);
        ImageView appIcon = (ImageView) moreAppBannerView.findViewById(R.id.app_icon);
        TextView appTitle = (TextView) moreAppBannerView.findViewById(R.id.app_title);
        TextView appDescription = (TextView) moreAppBannerView.findViewById(R.id.app_des);
        Button actionButton = (Button) moreAppBannerView.findViewById(R.id.button_action);

        // Clear container and add the custom view
        llbanner.removeAllViews();
        llbanner.addView(moreAppBannerView);

        // Rotate through the more-apps list
        AdManager.requestCode++;
        int localPos;
        if (RConfigManag.moreappList.size() == AdManager.requestCode) {
            AdManager.requestCode = 0;
        }
        // The wrap only triggers on exact equality, so the index is valid only while requestCode
        // is below the list size on entry.
        localPos = AdManager.requestCode;

        // A Glide failure is swallowed and the icon stays empty, while the title and description
        // below are still set.
        try {
            // Load app icon
            Glide.with(this)
                    .load(RConfigManag.moreappList.get(localPos).getAppIcon())
                    .into(appIcon);
        } catch (Exception e) {
        }
        appTitle.setText(RConfigManag.moreappList.get(localPos).getAppName());
        appDescription.setText(RConfigManag.moreappList.get(localPos).getAppDescription());
        actionButton.setText("Install");

        // Click listeners
        moreAppBannerView.setOnClickListener(new MoreAppClickListener(this, localPos, 3));
        actionButton.setOnClickListener(new MoreAppClickListener(this, localPos, 4));

        AnalyticsLogger.logEvent(MyApplication.analytics, "ChatScnMAppBannerShow");
    }



    /**
     * Hides the loading view and fills nativeAdFrame in the exit dialog with a google_native_clone
     * view for the next app in the shared rotation. It uses the same index logic as
     * showMoreAppNative's banner counterpart.
     */
    public final void showMoreAppNative(ShimmerFrameLayout loadingView) {
        loadingView.setVisibility(View.GONE);

        View moreAppNativeView = getLayoutInflater().inflate(R.layout.google_native_clone, null);
        ImageView appIcon = (ImageView) moreAppNativeView.findViewById(R.id.appinstall_app_icon);
        TextView appHeadline = (TextView) moreAppNativeView.findViewById(R.id.appinstall_headline1);
        TextView appDescription = (TextView) moreAppNativeView.findViewById(R.id.appinstall_body);
        RelativeLayout viewLayout = (RelativeLayout) moreAppNativeView.findViewById(R.id.view_ad);
        TextView actionButton = (TextView) moreAppNativeView.findViewById(R.id.appinstall_call_to_action);

        // Clear container and add the custom view
        nativeAdFrame.removeAllViews();
        nativeAdFrame.addView(moreAppNativeView);

        // Rotate through the more-apps list
        AdManager.requestCode++;
        int localPos;
        if (RConfigManag.moreappList.size() == AdManager.requestCode) {
            AdManager.requestCode = 0;
        }
        localPos = AdManager.requestCode;
        try {
            // Load app icon
            Glide.with(this)
                    .load(RConfigManag.moreappList.get(localPos).getAppIcon())
                    .into(appIcon);
        } catch (Exception e) {
        }
        appHeadline.setText(RConfigManag.moreappList.get(localPos).getAppName());
        appDescription.setText(RConfigManag.moreappList.get(localPos).getAppDescription());
        actionButton.setText("Install");

        ImageView mediaView = (ImageView) moreAppNativeView.findViewById(R.id.ad_media);
        ViewGroup.LayoutParams lp = mediaView.getLayoutParams();

        // Media height is one fifth of screenHeight with a floor of 300 px. For example, 2400 px
        // gives 480, while 1280 px gives 256 and is raised to 300.
        int desiredHeight = screenHeight / 5;
        if (desiredHeight > 300) {
            lp.height = desiredHeight;
        } else {
            lp.height = 300;
        }
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mediaView.setLayoutParams(lp);

        try {
            // Load media banner
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);

            Glide.with(this)
                    .load(RConfigManag.moreappList.get(localPos).getAppBanner())
                    .apply(options)
                    .into(mediaView);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Click listeners
        actionButton.setOnClickListener(new MoreAppClickListener(this, localPos, 0));
        viewLayout.setOnClickListener(new MoreAppClickListener(this, localPos, 1));
        mediaView.setOnClickListener(new MoreAppClickListener(this, localPos, 2));

        Log.e("AppMsgTxtTag___", "MainScnMappExitNativeShow");
        AnalyticsLogger.logEvent(MyApplication.analytics, "MainScnMappExitNativeShow");
    }

    /**
     * Builds a native-ad request for the given unit with the same content-rating extra as the
     * banner. A loaded ad goes to NativeAdLoadListener, and other ad events go to
     * NativeAdEventRouter with 4. Both receive the loading view.
     */
    public final void loadNativeAd(String adUnitId, ShimmerFrameLayout loadingView) {
        Log.e("exit_ads", "adsid  ".concat(adUnitId));
        AdLoader.Builder builder = new AdLoader.Builder(this, adUnitId);
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", AdManager.packagePrefix);
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
        builder.forNativeAd(new NativeAdLoadListener(this, loadingView))
                .withAdListener(new NativeAdEventRouter(this, loadingView, 4))
                .build()
                .loadAd(adRequest);
    }

    //----------InitRate----------//



    public final void checkRateRequest() {

        Log.e("RateDebug", "rate_home() called");

        randomRateCount = AdManager.instance.getPrefInt(this, 0, "TextrandomretCount");
        Log.e("RateDebug", "Current randomerateCount: " + randomRateCount);

        randomRateCount++;
        AdManager.instance.putPrefInt(this, randomRateCount, "TextrandomretCount");
        Log.e("RateDebug", "Incremented randomerateCount: " + randomRateCount);

        language = getIntent().getStringExtra("lang");
        Log.e("RateDebug", "Intent extra 'lang': " + language);

        if ("lang".equals(language)) {
            Log.e("RateDebug", "lang equals 'lang', no review request");
        } else {
            Log.e("RateDebug", "lang is not 'lang', requesting review");
            requestInAppReview();
        }
    }

    /**
     * Sets reviewRequested before starting the flow, so an onCreate that has not yet reached its
     * interstitial check will skip the interstitial. The review-flow task's completion goes to
     * MainScreenResultListener with 3.
     */
    public final void requestInAppReview() {

        reviewRequested = true;
        Context applicationContext = getApplicationContext();

        // The application context is preferred for the review manager, and the activity is used
        // only if that is null.
        Context context = (applicationContext == null) ? this : applicationContext;
        // A new manager is built on every call. reviewFlow always holds the latest one.
        reviewFlow = ReviewManagerFactory.create(context);
        Task task = reviewFlow.requestReviewFlow();
        task.addOnCompleteListener(new MainScreenResultListener(this, 3));
    }

    /**
     * If no app handles the URL, the catch prints the stack and starts the same intent again. A
     * second ActivityNotFoundException then escapes to the caller.
     */
    public static void openLink(Context context, String url) {

        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    /**
     * Same steps as the static openLink, but on an instance. A repeated failure in the catch also
     * propagates to the caller.
     */
    public final void openLinkSafely(Context context, String url) {

        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    @Override
    public final void onResume() {

        super.onResume();


        // The prami11Layout banner is hidden as soon as this app is the default SMS app.
        // updatePermissionViews makes the full decision elsewhere.
        if (SmsAccessUtils.isDefaultSmsApp(this)) {
            binding.prami11Layout.setVisibility(View.GONE);
        }

        AppUpdateManager manager = reviewManager;
        if (manager != null) {
            // Update info is queried again on every resume, and MainScreenResultListener with 0
            // handles the result.
            manager.getAppUpdateInfo().addOnSuccessListener(new MainScreenResultListener(this, 0));
        }

        swipeRightAction = AdManager.instance.getPrefInt(this, 1, "SwipeActionRightSide");
        swipeLeftAction = AdManager.instance.getPrefInt(this, 2, "SwipeActionLeftSide");
        updateSwipeFlags();

        // With setup incomplete, the search is cleared, the set-default button is shown and
        // SmsAccessUtils opens its setup screen. No data is loaded.
        if (!SmsAccessUtils.isSetupComplete(this)) {
            clearSearch();
            binding.progressBar.setVisibility(View.GONE);
            binding.setDefaultButton.setVisibility(View.VISIBLE);

            SmsAccessUtils.showSetupScreen(this);
        } else {
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.setDefaultButton.setVisibility(View.GONE);

            if (hasSmsPermissions()) {
                // dataLoaded is set here as well as inside loadConversations, so this first-load
                // call happens once per screen.
                if (!dataLoaded) {
                    dataLoaded = true;
                    loadConversations();
                }
                // With a reload pending, the adapter is first refreshed from the current list and
                // a new LoadConversationsTask replaces it. Otherwise the cached list is shown and
                // the spinner hidden at once.
                if (reloadRequired) {
                    adapter.updateList(conversations);
                    new LoadConversationsTask(this, 2).execute();
                } else {
                    adapter.updateList(conversations);
                    binding.progressBar.setVisibility(View.GONE);

                    if (conversations != null && !conversations.isEmpty()) {
                        binding.emptyText.setVisibility(View.INVISIBLE);
                        if (AdManager.splashEnabled.equals("yes")) {
                            binding.adContainer.setVisibility(View.VISIBLE);
                        } else {
                            binding.adContainer.setVisibility(View.GONE);

                        }
                    } else {
                        binding.adContainer.setVisibility(View.GONE);
                        binding.emptyText.setVisibility(View.VISIBLE);
                    }
                }
                // Ask for a review on every fourth return from a chat in the first sessions
                if ((randomRateCount == 1 || randomRateCount == 2) && ChatScreen.reviewPending) {
                    ChatScreen.reviewPending = Boolean.FALSE;
                    if (++ChatScreen.openCount % 4 == 0) {
                        try {

                            requestInAppReview();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                // Permissions are requested from here only when some earlier step set
                // resumePermissionRequest, and the flag is cleared first so the request is not
                // repeated.
                if (resumePermissionRequest) {
                    resumePermissionRequest = false;
                    requestSmsPermissions();
                }
            }
        }
        // chatState is reset to "0" on every resume, whichever branch ran above.
        ChatScreen.chatState = "0";
        Log.e("AppMsgTxtTag___", "MainScreenOnResume");
        AnalyticsLogger.logEvent(MyApplication.analytics, "MainScreenOnResume");
    }

    /*==========================
    Update permission UI state
    ===========================*/
    public final void updatePermissionViews() {
        // ================= DEFAULT SMS =================
        boolean isDefaultSms = SmsAccessUtils.isDefaultSmsApp(this);
        boolean isCallPermissionGranted =
                ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE)
                        == PackageManager.PERMISSION_GRANTED;


        boolean overlayEnabled =
                Settings.canDrawOverlays(this);
        Log.e("OverlayCheck", "Overlay enabled = " + overlayEnabled);


        // bringToFront changes the drawing order within the parent, so the banner draws over
        // overlapping siblings.
        if (isDefaultSms && isCallPermissionGranted && overlayEnabled) {
            // Everything enabled
            binding.prami33Layout.setVisibility(View.GONE);
        } else {
            // At least one not enabled → show only containers
            binding.prami33Layout.setVisibility(View.VISIBLE);
            binding.prami33Layout.bringToFront();
        }


        // ================= VISIBILITY DECISION =================

        // All enabled → hide everything
        if (isDefaultSms && isCallPermissionGranted && overlayEnabled) {
            binding.prami11Layout.setVisibility(View.GONE);
            binding.prami22Layout.setVisibility(View.GONE);
        }
        // All disabled → show all
        else if (!isDefaultSms && !isCallPermissionGranted && !overlayEnabled) {
            binding.prami11Layout.setVisibility(View.VISIBLE);
            binding.prami22Layout.setVisibility(View.VISIBLE);
        }
        // call and overlay disabled, sms enabled
        else if (!isCallPermissionGranted && !overlayEnabled) {
            binding.prami11Layout.setVisibility(View.GONE);
            binding.prami22Layout.setVisibility(View.VISIBLE);
        }
        // sms disabled + overlay disabled
        else if (!isDefaultSms && !overlayEnabled) {
            binding.prami11Layout.setVisibility(View.VISIBLE);
            binding.prami22Layout.setVisibility(View.VISIBLE);
        }
        // sms disabled only
        else if (!isDefaultSms) {
            binding.prami11Layout.setVisibility(View.VISIBLE);
            binding.prami22Layout.setVisibility(View.GONE);
        }
        // overlay disabled only
        else if (!overlayEnabled) {
            binding.prami11Layout.setVisibility(View.GONE);
            binding.prami22Layout.setVisibility(View.VISIBLE);
        }
        // edge case fallback
        else {
            if (!isDefaultSms && !isCallPermissionGranted) {
                binding.prami11Layout.setVisibility(View.VISIBLE);
            }
            if (!overlayEnabled) {
                binding.prami22Layout.setVisibility(View.VISIBLE);
            }
        }


    }


    /**
     * All three of SEND_SMS, READ_SMS and READ_CONTACTS must be granted. Any one missing makes
     * onResume take the permission path.
     */
    public final boolean hasSmsPermissions() {
        return (ContextCompat.checkSelfPermission(this, android.Manifest.permission.SEND_SMS) == PackageManager.PERMISSION_GRANTED) &&
                (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED) &&
                (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * PermissionHelper.requestPermissions is called for the three permissions whatever the checks
     * above return. Request code 1011 routes the answer to onRequestPermissionsResult.
     */
    public final void requestSmsPermissions() {
        String[] permissions = {android.Manifest.permission.SEND_SMS, android.Manifest.permission.READ_SMS, android.Manifest.permission.READ_CONTACTS};

        if (PermissionHelper.hasPermission(this, android.Manifest.permission.SEND_SMS)
                && PermissionHelper.hasPermission(this, android.Manifest.permission.READ_SMS)) {
            PermissionHelper.hasPermission(this, android.Manifest.permission.READ_CONTACTS);
        }
        PermissionHelper.requestPermissions(this, permissions, 1011);
    }

    /**
     * The delete dialog is dismissed first, and any exception is only printed. A true result then
     * runs MainScreenTask with 3 on this screen. success is unboxed, so a null Boolean throws.
     */
    public final void onDeleteResult(Boolean success) {
        try {
            if (deleteDialog != null && deleteDialog.isShowing()) {
                deleteDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (success) {
            MainScreenTask loadTask = new MainScreenTask(3);
            loadTask.activity = this;
            loadTask.execute();
        }
    }

    /**
     * The query is matched as a case-insensitive substring of the phone number, contact name or
     * last message body. An empty query restores allItems in full. Any exception, such as a null
     * field in a model, is swallowed and leaves the list as far as it got.
     */
    public final void filterConversations(String query) {
        try {
            if (adapter != null) {
                if (query.isEmpty()) {
                    try {
                        adapter.items.clear();
                        adapter.items.addAll(adapter.allItems);
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (!adapter.allItems.isEmpty()) {
                        binding.emptyText.setVisibility(View.INVISIBLE);
                        if (AdManager.splashEnabled.equals("yes")) {
                            binding.adContainer.setVisibility(View.VISIBLE);
                        } else {
                            binding.adContainer.setVisibility(View.GONE);

                        }
                    } else {
                        binding.emptyText.setVisibility(View.VISIBLE);
                        binding.adContainer.setVisibility(View.GONE);
                    }
                } else {

                    // items is refilled from allItems before filtering, so each query starts from
                    // the full list rather than narrowing the previous result. For example, "ann"
                    // keeps a contact named Joanne.
                    try {
                        adapter.items.clear();
                        adapter.items.addAll(adapter.allItems);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ArrayList<SMSmsgModel> filteredList = new ArrayList<>();

                    for (SMSmsgModel conversation : adapter.items) {
                        // toLowerCase uses the default locale, which applyLocale may have changed.
                        // Under a Turkish locale, for example, "I" lowers to a dotless i and may
                        // not match.
                        if (conversation.getPhonenumber().toLowerCase().contains(query.toLowerCase()) ||
                                conversation.getPersonname().toLowerCase().contains(query.toLowerCase()) ||
                                conversation.getLastMessagebody().toLowerCase().contains(query.toLowerCase())) {
                            filteredList.add(conversation);
                        }
                    }

                    adapter.items.clear();
                    adapter.items.addAll(filteredList);
                    adapter.notifyDataSetChanged();

                    // In the filtered branch only the empty text is toggled, and the ad container
                    // keeps whatever state it had.
                    if (!filteredList.isEmpty()) {
                        binding.emptyText.setVisibility(View.INVISIBLE);
                    } else {
                        binding.emptyText.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Archives the conversation at pos through the DAO, removes it from the shared list, refreshes
     * the adapter and marks a reload as needed. It then shows a themed snackbar with an undo
     * action. Any failure, such as pos out of range, is rethrown as a RuntimeException.
     */
    public final void archiveConversation(int pos) {
        SMSmsgModel conversation;
        applyLocale();
        try {
            ArrayList<SMSmsgModel> archivedConversations = new ArrayList<>();
            conversation = conversations.get(pos);
            messageDao.archiveSmsById(conversation.getId());

            archivedConversations.add(conversations.get(pos));
            adapter.uniqueKeys.clear();
            // removeAll drops every element equal to the archived model, not just the one at pos.
            conversations.removeAll(archivedConversations);
            adapter.allItems = new ArrayList<>(conversations);
            adapter.updateList(conversations);
            adapter.updateList(conversations);
            reloadRequired = true;
            Snackbar bar = Snackbar.make(getWindow().getDecorView().getRootView(), getString(R.string.archive_sucessful), Snackbar.LENGTH_LONG);
            // Undo uses BlockNumberClickListener with the archived model, its old position and 2.
            bar.setAction(getString(R.string.undo), new BlockNumberClickListener(this, conversation, pos, 2));
            new MainScreenTask(this, 0).execute();
            View snackbarView = bar.getView();
            try {
                TypedValue textColor = new TypedValue();
                getTheme().resolveAttribute(R.attr.textDefaultColor, textColor, true);
                int colorRes = textColor.data;


                // The same TypedValue is reused for the second lookup, so colorRes is copied out
                // first. The snackbar takes the text color as background and the background color
                // for its text, which inverts the theme.
                getTheme().resolveAttribute(R.attr.defaultBgColor, textColor, true);
                int colorRes2 = textColor.data;


                snackbarView.setBackgroundColor(colorRes);
                ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(colorRes2);
            } catch (Exception unused) {
            }
            // The cast needs the snackbar's parent LayoutParams to be FrameLayout ones. The
            // margins add 15 px per side and 400 px below.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) snackbarView.getLayoutParams();
            layoutParams.setMargins(layoutParams.leftMargin + 15, layoutParams.topMargin, layoutParams.rightMargin + 15, layoutParams.bottomMargin + 400);
            snackbarView.setLayoutParams(layoutParams);
            bar.show();
            // During a search, allItems is rebuilt from SmsThreadLoader on the calling thread and
            // the current query is applied again.
            if (!binding.searchEdit.getText().toString().isEmpty()) {
                adapter.allItems = SmsThreadLoader.loadConversationSummaries(MainScreen.this);
                filterConversations(binding.searchEdit.getText().toString().toLowerCase());
            } else {
                if (conversations != null && !conversations.isEmpty()) {
                    binding.emptyText.setVisibility(View.INVISIBLE);
                    if (AdManager.splashEnabled.equals("yes")) {
                        binding.adContainer.setVisibility(View.VISIBLE);
                    } else {
                        binding.adContainer.setVisibility(View.GONE);

                    }
                } else {
                    binding.adContainer.setVisibility(View.GONE);
                    binding.emptyText.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Undoes the registration from onCreate. A later restart without a new onCreate leaves the
     * listener unregistered.
     */
    @Override
    public final void onStop() {
        super.onStop();

        AppUpdateManager manager = reviewManager;
        MainScreenHolder holder = installListener;
        manager.unregisterListener(holder);
    }


    /**
     * Removes the pending overlay check so it cannot run against a destroyed screen, and sets
     * SmsAccessUtils.mainScreenActive back to true.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        mainHandler.removeCallbacks(overlayCheckRunnable);
        Log.e("AppMsgTxtTag___", "onDestroy");

        FirebaseAnalytics firebaseAnalytics = MyApplication.analytics;

        if (firebaseAnalytics != null) {
            AnalyticsLogger.logEvent(firebaseAnalytics, "SettingScreenOnBackPress");
        }
        SmsAccessUtils.mainScreenActive = true;
    }

    /**
     * Colors the status and navigation bars for themes 1 (light) and 2 (dark). Theme 3 leaves them
     * as set. On Android 11 and later the work is posted to the decor view as an
     * InsetsControllerRunnable with 3 or 2, so it runs on a later main-thread pass.
     */
    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        Window window = getWindow();
        int currentTheme = MyApplication.counter;
        if (currentTheme == 1) {
            window.setStatusBarColor(getResources().getColor(R.color.bgColorLight));
            window.setNavigationBarColor(getResources().getColor(R.color.bgColorLight));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.getDecorView().post(new InsetsControllerRunnable(window, 3));
            } else {
                // On older versions this replaces all system UI flags, including the immersive
                // ones from onCreate. Theme 1 asks for dark icons on light bars and theme 2 clears
                // every flag.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            }
        } else if (currentTheme == 2) {
            window.setStatusBarColor(getResources().getColor(R.color.bgColorDark));
            window.setNavigationBarColor(getResources().getColor(R.color.bgColorDark));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.getDecorView().post(new InsetsControllerRunnable(window, 2));
            } else {
                window.getDecorView().setSystemUiVisibility(0);
            }
        }
    }

    /**
     * 2132 refreshes the banners. 1001 loads conversations or asks for SMS permissions. 2805 moves
     * on to the overlay request once phone state is granted. 12345 starts a new MainScreen once
     * overlay drawing is allowed.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 2132) {
            updatePermissionViews();
        }
        if (requestCode == 1001) {
            if (hasSmsPermissions()) {
                loadConversations();
            } else {
                requestSmsPermissions();
            }
        }
        Log.e("TAG", "onActivityResult: ============permissonGrantedcall===========" + requestCode);
        if (requestCode == 2805) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE)
                    == PackageManager.PERMISSION_GRANTED) {
                requestOverlayPermission();
            }
        }
        if (requestCode == 12345) {
            if (Settings.canDrawOverlays(this)) {
                // Permission granted
                Intent i = new Intent(this, MainScreen.class);
                startActivity(i);
            }
        }
    }

    /**
     * grantResults is indexed up to 2, which relies on request 1011 always sending the three SMS
     * permissions in order.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1011) {

            // An empty result array means the request was interrupted, so nothing is shown.
            if (grantResults.length == 0) {
                return;
            } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {

                loadConversations();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                boolean firstPermissionResult = shouldShowRequestPermissionRationale(android.Manifest.permission.SEND_SMS);
                boolean secondPermissionResult = shouldShowRequestPermissionRationale(android.Manifest.permission.READ_SMS);
                boolean thirdPermisssionResult = shouldShowRequestPermissionRationale(android.Manifest.permission.READ_CONTACTS);

                // shouldShowRequestPermissionRationale is false both before the first ask and
                // after "don't ask again". When all three are false, showPermissionDialog2 is
                // used, and otherwise showPermissionDialog1.
                if (!firstPermissionResult && !secondPermissionResult && !thirdPermisssionResult) {
                    showPermissionDialog2();
                } else {
                    showPermissionDialog1();
                }
            } else {
                // The pre-Android 13 branch repeats the same grant test and dialog choice as the
                // branch above.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {

                    loadConversations();
                } else {
                    boolean firstPermissionResult = shouldShowRequestPermissionRationale(android.Manifest.permission.SEND_SMS);
                    boolean secondPermissionResult = shouldShowRequestPermissionRationale(android.Manifest.permission.READ_SMS);
                    boolean thirdPermisssionResult = shouldShowRequestPermissionRationale(android.Manifest.permission.READ_CONTACTS);

                    if (!firstPermissionResult && !secondPermissionResult && !thirdPermisssionResult) {
                        showPermissionDialog2();
                    } else {
                        showPermissionDialog1();
                    }
                }
            }
        }
        // Runs only on a denied or empty notification result. The rationale flag picks
        // notificationDialog2, with listener integers 4 and 5, or notificationDialog1, with 0 and
        // 1.
        if (requestCode == 1111 && (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            boolean firstPermissionResult = shouldShowRequestPermissionRationale(android.Manifest.permission.POST_NOTIFICATIONS);
            if (!firstPermissionResult) {
                notificationDialog2 = new Dialog(MainScreen.this, R.style.CustomDialog);
                notificationDialog2.setContentView(R.layout.dialog_notification_per_2);
                notificationDialog2.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                notificationDialog2.setCanceledOnTouchOutside(false);
                notificationDialog2.setCancelable(true);
                notificationDialog2.show();
                notificationDialog2.getWindow().setGravity(Gravity.CENTER_VERTICAL);
                notificationDialog2.findViewById(R.id.closePer).setOnClickListener(new MainScreenActionListener(this, 4));
                notificationDialog2.findViewById(R.id.allow).setOnClickListener(new MainScreenActionListener(this, 5));
                notificationDialog2.show();
            } else {
                notificationDialog1 = new Dialog(MainScreen.this, R.style.CustomDialog);
                notificationDialog1.setContentView(R.layout.dialog_notification_per_1);
                notificationDialog1.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                notificationDialog1.setCanceledOnTouchOutside(false);
                notificationDialog1.setCancelable(true);
                notificationDialog1.show();
                notificationDialog1.getWindow().setGravity(Gravity.CENTER_VERTICAL);
                notificationDialog1.findViewById(R.id.closePer).setOnClickListener(new MainScreenActionListener(this, 0));
                notificationDialog1.findViewById(R.id.allow).setOnClickListener(new MainScreenActionListener(this, 1));
                notificationDialog1.show();
            }
        }
        // Handles the phone-state request. A grant chains straight to the overlay request, and a
        // denial opens a bottom dialog chosen by the rationale flag, just as for SMS.
        if (requestCode == 161002) {

            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Call permission granted, now ask for the overlay permission
                requestOverlayPermission();
            } else {
                // Permission denied or "don't ask again" checked
                boolean firstPermissionResult = shouldShowRequestPermissionRationale(android.Manifest.permission.READ_PHONE_STATE);
                if (!firstPermissionResult) {

                    // These dialogs cannot be cancelled by back or outside touch, so they close
                    // only through their two buttons, which get PermissionClickListener and
                    // DialogCloseButtonListener with 1 and 2.
                    Dialog dialog2 = new Dialog(this, R.style.CustomDialog);
                    dialog2.setContentView(R.layout.call_pramistion_dialog2);

                    if (dialog2.getWindow() != null) {
                        dialog2.getWindow().setGravity(Gravity.BOTTOM);
                        dialog2.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }

                    dialog2.setCancelable(false);
                    dialog2.setCanceledOnTouchOutside(false);
                    dialog2.show();

                    ImageView closeBtn = (ImageView) dialog2.findViewById(R.id.d2_tvProcessed);
                    TextView keepBtn = (TextView) dialog2.findViewById(R.id.d2_tvKeepIt);

                    keepBtn.setOnClickListener(new PermissionClickListener(this, dialog2, 1));

                    closeBtn.setOnClickListener(new DialogCloseButtonListener(dialog2, 2));

                } else {
                    // User denied the permission but can be asked again
                    Dialog dialog1 = new Dialog(this, R.style.CustomDialog);
                    // The re-askable variant uses the d1_ ids and the integers 0 and 1 on the same
                    // listener classes.
                    dialog1.setContentView(R.layout.call_pramistion_dialog1);

                    if (dialog1.getWindow() != null) {
                        dialog1.getWindow().setGravity(Gravity.BOTTOM);
                        dialog1.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }

                    dialog1.setCancelable(false);
                    dialog1.setCanceledOnTouchOutside(false);
                    dialog1.show();

                    ImageView closeBtn1 = (ImageView) dialog1.findViewById(R.id.d1_tvProcessed);
                    TextView keepBtn1 = (TextView) dialog1.findViewById(R.id.d1_tvKeepIt);

                    keepBtn1.setOnClickListener(new PermissionClickListener(this, dialog1, 0));

                    closeBtn1.setOnClickListener(new DialogCloseButtonListener(dialog1, 1));

                }
            }
        }
    }

    /**
     * Shown when at least one SMS permission can still be asked with a rationale. It cannot be
     * cancelled, so only the close button (6) or allow button (7) dismisses it.
     */
    public final void showPermissionDialog1() {
        permissionDialog1 = new Dialog(MainScreen.this, R.style.CustomDialog);
        permissionDialog1.setContentView(R.layout.dialog_request_permission);

        permissionDialog1.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        permissionDialog1.setCanceledOnTouchOutside(false);
        permissionDialog1.setCancelable(false);
        permissionDialog1.show();
        permissionDialog1.getWindow().setGravity(Gravity.CENTER_VERTICAL);


        permissionDialog1.findViewById(R.id.closePer).setOnClickListener(new MainScreenActionListener(this, 6));


        permissionDialog1.findViewById(R.id.allow).setOnClickListener(new MainScreenActionListener(this, 7));

        permissionDialog1.show();
    }

    /**
     * Shown when no SMS permission would show a rationale. It cannot be cancelled, and its close
     * and allow buttons get 2 and 3.
     */
    public final void showPermissionDialog2() {
        permissionDialog2 = new Dialog(MainScreen.this, R.style.CustomDialog);
        permissionDialog2.setContentView(R.layout.dialog_request_permission_2);

        permissionDialog2.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        permissionDialog2.setCanceledOnTouchOutside(false);
        permissionDialog2.setCancelable(false);
        permissionDialog2.show();
        permissionDialog2.getWindow().setGravity(Gravity.CENTER_VERTICAL);


        permissionDialog2.findViewById(R.id.closePer).setOnClickListener(new MainScreenActionListener(this, 2));

        permissionDialog2.findViewById(R.id.allow).setOnClickListener(new MainScreenActionListener(this, 3));

        permissionDialog2.show();
    }

    /**
     * The request uses code 1111, so a denial comes back to the 1111 branch of
     * onRequestPermissionsResult.
     */
    public final void requestNotificationPermission() {
        PermissionHelper.hasPermission(this, android.Manifest.permission.POST_NOTIFICATIONS);
        PermissionHelper.requestPermissions(this, new String[]{android.Manifest.permission.POST_NOTIFICATIONS}, 1111);
    }

    /**
     * Unlike the delete dialog, this one reads no list entry. pos is only handed to
     * BlockNumberClickListener together with the dialog and 1, and dismissal goes to
     * ScreenDismissListener with 0.
     */
    public final void showBlockDialog(int pos) {
        Dialog dialog = new Dialog(this, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_block);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
        dialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        dialog.findViewById(R.id.info_close).setOnClickListener(new DialogDismissListener(dialog, 3));
        dialog.findViewById(R.id.allow).setOnClickListener(new BlockNumberClickListener(this, dialog, pos, 1));
        dialog.setOnDismissListener(new ScreenDismissListener(this, 0));
    }

    //Rate Dialog functions
    public final void updateEmojiSelection(int position) {
        if (position == 1) {
            emojiIcon1.setImageResource(R.drawable.ic_seleted_emojis_1);
            emojiIcon2.setImageResource(R.drawable.ic_unseleted_emojis_2);
            emojiIcon3.setImageResource(R.drawable.ic_unseleted_emojis_3);
            emojiIcon4.setImageResource(R.drawable.ic_unseleted_emojis_4);
            emojiIcon5.setImageResource(R.drawable.ic_unseleted_emojis_5);
        } else if (position == 2) {
            emojiIcon1.setImageResource(R.drawable.ic_seleted_emojis_1);
            emojiIcon2.setImageResource(R.drawable.ic_seleted_emojis_2);
            emojiIcon3.setImageResource(R.drawable.ic_unseleted_emojis_3);
            emojiIcon4.setImageResource(R.drawable.ic_unseleted_emojis_4);
            emojiIcon5.setImageResource(R.drawable.ic_unseleted_emojis_5);

        } else if (position == 3) {
            emojiIcon1.setImageResource(R.drawable.ic_seleted_emojis_1);
            emojiIcon2.setImageResource(R.drawable.ic_seleted_emojis_2);
            emojiIcon3.setImageResource(R.drawable.ic_seleted_emojis_3);
            emojiIcon4.setImageResource(R.drawable.ic_unseleted_emojis_4);
            emojiIcon5.setImageResource(R.drawable.ic_unseleted_emojis_5);

        } else if (position == 4) {
            emojiIcon1.setImageResource(R.drawable.ic_seleted_emojis_1);
            emojiIcon2.setImageResource(R.drawable.ic_seleted_emojis_2);
            emojiIcon3.setImageResource(R.drawable.ic_seleted_emojis_3);
            emojiIcon4.setImageResource(R.drawable.ic_seleted_emojis_4);
            emojiIcon5.setImageResource(R.drawable.ic_unseleted_emojis_5);
        } else if (position == 5) {
            emojiIcon1.setImageResource(R.drawable.ic_seleted_emojis_1);
            emojiIcon2.setImageResource(R.drawable.ic_seleted_emojis_2);
            emojiIcon3.setImageResource(R.drawable.ic_seleted_emojis_3);
            emojiIcon4.setImageResource(R.drawable.ic_seleted_emojis_4);
            emojiIcon5.setImageResource(R.drawable.ic_seleted_emojis_5);
        }

    }

    /**
     * From Android 10 (Q) the default-SMS choice goes through RoleManager: the role request is
     * launched only when the role is available and not yet held, and an unavailable role shows a
     * toast. Older versions launch ACTION_CHANGE_DEFAULT with this package when it is not already
     * the default. Results go to defaultSmsLauncher.
     */
    public static void requestDefaultSmsApp(MainScreen context) {

        ActivityResultLauncher launcher = context.defaultSmsLauncher;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            RoleManager roleManager = context.getSystemService(RoleManager.class);

            if (RoleHelper.isRoleAvailable(roleManager)) {

                if (!RoleHelper.isRoleHeld(roleManager)) {
                    new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT)
                            .putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, context.getPackageName());
                    launcher.launch(RoleHelper.createRoleRequestIntent(roleManager));
                }
            } else {
                AppUtils.showShortToast(context, context.getString(R.string.something_went_wrong));
            }
        } else {

            if (!context.getPackageName().equals(Telephony.Sms.getDefaultSmsPackage(context))) {

                Intent intent = new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT);
                intent.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, context.getPackageName());
                launcher.launch(intent);
            }
        }

    }

    /**
     * The thread id is parsed from the model's string, so a non-numeric value throws
     * NumberFormatException. Both the SMS and MMS tables get read and seen set to 0 for that
     * thread. From Android 4.4 the provider applies such writes only for the default SMS app.
     */
    public static void markConversationUnread(MainScreen screen, int pos) {
        SMSmsgModel model = conversations.get(pos);
        long threadId = Long.parseLong(model.getThreadId());
        Uri[] uris = {Telephony.Sms.CONTENT_URI, Telephony.Mms.CONTENT_URI};
        Integer unread = 0;
        for (int i = 0; i < 2; i++) {
            Uri uri = uris[i];
            ContentValues values = new ContentValues();
            values.put("read", unread);
            values.put("seen", unread);
            String[] selectionArgs = {String.valueOf(threadId)};
            screen.getContentResolver().update(uri, values, "thread_id = ?", selectionArgs);
        }
        model.setMsgread("0");
        screen.adapter.notifyDataSetChanged();
        ConversationListAdapter listAdapter = screen.adapter;
        // Clearing uniqueKeys before notifying lets the adapter rebuild whatever it tracks in that
        // set from scratch.
        listAdapter.uniqueKeys.clear();
        listAdapter.notifyDataSetChanged();
    }

    /**
     * Only a model whose msgread is "0" is marked read through EmojiInitCallback and set to "1".
     * The uniqueKeys set is cleared and the list refreshed in every case.
     */
    public static void markConversationRead(MainScreen screen, int pos) {
        SMSmsgModel model = conversations.get(pos);
        if (model.getMsgread().equals("0")) {
            EmojiInitCallback.markThreadRead(Long.parseLong(model.getThreadId()), screen);
            model.setMsgread("1");
            screen.adapter.notifyDataSetChanged();
        }
        ConversationListAdapter listAdapter = screen.adapter;
        listAdapter.uniqueKeys.clear();
        listAdapter.notifyDataSetChanged();
    }
}

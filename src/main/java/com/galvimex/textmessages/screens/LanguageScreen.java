/*
 * Shows a language picker and, when opened from the splash flow, an ad area above the list that
 * holds either a native ad or a "more apps" entry. onCreate inflates the layout and checks that
 * every required child exists. It then colors the system bars, reads the launch extras, picks the
 * ad layout from the static flags in AdManager, and fills the recycler with the language list,
 * marking the stored language as selected. The static loadNativeAd and populateNativeAd share
 * AdManager's cached ad and loading flag. populateNativeAd sizes its media view from the static
 * screenHeight, which only the splash path of onCreate sets. Back from the splash flow stores
 * English and moves on to the main or permission screen.
 */
package com.galvimex.textmessages.screens;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvimex.textmessages.AdManager;
import com.galvimex.textmessages.AppUtils;
import com.galvimex.textmessages.SmsAccessUtils;
import com.galvimex.textmessages.AnalyticsLogger;
import com.galvimex.textmessages.BaseThemedActivity;
import com.galvimex.textmessages.DrawerViews;
import com.galvimex.textmessages.DummyHierarchyListener;
import com.galvimex.textmessages.LanguageItem;
import com.galvimex.textmessages.LanguageScheduleAdapter;
import com.galvimex.textmessages.LanguageSelectListener;
import com.galvimex.textmessages.MathUtil;
import com.galvimex.textmessages.NativeAdEventRouter;
import com.galvimex.textmessages.LanguageNativeAdListener;
import com.galvimex.textmessages.R;
import com.galvimex.textmessages.ScreenClickListener;
import com.galvimex.textmessages.SpacingDecoration;
import com.galvimex.textmessages.ViewFinder;
import com.galvimex.textmessages.sms_fb.FbData.RConfigManag;
import com.galvimex.textmessages.sms_fb.MyApplication;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Locale;

public class LanguageScreen extends BaseThemedActivity implements LanguageSelectListener {

    /**
     * Typed children collected once in onCreate; later code reaches them through casts to their
     * concrete view classes.
     */
    public DrawerViews views;

    /**
     * Stored language code from AppUtils; empty when none is stored, which dims the Done icon and
     * leaves every row unselected unless a row's code is also empty.
     */
    public String selectedLanguage;
    public final ArrayList<LanguageItem> languageList = new ArrayList<>();
    public LanguageScheduleAdapter languageAdapter;
    /**
     * Static handle to the screen, set in onCreate; each new instance overwrites it, so it points
     * at the most recently created screen.
     */
    public static LanguageScreen instance;

    /**
     * Value of the "intent" extra; only "splash" hides the back icon, enables the ad area and
     * changes what back does.
     */
    public String launchSource;
    /**
     * From the "check" extra, false when absent; when true, onBackPressed runs only its log and
     * analytics event.
     */
    public boolean fromSettings;
    public static ShimmerFrameLayout smallShimmerLayout, bigShimmerLayout;
    public View adMediaHolder;
    public RelativeLayout bigNativeLayout;
    public Space bigNativeSpace;
    /**
     * Static frames assigned only on the splash path, so they stay null until a splash launch has
     * run onCreate.
     */
    public static FrameLayout bigNativeFrame, smallNativeFrame;
    public RelativeLayout smallNativeLayout;
    /**
     * Display height in pixels, written only on the splash path; if it is still 0,
     * populateNativeAd falls back to the 300 px floor because 0 / 5 = 0.
     */
    public static int screenHeight;
    /**
     * Starts as the stored code or "en", so it is never empty after onCreate.
     */
    public String languageCode;

    public LanguageScreen() {
        super(0);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context with the saved locale before any resources load, so strings and
        // the configuration below already reflect the chosen language.
        super.attachBaseContext(AppUtils.applySavedLocale(newBase));
    }

    @Override
    public final void onApplyThemeResource(Resources.Theme theme, int resid, boolean first) {
        super.onApplyThemeResource(theme, resid, first);
        try {
            Locale locale = getResources().getConfiguration().locale;
            // An RTL locale yields LAYOUT_DIRECTION_RTL and every other locale yields LTR; the
            // value is applied to the decor view, and the configuration gets the locale itself.
            int TextDirection =
                    TextUtils.getLayoutDirectionFromLocale(locale) ==
                            View.LAYOUT_DIRECTION_RTL ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR;
            getResources().getConfiguration().setLayoutDirection(locale);
            // The window can still be null during early theme application, so the decor view is
            // only touched when it exists; any exception is swallowed so theming never aborts
            // creation.
            if (getWindow() != null) {
                getWindow().getDecorView().setLayoutDirection(TextDirection);
            }
        } catch (Exception ignore) {

        }
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called, so the only exits are the explicit finish calls
        // below.
        if (!fromSettings) {
            if ("splash".equals(launchSource)) {
                // Leaving the splash picker without choosing commits English as the language,
                // stores its display name, sets the FIRST flag to false and applies the "en"
                // locale.
                AppUtils.saveLanguage(this, "DEFAULT_LANGUAGES", "en");
                AppUtils.saveLanguage(this, "LANGUAGES_Name", "English");
                AppUtils.saveLanguageFlag(this, "FIRST", false);
                AppUtils.setLocale(this, "en");
                SharedPreferences sharedPreferences = getSharedPreferences("CallEndFinalDemo", MODE_PRIVATE);
                boolean checkKeys = sharedPreferences.getBoolean("PERMISSIONS_GRANTED", false);
                // MainScreen opens only when the stored PERMISSIONS_GRANTED flag is true and both
                // capability checks pass; any failure sends the user to
                // PermissionSetDefaultScreen.
                if (checkKeys && MathUtil.isEnabled(LanguageScreen.this) && SmsAccessUtils.checkChatScreen(LanguageScreen.this)) {
                    startActivity(new Intent(LanguageScreen.this, MainScreen.class));
                } else {
                    startActivity(new Intent(LanguageScreen.this, PermissionSetDefaultScreen.class));
                }
                // Finishing keeps back from the next screen from returning to the picker.
                finish();
            } else {
                finish();
            }
        }
        Log.e("AppMsgTxtTag___", "LanguageScreenOnBackPress");
        AnalyticsLogger.logEvent(MyApplication.analytics, "LanguageScreenOnBackPress");
    }

    // Looks up a required child of the inflated layout, failing if it is absent
    @SuppressWarnings("unchecked")
    private static <T extends View> T requireView(View root, int id) {
        // The cast is unchecked, so an id bound to a different view class fails with
        // ClassCastException where the caller assigns it, not here.
        T child = (T) ViewFinder.findChildViewById(root, id);
        if (child == null) {
            // A missing id fails fast with the resource name in the message instead of a later
            // null dereference.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return child;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View root = getLayoutInflater().inflate(R.layout.screen_language, null, false);
        // The result is discarded; the call only enforces that the layout contains this view.
        requireView(root, R.id.ads_lnr);
        FrameLayout bigFrame = requireView(root, R.id.big_native_frame);
        requireView(root, R.id.bignative_rel);
        FrameLayout smallFrame = requireView(root, R.id.framelayout_small_native);
        requireView(root, R.id.head);
        ImageView backIcon = requireView(root, R.id.ic_back);
        ImageView doneIcon = requireView(root, R.id.lan_done);
        RecyclerView recyclerView = requireView(root, R.id.languageRecyclerView);
        requireView(root, R.id.ll_adstext);
        ShimmerFrameLayout bigShimmer = requireView(root, R.id.shimmerBigLayoutAd);
        ShimmerFrameLayout smallShimmer = requireView(root, R.id.shimmerSmallLayoutAd);
        requireView(root, R.id.small_native_layout);
        requireView(root, R.id.space);
        FrameLayout textSpaceFrame = requireView(root, R.id.txt_space_frm);
        // The layout root must be a RelativeLayout or this cast throws.
        RelativeLayout rootLayout = (RelativeLayout) root;
        views = new DrawerViews(rootLayout, bigFrame, smallFrame, backIcon, doneIcon, recyclerView, bigShimmer,
                smallShimmer, textSpaceFrame);
        setContentView(rootLayout);

        try {
            int[] attrs = new int[]{R.attr.lan_screen_bg};
            TypedArray ta = getTheme().obtainStyledAttributes(attrs);
            // Falls back to white when the theme does not define lan_screen_bg; the same color
            // paints both the status and navigation bars.
            int statusbar = ta.getColor(0, getResources().getColor(R.color.white));
            // TypedArray must be recycled after reading; the color is already copied into an int.
            ta.recycle();
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(statusbar);
            window.setNavigationBarColor(statusbar);
        } catch (Exception e) {
            e.printStackTrace();
        }

        instance = this;
        launchSource = getIntent().getStringExtra("intent");
        fromSettings = getIntent().getBooleanExtra("check", false);
        adMediaHolder = findViewById(R.id.shimmerAdMediaHolder);
        bigShimmerLayout = findViewById(R.id.shimmerBigLayoutAd);
        smallShimmerLayout = findViewById(R.id.shimmerSmallLayoutAd);

        if ("splash".equals(launchSource)) {
            ((ImageView) views.backButton).setVisibility(View.GONE);

            bigNativeLayout = findViewById(R.id.bignative_rel);
            bigNativeSpace = findViewById(R.id.space);
            bigNativeFrame = findViewById(R.id.big_native_frame);
            smallNativeLayout = findViewById(R.id.small_native_layout);
            smallNativeFrame = findViewById(R.id.framelayout_small_native);
            // A "more apps" entry takes the ad's place in the frame that populateNativeAd fills.
            nativeBannerContainer = AdManager.rateDialogShown.equals("yes") ? bigNativeFrame : smallNativeFrame;

            DisplayMetrics outMetrics = new DisplayMetrics();
            WindowManager windowManager = getWindowManager();
            windowManager.getDefaultDisplay().getMetrics(outMetrics);
            screenHeight = outMetrics.heightPixels;
            if (adMediaHolder != null) {
                ViewGroup.LayoutParams params = adMediaHolder.getLayoutParams();
                // Media height is a fifth of the screen with a 300 px floor: a 2400 px screen
                // gives 480, while 1280 gives 256, which is raised to 300.
                if (screenHeight / 5 > 300) {
                    params.height = screenHeight / 5;
                } else {
                    params.height = 300;
                }
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                adMediaHolder.setLayoutParams(params);
            }
            // With interstitialEnabled not "yes", no ad branch runs, but both shimmers below still
            // start.
            if (AdManager.interstitialEnabled.equals("yes")) {
                // dialogAdShown "yes" shows a "more apps" entry instead of a Google ad, and only
                // when moreappList has entries; rateDialogShown chooses the big or small layout in
                // both branches.
                if (AdManager.dialogAdShown.equals("yes")) {
                    if (AdManager.rateDialogShown.equals("yes")) {
                        bigNativeLayout.setVisibility(View.VISIBLE);
                        ViewGroup.LayoutParams params = bigNativeSpace.getLayoutParams();
                        if (screenHeight / 5 > 300) {
                            params.height = screenHeight / 5;
                        } else {
                            params.height = 300;
                        }
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        bigNativeSpace.setLayoutParams(params);
                        // An empty moreappList leaves the big layout visible with its shimmer
                        // still running.
                        if (RConfigManag.moreappList.size() > 0) {
                            ((ShimmerFrameLayout) views.bigShimmerAd).setVisibility(View.GONE);
                            showMoreAppsAd((ShimmerFrameLayout) views.bigShimmerAd);
                        }
                    } else {
                        smallNativeLayout.setVisibility(View.VISIBLE);
                        if (RConfigManag.moreappList.size() > 0) {
                            View smallShimmerAd = (ShimmerFrameLayout) views.smallShimmerAd;
                            FirebaseAnalytics.getInstance(this);
                            smallShimmerAd.setVisibility(View.GONE);
                            showMoreAppsAd((ShimmerFrameLayout) smallShimmerAd);
                        }
                    }
                } else {
                    if (AdManager.rateDialogShown.equals("yes")) {
                        bigNativeLayout.setVisibility(View.VISIBLE);
                        ViewGroup.LayoutParams params = bigNativeSpace.getLayoutParams();
                        if (screenHeight / 5 > 300) {
                            params.height = screenHeight / 5;
                        } else {
                            params.height = 300;
                        }
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        bigNativeSpace.setLayoutParams(params);
                        // A cached ad is shown at once; otherwise a request starts only if none is
                        // already in flight, so reopening the screen does not stack requests.
                        if (AdManager.nativeAd != null && AdManager.adsInitialized) {
                            Log.e("AppMsgTxtTag___", "LanScnShowbignativeads");
                            AnalyticsLogger.logEvent(MyApplication.analytics, "LanScnShowbignativeads");
                            populateNativeAd(this, bigNativeFrame);
                        } else if (!AdManager.nativeAdLoading) {
                            loadNativeAd(this, (ShimmerFrameLayout) views.bigShimmerAd);
                        }
                    } else {
                        smallNativeLayout.setVisibility(View.VISIBLE);
                        if (AdManager.nativeAd != null && AdManager.adsInitialized) {
                            Log.e("AppMsgTxtTag___", "LanScnShowsmallnativeads");
                            AnalyticsLogger.logEvent(MyApplication.analytics, "LanScnShowsmallnativeads");
                            populateNativeAd(this, smallNativeFrame);
                        } else if (!AdManager.nativeAdLoading) {
                            loadNativeAd(this, (ShimmerFrameLayout) views.bigShimmerAd);
                        }
                    }
                }
            }
            // Both shimmers start whichever branch ran, including the branches that hid one of
            // them.
            bigShimmerLayout.startShimmer();
            smallShimmerLayout.startShimmer();
        } else {
            ((ImageView) views.backButton).setVisibility(View.VISIBLE);
        }
        ((ImageView) views.backButton).setOnClickListener(new ScreenClickListener(this, 0));


        ((RecyclerView) views.languageRecycler).setLayoutManager(new LinearLayoutManager(this));
        // Row spacing comes from lan_mar_btm and is applied as a bottom gap by the decoration.
        int dividerSpace = getResources().getDimensionPixelSize(R.dimen.lan_mar_btm);
        SpacingDecoration dec = new SpacingDecoration();
        dec.bottomSpace = dividerSpace;
        ((RecyclerView) views.languageRecycler).addItemDecoration(dec);


        // An empty result means no language is stored yet.
        selectedLanguage = AppUtils.getLanguageSetting(this);
        // Done with no row picked keeps the stored language, English when none is stored.
        languageCode = selectedLanguage.isEmpty() ? "en" : selectedLanguage;
        // Clearing first keeps a recreated activity from appending the language list twice.
        languageList.clear();
        languageList.addAll(AppUtils.getLanguageList());
        // Done is fully opaque only when a stored language exists; at 0.4 it still receives
        // clicks, because its listener is attached regardless.
        if (!selectedLanguage.isEmpty()) {
            ((ImageView) views.doneButton).setAlpha(1f);
        } else {
            ((ImageView) views.doneButton).setAlpha(0.4f);
        }
        // The adapter receives this activity twice, once as context and once as the selection
        // listener, and shares languageList, so flags set below are what it binds.
        languageAdapter = new LanguageScheduleAdapter(this, languageList, this);
        ((RecyclerView) views.languageRecycler).setAdapter(languageAdapter);

        for (int i = 0; i < languageList.size(); i++) {
            // Only a row whose code equals the stored code exactly is marked; every other row is
            // explicitly cleared.
            languageList.get(i).selected = selectedLanguage.equals(languageList.get(i).code);
        }
        // A full refresh is needed because the selection flags changed after the adapter was
        // attached.
        languageAdapter.notifyDataSetChanged();
        ((ImageView) views.doneButton).setOnClickListener(new ScreenClickListener(this, 1));

        Log.e("AppMsgTxtTag___", "LanguageScreenOnCreate");
        AnalyticsLogger.logEvent(MyApplication.analytics, "LanguageScreenOnCreate");
    }



    /**
     * Loads only when no ad is initialized and none is loading; the loading flag is set before the
     * request, so a second call before the callbacks arrive returns without loading.
     */
    public static void loadNativeAd(Activity activity, ShimmerFrameLayout shimmer) {
        if (!AdManager.adsInitialized && !AdManager.nativeAdLoading) {
            AdManager.nativeAdLoading = true;
            FirebaseAnalytics.getInstance(activity);
            AdLoader.Builder builder = new AdLoader.Builder(activity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            Bundle extras = new Bundle();
            // These extras are attached to the AdMob network request through AdMobAdapter.
            extras.putString("max_ad_content_rating", AdManager.packagePrefix);
            AdRequest request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            // The ad listener and event router both receive the activity and shimmer, so results
            // are delivered to that screen's placeholder.
            builder.forNativeAd(new LanguageNativeAdListener(activity, shimmer)).withAdListener(new NativeAdEventRouter(activity, shimmer, 3)).build().loadAd(request);
        }
    }
    /**
     * Requires AdManager.nativeAd to be non-null; the callers in onCreate check this before
     * calling.
     */
    public static void populateNativeAd(Activity activity, FrameLayout adFrame) {
        boolean applanguageRated = AdManager.rateDialogShown.equals("yes");
        // rateDialogShown chooses the large layout with a media view or the small one without,
        // matching the frame that onCreate showed.
        NativeAdView adView = applanguageRated ? (NativeAdView) activity.getLayoutInflater().inflate(R.layout.google_native, null) : (NativeAdView) activity.getLayoutInflater().inflate(R.layout.small_google_native, null);
        NativeAd unifiedNativeAd = AdManager.nativeAd;
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline1));
        adView.setBodyView(adView.findViewById(R.id.appinstall_body));
        if (applanguageRated) {
            MediaView adMedia = adView.findViewById(R.id.ad_media);
            ViewGroup.LayoutParams params = adMedia.getLayoutParams();
            // Same sizing rule as onCreate, fifth of screenHeight with a 300 px floor; media is
            // sized and registered only in the large layout.
            if (screenHeight / 5 > 300) {
                params.height = screenHeight / 5;
            } else {
                params.height = 300;
            }
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            adMedia.setLayoutParams(params);
            adMedia.setOnHierarchyChangeListener(new DummyHierarchyListener(1));
            adView.setMediaView(adMedia);
        }
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
        // A missing icon removes its space with GONE, while a missing body or call to action below
        // uses INVISIBLE so the layout keeps its shape.
        if (unifiedNativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(unifiedNativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
        if (unifiedNativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(unifiedNativeAd.getBody());
        }
        if (unifiedNativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());
        }
        // Asset views are registered before the ad is bound, so the SDK can track clicks and
        // impressions on them.
        adView.setNativeAd(unifiedNativeAd);
        // Clearing the frame first means repeated calls replace the ad instead of stacking views.
        adFrame.removeAllViews();
        adFrame.addView(adView);
    }

}

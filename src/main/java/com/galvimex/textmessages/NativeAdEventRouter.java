/*
 * Receives native ad events from the Google Mobile Ads listener API and chooses what to do from an
 * integer kind fixed at construction, so one class serves six screens and one mediation adapter.
 * For kinds 0 to 5, context is cast to the host screen and adFrame to its ShimmerFrameLayout
 * placeholder. Callbacks log to Logcat and to AnalyticsLogger through MyApplication.analytics, and
 * may then hide the placeholder, start a new load, or show a more-apps entry in its place. For
 * kind 6, the same two fields hold a MediationNativeListener and an AbstractAdViewAdapter, and
 * callbacks are passed on to the listener with the adapter as first argument. Failure handling
 * reads shared static state: remote-config flags in AdManager, RConfigManag.moreappList, and, for
 * the language screen, the AppSettings ad fields and LanguageScreen statics.
 */
package com.galvimex.textmessages;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.galvimex.textmessages.screens.ArchivedScreen;
import com.galvimex.textmessages.screens.BlockedScreen;
import com.galvimex.textmessages.screens.DetailScreen;
import com.galvimex.textmessages.screens.LanguageScreen;
import com.galvimex.textmessages.screens.MainScreen;
import com.galvimex.textmessages.screens.NewConversationScreen;
import com.galvimex.textmessages.screens.SplashScreen;
import com.galvimex.textmessages.sms_fb.FbData.RConfigManag;
import com.galvimex.textmessages.sms_fb.MyApplication;
import com.galvimex.textmessages.sms_fb.m_data.MappData;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.zzf;
import com.google.android.gms.ads.formats.zzg;
import com.google.android.gms.ads.formats.zzi;
import com.google.android.gms.ads.mediation.MediationNativeListener;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.internal.ads.zzbge;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

/**
 * Routes native-advert lifecycle callbacks to one of two owners.
 *
 * <p>{@code kind == 0..5} — native ad listeners for {@code ArchivedScreen},
 * {@code BlockedScreen}, {@code DetailScreen}, {@code LanguageScreen},
 * {@code MainScreen} and {@code NewConversationScreen} respectively. They hold the
 * host activity and its {@link ShimmerFrameLayout}; events are logged and, on
 * failure, the host either shows its "more apps" fallback or the shimmer is stopped.</p>
 *
 * <p>{@code kind == 6} — mediation adapter callbacks: every event is forwarded to the
 * same-named {@link MediationNativeListener} method with the adapter as source.</p>
 */
public final class NativeAdEventRouter extends AdListener implements zzi, zzg, zzf {

    /**
     * Selects the switch branch in every callback: 0 archived, 1 blocked, 2 detail, 3 language, 4
     * main, 5 new conversation, 6 mediation. It is not range-checked, so a value outside 0–6 takes
     * each switch's default branch. In onAdFailedToLoad and onAdClicked that branch forwards to a
     * mediation listener; in the other callbacks it only calls the base class.
     */
    public final int kind;
    /**
     * Holds either the host screen (kinds 0–5) or the MediationNativeListener (kind 6), so it is
     * declared Object. A kind that does not match the stored type fails with ClassCastException at
     * the first cast that uses it.
     */
    public final Object context;
    /**
     * Holds the ShimmerFrameLayout placeholder for kinds 0–5, or the AbstractAdViewAdapter for
     * kind 6. In kind 6 it is passed as the source argument of every forwarded callback, including
     * zza, zzb and zzc.
     */
    public final Object adFrame;

    /**
     * Constructor for the screen kinds (0–5): takes the activity and the
     * per-screen ShimmerFrameLayout.
     */
    public NativeAdEventRouter(Activity context, ShimmerFrameLayout adFrame, int kind) {
        // Nothing ties kind to the activity's class, so callers must pass the index that matches
        // the screen. Failure and click handling cast context to that screen's concrete type, and
        // kind 3 casts it to LanguageScreen.
        this.kind = kind;
        this.context = context;
        this.adFrame = adFrame;
    }

    /**
     * Mediation constructor (kind 6): the "adFrame" slot holds the AbstractAdViewAdapter
     * and the "context" slot holds the listener the callbacks are forwarded to.
     */
    public NativeAdEventRouter(AbstractAdViewAdapter adapter, MediationNativeListener listener) {
        // Fixing kind at 6 routes the switch-based callbacks to the listener. zza, zzb and zzc
        // have no kind switch at all and also assume context holds a listener.
        this.kind = 6;
        this.adFrame = adapter;
        this.context = listener;
    }

    private final void noOp() {
    }

    /**
     * For kinds 0, 1, 2, 4 and 5, the placeholder is hidden with GONE once the ad arrives. Kind 3
     * and unknown kinds only call the base class. For kind 6 the listener's onAdLoaded is called
     * from zza, not from here.
     */
    @Override
    public void onAdLoaded() {
        switch (kind) {
            case 0: {
                super.onAdLoaded();
                ((ShimmerFrameLayout) adFrame).setVisibility(View.GONE);
                boolean z = SplashScreen.adsFlag;
                Log.e("AppMsgTxtTag___", "ArchivScnGglNativeBanerload");
                AnalyticsLogger.logEvent(MyApplication.analytics, "ArchivScnGglNativeBanerload");
                return;
            }
            case 1: {
                super.onAdLoaded();
                ((ShimmerFrameLayout) adFrame).setVisibility(View.GONE);
                boolean z2 = SplashScreen.adsFlag;
                Log.e("AppMsgTxtTag___", "BlockScnGglNativeBanerload");
                AnalyticsLogger.logEvent(MyApplication.analytics, "BlockScnGglNativeBanerload");
                return;
            }
            case 2: {
                super.onAdLoaded();
                ((ShimmerFrameLayout) adFrame).setVisibility(View.GONE);
                boolean z3 = SplashScreen.adsFlag;
                Log.e("AppMsgTxtTag___", "DetailScnGglNativeBanerload");
                AnalyticsLogger.logEvent(MyApplication.analytics, "DetailScnGglNativeBanerload");
                return;
            }
            case 3:
            default: {
                super.onAdLoaded();
                return;
            }
            case 4: {
                super.onAdLoaded();
                ((ShimmerFrameLayout) adFrame).setVisibility(View.GONE);
                // The main screen logs this event only to Logcat under its own tag and sends no
                // analytics event, unlike the other screen kinds.
                Log.e("exit_ads", "MainScnBigNativeonAdLoaded");
                return;
            }
            case 5: {
                super.onAdLoaded();
                ((ShimmerFrameLayout) adFrame).setVisibility(View.GONE);
                boolean z5 = SplashScreen.adsFlag;
                Log.e("AppMsgTxtTag___", "NewChatGglNativeBanerload");
                AnalyticsLogger.logEvent(MyApplication.analytics, "NewChatGglNativeBanerload");
                return;
            }
            // Returns without calling super.onAdLoaded, unlike every other branch of this switch.
            case 6: {
                return;
            }
        }
    }

    /**
     * Kinds 0, 1, 2 and 5 follow one pattern: log, then hand the placeholder to the screen's
     * showMoreAppsAd when the banner flag is "yes" and the more-apps list has entries. Otherwise
     * they stop the shimmer animation. Kind 3 resets shared language-screen ad state, kind 4 uses
     * its own flag, and every other kind forwards the error to the mediation listener.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        switch (kind) {
            case 0: {
                // context is cast before super is called, so a kind 0 router built around another
                // screen throws here before any logging happens.
                ArchivedScreen archivedScreen = (ArchivedScreen) context;
                ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) adFrame;
                super.onAdFailedToLoad(adError);
                boolean z = SplashScreen.adsFlag;
                Log.e("AppMsgTxtTag___", "ArchivScnGglNativeBanerFail");
                AnalyticsLogger.logEvent(MyApplication.analytics, "ArchivScnGglNativeBanerFail");
                // equals is called on the static flag, so the flag must be non-null when a failure
                // arrives. For example, with "yes" and a list of 3 entries on a live screen, the
                // fallback is shown and the shimmer is left to the screen.
                if (AdManager.showMoreAppNativeBanner.equals("yes")) {
                    List<MappData> list = RConfigManag.moreappList;
                    if (list == null || list.size() <= 0) {
                        Log.e("stopShimmerAnimation", "onAdFailedToLoad: ===========stopShimmerAnimation=====111111=====");
                        shimmerFrameLayout.stopShimmer();
                        return;
                    } else if (!archivedScreen.isFinishing()) {
                        archivedScreen.showMoreAppsAd(shimmerFrameLayout);
                        return;
                    } else {
                        return;
                    }
                }
                Log.e("stopShimmerAnimation", "onAdFailedToLoad: ===========stopShimmerAnimation====22222======");
                shimmerFrameLayout.stopShimmer();
                return;
            }
            // Same steps as kind 0, with BlockedScreen and its own event names.
            case 1: {
                BlockedScreen blockedScreen = (BlockedScreen) context;
                ShimmerFrameLayout shimmerFrameLayout2 = (ShimmerFrameLayout) adFrame;
                super.onAdFailedToLoad(adError);
                boolean z2 = SplashScreen.adsFlag;
                Log.e("AppMsgTxtTag___", "BlockScnGglNativeBanerFail");
                AnalyticsLogger.logEvent(MyApplication.analytics, "BlockScnGglNativeBanerFail");
                if (AdManager.showMoreAppNativeBanner.equals("yes")) {
                    List<MappData> list2 = RConfigManag.moreappList;
                    if (list2 == null || list2.size() <= 0) {
                        Log.e("stopShimmerAnimation", "onAdFailedToLoad: ===========stopShimmerAnimation=====111111=====");
                        shimmerFrameLayout2.stopShimmer();
                        return;
                    } else if (!blockedScreen.isFinishing()) {
                        blockedScreen.showMoreAppsAd(shimmerFrameLayout2);
                        return;
                    } else {
                        return;
                    }
                }
                Log.e("stopShimmerAnimation", "onAdFailedToLoad: ===========stopShimmerAnimation====22222======");
                shimmerFrameLayout2.stopShimmer();
                return;
            }
            // Same steps as kind 0, with DetailScreen and its own event names.
            case 2: {
                DetailScreen detailScreen = (DetailScreen) context;
                ShimmerFrameLayout shimmerFrameLayout3 = (ShimmerFrameLayout) adFrame;
                super.onAdFailedToLoad(adError);
                boolean z3 = SplashScreen.adsFlag;
                Log.e("AppMsgTxtTag___", "DetailScnGglNativeBanerFail");
                AnalyticsLogger.logEvent(MyApplication.analytics, "DetailScnGglNativeBanerFail");
                if (AdManager.showMoreAppNativeBanner.equals("yes")) {
                    List<MappData> list3 = RConfigManag.moreappList;
                    if (list3 == null || list3.size() <= 0) {
                        Log.e("stopShimmerAnimation", "onAdFailedToLoad: ===========stopShimmerAnimation=====111111=====");
                        shimmerFrameLayout3.stopShimmer();
                        return;
                    } else if (!detailScreen.isFinishing()) {
                        detailScreen.showMoreAppsAd(shimmerFrameLayout3);
                        return;
                    } else {
                        return;
                    }
                }
                Log.e("stopShimmerAnimation", "onAdFailedToLoad: ===========stopShimmerAnimation====22222======");
                shimmerFrameLayout3.stopShimmer();
                return;
            }
            // Drops the cached AppSettings.nativeAd and sets adsInitialized to false.
            // nativeAdLoading is cleared only on the paths where a LanguageScreen frame is missing
            // or moreAppLanguageAd is not "yes". The fallback and stopShimmer paths leave it
            // unchanged.
            case 3: {
                super.onAdFailedToLoad(adError);
                boolean z4 = SplashScreen.adsFlag;
                String str = "AppMsgTxtTag___";
                // The first line appends the LoadAdError's string form for Logcat; the analytics
                // event below uses only the fixed name.
                Log.e(str, "LanScnBigNativeOnAdFailed" + adError);
                Log.e(str, "LanScnBigNativeOnAdFailed");
                AnalyticsLogger.logEvent(MyApplication.analytics, "LanScnBigNativeOnAdFailed");
                AppSettings.adsInitialized = false;
                AppSettings.nativeAd = null;
                // Both static LanguageScreen frames must be non-null before any fallback is tried.
                // If either is null, the loading flag is cleared and the placeholder is neither
                // replaced nor stopped.
                if (LanguageScreen.bigNativeFrame == null || LanguageScreen.smallNativeFrame == null) {
                    AppSettings.nativeAdLoading = false;
                    return;
                } else if (AdManager.moreAppLanguageAd.equals("yes")) {
                    // A size of 0 skips the fallback, and the frame goes to stopShimmer() below.
                    int size = RConfigManag.moreappList.size();
                    ShimmerFrameLayout shimmerFrameLayout5 = (ShimmerFrameLayout) adFrame;
                    if (size > 0) {
                        // every fallback path hides the frame and shows a "more apps" entry in its place
                        Activity activity = (Activity) context;
                        // A finishing host activity is not used directly when
                        // LanguageScreen.instance is still alive. That live instance is then
                        // passed to FirebaseAnalytics.getInstance and shows the entry instead.
                        if (activity.isFinishing()) {
                            // The static instance is checked for null and for finishing on its
                            // own. If it fails either check, control falls through to the code
                            // below, which uses the finishing host activity.
                            Activity languageActivity = LanguageScreen.instance;
                            if (languageActivity != null && !languageActivity.isFinishing()) {
                                // The onlyShowMoreLanguaged flag decides only whether
                                // FirebaseAnalytics.getInstance is called first. Both branches
                                // hide the placeholder and show the more-apps entry the same way.
                                if (AdManager.onlyShowMoreLanguaged.equals("yes")) {
                                    shimmerFrameLayout5.setVisibility(View.GONE);
                                    LanguageScreen.instance.showMoreAppsAd(shimmerFrameLayout5);
                                    return;
                                }
                                FirebaseAnalytics.getInstance(LanguageScreen.instance);
                                shimmerFrameLayout5.setVisibility(View.GONE);
                                LanguageScreen.instance.showMoreAppsAd(shimmerFrameLayout5);
                                return;
                            }
                        }
                        if (AdManager.onlyShowMoreLanguaged.equals("yes")) {
                            shimmerFrameLayout5.setVisibility(View.GONE);
                            ((LanguageScreen) activity).showMoreAppsAd(shimmerFrameLayout5);
                            return;
                        }
                        // The FirebaseAnalytics instance returned here is not stored or used
                        // afterwards.
                        FirebaseAnalytics.getInstance(activity);
                        shimmerFrameLayout5.setVisibility(View.GONE);
                        ((LanguageScreen) activity).showMoreAppsAd(shimmerFrameLayout5);
                        return;
                    }
                    shimmerFrameLayout5.stopShimmer();
                    return;
                } else {
                    AppSettings.nativeAdLoading = false;
                    return;
                }
            }
            // The main screen uses showMoreAppNative rather than the banner flag and does not
            // check whether MainScreen is finishing. It logs after the fallback decision, with the
            // numeric error code in Logcat and the error's string form appended to the analytics
            // event name.
            case 4: {
                super.onAdFailedToLoad(adError);
                if (AdManager.showMoreAppNative.equals("yes")) {
                    List<MappData> list5 = RConfigManag.moreappList;
                    if (list5 != null && list5.size() > 0) {
                        ((MainScreen) context).showMoreAppsAd((ShimmerFrameLayout) adFrame);
                    } else {
                        ((ShimmerFrameLayout) adFrame).stopShimmer();
                    }
                } else {
                    ((ShimmerFrameLayout) adFrame).stopShimmer();
                }
                Log.e("exit_ads", "MainScnBigNativeonAdFailToLoad" + adError.getCode());
                AnalyticsLogger.logEvent(MyApplication.analytics, "MainScnBigNativeonAdFailToLoad" + adError);
                return;
            }
            // Same steps as kind 0, with NewConversationScreen and its own event names.
            case 5: {
                NewConversationScreen newConversationScreen = (NewConversationScreen) context;
                ShimmerFrameLayout shimmerFrameLayout4 = (ShimmerFrameLayout) adFrame;
                super.onAdFailedToLoad(adError);
                boolean z5 = SplashScreen.adsFlag;
                Log.e("AppMsgTxtTag___", "NewChatGglNativeBanerFail");
                AnalyticsLogger.logEvent(MyApplication.analytics, "NewChatGglNativeBanerFail");
                if (AdManager.showMoreAppNativeBanner.equals("yes")) {
                    List<MappData> list4 = RConfigManag.moreappList;
                    if (list4 == null || list4.size() <= 0) {
                        Log.e("stopShimmerAnimation", "onAdFailedToLoad: ===========stopShimmerAnimation=====111111=====");
                        shimmerFrameLayout4.stopShimmer();
                        return;
                    } else if (!newConversationScreen.isFinishing()) {
                        newConversationScreen.showMoreAppsAd(shimmerFrameLayout4);
                        return;
                    } else {
                        return;
                    }
                }
                Log.e("stopShimmerAnimation", "onAdFailedToLoad: ===========stopShimmerAnimation====22222======");
                shimmerFrameLayout4.stopShimmer();
                return;
            }
            // Any kind outside 0–5 lands here, not only 6, so this cast assumes the mediation
            // constructor was used. super is not called on this path.
            default: {
                ((MediationNativeListener) context).onAdFailedToLoad((AbstractAdViewAdapter) adFrame, adError);
                return;
            }
        }
    }

    /**
     * Only kinds 0, 1, 2 and 5 log an open event. Kinds 3, 4 and unknown kinds only call the base
     * class, and kind 6 forwards to the listener without calling super.
     */
    @Override
    public void onAdOpened() {
        switch (kind) {
            case 0: {
                super.onAdOpened();
                boolean z = SplashScreen.adsFlag;
                Log.e("AppMsgTxtTag___", "ArchivScnGglNativeBanerOpen");
                AnalyticsLogger.logEvent(MyApplication.analytics, "ArchivScnGglNativeBanerOpen");
                return;
            }
            case 1: {
                super.onAdOpened();
                boolean z2 = SplashScreen.adsFlag;
                Log.e("AppMsgTxtTag___", "BlockScnGglNativeBanerOpen");
                AnalyticsLogger.logEvent(MyApplication.analytics, "BlockScnGglNativeBanerOpen");
                return;
            }
            case 2: {
                super.onAdOpened();
                boolean z3 = SplashScreen.adsFlag;
                Log.e("AppMsgTxtTag___", "DetailScnGglNativeBanerOpen");
                AnalyticsLogger.logEvent(MyApplication.analytics, "DetailScnGglNativeBanerOpen");
                return;
            }
            case 3: {
                super.onAdOpened();
                return;
            }
            case 4:
            default: {
                super.onAdOpened();
                return;
            }
            case 5: {
                super.onAdOpened();
                boolean z5 = SplashScreen.adsFlag;
                Log.e("AppMsgTxtTag___", "NewChatGglNativeBanerOpen");
                AnalyticsLogger.logEvent(MyApplication.analytics, "NewChatGglNativeBanerOpen");
                return;
            }
            case 6: {
                ((MediationNativeListener) context).onAdOpened((AbstractAdViewAdapter) adFrame);
                return;
            }
        }
    }

    /**
     * Mirrors onAdOpened kind by kind, with Close in place of Open in the event names and
     * onAdClosed forwarded for kind 6.
     */
    @Override
    public void onAdClosed() {
        switch (kind) {
            case 0: {
                super.onAdClosed();
                boolean z = SplashScreen.adsFlag;
                Log.e("AppMsgTxtTag___", "ArchivScnGglNativeBanerClose");
                AnalyticsLogger.logEvent(MyApplication.analytics, "ArchivScnGglNativeBanerClose");
                return;
            }
            case 1: {
                super.onAdClosed();
                boolean z2 = SplashScreen.adsFlag;
                Log.e("AppMsgTxtTag___", "BlockScnGglNativeBanerClose");
                AnalyticsLogger.logEvent(MyApplication.analytics, "BlockScnGglNativeBanerClose");
                return;
            }
            case 2: {
                super.onAdClosed();
                boolean z3 = SplashScreen.adsFlag;
                Log.e("AppMsgTxtTag___", "DetailScnGglNativeBanerClose");
                AnalyticsLogger.logEvent(MyApplication.analytics, "DetailScnGglNativeBanerClose");
                return;
            }
            case 3: {
                super.onAdClosed();
                return;
            }
            case 4:
            default: {
                super.onAdClosed();
                return;
            }
            case 5: {
                super.onAdClosed();
                boolean z5 = SplashScreen.adsFlag;
                Log.e("AppMsgTxtTag___", "NewChatGglNativeBanerClose");
                AnalyticsLogger.logEvent(MyApplication.analytics, "NewChatGglNativeBanerClose");
                return;
            }
            case 6: {
                ((MediationNativeListener) context).onAdClosed((AbstractAdViewAdapter) adFrame);
                return;
            }
        }
    }

    /**
     * For the banner screens (0, 1, 2 and 5), a click asks the screen to load another ad into its
     * own nativeBannerContainer with the same placeholder. Each screen passes a different
     * AppSettings ad unit id field. Kind 3 instead clears all three shared language-ad fields,
     * including nativeAdLoading, which a load failure may have left set.
     */
    @Override
    public final void onAdClicked() {
        switch (kind) {
            case 0: {
                super.onAdClicked();
                boolean z = SplashScreen.adsFlag;
                Log.e("AppMsgTxtTag___", "ArchivScnGglNativeBanerclck");
                AnalyticsLogger.logEvent(MyApplication.analytics, "ArchivScnGglNativeBanerclck");
                ArchivedScreen archivedScreen = (ArchivedScreen) context;
                // The archived screen reloads with bannerAdUnitId.
                archivedScreen.reloadNativeBanner(archivedScreen.nativeBannerContainer, AppSettings.bannerAdUnitId, (ShimmerFrameLayout) adFrame);
                return;
            }
            case 1: {
                super.onAdClicked();
                boolean z2 = SplashScreen.adsFlag;
                Log.e("AppMsgTxtTag___", "BlockScnGglNativeBanerclck");
                AnalyticsLogger.logEvent(MyApplication.analytics, "BlockScnGglNativeBanerclck");
                BlockedScreen blockedScreen = (BlockedScreen) context;
                // The blocked screen reloads with premiumAdUnitId, so changing one screen's id
                // field does not affect the others' reloads.
                blockedScreen.reloadNativeBanner(blockedScreen.nativeBannerContainer, AppSettings.premiumAdUnitId, (ShimmerFrameLayout) adFrame);
                return;
            }
            case 2: {
                super.onAdClicked();
                boolean z3 = SplashScreen.adsFlag;
                Log.e("AppMsgTxtTag___", "DetailScnGglNativeBanerclck");
                AnalyticsLogger.logEvent(MyApplication.analytics, "DetailScnGglNativeBanerclck");
                DetailScreen detailScreen = (DetailScreen) context;
                // The detail screen reloads with appOpenAdUnitId.
                detailScreen.reloadNativeBanner(detailScreen.nativeBannerContainer, AppSettings.appOpenAdUnitId, (ShimmerFrameLayout) adFrame);
                return;
            }
            case 3: {
                super.onAdClicked();
                boolean z4 = SplashScreen.adsFlag;
                Log.e("AppMsgTxtTag___", "LanScnBigNativeOnClick");
                AnalyticsLogger.logEvent(MyApplication.analytics, "LanScnBigNativeOnClick");
                // After this reset, AppSettings.nativeAd is null, so code that reads the cached ad
                // must check for null after a click.
                AppSettings.adsInitialized = false;
                AppSettings.nativeAdLoading = false;
                AppSettings.nativeAd = null;
                return;
            }
            case 4: {
                super.onAdClicked();
                // The main screen reloads through loadNativeAd rather than reloadNativeBanner,
                // using mediumNativeAdUnitId and the same placeholder, before logging the click.
                String adUnitId = AppSettings.mediumNativeAdUnitId;
                ArrayList conversations = MainScreen.conversations;
                ((MainScreen) context).loadNativeAd(adUnitId, (ShimmerFrameLayout) adFrame);
                Log.e("exit_ads", "MainScnBigNativeonAdClicked");
                AnalyticsLogger.logEvent(MyApplication.analytics, "MainScnBigNativeonAdClicked");
                return;
            }
            case 5: {
                super.onAdClicked();
                boolean z5 = SplashScreen.adsFlag;
                Log.e("AppMsgTxtTag___", "NewChatGglNativeBanerclck");
                AnalyticsLogger.logEvent(MyApplication.analytics, "NewChatGglNativeBanerclck");
                NewConversationScreen newConversationScreen = (NewConversationScreen) context;
                // The new-conversation screen reloads with videoAdUnitId.
                newConversationScreen.reloadNativeBanner(newConversationScreen.nativeBannerContainer, AppSettings.videoAdUnitId, (ShimmerFrameLayout) adFrame);
                return;
            }
            // As in onAdFailedToLoad, every kind outside 0–5 is treated as mediation here and
            // forwarded without calling super.
            default: {
                ((MediationNativeListener) context).onAdClicked((AbstractAdViewAdapter) adFrame);
                return;
            }
        }
    }

    /**
     * Only kind 6 forwards impressions, and it does so without calling super. All other kinds call
     * the base class and log nothing.
     */
    @Override
    public void onAdImpression() {
        switch (kind) {
            case 6: {
                ((MediationNativeListener) context).onAdImpression((AbstractAdViewAdapter) adFrame);
                return;
            }
            default: {
                super.onAdImpression();
                return;
            }
        }
    }

    /**
     * Has no kind check and casts context and adFrame straight to the mediation types, so only a
     * router made by the mediation constructor can receive it. It copies the loaded ad's values
     * into a new NativeAdMapperImpl through the headline, images, body, icon, call-to-action,
     * advertiser, star-rating, store and price setters. Two further values go in through zzd and
     * zze, and the filled mapper is then reported to the listener as the loaded ad.
     */
    @Override
    public void zza(UnifiedNativeAd unifiedNativeAd) {
        UnifiedNativeAdMapper aDUnifiedNativeAd = new NativeAdMapperImpl();
        aDUnifiedNativeAd.setHeadline(unifiedNativeAd.zzh());
        aDUnifiedNativeAd.setImages(unifiedNativeAd.zzk());
        aDUnifiedNativeAd.setBody(unifiedNativeAd.zzf());
        aDUnifiedNativeAd.setIcon(unifiedNativeAd.zzb());
        aDUnifiedNativeAd.setCallToAction(unifiedNativeAd.zzg());
        aDUnifiedNativeAd.setAdvertiser(unifiedNativeAd.zze());
        aDUnifiedNativeAd.setStarRating(unifiedNativeAd.zzc());
        aDUnifiedNativeAd.setStore(unifiedNativeAd.zzj());
        aDUnifiedNativeAd.setPrice(unifiedNativeAd.zzi());
        aDUnifiedNativeAd.zzd(unifiedNativeAd.zzd());
        // Both override flags are set to true before the mapper reaches the listener. Under the
        // mapper API, this makes the mapper rather than the SDK responsible for recording
        // impressions and handling clicks.
        aDUnifiedNativeAd.setOverrideImpressionRecording(true);
        aDUnifiedNativeAd.setOverrideClickHandling(true);
        aDUnifiedNativeAd.zze(unifiedNativeAd.zza());
        ((MediationNativeListener) context).onAdLoaded((AbstractAdViewAdapter) adFrame, aDUnifiedNativeAd);
    }

    /**
     * Passes both arguments on to the listener's zze with the adapter prepended. Like zza, it
     * assumes the mediation constructor was used.
     */
    @Override
    public void zzb(zzbge zzbgeVar, String str) {
        ((MediationNativeListener) context).zze((AbstractAdViewAdapter) adFrame, zzbgeVar, str);
    }

    /**
     * Passes the argument on to the listener's zzd with the adapter prepended, under the same
     * mediation-only assumption as zza.
     */
    @Override
    public void zzc(zzbge zzbgeVar) {
        ((MediationNativeListener) context).zzd((AbstractAdViewAdapter) adFrame, zzbgeVar);
    }
}

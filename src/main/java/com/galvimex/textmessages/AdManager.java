/*
 * Holds the app's ad configuration as mutable statics. The ad unit ids start empty and the yes/no
 * switches start at "no"; the remote-config code overwrites them and the screens read them. The
 * int-preference methods delegate to AppSettings.instance, so AdManager and AppSettings share one
 * store. The nested PreferenceStore offers the same read as a static call through
 * AdManager.instance.
 */
package com.galvimex.textmessages;

import android.content.Context;

/**
 * The app's ad and remote-config settings, read by every screen, and its int preferences. The
 * String flags hold "yes" or "no"; RConfigManag overwrites the remote ones with the fetched
 * values. Until a fetch says otherwise the remote ones show no ad and the ad unit ids are empty.
 * The ad switches the app starts with are AppSettings' statics, which AdManager inherits.
 */
public final class AdManager extends AppSettings {
    /**
     * Shared singleton created during class initialization, and PreferenceStore reads through it.
     * It hides AppSettings' own instance field, which the overrides below name explicitly.
     */
    public static AdManager instance = new AdManager();

    // Ad unit ids set from remote config.
    public static String googleInterstitial = "";
    public static String chatScreenGoogleBanner = "";
    public static String mainScreenGoogleBanner = "";
    public static String detailGoogleNativeBanner = "";
    public static String archieveGoogleNativeBanner = "";
    public static String blockGoogleNativeBanner = "";
    public static String newChatGoogleNativeBanner = "";
    public static String exitNativeAdId = "";
    public static String glBannerCallScreen = "";
    public static String glNativeCallScreen = "";
    public static String glNativeBannerCallScreen = "";
    // Remote-config switches.
    public static String updateNow = "no";
    public static String adsShowOrNotCallScreen = "no";
    public static String adsShowOrNotCallScreenBanner = "no";
    public static String adsShowOrNotCallScreenNative = "no";
    public static String showMoreAppNative = "no";
    public static String moreAppLanguageAd = "no";
    public static String showMoreAppNativeBanner = "no";
    public static String showMoreAppBanner = "no";
    public static String onlyShowMoreAppNative = "no";
    public static String onlyShowMoreAppNativeBanner = "no";
    public static String onlyShowMoreAppBanner = "no";
    public static String mainScreenBannerGoogleShow = "no";
    public static String detailSmallNativeGoogleBannerShow = "no";
    public static String blockSmallNativeGoogleBannerShow = "no";
    public static String archivSmallNativeGoogleBannerShow = "no";
    public static String newChatSmallNativeGoogleBannerShow = "no";
    public static String chatScreenBannerGoogleShow = "no";
    public static String exitDialogAdShow = "no";
    public static String languageNativeBignativeShow = "no";
    public static String languageNativeAdshow = "no";
    public static String onlyShowMoreLanguaged = "no";
    // Switches the screens read that remote config does not set; the others, with the values the
    // app starts with, are AppSettings' own.
    public static String moreAppBannerEnabled = "no";
    public static String playstoreLink = "https://play.google.com/store/apps/details?id=com.galvimex.textmessages";
    /** Server of the "more apps" list; Retrofit needs the trailing slash. */
    public static String moreAppUrl = "http://localhost/";
    public static String moreAppAcName = "galvimex";

    /** The default shared preferences, fetched on first use (RConfigManag keeps its own flags there). */
    public Object preferences;

    /**
     * Writes go to AppSettings.instance rather than to this object, so values stored through
     * either class land in the same preferences. The argument order is context, value, key.
     */
    @Override
    public void putPrefInt(Context context, int value, String key) {
        AppSettings.instance.putPrefInt(context, value, key);
    }

    /**
     * Returns whatever AppSettings.instance returns for the same arguments, boxed as Integer.
     */
    @Override
    public Integer getPrefInt(Context context, int defaultValue, String key) {
        return AppSettings.instance.getPrefInt(context, defaultValue, key);
    }

    /**
     * Static access to the same int preferences.
     */
    public static final class PreferenceStore {
        /**
         * Trace: getPrefInt(ctx, 0, k) calls AdManager.instance.getPrefInt, which calls
         * AppSettings.instance.getPrefInt(ctx, 0, k). The Integer is unboxed here, so a null
         * result would throw NullPointerException.
         */
        public static int getPrefInt(Context context, int defaultValue, String key) {
            return instance.getPrefInt(context, defaultValue, key);
        }
    }
}

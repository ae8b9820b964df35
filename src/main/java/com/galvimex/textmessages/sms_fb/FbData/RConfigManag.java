/*
 * Loads remote configuration and copies each non-empty value into static ad settings held by
 * AdManager and InterstitialAdGate, then requests a list of other apps from a web service named by
 * those settings. RemoteConfigManager starts a seconds counter and fetches and activates the
 * config. Its completion listener applies the values, stops the counter, records a first-load
 * flag, starts the more-apps request and may open a non-cancelable update dialog. The two counters
 * share one Handler, one Runnable field and one running flag, so either stop method cancels
 * whichever counter was started last. All state is static, and the Activity passed to
 * RemoteConfigManager is the one later used for the dialog and for opening the store link.
 */
package com.galvimex.textmessages.sms_fb.FbData;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import android.view.ViewGroup;
import com.galvimex.textmessages.AdManager;
import com.galvimex.textmessages.ConfigFetchCallable;
import com.galvimex.textmessages.AnalyticsLogger;
import com.google.firebase.FirebaseApp;
import com.galvimex.textmessages.InterstitialAdGate;
import com.galvimex.textmessages.R;
import com.galvimex.textmessages.RemoteConfigClient;
import com.galvimex.textmessages.RemoteConfigProvider;
import com.galvimex.textmessages.RemoteConfigSettings;
import com.galvimex.textmessages.ViewActionClickListener;
import com.galvimex.textmessages.sms_fb.MyApplication;
import com.galvimex.textmessages.sms_fb.m_data.Mapp;
import com.galvimex.textmessages.sms_fb.m_data.MappData;
import com.galvimex.textmessages.sms_fb.m_data.SmsAPIClient;
import com.galvimex.textmessages.sms_fb.m_data.SmsAPIInterface;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All members are static, so state set by one call is seen by every later caller in the process.
 */
public class RConfigManag {
    /**
     * Set by RemoteConfigManager and used as the dialog owner and to start the store and browser
     * intents; it stays null until RemoteConfigManager has run.
     */
    public static Activity context;
    /**
     * Dismissed by dismissUpdateDialogAndOpenStore, so openAppUpdateDialog must have created it
     * before an update click arrives.
     */
    public static Dialog updateAppDialog;
    /**
     * Obtained in RemoteConfigManager; its values are read only inside that method's completion
     * listener.
     */
    public static RemoteConfigClient firebaseRemoteConfig;
    /**
     * Built with the no-argument Handler constructor when the class is initialized, so both
     * counters post their runs to the Looper of the thread that first loads this class.
     */
    public static final Handler adshandler = new Handler();
    /**
     * Holds the counter Runnable most recently created by starttime or starttime_moreapp; each
     * start replaces it, and both stop methods remove only the Runnable held here at that moment.
     */
    public static Runnable adsrunnable;
    /**
     * Shared by both counters: while it is false a posted run keeps rescheduling itself without
     * counting. RemoteConfigManager and starttime_moreapp set it true, and both stop methods set
     * it false.
     */
    public static boolean running = true;
    /**
     * Seconds counted since starttime, appended to the config success, failure and timeout event
     * names.
     */
    public static int seconds;
    /**
     * Filled only by a 200 reply with a non-empty data list; Load_moredata assigns a new empty
     * list before each request, so a reader holding an older reference keeps the earlier items.
     */
    public static List<MappData> moreappList = new ArrayList<>();
    /**
     * Set true on a successful fetch; nothing in this class sets it back to false.
     */
    public static boolean isloaded_adsid = false;
    /**
     * Seconds counted since starttime_moreapp, appended to the more-apps success and failure event
     * names.
     */
    public static int secondsMoreads;
    /**
     * Built by Load_moredata from AdManager.moreAppUrl; when building throws it keeps its previous
     * value, so a later request can reuse a client built earlier.
     */
    public static SmsAPIInterface smsApiInterface;

    /**
     * Click entry for the update button: closes the update dialog and opens the store link. It
     * needs openAppUpdateDialog to have run first, because updateAppDialog is null until then.
     */
    public static void onUpdateButtonClick(View v) {
        dismissUpdateDialogAndOpenStore(v);
    }

    /**
     * RemoteConfigManager calls this after applying the fetched values, so moreAppUrl and
     * moreAppAcName already hold the remote values when the request is built.
     */
    public static void loadMoreApps() {
        Load_moredata();
    }

    /**
     * Starts the more-apps counter, builds the API client and sends one asynchronous request; the
     * callbacks stop the counter and, on a usable reply, fill moreappList.
     */
    private static void Load_moredata() {
        // Started before the client is built, so every exit path below, including the early
        // return, has a counter to stop.
        starttime_moreapp();
        Log.e("Batter_Date", "moreapp_req");
        AnalyticsLogger.logEvent(MyApplication.analytics, "moreapp_req");
        // A build failure is only printed; the null check below decides whether to go on.
        try {
            smsApiInterface = SmsAPIClient.getClient(AdManager.moreAppUrl)
                    .create(SmsAPIInterface.class);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        // Null only when no client was ever built; the counter is then stopped and no request is
        // sent.
        if (smsApiInterface == null) {
            stoptime_moreapp();
            return;
        }
        // Assigned before the call so a reply adds to an empty list rather than to items from an
        // earlier request.
        moreappList =  new ArrayList<>();
        String more_app_ac_name = AdManager.moreAppAcName;
        // The account name is read from AdManager at call time, so a value applied from remote
        // config before this point is the one sent.
        Call<Mapp> call = smsApiInterface.getmore_list(more_app_ac_name);
        // enqueue sends the request off the calling thread and reports the outcome through exactly
        // one of the two callbacks below.
        call.enqueue(new Callback<Mapp>() {
            @Override
            public void onResponse(Call<Mapp> call, Response<Mapp> response) {
                // onResponse runs for any HTTP status, so the success events are logged even for a
                // non-200 reply; the counter is stopped before the body is examined.
                Log.e("Batter_Date", "moreapp_success");
                MyApplication.analytics.logEvent("moreapp_success", new Bundle());
                Log.e("Batter_Date", "moreapp_data_successtime" + secondsMoreads);
                // The elapsed count becomes part of the event name: a reply after 4 seconds logs
                // moreapp_data_successtime4.
                MyApplication.analytics.logEvent("moreapp_data_successtime" + secondsMoreads, new Bundle());
                stoptime_moreapp();
                // Only a 200 reply with a non-null body and a non-empty data list adds items; any
                // other reply leaves moreappList empty.
                if (response.code() == 200) {
                    Mapp currentWPBList = response.body();
                    if (currentWPBList != null) {
                        List<MappData> AppDataArrayList = currentWPBList.getData();
                        if (AppDataArrayList != null && !AppDataArrayList.isEmpty()) {
                            moreappList.addAll(AppDataArrayList);
                            for (int i = 0; i < moreappList.size(); i++) {
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Mapp> call, Throwable t) {
                // Reached when the request could not be completed or its reply could not be read;
                // the call is canceled and the counter stopped, and moreappList stays empty.
                Log.e("Batter_Date", "moreapp_onFailure");
                MyApplication.analytics.logEvent("Load_moreapp_onFailure", new Bundle());
                Log.e("Batter_Date", "moreapp_data_onFailurtime" + secondsMoreads);
                MyApplication.analytics.logEvent("moreapp_data_onFailurtime" + secondsMoreads, new Bundle());
                call.cancel();
                stoptime_moreapp();
            }
        });

    }

    /**
     * Starts the config counter, fetches and activates remote config with the given Activity as
     * the listener scope, and applies the values when the task completes. It must run before
     * openAppUpdateDialog or gotoPlayStore, because it sets context.
     */
    public static void RemoteConfigManager(Activity context) {
        Log.e("Batter_Date", "remort_data_loadstart");
        AnalyticsLogger.logEvent(MyApplication.analytics, "remort_data_loadstart");
        // Set here because an earlier stop leaves running false and starttime does not reset it;
        // with it false the counter would not count.
        running = true;
        starttime();
        // Stored statically so that gotoPlayStore and openAppUpdateDialog can use this Activity
        // later.
        RConfigManag.context = context;
        // FirebaseApp.getInstance returns the default app and throws IllegalStateException when
        // that app has not been initialized.
        FirebaseApp instance = FirebaseApp.getInstance();
        RemoteConfigProvider provider = instance.get(RemoteConfigProvider.class);
        firebaseRemoteConfig = provider.getRemoteConfig("firebase");
        RemoteConfigSettings configSettings = new RemoteConfigSettings();
        configSettings.setFetchInterval(0L);
        RemoteConfigSettings settings= new RemoteConfigSettings(configSettings);
        // Tasks.call runs the callable on the given executor; the returned Task is not awaited, so
        // fetchAndActivate below starts without waiting for it.
        Tasks.call(firebaseRemoteConfig.executor, new ConfigFetchCallable(2, firebaseRemoteConfig, settings));
        // The listener is scoped to the Activity, and Play services removes such a listener when
        // the activity stops; if that happens first, neither branch runs and the counter keeps
        // going until its 120-second timeout.
        firebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(RConfigManag.context, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                        if (task.isSuccessful()) {
                            boolean updated = task.getResult();
                            isloaded_adsid = true;
                            Log.e("Batter_Date", "remort_data_success");
                            MyApplication.analytics.logEvent("remort_data_success", new Bundle());
                            Log.e("Batter_Date", "remort_data_successtime" + seconds);
                            MyApplication.analytics.logEvent("remort_data_successtime" + seconds, new Bundle());
                            Log.e("Batter_Date", "Config params updated: " + updated);
                            // The updated flag only chooses which event is logged; the values
                            // below are applied in both cases.
                            if (updated) {
                                AnalyticsLogger.logEvent(MyApplication.analytics, "remort_data_updated_true");
                            } else
                                AnalyticsLogger.logEvent(MyApplication.analytics, "remort_data_updated_false");


                            // Every value is read first; each is applied below only when it is
                            // non-empty.
                            String googleInterstitial = firebaseRemoteConfig.getString("googleInterstitial");
                            String ChatScreenGoogleBanner = firebaseRemoteConfig.getString("ChatScreenGoogleBanner");
                            String MainScreenGoogleBanner = firebaseRemoteConfig.getString("MainScreenGoogleBanner");
                            String DetailGoogleNativeBanner = firebaseRemoteConfig.getString("DetailGoogleNativeBanner");
                            String BlockGoogleNativeBanner = firebaseRemoteConfig.getString("BlockGoogleNativeBanner");
                            String ArchieveGoogleNativeBanner = firebaseRemoteConfig.getString("ArchieveGoogleNativeBanner");
                            String NewChatGoogleNativeBanner = firebaseRemoteConfig.getString("NewChatGoogleNativeBanner");

                            String exit_native_ad_id = firebaseRemoteConfig.getString("exitNativeAdId");
                            String gl_banner_CallScreen = firebaseRemoteConfig.getString("gl_banner_CallScreen");
                            String gl_Native_CallScreen = firebaseRemoteConfig.getString("gl_Native_CallScreen");
                            String gl_Native_Banner_CallScreen = firebaseRemoteConfig.getString("gl_Native_Banner_CallScreen");


                            String ginter_max_ads_show = firebaseRemoteConfig.getString("ginterMaxInterAdsShow");
                            String ginter_gapbetweentwointer = firebaseRemoteConfig.getString("ginterGapbetweentwointer");
                            String ginter_CountDownTimer = firebaseRemoteConfig.getString("ginterCountDownTimer");
                            String firsttime = firebaseRemoteConfig.getString("firsttime");
                            String updatenow = firebaseRemoteConfig.getString("updatenow");
                            String playstore_link = firebaseRemoteConfig.getString("playstoreLink");
                            String max_ad_content_rating = firebaseRemoteConfig.getString("maxAdContentRating");
                            String show_more_app_native = firebaseRemoteConfig.getString("showMoreAppNative");
                            String more_app_language_ad = firebaseRemoteConfig.getString("moreAppLanguageAd");
                            String show_more_app_native_banner = firebaseRemoteConfig.getString("showMoreAppNativeBanner");
                            String show_more_app_banner = firebaseRemoteConfig.getString("showMoreAppBanner");
                            String only_show_more_app_native = firebaseRemoteConfig.getString("onlyShowMoreAppNative");
                            String only_show_more_app_native_banner = firebaseRemoteConfig.getString("onlyShowMoreAppNativeBanner");
                            String only_show_more_app_banner = firebaseRemoteConfig.getString("onlyShowMoreAppBanner");
                            String more_app_url = firebaseRemoteConfig.getString("moreAppUrl");
                            String more_app_ac_name = firebaseRemoteConfig.getString("moreAppAcName");

                            String MainScreenBannerGoogleShow = firebaseRemoteConfig.getString("MainScreenBannerGoogleShow");
                            String DetailSmallNativeGoogleBannerShow = firebaseRemoteConfig.getString("DetailSmallNtvGglBannerShow");
                            String BlockSmallNativeGoogleBannerShow = firebaseRemoteConfig.getString("BlockSmallNtvGglBannerShow");
                            String ArchivSmallNativeGoogleBannerShow = firebaseRemoteConfig.getString("ArchivSmallNtvGglBannerShow");
                            String NewChatSmallNativeGoogleBannerShow = firebaseRemoteConfig.getString("NewChatSmallNtvGglBannerShow");
                            String ChatScreenBannerGoogleShow = firebaseRemoteConfig.getString("ChatScreenBannerGoogleShow");
                            String Exit_dialog_ad_show = firebaseRemoteConfig.getString("exitDialogAdShow");

                            String ads_show_or_not_CallScreen = firebaseRemoteConfig.getString("ads_show_or_not_CallScreen");
                            String ads_show_or_not_CallScreen_Banner = firebaseRemoteConfig.getString("ads_show_or_not_CallScreen_Banner");
                            String ads_show_or_not_CallScreen_Native = firebaseRemoteConfig.getString("ads_show_or_not_CallScreen_Native");

                            String language_native_bignative_show = firebaseRemoteConfig.getString("languageNativeBignativeShow");
                            String language_native_adshow = firebaseRemoteConfig.getString("languageNativeAdshow");
                            String only_show_more_languaged = firebaseRemoteConfig.getString("onlyShowMoreLanguaged");


                            // matches("") is true only for the empty string, so an empty remote
                            // value keeps the current setting: an unset googleInterstitial leaves
                            // the previous id in AdManager.
                            if (!googleInterstitial.matches("")) {
                                AdManager.googleInterstitial = googleInterstitial;
                            }
                            if (!ChatScreenGoogleBanner.matches("")) {
                                AdManager.chatScreenGoogleBanner = ChatScreenGoogleBanner;
                            }
                            if (!MainScreenGoogleBanner.matches("")) {
                                AdManager.mainScreenGoogleBanner = MainScreenGoogleBanner;
                            }
                            if (!DetailGoogleNativeBanner.matches("")) {
                                AdManager.detailGoogleNativeBanner = DetailGoogleNativeBanner;
                            }
                            if (!ArchieveGoogleNativeBanner.matches("")) {
                                AdManager.archieveGoogleNativeBanner = ArchieveGoogleNativeBanner;
                            }
                            if (!BlockGoogleNativeBanner.matches("")) {
                                AdManager.blockGoogleNativeBanner = BlockGoogleNativeBanner;
                            }
                            if (!NewChatGoogleNativeBanner.matches("")) {
                                AdManager.newChatGoogleNativeBanner = NewChatGoogleNativeBanner;
                            }
                            // These three values must be decimal integers: "3" becomes 3, while a
                            // non-numeric value makes Integer.parseInt throw NumberFormatException
                            // and ends the listener before the later settings, stoptime and
                            // loadMoreApps run.
                            if (!ginter_max_ads_show.matches("")) {
                                InterstitialAdGate.adShowMode = Integer.parseInt(ginter_max_ads_show);
                            }
                            if (!ginter_gapbetweentwointer.matches("")) {
                                InterstitialAdGate.adMaxBeforeShow = Integer.parseInt(ginter_gapbetweentwointer);
                            }
                            if (!ginter_CountDownTimer.matches("")) {
                                InterstitialAdGate.adIntervalMs = Integer.parseInt(ginter_CountDownTimer);
                            }
                            // Boolean.parseBoolean yields true only for "true" in any letter case.
                            // "true" lets the first interstitial show; any other non-empty value
                            // counts it as already shown.
                            if (!firsttime.matches("")) {
                                InterstitialAdGate.adsRemoved = !Boolean.parseBoolean(firsttime);
                            }
                            // The raw string is stored; the dialog check further down tests the
                            // local updatenow value, not this field.
                            if (!updatenow.matches("")) {
                                AdManager.updateNow = updatenow;
                            }
                            if (!ads_show_or_not_CallScreen.matches("")) {
                                AdManager.adsShowOrNotCallScreen = ads_show_or_not_CallScreen;
                            }
                            if (!ads_show_or_not_CallScreen_Banner.matches("")) {
                                AdManager.adsShowOrNotCallScreenBanner = ads_show_or_not_CallScreen_Banner;
                            }
                            if (!ads_show_or_not_CallScreen_Native.matches("")) {
                                AdManager.adsShowOrNotCallScreenNative = ads_show_or_not_CallScreen_Native;
                            }
                            // gotoPlayStore opens whatever link this leaves in
                            // AdManager.playstoreLink.
                            if (!playstore_link.matches("")) {
                                AdManager.playstoreLink = playstore_link;
                            }
                            if (!max_ad_content_rating.matches("")) {
                                AdManager.packagePrefix = max_ad_content_rating;
                            }
                            if (!show_more_app_native.matches("")) {
                                AdManager.showMoreAppNative = show_more_app_native;
                            }
                            if (!more_app_language_ad.matches("")) {
                                AdManager.moreAppLanguageAd = more_app_language_ad;
                            }
                            if (!show_more_app_native_banner.matches("")) {
                                AdManager.showMoreAppNativeBanner = show_more_app_native_banner;
                            }
                            if (!show_more_app_banner.matches("")) {
                                AdManager.showMoreAppBanner = show_more_app_banner;
                            }
                            if (!only_show_more_app_native.matches("")) {
                                AdManager.onlyShowMoreAppNative = only_show_more_app_native;
                            }
                            if (!only_show_more_app_native_banner.matches("")) {
                                AdManager.onlyShowMoreAppNativeBanner = only_show_more_app_native_banner;
                            }
                            if (!only_show_more_app_banner.matches("")) {
                                AdManager.onlyShowMoreAppBanner = only_show_more_app_banner;
                            }
                            // This URL and the account name below feed the Load_moredata request
                            // started a few lines further on.
                            if (!more_app_url.matches("")) {
                                AdManager.moreAppUrl = more_app_url;
                            }
                            if (!more_app_ac_name.matches("")) {
                                AdManager.moreAppAcName = more_app_ac_name;
                            }

                            if (!MainScreenBannerGoogleShow.matches("")) {
                                AdManager.mainScreenBannerGoogleShow = MainScreenBannerGoogleShow;
                            }
                            if (!DetailSmallNativeGoogleBannerShow.matches("")) {
                                AdManager.detailSmallNativeGoogleBannerShow = DetailSmallNativeGoogleBannerShow;
                            }
                            if (!BlockSmallNativeGoogleBannerShow.matches("")) {
                                AdManager.blockSmallNativeGoogleBannerShow = BlockSmallNativeGoogleBannerShow;
                            }
                            if (!ArchivSmallNativeGoogleBannerShow.matches("")) {
                                AdManager.archivSmallNativeGoogleBannerShow = ArchivSmallNativeGoogleBannerShow;
                            }
                            if (!NewChatSmallNativeGoogleBannerShow.matches("")) {
                                AdManager.newChatSmallNativeGoogleBannerShow = NewChatSmallNativeGoogleBannerShow;
                            }
                            if (!ChatScreenBannerGoogleShow.matches("")) {
                                AdManager.chatScreenBannerGoogleShow = ChatScreenBannerGoogleShow;
                            }
                            if (!Exit_dialog_ad_show.matches("")) {
                                AdManager.exitDialogAdShow = Exit_dialog_ad_show;
                            }
                            if (!exit_native_ad_id.matches("")) {
                                AdManager.exitNativeAdId = exit_native_ad_id;
                            }

                            if (!gl_banner_CallScreen.matches("")) {
                                AdManager.glBannerCallScreen = gl_banner_CallScreen;
                            }
                            if (!gl_Native_CallScreen.matches("")) {
                                AdManager.glNativeCallScreen = gl_Native_CallScreen;
                            }
                            if (!gl_Native_Banner_CallScreen.matches("")) {
                                AdManager.glNativeBannerCallScreen = gl_Native_Banner_CallScreen;
                            }
                            if (!language_native_bignative_show.matches("")) {
                                AdManager.languageNativeBignativeShow = language_native_bignative_show;
                            }
                            if (!language_native_adshow.matches("")) {
                                AdManager.languageNativeAdshow = language_native_adshow;
                            }
                            if (!only_show_more_languaged.matches("")) {
                                AdManager.onlyShowMoreLanguaged = only_show_more_languaged;
                            }


                            // stoptime must come before loadMoreApps: starting the more-apps
                            // counter replaces adsrunnable, so a stop issued after it would cancel
                            // the new counter instead of this one.
                            stoptime();
                            loadMoreApps();


                            // Remember that remote config has been loaded at least once
                            AdManager adManager = AdManager.instance;
                            // Falls back to the default SharedPreferences of the stored Activity
                            // when AdManager has none yet.
                            if (adManager.preferences == null) {
                                adManager.preferences = PreferenceManager.getDefaultSharedPreferences(RConfigManag.context);
                            }
                            // The flag is written only when absent; commit writes it synchronously
                            // on this thread.
                            if (!((SharedPreferences) adManager.preferences).getBoolean("firsttime_load", false)) {
                                SharedPreferences.Editor editor = ((SharedPreferences) adManager.preferences).edit();
                                editor.putBoolean("firsttime_load", true);
                                editor.commit();
                            }

                            // These print AdManager's values after the merge, so they show earlier
                            // values wherever the remote value was empty.
                            Log.e("Batter_Date", "google_interstitial::::::::" + AdManager.googleInterstitial);
                            Log.e("Batter_Date", "ChatScreenGoogleBanner::::::::" + AdManager.chatScreenGoogleBanner);
                            Log.e("Batter_Date", "MainScreenGoogleBanner::::::::" + AdManager.mainScreenGoogleBanner);
                            Log.e("Batter_Date", "DetailGoogleNativeBanner::::::::" + AdManager.detailGoogleNativeBanner);
                            Log.e("Batter_Date", "BlockGoogleNativeBanner::::::::" + AdManager.blockGoogleNativeBanner);
                            Log.e("Batter_Date", "ArchieveGoogleNativeBanner::::::::" + AdManager.archieveGoogleNativeBanner);
                            Log.e("Batter_Date", "NewChatGoogleNativeBanner::::::::" + AdManager.newChatGoogleNativeBanner);
                            Log.e("Batter_Date", "gl_banner_CallScreen::::::::" + AdManager.glBannerCallScreen);
                            Log.e("Batter_Date", "gl_Native_CallScreen::::::::" + AdManager.glNativeCallScreen);
                            Log.e("Batter_Date", "gl_Native_Banner_CallScreen::::::::" + AdManager.glNativeBannerCallScreen);
                            Log.e("Batter_Date", "ads_show_or_not_CallScreen::::::::" + AdManager.adsShowOrNotCallScreen);
                            Log.e("Batter_Date", "ads_show_or_not_CallScreen_Banner::::::::" + AdManager.adsShowOrNotCallScreenBanner);
                            Log.e("Batter_Date", "ads_show_or_not_CallScreen_Native::::::::" + AdManager.adsShowOrNotCallScreenNative);


                            Log.e("Batter_Date", "ginter_max_inter_ads_show::::::::" + InterstitialAdGate.adShowMode);
                            Log.e("Batter_Date", "ginter_gapbetweentwointer::::::::" + InterstitialAdGate.adMaxBeforeShow);
                            Log.e("Batter_Date", "ginter_CountDownTimer::::::::" + InterstitialAdGate.adIntervalMs);
                            // Printed negated so the line reads in the sense of the remote
                            // firsttime value.
                            Log.e("Batter_Date", "firsttime::::::::" + !InterstitialAdGate.adsRemoved);
                            Log.e("Batter_Date", "updatenow::::::::" + AdManager.updateNow);
                            Log.e("Batter_Date", "playstore_link::::::::" + AdManager.playstoreLink);
                            Log.e("Batter_Date", "max_ad_content_rating::::::::" + AdManager.packagePrefix);
                            Log.e("Batter_Date", "show_more_app_native::::::::" + AdManager.showMoreAppNative);
                            Log.e("Batter_Date", "more_app_language_ad::::::::" + AdManager.moreAppLanguageAd);
                            Log.e("Batter_Date", "show_more_app_native_banner::::::::" + AdManager.showMoreAppNativeBanner);
                            Log.e("Batter_Date", "show_more_app_banner::::::::" + AdManager.showMoreAppBanner);
                            Log.e("Batter_Date", "only_show_more_app_native::::::::" + AdManager.onlyShowMoreAppNative);
                            Log.e("Batter_Date", "only_show_more_app_native_banner::::::::" + AdManager.onlyShowMoreAppNativeBanner);
                            Log.e("Batter_Date", "only_show_more_app_banner::::::::" + AdManager.onlyShowMoreAppBanner);
                            Log.e("Batter_Date", "more_app_url::::::::" + AdManager.moreAppUrl);
                            Log.e("Batter_Date", "more_app_ac_name::::::::" + AdManager.moreAppAcName);

                            Log.e("Batter_Date", "MainScreenBannerGoogleShow::::::::" + AdManager.mainScreenBannerGoogleShow);
                            Log.e("Batter_Date", "DetailSmallNativeGoogleBannerShow::::::::" + AdManager.detailSmallNativeGoogleBannerShow);
                            Log.e("Batter_Date", "BlockSmallNativeGoogleBannerShow::::::::" + AdManager.blockSmallNativeGoogleBannerShow);
                            Log.e("Batter_Date", "ArchivSmallNativeGoogleBannerShow::::::::" + AdManager.archivSmallNativeGoogleBannerShow);
                            Log.e("Batter_Date", "NewChatSmallNativeGoogleBannerShow::::::::" + AdManager.newChatSmallNativeGoogleBannerShow);
                            Log.e("Batter_Date", "ChatScreenBannerGoogleShow::::::::" + AdManager.chatScreenBannerGoogleShow);
                            Log.e("Batter_Date", "Exit_dialog_ad_show::::::::" + AdManager.exitDialogAdShow);
                            Log.e("Batter_Date", "exit_native_ad_id::::::::" + AdManager.exitNativeAdId);


                            Log.e("Batter_Date", "language_native_bignative_show::::::::" + AdManager.languageNativeBignativeShow);
                            Log.e("Batter_Date", "language_native_adshow::::::::" + AdManager.languageNativeAdshow);
                            Log.e("Batter_Date", "only_show_more_languaged::::::::" + AdManager.onlyShowMoreLanguaged);


                            // Only the exact lowercase "yes" opens the dialog; an empty value or
                            // "Yes" does not.
                            if (updatenow.equals("yes")) {

                                // The dialog needs a live window, so it is skipped when the stored
                                // Activity is already finishing.
                                if (!RConfigManag.context.isFinishing())
                                    openAppUpdateDialog();
                            }


                        } else {
                            // On failure no remote value is applied and loadMoreApps is not
                            // called, so AdManager keeps its current values and moreappList stays
                            // as it was.
                            stoptime();
                            Log.e("Batter_Date", "remort_data_failed");
                            MyApplication.analytics.logEvent("remort_data_failed", new Bundle());
                            Log.e("Batter_Date", "remort_data_failedtime" + seconds);
                            // The elapsed count is part of the name: a failure after 9 seconds
                            // logs remort_data_failedtime9.
                            AnalyticsLogger.logEvent(MyApplication.analytics, "remort_data_failedtime" + seconds);
                        }
                    }
                });
    }

    /**
     * Opens AdManager.playstoreLink with an ACTION_VIEW intent through the stored Activity; if
     * that throws, for example when no app handles the link, it retries with a browser selector
     * intent that carries the same link.
     */
    public static void gotoPlayStore() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(AdManager.playstoreLink));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            String url = (AdManager.playstoreLink);
            // makeMainSelectorActivity builds a MAIN intent whose selector limits the match to
            // apps in the browser category, and the data URI tells that browser which link to
            // open.
            Intent launchBrowser = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER);
            launchBrowser.setData(Uri.parse(url));
            context.startActivity(launchBrowser);

        }
    }

    /**
     * Closes the dialog before leaving for the store; updateAppDialog must not be null here.
     */
    private static void dismissUpdateDialogAndOpenStore(View v) {
        updateAppDialog.dismiss();
        gotoPlayStore();
    }

    /**
     * Shows the update dialog on the stored Activity, applying layout and window settings again on
     * each call and calling show only when the dialog is not already visible.
     */
    public static void openAppUpdateDialog() {

        // The dialog is created with the context current at that moment and reused on later
        // calls while that context is still the current one.
        if (updateAppDialog == null || updateAppDialog.getOwnerActivity() != context) {
            updateAppDialog = new Dialog(context);
            updateAppDialog.setOwnerActivity(context);
        }
        // setContentView replaces the dialog's views on every call, which is why the button
        // listener is attached again further down.
        updateAppDialog.setContentView(R.layout.dialog_common);
        updateAppDialog.getWindow().setGravity(Gravity.CENTER);
        updateAppDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        updateAppDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Back presses and outside taps do not close it; it closes only through an explicit
        // dismiss, as in dismissUpdateDialogAndOpenStore.
        updateAppDialog.setCancelable(false);
        if (!updateAppDialog.isShowing()) {
            updateAppDialog.show();
        }

        // Must follow setContentView, because findViewById looks only in the current content
        // views.
        updateAppDialog.findViewById(R.id.btnUpdateApp).setOnClickListener(new ViewActionClickListener(3));
    }

    // Counts seconds once per second until stopped or the 120 s timeout is reached
    public static void starttime() {


        // Timing: the first run happens at once with seconds at 0 and counts to 1; each run
        // reposts itself 1000 ms later, so the run about 120 seconds in sees 120, logs the timeout
        // and stops without rescheduling.
        seconds = 0;
        adsrunnable = new Runnable() {
            @Override
            public void run() {
                int minutes = seconds % 60;
                String time = String.format(Locale.getDefault(), "%02d", minutes);

                // Checked before counting, so the timeout run itself leaves seconds at 120.
                if (seconds == 120) {
                    Log.e("Batter_Date", "Remort_120_TIMEOUT");
                    MyApplication.analytics.logEvent("Remort_120_TIMEOUT" + seconds, new Bundle());
                    stoptime();
                    return;
                }
                if (running) {
                    seconds++;
                }
                adshandler.postDelayed(this, 1000);
            }
        };
        adshandler.post(adsrunnable);

    }

    /**
     * Same counter as starttime but on secondsMoreads; it sets running true itself and overwrites
     * adsrunnable, which is why the config counter has to be stopped before this starts.
     */
    public static void starttime_moreapp() {

        secondsMoreads = 0;
        running = true;
        adsrunnable = new Runnable() {
            @Override
            public void run() {
                int minutes = secondsMoreads % 60;
                String time = String.format(Locale.getDefault(), "%02d", minutes);

                // About 120 seconds without a callback reach this; only the counter stops, and the
                // request itself is not canceled here.
                if (secondsMoreads == 120) {
                    Log.e("Batter_Date", "moreapp_DATA_120_TIMEOUT");
                    MyApplication.analytics.logEvent("moreapp_DATA_120_TIMEOUT" + seconds, new Bundle());
                    stoptime_moreapp();
                    return;
                }
                if (running) {
                    secondsMoreads++;
                }
                adshandler.postDelayed(this, 1000);
            }
        };
        adshandler.post(adsrunnable);

    }


    /**
     * Sets running false and removes only the Runnable currently held in adsrunnable; before any
     * counter has been started the null check skips both steps.
     */
    public static void stoptime() {
        if (adshandler != null && adsrunnable != null) {
            running = false;
            adshandler.removeCallbacks(adsrunnable);
        }
    }

    /**
     * Same body as stoptime: either method stops whichever counter was started last, since both
     * act on the shared adsrunnable and running fields.
     */
    public static void stoptime_moreapp() {
        if (adshandler != null && adsrunnable != null) {
            running = false;
            adshandler.removeCallbacks(adsrunnable);
        }
    }
}

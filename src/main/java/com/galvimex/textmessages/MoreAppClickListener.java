/*
 * Click handler for entries of the shared more-apps list. The position picks an entry of
 * RConfigManag.moreappList, and that entry's app link is opened through the main screen. The type
 * picks the analytics event and how the link is opened. Types 0 to 2 log to Logcat and analytics
 * and then use the screen's openLinkSafely. Type 3 and every other value call the static
 * MainScreen.openLink first and log to analytics afterwards.
 */
package com.galvimex.textmessages;

import android.util.Log;
import android.view.View;

import com.galvimex.textmessages.screens.MainScreen;
import com.galvimex.textmessages.sms_fb.FbData.RConfigManag;
import com.galvimex.textmessages.sms_fb.MyApplication;

public final class MoreAppClickListener implements View.OnClickListener {
    public final int type;
    public final int position;
    public final MainScreen screen;

    /**
     * The argument order differs from the field order: the second argument is the list position
     * and the third is the type, so new MoreAppClickListener(screen, 4, 1) opens entry 4 with the
     * type-1 event.
     */
    public MoreAppClickListener(MainScreen mainScreen, int i, int i2) {
        this.type = i2;
        this.screen = mainScreen;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        MainScreen mainScreen = this.screen;
        int i = this.position;
        switch (this.type) {
            case 0:
                Log.e("AppMsgTxtTag___", "MainScnMappExitNativeAcClick");
                AnalyticsLogger.logEvent(MyApplication.analytics, "MainScnMappExitNativeAcClick");
                // The entry is looked up when the click happens, so the list's contents at that
                // moment decide which link opens.
                mainScreen.openLinkSafely(mainScreen, RConfigManag.moreappList.get(i).getAppLink());
                return;
            case 1:
                Log.e("AppMsgTxtTag___", "MainScnMappExitNativeviewClck");
                AnalyticsLogger.logEvent(MyApplication.analytics, "MainScnMappExitNativeviewClck");
                mainScreen.openLinkSafely(mainScreen, RConfigManag.moreappList.get(i).getAppLink());
                return;
            case 2:
                Log.e("AppMsgTxtTag___", "MainScnMappExitNativeClick");
                AnalyticsLogger.logEvent(MyApplication.analytics, "MainScnMappExitNativeClick");
                mainScreen.openLinkSafely(mainScreen, RConfigManag.moreappList.get(i).getAppLink());
                return;
            case 3:

                MainScreen.openLink( mainScreen, RConfigManag.moreappList.get(i).getAppLink());
                AnalyticsLogger.logEvent(MyApplication.analytics, "ChatScnMAppBannerViewClick");
                return;
            // Any type other than 0 to 3 lands here, with the same link handling as type 3 but a
            // different event name.
            default:

                MainScreen.openLink( mainScreen, RConfigManag.moreappList.get(i).getAppLink());
                AnalyticsLogger.logEvent(MyApplication.analytics, "ChatScnMAppBannerBtnClick");
                return;
        }
    }
}

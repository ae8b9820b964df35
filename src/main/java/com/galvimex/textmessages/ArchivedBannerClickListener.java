/*
 * Handles taps on the more-apps banner of the archived screen. actionType 0 logs the banner-view
 * click event and any other value logs the banner-button click event. Both then open, through the
 * screen, the link of the entry at position in RConfigManag.moreappList.
 */
package com.galvimex.textmessages;

import android.util.Log;
import android.view.View;

import com.galvimex.textmessages.screens.ArchivedScreen;
import com.galvimex.textmessages.screens.SplashScreen;
import com.galvimex.textmessages.sms_fb.FbData.RConfigManag;
import com.galvimex.textmessages.sms_fb.MyApplication;

public final class ArchivedBannerClickListener implements View.OnClickListener
{
    /**
     * Only picks which analytics event name is logged; every value opens the same link.
     */
    public final int actionType;

    public final ArchivedScreen screen;
    public final int position;
    public ArchivedBannerClickListener(ArchivedScreen screen, int position, int actionType) {
        this.actionType = actionType;
        this.screen = screen;
        this.position = position;    }


    @Override
    public final void onClick(View view) {
        switch(actionType) {
            case 0:
                {
                    boolean splashDone = SplashScreen.splashDone;
                    Log.e("AppMsgTxtTag___","ArchivScnMAppNBAnnerViewClk");
                    AnalyticsLogger.logEvent(MyApplication.analytics, "ArchivScnMAppNBAnnerViewClk");
                    // position must be a valid index into moreappList, otherwise get throws and no
                    // link is opened.
                    screen.openAppLink(screen, RConfigManag.moreappList.get(position).getAppLink());

                }
                break;
            default:
                {
                    boolean splashDone = SplashScreen.splashDone;
                    Log.e("AppMsgTxtTag___","ArchivScnMAppNBAnnerBtnClk");
                    AnalyticsLogger.logEvent(MyApplication.analytics, "ArchivScnMAppNBAnnerBtnClk");
                    screen.openAppLink(screen, RConfigManag.moreappList.get(position).getAppLink());

                }
                break;
        }
    }
}

/*
 * Handles clicks on the more-apps banner of the blocked screen. Both modes log an event and open
 * the app link at the stored index of RConfigManag.moreappList. Mode 0 logs the banner-view event;
 * any other mode logs the button event.
 */
package com.galvimex.textmessages;

import android.util.Log;
import android.view.View;

import com.galvimex.textmessages.screens.BlockedScreen;
import com.galvimex.textmessages.sms_fb.FbData.RConfigManag;
import com.galvimex.textmessages.sms_fb.MyApplication;

public final class BlockedAdBannerListener implements View.OnClickListener {
    public final int mode;
    public final BlockedScreen screen;
    public final int index;

    /**
     * i indexes RConfigManag.moreappList and i2 selects the event name; an index beyond that list
     * throws on click, with nothing here to catch it.
     */
    public BlockedAdBannerListener(BlockedScreen blockedScreen, int i, int i2) {
        this.mode = i2;
        this.screen = blockedScreen;
        this.index = i;
    }

    @Override
    public final void onClick(View view) {
        int currentMode = this.mode;
        BlockedScreen blockedScreen = this.screen;
        int appIndex = this.index;
        switch (currentMode) {
            case 0:
                Log.e("AppMsgTxtTag___", "BlockScnMAppNBAnnerViewClk");
                AnalyticsLogger.logEvent(MyApplication.analytics, "BlockScnMAppNBAnnerViewClk");
                blockedScreen.openAppLink(blockedScreen, RConfigManag.moreappList.get(appIndex).getAppLink());
                break;
            default:
                Log.e("AppMsgTxtTag___", "BlockScnMAppNBAnnerBtnClk");
                AnalyticsLogger.logEvent(MyApplication.analytics, "BlockScnMAppNBAnnerBtnClk");
                blockedScreen.openAppLink(blockedScreen, RConfigManag.moreappList.get(appIndex).getAppLink());
                break;
        }
    }
}

/*
 * Opens the link of one entry from the remotely configured more-apps list when a chat-screen
 * banner is tapped. Both actions open the same entry's link; action 0 logs a banner-view click and
 * any other value logs a button click.
 */
package com.galvimex.textmessages;

import android.view.View;

import com.galvimex.textmessages.screens.ChatScreen;
import com.galvimex.textmessages.sms_fb.FbData.RConfigManag;
import com.galvimex.textmessages.sms_fb.MyApplication;

public final class MoreAppBannerClickListener implements View.OnClickListener {
    public final int action;
    public final ChatScreen screen;
    /**
     * Position in RConfigManag.moreappList, read at click time, so it must still be within the
     * list then or get throws.
     */
    public final int index;

    public MoreAppBannerClickListener(ChatScreen screen, int index, int action) {
        this.action = action;
        this.screen = screen;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                String appLink = RConfigManag.moreappList.get(index).getAppLink();
                screen.openAppLink(screen, appLink);
                AnalyticsLogger.logEvent(MyApplication.analytics, "ChatScnMAppBannerViewClick");
                break;
            }
            default: {
                String appLink = RConfigManag.moreappList.get(index).getAppLink();
                screen.openAppLink(screen, appLink);
                AnalyticsLogger.logEvent(MyApplication.analytics, "ChatScnMAppBannerBtnClick");
                break;
            }
        }
    }
}

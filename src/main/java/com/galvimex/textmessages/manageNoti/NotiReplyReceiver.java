/*
 * Handles an inline reply typed into a message notification: takes the reply text from the
 * RemoteInput results and, when the intent names a thread number, queues an SmsReplyTask with that
 * number, the text, the message model and the thread id. With two or more active SIMs it also
 * reads the SIM index saved for that number.
 */
package com.galvimex.textmessages.manageNoti;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import androidx.core.app.RemoteInput;

import com.galvimex.textmessages.AdManager;
import com.galvimex.textmessages.EmojiInitCallback;
import com.galvimex.textmessages.FilterState;
import com.galvimex.textmessages.SmsReplyTask;
import com.galvimex.textmessages.model.SMSmsgModel;

import java.util.List;

public final class NotiReplyReceiver extends BroadcastReceiver {
    public static final int requestCode = 0;

    @Override
    public final void onReceive(Context context, Intent intent) {
        AdManager aDManager = AdManager.instance;
        aDManager.getPrefInt(context, 1, "showSMSnotiinGroup");

        String stringExtra = intent.getStringExtra("thread_number");
        long longExtra = intent.getLongExtra("thread_id", 0L);

        SMSmsgModel smsMesageModel = (SMSmsgModel) intent.getSerializableExtra("newMessage");

        FilterState replyText = new FilterState();
        Bundle remoteInputResults = RemoteInput.getResultsFromIntent(intent);
        // Returns without sending anything when there are no RemoteInput results or the reply key
        // holds no text.
        if (remoteInputResults == null || remoteInputResults.getCharSequence("com.galvimex.textmessages.action.reply") == null) {
            return;
        }

        String replyBody = remoteInputResults.getCharSequence("com.galvimex.textmessages.action.reply").toString();
        if (replyBody == null) {
            return;
        }
        // The text goes into a FilterState holder that SmsReplyTask receives.
        replyText.value = replyBody;

        if (stringExtra != null) {
            Object systemService = context.getSystemService(SubscriptionManager.class);
            SubscriptionManager subscriptionManager = (SubscriptionManager) systemService;

            List<SubscriptionInfo> activeSubscriptionInfoList = subscriptionManager.getActiveSubscriptionInfoList();
            int size = activeSubscriptionInfoList != null ? activeSubscriptionInfoList.size() : 0;

            // SIM choice is only looked up with two or more active subscriptions; with one or none
            // this block is skipped.
            if (size > 1) {
                Context applicationContext = context.getApplicationContext();

                SharedPreferences prefs = applicationContext.getSharedPreferences("Prefs", 0);
                String prefKey = "use_sim_id_" + stringExtra;
                // Saved per number under use_sim_id_ plus the number in the Prefs file, default 0;
                // an index outside the list gives no subscription, e.g. index 2 with two active
                // SIMs.
                int i = prefs.getInt(prefKey, 0);

                SubscriptionInfo subscriptionInfo = (i >= 0 && i < activeSubscriptionInfoList.size()) ? activeSubscriptionInfoList.get(i) : null;
                if (subscriptionInfo != null) {
                    subscriptionInfo.getSubscriptionId();
                }
            }

            EmojiInitCallback.runTask(new SmsReplyTask(stringExtra, replyText, context, smsMesageModel, longExtra));
        }
    }
}

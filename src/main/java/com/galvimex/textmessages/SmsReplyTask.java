/*
 * Sends an SMS reply and then updates the app's state. invoke sends the text in $body.value to
 * $address, records the reply in the sent folder, marks the original inbox message as read by its
 * id, and posts a MainThreadAction on the main looper. It then refreshes each open screen the same
 * way MessageRefreshTask does. The read update, the posted action and the refresh happen only if
 * both the send and the insert succeed.
 */
package com.galvimex.textmessages;

import kotlin.Unit;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.telephony.SmsManager;

import com.galvimex.textmessages.manageNoti.NotiReplyReceiver;
import com.galvimex.textmessages.model.SMSmsgModel;
import com.galvimex.textmessages.screens.ArchivedScreen;
import com.galvimex.textmessages.screens.ChatScreen;
import com.galvimex.textmessages.screens.MainScreen;
import com.galvimex.textmessages.screens.StarredChatScreen;

public final class SmsReplyTask implements ValueSupplier {
    public final String $address;
    /**
     * Its value field must hold a String; the cast is made inside the try block, so a value of
     * another type ends the task like a failed send.
     */
    public final FilterState $body;
    public final Context $context;
    public final SMSmsgModel $model;
    public final long $timestamp;

    public SmsReplyTask(String str, FilterState ktVar, Context context, SMSmsgModel sMSmsgModel, long j) {
        this.$address = str;
        this.$body = ktVar;
        this.$context = context;
        this.$model = sMSmsgModel;
        this.$timestamp = j;
    }

    @Override
    public final Object invoke() {
        String str = this.$address;
        FilterState ktVar = this.$body;
        Context context = this.$context;
        int requestCode = NotiReplyReceiver.requestCode;
        // The try block covers the send, the cast of the body, and the insert.
        try {
            // The reply is sent first and then written to the sent folder; type 2 is the SMS
            // provider's sent-message type.
            SmsManager.getDefault().sendTextMessage(str, null, (String) ktVar.value, null, null);
            ContentValues contentValues = new ContentValues();
            contentValues.put("address", str);
            contentValues.put("body", (String) ktVar.value);
            contentValues.put("type", Integer.valueOf(2));
            context.getContentResolver().insert(Uri.parse("content://sms/sent"), contentValues);
        } catch (Exception e) {
            // An exception from the send or the insert ends the task: the original stays unread,
            // its notification stays, and no screen is refreshed.
            return Unit.INSTANCE;
        }
        // Setting read to 1 marks the original message as read once the reply has been recorded.
        ContentValues contentValues2 = new ContentValues();
        contentValues2.put("read", Integer.valueOf(1));
        Uri inboxUri = Uri.parse("content://sms/inbox");
        SMSmsgModel sMSmsgModel = this.$model;
        // Selects the inbox row whose _id equals the model's id.
        String[] selectionArgs = sMSmsgModel != null ? new String[]{sMSmsgModel.getId()} : null;
        context.getContentResolver().update(inboxUri, contentValues2, "_id=?", selectionArgs);
        // A Handler on the main Looper runs the action on the main thread whatever thread invoke
        // runs on; it receives the model, the context, the body and the number 7.
        new Handler(Looper.getMainLooper()).post(new MainThreadAction(sMSmsgModel, context, ktVar, 7));
        // The same refresh as in MessageRefreshTask: the flag is set first, then every screen
        // whose static instance is non-null is updated.
        MainScreen.reloadRequired = true;
        MainScreen mainScreen = MainScreen.instance;
        if (mainScreen != null) {
            Boolean reload = Boolean.TRUE;
            String.valueOf(this.$timestamp);
            if (sMSmsgModel != null) {
                sMSmsgModel.getLastMessagebody();
            }
            if (sMSmsgModel != null) {
                sMSmsgModel.getType();
            }
            mainScreen.onDeleteResult(reload);
        }
        ChatScreen chatScreen = ChatScreen.instance;
        if (chatScreen != null) {
            // The model may be null here; it is passed on unchanged.
            chatScreen.onMessageChanged(sMSmsgModel);
        }
        StarredChatScreen starredScreen = StarredChatScreen.instance;
        if (starredScreen != null) {
            starredScreen.onMessageChanged(sMSmsgModel);
        }
        ArchivedScreen archivedScreen = ArchivedScreen.instance;
        if (archivedScreen != null) {
            archivedScreen.reloadConversations();
        }
        // Returns Unit.INSTANCE whether the refresh ran or the task returned early.
        return Unit.INSTANCE;
    }
}

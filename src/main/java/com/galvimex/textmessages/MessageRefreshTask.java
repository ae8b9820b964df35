/*
 * Refreshes each open message screen after a message changes, and runs when invoke is called on it
 * as a ValueSupplier. It sets MainScreen.reloadRequired and then calls an update method on every
 * screen whose static instance is non-null. MainScreen gets onDeleteResult(TRUE), ChatScreen and
 * StarredChatScreen get the model, and ArchivedScreen reloads its conversations. Screens are
 * reached only through their static instance fields, so a screen whose instance is null is
 * skipped.
 */
package com.galvimex.textmessages;

import kotlin.Unit;
import com.galvimex.textmessages.manageNoti.NotiCopyReceiver;
import com.galvimex.textmessages.model.SMSmsgModel;
import com.galvimex.textmessages.screens.ArchivedScreen;
import com.galvimex.textmessages.screens.ChatScreen;
import com.galvimex.textmessages.screens.MainScreen;
import com.galvimex.textmessages.screens.StarredChatScreen;

public final class MessageRefreshTask implements ValueSupplier {
    public final long $timestamp;
    public final SMSmsgModel $model;

    public MessageRefreshTask(long j, SMSmsgModel sMSmsgModel) {
        this.$timestamp = j;
        this.$model = sMSmsgModel;
    }

    @Override
    public final Object invoke() {
        int requestCode = NotiCopyReceiver.requestCode;
        // Set before the instance check, so the flag is raised even when no MainScreen instance
        // exists.
        MainScreen.reloadRequired = true;
        MainScreen mainScreen = MainScreen.instance;
        SMSmsgModel model = this.$model;
        if (mainScreen != null) {
            Boolean reload = Boolean.TRUE;
            String.valueOf(this.$timestamp);
            if (model != null) {
                model.getLastMessagebody();
            }
            if (model != null) {
                model.getType();
            }
            mainScreen.onDeleteResult(reload);
        }
        ChatScreen chatScreen = ChatScreen.instance;
        if (chatScreen != null) {
            // The model may be null; it is passed on unchanged to both chat screens.
            chatScreen.onMessageChanged(model);
        }
        StarredChatScreen starredScreen = StarredChatScreen.instance;
        if (starredScreen != null) {
            starredScreen.onMessageChanged(model);
        }
        ArchivedScreen archivedScreen = ArchivedScreen.instance;
        if (archivedScreen != null) {
            archivedScreen.reloadConversations();
        }
        // Returns Unit.INSTANCE, so callers get no value from the refresh.
        return Unit.INSTANCE;
    }
}

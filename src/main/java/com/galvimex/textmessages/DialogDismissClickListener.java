/*
 * Toggles the starred flag of a batch of message ids on a background thread, then shows a toast
 * and refreshes the screen on the UI thread. With kind 0, screen is cast to ChatScreen, and phone
 * number and thread id come from ChatScreen.currentConversation. Any other kind casts it to
 * StarredChatScreen and uses StarredChatScreen.smsInfo. doInBackground writes addFlag and
 * onPostExecute reads it later, so the toast reflects only the last id that changed addFlag.
 */
package com.galvimex.textmessages;

import android.os.AsyncTask;
import android.util.Log;

import com.galvimex.textmessages.model.StarredMsg;
import com.galvimex.textmessages.screens.ChatScreen;
import com.galvimex.textmessages.screens.StarredChatScreen;

public final class DialogDismissClickListener extends AsyncTask {
    public final int kind;
    public final BaseThemedActivity screen;

    public DialogDismissClickListener(BaseThemedActivity baseThemedActivity, int i) {
        this.kind = i;
        this.screen = baseThemedActivity;
    }

    // 1 when the last message was starred, 0 when it was unstarred
    public int addFlag = 1;

    // Toggles the starred state of every given message id
    @Override
    public final Object doInBackground(Object[] objArr) {
        // Each branch walks the ids in array order; an empty array changes nothing and leaves
        // addFlag at 1.
        switch (this.kind) {
            case 0:
                Long[] msgIds = (Long[]) objArr;
                ChatScreen chatScreen = (ChatScreen) this.screen;
                // An exception ends the loop at that id and is swallowed, so earlier ids stay
                // toggled, later ones are skipped, and null is still returned. The casts above sit
                // outside this try, so a wrong type there still throws.
                try {
                    int length = msgIds.length;
                    int i = 0;
                    while (i < length) {
                        Long msgId = msgIds[i];
                        Boolean isStarred = chatScreen.messageDao.isMessageStarred(msgId);
                        StarredMsg existing = chatScreen.messageDao.findStarredByMessageId(String.valueOf(msgId));
                        StarredMsg fresh = new StarredMsg(ChatScreen.currentConversation.getPhonenumber(), ChatScreen.currentConversation.getThreadId(), msgId);
                        // A null flag is treated like false: a record is inserted and addFlag
                        // becomes 1. A true flag calls updateStarred only when a stored record
                        // exists, setting addFlag to 0; without one, addFlag keeps its earlier
                        // value.
                        if (isStarred == null) {
                            chatScreen.messageDao.insertStarred(fresh);
                            addFlag = 1;
                        } else if (isStarred) {
                            if (existing != null) {
                                chatScreen.messageDao.updateStarred(fresh);
                                addFlag = 0;
                            }
                        } else {
                            chatScreen.messageDao.insertStarred(fresh);
                            addFlag = 1;
                        }
                        // The stored flag is always flipped, with null counting as false. Example:
                        // ids {5, 7}, where 5 is starred and 7 is not. Id 5 becomes false with
                        // addFlag 0, then 7 becomes true with addFlag 1, so the toast says added.
                        chatScreen.messageDao.setMessageStarred(msgId, isStarred == null || !isStarred);
                        i++;
                    }
                } catch (Exception exc) {
                }
                return null;
            default:
                // Same steps as kind 0 but without a try, so an exception propagates out of
                // doInBackground.
                Long[] starredIds = (Long[]) objArr;
                int length1 = starredIds.length;
                int i1 = 0;
                while (i1 < length1) {
                    Long msgId = starredIds[i1];
                    StarredChatScreen screen = (StarredChatScreen) this.screen;
                    Boolean isStarred = screen.messageDao.isMessageStarred(msgId);
                    StarredMsg existing = screen.messageDao.findStarredByMessageId(String.valueOf(msgId));
                    StarredMsg fresh = new StarredMsg(StarredChatScreen.smsInfo.getSmsPhonenumber(), StarredChatScreen.smsInfo.getSmsThreadid(), msgId);
                    if (isStarred == null) {
                        screen.messageDao.insertStarred(fresh);
                        addFlag = 1;
                    } else if (isStarred) {
                        if (existing != null) {
                            screen.messageDao.updateStarred(fresh);
                            addFlag = 0;
                        }
                    } else {
                        screen.messageDao.insertStarred(fresh);
                        addFlag = 1;
                    }
                    screen.messageDao.setMessageStarred(msgId, isStarred == null || !isStarred);
                    i1++;
                }
                return null;
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        Object obj2 = this.screen;
        switch (this.kind) {
            case 0:
                super.onPostExecute((Void) obj);
                try {
                    // A nonzero addFlag picks the added text and 0 picks the removed text.
                    int i = this.addFlag;
                    ChatScreen chatScreen = (ChatScreen) obj2;
                    try {
                        if (i != 0) {
                            ToastHelper.showCustomToast(chatScreen, chatScreen.getString(com.galvimex.textmessages.R.string.starred_add));
                        } else {
                            ToastHelper.showCustomToast(chatScreen, chatScreen.getString(com.galvimex.textmessages.R.string.starred_remove));
                        }
                        // onPostExecute already runs on the UI thread, so runOnUiThread runs
                        // DispatchTask kind 13 at once. That happens before the adapter receives
                        // messageList and before ScreenTaskHolder kind 4 starts.
                        chatScreen.runOnUiThread(new DispatchTask(this, 13));
                        chatScreen.chatAdapter.setItems(chatScreen.messageList);
                        new ScreenTaskHolder(chatScreen, 4).execute(new Void[0]);
                        return;
                    } catch (Exception exc) {
                        Exception exception = exc;
                        Log.e("AppMsgTxtTag___", "onPostExecute: " + exception.getMessage());
                        exc.printStackTrace();
                        return;
                    }
                } catch (Exception exc2) {
                    Exception exception2 = exc2;
                    Log.e("AppMsgTxtTag___", "onPostExecute: " + exception2.getMessage());
                    exc2.printStackTrace();
                    return;
                }
            default:
                super.onPostExecute((Void) obj);
                try {
                    int i2 = this.addFlag;
                    StarredChatScreen screen = (StarredChatScreen) obj2;
                    try {
                        if (i2 != 0) {
                            ToastHelper.showCustomToast(screen, screen.getString(com.galvimex.textmessages.R.string.starred_add));
                        } else {
                            ToastHelper.showCustomToast(screen, screen.getString(com.galvimex.textmessages.R.string.starred_remove));
                        }
                        // This branch only starts StarredMsgTask kind 2; it does not update an
                        // adapter directly.
                        new StarredMsgTask(screen, 2).execute(new Void[0]);
                        return;
                    } catch (Exception exc3) {
                        // Errors here are printed only, not logged under the tag.
                        exc3.printStackTrace();
                        return;
                    }
                } catch (Exception exc4) {
                    Exception exception3 = exc4;
                    exception3.printStackTrace();
                    return;
                }
        }
    }
}

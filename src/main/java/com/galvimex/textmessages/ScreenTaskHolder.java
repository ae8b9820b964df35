/*
 * Runs the chat screen's background jobs as one AsyncTask whose mode picks the job: deleting
 * messages, reloading or syncing the current thread, and marking it read. doInBackground runs off
 * the UI thread and stores its result in the ChatScreen's messageList. onPostExecute then runs on
 * the UI thread, pushes that list into the adapter, scrolls, and re-enables the send button. Every
 * mode reads the conversation from the static ChatScreen.currentConversation, which must be set
 * first. Mode 0 chains a mode 6 task, which does no background work and only refreshes the adapter
 * from the list mode 0 reloaded.
 */
package com.galvimex.textmessages;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galvimex.textmessages.model.MessageEach;
import com.galvimex.textmessages.model.SMSmsgModel;
import com.galvimex.textmessages.model.StarredMsg;
import com.galvimex.textmessages.screens.BlockedScreen;
import com.galvimex.textmessages.screens.ChatScreen;
import com.galvimex.textmessages.screens.MainScreen;
import com.galvimex.textmessages.screens.SplashScreen;

import java.util.ArrayList;

public final class ScreenTaskHolder extends AsyncTask {
    public final int mode;
    public final ChatScreen screen;

    public ScreenTaskHolder(ChatScreen screen, int mode) {
        super();
        this.mode = mode;
        this.screen = screen;
    }

    public final Object doInBackground(Object[] voidArr) {
        ChatScreen screen = this.screen;
        switch (this.mode) {
            case 0:
                // Mode 0 expects the message ids to arrive as a Long[] passed to execute.
                Long[] messageBodyArray = (Long[]) voidArr;
                try {
                    for (Long messageBody : messageBodyArray) {
                        // Ids that ChatScreen.isDeletable rejects are skipped entirely.
                        if (ChatScreen.isDeletable(screen, messageBody)) {
                            Boolean isStarred = screen.messageDao.isMessageStarred(messageBody);
                            StarredMsg msg = screen.messageDao.findStarredByMessageId(String.valueOf(messageBody));
                            StarredMsg msg2 = new StarredMsg(ChatScreen.currentConversation.getPhonenumber(), ChatScreen.currentConversation.getThreadId(), messageBody.longValue());
                            // A starred message loses its starred entry and its starred flag
                            // before it is deleted. The entry to delete is rebuilt from the
                            // current conversation's number and thread id plus this message id.
                            if (isStarred != null && isStarred.booleanValue() && msg != null) {
                                screen.messageDao.deleteStarred(msg2);
                                screen.messageDao.setMessageStarred(messageBody, !isStarred.booleanValue());
                            }
                            MessageEach msgOld2 = screen.messageDao.findMessageById(messageBody);
                            if (msgOld2 != null) {
                                screen.messageDao.deleteMessage(msgOld2);
                            }
                            // Removes the row from the system SMS provider by _id; a failure here
                            // is ignored, so the remaining ids are still processed.
                            try {
                                ContentResolver resolver = screen.getContentResolver();
                                Uri uri = Uri.parse("content://sms");
                                String[] selectionArgs = {String.valueOf(messageBody)};
                                resolver.delete(uri, "_id=?", selectionArgs);
                            } catch (Exception e) {
                            }
                        }
                    }
                    // The list is reset before reloading, so if loading throws, the screen ends up
                    // with an empty list instead of the messages just deleted.
                    screen.messageList = new ArrayList();
                    screen.messageList = SmsThreadLoader.loadThreadMessages(Long.parseLong(ChatScreen.currentConversation.getThreadId()), screen);
                    return null;
                } catch (Exception e2) {
                    return null;
                }
            case 1:
                try {
                    SMSmsgModel smsmsgModel = ChatScreen.currentConversation;
                    // Marks the conversation read only if its flag is the string "0", then sets
                    // the flag to "1" so a later task does not mark it again.
                    if (smsmsgModel.getMsgread().equals("0")) {
                        ChatScreenChecks.markMessageRead(screen, smsmsgModel.getPhonenumber(), smsmsgModel.getLastMessagebody());
                        smsmsgModel.setMsgread("1");
                    }
                    screen.messageList = SmsThreadLoader.loadThreadMessages(Long.parseLong(ChatScreen.currentConversation.getThreadId()), screen);
                    return null;
                } catch (Exception e) {
                    boolean z = SplashScreen.loggingEnabled;
                    Log.e("AppMsgTxtTag___", "doInBackground: " + e.getMessage());
                    return null;
                }
            case 2:
                try {
                    // Mode 2 only syncs the thread; its onPostExecute does nothing further.
                    SmsThreadLoader.syncThreadMessages(Long.parseLong(ChatScreen.currentConversation.getThreadId()), screen);
                    return null;
                } catch (Exception e) {
                    return null;
                }
            // Modes 3 and 4 repeat mode 1's read check and reload, then may mark the whole thread
            // read.
            case 3:
                try {
                    SMSmsgModel smsmsgModel = ChatScreen.currentConversation;
                    if (smsmsgModel.getMsgread().equals("0")) {
                        ChatScreenChecks.markMessageRead(screen, smsmsgModel.getPhonenumber(), smsmsgModel.getLastMessagebody());
                        smsmsgModel.setMsgread("1");
                    }
                    screen.messageList = SmsThreadLoader.loadThreadMessages(Long.parseLong(ChatScreen.currentConversation.getThreadId()), screen);
                } catch (Exception e) {
                    boolean z = SplashScreen.loggingEnabled;
                    Log.e("AppMsgTxtTag___", "doInBackground: " + e.getMessage());
                }
                // The whole thread is marked read only when markReadOnOpen is set. This step sits
                // outside the try, so its exceptions are not caught here.
                if (!screen.markReadOnOpen) {
                    return null;
                }
                CursorUtil.markThreadRead(Long.parseLong(ChatScreen.currentConversation.getThreadId()), screen);
                return null;
            case 4:
                try {
                    SMSmsgModel smsmsgModel = ChatScreen.currentConversation;
                    if (smsmsgModel.getMsgread().equals("0")) {
                        ChatScreenChecks.markMessageRead(screen, smsmsgModel.getPhonenumber(), smsmsgModel.getLastMessagebody());
                        smsmsgModel.setMsgread("1");
                    }
                    screen.messageList = SmsThreadLoader.loadThreadMessages(Long.parseLong(ChatScreen.currentConversation.getThreadId()), screen);
                } catch (Exception e) {
                    boolean z = SplashScreen.loggingEnabled;
                    Log.e("AppMsgTxtTag___", "doInBackground: " + e.getMessage());
                }
                if (!screen.markReadOnOpen) {
                    return null;
                }
                CursorUtil.markThreadRead(Long.parseLong(ChatScreen.currentConversation.getThreadId()), screen);
                return null;
            case 5:
                try {
                    // Mode 5 has no read check here because onPreExecute already did it on the UI
                    // thread.
                    screen.messageList = SmsThreadLoader.loadThreadMessages(Long.parseLong(ChatScreen.currentConversation.getThreadId()), screen);
                    if (!screen.markReadOnOpen) {
                        return null;
                    }
                    CursorUtil.markThreadRead(Long.parseLong(ChatScreen.currentConversation.getThreadId()), screen);
                    return null;
                } catch (Exception e) {
                    boolean z = SplashScreen.loggingEnabled;
                    Log.e("AppMsgTxtTag___", "doInBackground: " + e.getMessage());
                    return null;
                }
            default:
                return null;
        }
    }

    /**
     * Runs on the UI thread after doInBackground; the local i holds the mode 2 that is passed to
     * each MainScreenTask.
     */
    public final void onPostExecute(Object obj) {
        ChatScreen screen = this.screen;
        int i = 2;
        switch (this.mode) {
            case 0:
                super.onPostExecute((Void) obj);
                try {
                    // Leaves selection mode and clears the selection. The chained mode 6 task then
                    // shows the reloaded list and closes the screen if the thread is now empty.
                    screen.setSelectionMode(false);
                    screen.chatAdapter.clearSelection();
                    new ScreenTaskHolder(screen, 6).execute(new Void[0]);
                    MainScreen.reloadRequired = false;
                    ToastHelper.showToast(screen, screen.getString(R.string.delete_sucessful));
                    new MainScreenTask(screen, 2).execute(new Void[0]);
                    return;
                } catch (Exception e) {
                    boolean z = SplashScreen.loggingEnabled;
                    Log.e("AppMsgTxtTag___", "onPostExecute: " + e.getMessage());
                    e.printStackTrace();
                    return;
                }
            case 1:
                super.onPostExecute((Void) obj);
                try {
                    screen.runOnUiThread(new DispatchTask(this, 10));
                    // Mode 1 builds a new layout manager and adapter; modes 3 to 5 reuse the
                    // existing chatAdapter instead.
                    screen.binding.chatRecycler.setLayoutManager(new LinearLayoutManager(screen));
                    screen.chatAdapter = new ChatMessageAdapter(screen.messageList, screen);
                    screen.binding.chatRecycler.setAdapter(screen.chatAdapter);
                    if (screen.messageList.size() > 0) {
                        // scrollPending makes a single load jump to the last message; clearing it
                        // means later reloads do not scroll.
                        if (screen.scrollPending) {
                            screen.scrollPending = false;
                            screen.chatAdapter.setItems(screen.messageList);
                            screen.binding.chatRecycler.scrollToPosition(screen.messageList.size() - 1);
                        } else {
                            screen.chatAdapter.setItems(screen.messageList);
                        }
                        // The MainScreenTask refresh starts only when the thread has messages.
                        new MainScreenTask(screen, 2).execute(new Void[0]);
                    } else {
                        screen.chatAdapter.setItems(screen.messageList);
                    }
                    // Reached only when nothing above threw, so an exception leaves the send
                    // button as it was.
                    screen.binding.sendButton.setClickable(true);
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            case 2:
                super.onPostExecute((Void) obj);
                return;
            case 3:
                super.onPostExecute((Void) obj);
                try {
                    screen.runOnUiThread(new DispatchTask(this, 11));
                    if (screen.messageList.size() > 0) {
                        // Mode 3 scrolls to the end whenever there are messages, whatever
                        // scrollPending was. It also re-enables layout on the recycler and scrolls
                        // again using the adapter's item count.
                        screen.scrollPending = false;
                        screen.chatAdapter.setItems(screen.messageList);
                        screen.binding.chatRecycler.scrollToPosition(screen.messageList.size() - 1);
                        new MainScreenTask(screen, i).execute(new Void[0]);
                        screen.binding.chatRecycler.suppressLayout(false);
                        screen.binding.chatRecycler.scrollToPosition(((ArrayList) screen.chatAdapter.items).size() - 1);
                    } else {
                        screen.chatAdapter.setItems(screen.messageList);
                    }
                    screen.binding.sendButton.setClickable(true);
                    // When the block state changed, the blocked numbers are reloaded,
                    // BlockedScreen.needsReload ends up false, and a RunnableTask in mode 3 starts
                    // on a new thread.
                    if (screen.blockStateChanged) {
                        BlockedScreen.needsReload = true;
                        SmsThreadLoader.loadBlockedNumbers(screen.getApplicationContext());
                    }
                    if (screen.blockStateChanged) {
                        BlockedScreen.needsReload = false;
                        new Thread(new RunnableTask(this, 3)).start();
                        return;
                    }
                    return;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
            case 4:
                super.onPostExecute((Void) obj);
                try {
                    screen.runOnUiThread(new DispatchTask(this, 9));
                    if (screen.messageList.size() > 0) {
                        if (screen.scrollPending) {
                            screen.scrollPending = false;
                            screen.chatAdapter.setItems(screen.messageList);
                            screen.binding.chatRecycler.scrollToPosition(screen.messageList.size() - 1);
                        } else {
                            screen.chatAdapter.setItems(screen.messageList);
                        }
                        new MainScreenTask(screen, i).execute(new Void[0]);
                    } else {
                        screen.chatAdapter.setItems(screen.messageList);
                    }
                    screen.binding.sendButton.setClickable(true);
                    return;
                } catch (Exception e4) {
                    e4.printStackTrace();
                    return;
                }
            case 5:
                super.onPostExecute((Void) obj);
                try {
                    screen.runOnUiThread(new DispatchTask(this, 12));
                    if (screen.messageList.size() > 0) {
                        if (screen.scrollPending) {
                            screen.scrollPending = false;
                            screen.chatAdapter.setItems(screen.messageList);
                            // Scrolls to the end only when no messages are selected; during a
                            // selection the list is refreshed without moving.
                            if (screen.messageList == null || screen.selectedMessages.size() <= 0) {
                                screen.binding.chatRecycler.scrollToPosition(screen.messageList.size() - 1);
                            }
                        } else {
                            screen.chatAdapter.setItems(screen.messageList);
                        }
                        new MainScreenTask(screen, i).execute(new Void[0]);
                    } else {
                        screen.chatAdapter.setItems(screen.messageList);
                    }
                    screen.binding.sendButton.setClickable(true);
                    return;
                } catch (Exception e5) {
                    e5.printStackTrace();
                    return;
                }
            // Mode 6, chained from mode 0: both branches set the same items. An empty list closes
            // the screen; for example, deleting the last two messages of a thread leaves 0, so
            // onBackPressed runs.
            default:
                super.onPostExecute((Void) obj);
                try {
                    if (screen.messageList.size() > 0) {
                        screen.chatAdapter.setItems(screen.messageList);
                    } else {
                        screen.chatAdapter.setItems(screen.messageList);
                    }
                    screen.binding.sendButton.setClickable(true);
                    if (screen.messageList.size() == 0) {
                        screen.onBackPressed();
                        return;
                    }
                    return;
                } catch (Exception e6) {
                    e6.printStackTrace();
                    return;
                }
        }
    }

    /**
     * Only mode 5 does work here: it marks the conversation read on the UI thread before its
     * background reload.
     */
    public void onPreExecute() {
        switch (this.mode) {
            case 5:
                super.onPreExecute();
                try {
                    SMSmsgModel smsmsgModel = ChatScreen.currentConversation;
                    if (smsmsgModel.getMsgread().equals("0")) {
                        ChatScreenChecks.markMessageRead(screen, smsmsgModel.getPhonenumber(), smsmsgModel.getLastMessagebody());
                        smsmsgModel.setMsgread("1");
                        return;
                    }
                    return;
                } catch (Exception e) {
                    return;
                }
            default:
                super.onPreExecute();
                return;
        }
    }
}

/*
 * Handles clicks in the message screens, with actionType choosing one of six behaviours and the
 * three Object fields cast to whatever that behaviour expects. Type 0 puts conversations back into
 * the archived list at saved positions after calling archiveSmsById on each, then refreshes the
 * list and reloads. Types 1, 3 and 4 flip a message's starred flag through a MessageDao and insert
 * or update a matching StarredMsg row. Type 2 finds or derives the thread for a phone number and
 * opens ChatScreen. Any other value dismisses a dialog and runs a StarredMsgTask on the selected
 * message ids.
 */
package com.galvimex.textmessages;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import com.galvimex.textmessages.model.MessageEach;
import com.galvimex.textmessages.model.SMSmsgModel;
import com.galvimex.textmessages.model.StarredMsg;
import com.galvimex.textmessages.screens.ArchivedScreen;
import com.galvimex.textmessages.screens.ChatScreen;
import com.galvimex.textmessages.screens.StarredChatScreen;
import com.galvimex.textmessages.screens.StarredScreen;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MessageClickListener implements View.OnClickListener
{
    /**
     * Selects the branch in onClick: 0 archived list, 1 star toggle in ChatScreen, 2 open chat, 3
     * star toggle in StarredChatScreen, 4 star toggle from StarredScreen, anything else the bulk
     * starred task.
     */
    public final int actionType;
    public final Object target;
    public final Object data;
    public final Object extra;

    /**
     * The caller must pass objects whose runtime types match the casts of the chosen branch, or
     * the click fails with ClassCastException.
     */
    public MessageClickListener(Object target, Object data, Object extra, int actionType) {
        this.actionType = actionType;
        this.target = target;
        this.data = data;
        this.extra = extra;
    }

    /**
     * Sets actionType 5, which falls to the default branch: data is a list of Long message ids and
     * extra is the dialog to dismiss.
     */
    public MessageClickListener(StarredChatScreen target, Dialog extra, ArrayList data) {
        this.actionType = 5;
        this.target = target;
        this.extra = extra;
        this.data = data;
    }

    /**
     * Always sets actionType 4 whatever the last argument is, so this listener takes the
     * StarredScreen branch.
     */
    public MessageClickListener(ChatMessageAdapter target, MessageEach data, StarredMsg extra, int actionType) {
        this.actionType = 4;
        this.target = target;
        this.data = data;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        Object data = this.data;
        Object extra = this.extra;
        Object target = this.target;
        switch(this.actionType) {
            case 0:
                // data and extra are parallel lists, so item i of data goes back at index
                // positions[i].
                List list = (List)data;
                List positions = (List)extra;
                ArchivedScreen archivedScreen = (ArchivedScreen)target;
                // Any exception, such as an out-of-range position, is swallowed, and whatever
                // inserts already ran are kept.
                try {
                    // Inserts run in list order, so each index applies to the list as already
                    // grown: positions [1, 3] into [A, B, C] give [A, x, B, y, C].
                    for(int i1 = 0; i1 < list.size(); ++i1) {
                        SMSmsgModel model = (SMSmsgModel)list.get(i1);
                        int position = (Integer)positions.get(i1);
                        archivedScreen.messageDao.archiveSmsById(model.getId());
                        archivedScreen.messageList.add(position, model);
                    }

                    ArchivedAdapter archivedAdapter = archivedScreen.adapter;
                    // The adapter is pointed at the screen's own list before notifyDataSetChanged,
                    // so the inserted rows show up.
                    archivedAdapter.items = archivedScreen.messageList;
                    archivedAdapter.notifyDataSetChanged();
                    // The empty view is shown only when the list is null or has no items.
                    if(archivedScreen.messageList != null && archivedScreen.messageList.size() > 0) {
                        archivedScreen.binding.emptyView.setVisibility(View.GONE);
                    } else {
                        archivedScreen.binding.emptyView.setVisibility(View.VISIBLE);
                    }

                    (new LoadConversationsTask(archivedScreen, 0)).execute(new Void[0]);
                    (new MainScreenTask(archivedScreen, 2)).execute(new Void[0]);
                } catch (Exception e) {
                }

                return;
            case 1:
                ChatMessageAdapter chatMessageAdapter = (ChatMessageAdapter)target;
                long messageId = ((MessageEach)data).getMessageId();
                MessageDao messageDao = chatMessageAdapter.starredMsgDao;
                // A null result means no record exists; null or false stores starred as true, and
                // true stores false.
                Boolean messageStarred = messageDao.isMessageStarred(messageId);
                messageDao.setMessageStarred(((MessageEach)data).getMessageId(), messageStarred == null || !messageStarred);
                StarredMsg foundStarred = messageDao.findStarredByMessageId(((MessageEach)data).getMessageId() + "");
                // The row is built from ChatScreen.currentConversation, so that static field must
                // already be set when this branch runs.
                StarredMsg starredMsg2 = new StarredMsg(ChatScreen.currentConversation.getPhonenumber(), ChatScreen.currentConversation.getThreadId(), ((MessageEach)data).getMessageId());
                // The in-memory flag flips at once, while the view holder refresh is posted to run
                // 200 ms later.
                boolean b1 = ((MessageEach)data).isStarred();
                ((MessageEach)data).setStarred(!b1);
                (new Handler()).postDelayed(new DelayedPostTask(9, (MessageEach) data, (ChatItemViewHolder) extra), 200L);
                // Null or false before the toggle inserts a StarredMsg row. True updates the
                // existing row, if one is found, and shows the starred_remove toast.
                if(messageStarred == null) {
                    messageDao.insertStarred(starredMsg2);
                } else if(messageStarred.booleanValue()) {
                    if(foundStarred != null) {
                        messageDao.updateStarred(starredMsg2);
                        ChatScreen chatScreen = (ChatScreen)chatMessageAdapter.activity;
                        ToastHelper.showShortToast(chatScreen, chatScreen.getString(R.string.starred_remove));
                    }
                } else {
                    messageDao.insertStarred(starredMsg2);
                }

                return;
            case 2:
                // target is a ChatOpenParams carrying the context and the fromScheduled flag; data
                // is the typed number and extra the model to open.
                boolean isfromSche = ((ChatOpenParams)target).fromScheduled;
                String phonenumber = (String) data;
                String existingThreadId=null;
                String existingMsgId=null;
                try {
                    // If the search throws, for example on a thread with no number, the click
                    // returns without opening a chat.
                    Iterator<SMSmsgModel> conversationItr = SmsThreadLoader.allThreads.iterator();
                    while (conversationItr.hasNext()) {
                        SMSmsgModel conversation = conversationItr.next();
                        // Longer numbers are compared without the +91 country prefix
                        String normalizedNumber = phonenumber.getBytes().length > 10 ? phonenumber.replace("+91", "") : phonenumber;
                        // Both sides are normalized: "+919876543210" (13 bytes) becomes
                        // "9876543210", while a 10-byte number stays as it is. The first thread
                        // whose number equals the typed one wins.
                        String conversationNumber = conversation.getPhonenumber().getBytes().length > 10 ? conversation.getPhonenumber().replace("+91", "") : conversation.getPhonenumber();
                        if (!normalizedNumber.equals(conversationNumber)) {
                            continue;
                        }
                        existingThreadId=conversation.getThreadId();
                        existingMsgId=conversation.getId();
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                Context context1= ((ChatOpenParams)target).context;
                SMSmsgModel currentModel = (SMSmsgModel) extra;
                try {

                    // A matching thread lends its thread and message ids. Otherwise they are
                    // looked up from the model's own phone number through CursorUtil and
                    // ChatScreenChecks.
                    if (existingThreadId != null) {

                        currentModel.setThreadId(existingThreadId);
                        currentModel.setId(existingMsgId);
                    } else {

                        String threadId10 = String.valueOf(CursorUtil.getThreadIdForPhone(context1, currentModel.getPhonenumber()));
                        currentModel.setThreadId(threadId10);
                        String id123 = ChatScreenChecks.getMessageId(context1, currentModel.getPhonenumber()).toString();
                        currentModel.setId(id123);
                    }
                    Intent chatIntent = new Intent(context1, ChatScreen.class);
                    chatIntent.putExtra("isfromScheduled", isfromSche);
                    chatIntent.putExtra("isfromScheduled", isfromSche);
                    chatIntent.putExtra("notification", false);
                    // ChatScreen reads its conversation from this static field rather than from
                    // the intent, so it is set before startActivity.
                    ChatScreen.currentConversation = currentModel;
                    context1.startActivity(chatIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            break;
            case 3:
                chatMessageAdapter = (ChatMessageAdapter)target;
                // Marks the starred list as stale so StarredScreen can reload it.
                StarredScreen.starChanged = true;
                messageId = ((MessageEach)data).getMessageId();
                messageDao = chatMessageAdapter.starredMsgDao;
                messageStarred = messageDao.isMessageStarred(messageId);
                messageDao.setMessageStarred(((MessageEach)data).getMessageId(), messageStarred == null || !messageStarred);
                foundStarred = messageDao.findStarredByMessageId(((MessageEach)data).getMessageId() + "");
                // The row takes its number and thread from StarredChatScreen.smsInfo, and the
                // delayed task gets the star callback from extra instead of a view holder.
                StarredMsg starredMsg = new StarredMsg(StarredChatScreen.smsInfo.getSmsPhonenumber(), StarredChatScreen.smsInfo.getSmsThreadid(), ((MessageEach)data).getMessageId());
                ((MessageEach)data).setStarred(!((MessageEach)data).isStarred());
                (new Handler()).postDelayed(new DelayedPostTask(19, (MessageEach) data, (MessageStarCallback) extra), 200L);
                if(messageStarred == null) {
                    messageDao.insertStarred(starredMsg);
                } else if(messageStarred.booleanValue()) {
                    if(foundStarred != null) {
                        messageDao.updateStarred(starredMsg);
                        StarredChatScreen starredActivity = (StarredChatScreen)chatMessageAdapter.activity;
                        ToastHelper.showShortToast(starredActivity, starredActivity.getString(R.string.starred_remove));
                    }
                } else {
                    messageDao.insertStarred(starredMsg);
                }
                break;
            case 4:
                ChatMessageAdapter adapter = (ChatMessageAdapter) target;
                // With no screen attached nothing is changed and the branch just ends.
                Object screenInterface = adapter.screen;
                if (screenInterface != null) {
                    StarredScreen screen = (StarredScreen) screenInterface;
                    StarredScreen.starChanged = true;
                    MessageDao msgDao = screen.messageDao;
                    Boolean isStarred = msgDao.isMessageStarred(((MessageEach) data).getMessageId());
                    screen.messageDao.setMessageStarred(((MessageEach) data).getMessageId(),
                            isStarred == null || !isStarred);
                    StarredMsg star = screen.messageDao.findStarredByMessageId(((MessageEach) data).getMessageId() + "");
                    // Number and thread come from the StarredMsg passed in extra, not from any
                    // static screen state.
                    StarredMsg updatedStar = new StarredMsg(((StarredMsg) extra).getSmsPhonenumber(), ((StarredMsg) extra).getSmsThreadid(), ((MessageEach) data).getMessageId());
                    ((MessageEach) data).setStarred(!((MessageEach) data).isStarred());
                    if (isStarred == null) {
                        screen.messageDao.insertStarred(updatedStar);
                    } else if (isStarred) {
                        if (star != null) {
                            screen.messageDao.updateStarred(updatedStar);
                        }
                    } else {
                        screen.messageDao.insertStarred(updatedStar);
                    }
                    // This toast is shown on every pass through this branch, whichever way the
                    // flag flipped.
                    ToastHelper.showShortToast(screen, screen.getString(R.string.starred_remove));
                    (new LoadConversationsTask(screen, 6)).execute(new Void[0]);
                    return;
                }
            break;
            default:
                StarredChatScreen scnr = (StarredChatScreen)target;
                // Default branch: the confirmation dialog is dismissed and loading is set to false
                // before the task starts.
                Dialog confirmationDialog = (Dialog) extra;
                confirmationDialog.dismiss();
                scnr.setLoading(false);
                AsyncTask task = new StarredMsgTask(scnr, 0);
                List selectedMessages = (List)data;
                // Every element of data must be a Long, or toArray into a Long[] throws
                // ArrayStoreException.
                task.execute((Long[]) selectedMessages.toArray(new Long[0]));
                return;

        }
    }


}

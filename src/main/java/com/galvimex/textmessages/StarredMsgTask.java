/*
 * Runs one of several background jobs for the starred-chat screen, picked by an integer task type
 * fixed at construction, then updates that screen's UI on the main thread. Type 0 deletes SMS rows
 * by id together with their starred records and cached messages, and when it finishes it shows a
 * toast and starts a type 3 task. Every other type reloads the thread named by the screen's static
 * smsInfo into the screen's threadMessages field. onPostExecute then builds a ChatMessageAdapter
 * over that list. The two halves share state only through the screen and smsInfo, so the UI step
 * relies on doInBackground having replaced threadMessages first.
 */
package com.galvimex.textmessages;

import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galvimex.textmessages.model.MessageEach;
import com.galvimex.textmessages.model.StarredMsg;
import com.galvimex.textmessages.screens.StarredChatScreen;

public final class StarredMsgTask extends AsyncTask<Object, Void, Object> {
    /**
     * Chooses the branch in both doInBackground and onPostExecute; values 0 to 3 have their own
     * cases and any other value falls to default.
     */
    public final int taskType;
    public final StarredChatScreen screen;

    public StarredMsgTask(StarredChatScreen starredChatScreen, int i) {
        this.taskType = i;
        this.screen = starredChatScreen;
    }

    /**
     * Runs off the main thread. Type 0 needs the argument array to be a Long[] of SMS ids or its
     * cast fails; the other types ignore the arguments.
     */
    @Override
    public final Object doInBackground(Object[] objArr) {
        int i = this.taskType;
        StarredChatScreen starredChatScreen = screen;
        switch (i) {
            case 0:
                // Deletes the given SMS ids, clearing their starred state and cached copies first
                for (Long l : (Long[]) objArr) {
                    // Queries the single-message URI only to learn whether a row with this id
                    // still exists.
                    Uri parse = Uri.parse("content://sms/" + l);
                    Cursor query = starredChatScreen.getContentResolver().query(parse, null, null, null, null);
                    if (query != null) {
                        int count;
                        // If getCount throws, the cursor is closed before the error is rethrown,
                        // so it is not left open.
                        try {
                            count = query.getCount();
                        } catch (Throwable th) {
                            query.close();
                            throw th;
                        }
                        // A positive count means the row exists; an id with a null cursor or zero
                        // rows is skipped without touching the dao or the provider.
                        if (count > 0) {
                            query.close();
                            Boolean valueOf = starredChatScreen.starredMsgDao.isMessageStarred(l);
                            StarredMsg starredMsg = starredChatScreen.starredMsgDao.findStarredByMessageId(String.valueOf(l));
                            // The record handed to deleteStarred is built from smsInfo's phone
                            // number and thread id plus this id, not the one just looked up.
                            StarredMsg starredMsg2 = new StarredMsg(StarredChatScreen.smsInfo.getSmsPhonenumber(), StarredChatScreen.smsInfo.getSmsThreadid(), l.longValue());
                            // Unstarring happens only when the flag is true and a starred record
                            // was found; setMessageStarred then receives !true, i.e. false.
                            if (valueOf != null && valueOf.booleanValue() && starredMsg != null) {
                                starredChatScreen.starredMsgDao.deleteStarred(starredMsg2);
                                starredChatScreen.starredMsgDao.setMessageStarred(l, !valueOf.booleanValue());
                            }
                            // The cached copy is removed whether or not the message was starred.
                            MessageEach messageEach = starredChatScreen.starredMsgDao.findMessageById(l);
                            if (messageEach != null) {
                                starredChatScreen.starredMsgDao.deleteMessage(messageEach);
                            }
                            // The provider row is deleted last, by matching its _id column against
                            // this id.
                            starredChatScreen.getContentResolver().delete(Uri.parse("content://sms"), "_id=?", new String[]{String.valueOf(l)});
                        } else {
                            query.close();
                        }
                    }
                }
                // The result is null; onPostExecute for type 0 does not read it.
                return null;

            case 1: {
                objArr = (Void[]) objArr;
                // A thread id that is not a decimal long makes parseLong throw here, and nothing
                // in this method catches it.
                long parseLong = Long.parseLong(StarredChatScreen.smsInfo.getSmsThreadid());
                StarredChatScreen starredChatScreen2 = this.screen;
                // Types 1, 2 and 3 load the thread identically; they differ only in what
                // onPostExecute does afterwards.
                starredChatScreen2.threadMessages = SmsThreadLoader.loadThreadMessages(parseLong, starredChatScreen2);

            }
            return null;
            case 2: {
                objArr = (Void[]) objArr;
                long parseLong2 = Long.parseLong(StarredChatScreen.smsInfo.getSmsThreadid());
                StarredChatScreen starredChatScreen3 = this.screen;
                starredChatScreen3.threadMessages = SmsThreadLoader.loadThreadMessages(parseLong2, starredChatScreen3);

            }
            return null;
            case 3: {
                objArr = (Void[]) objArr;
                long parseLong3 = Long.parseLong(StarredChatScreen.smsInfo.getSmsThreadid());
                StarredChatScreen starredChatScreen4 = this.screen;
                starredChatScreen4.threadMessages = SmsThreadLoader.loadThreadMessages(parseLong3, starredChatScreen4);

            }
            return null;
            default: {
                objArr = (Void[]) objArr;
                // The existing list object is emptied before threadMessages is pointed at the
                // newly loaded one.
                starredChatScreen.threadMessages.clear();
                starredChatScreen.threadMessages = SmsThreadLoader.loadThreadMessages(Long.parseLong(StarredChatScreen.smsInfo.getSmsThreadid()), starredChatScreen);

            }
            return null;
        }
    }

    /**
     * Runs on the main thread after doInBackground. Each case catches any exception and only
     * prints its stack trace, so a failure leaves the screen in whatever state it reached.
     */
    @Override
    public final void onPostExecute(Object obj) {
        MainScreenTask loadThreadTask;
        int i = this.taskType;
        StarredChatScreen starredChatScreen = this.screen;
        switch (i) {
            case 0:
                obj = (Void) obj;
                super.onPostExecute(obj);
                try {
                    // After a deletion, a type 3 task reloads the thread so the list reflects what
                    // was removed and the screen can close if nothing is left.
                    ToastHelper.showCustomToast(starredChatScreen, starredChatScreen.getString(R.string.delete_sucessful));
                    new StarredMsgTask(starredChatScreen, 3).execute(new Void[0]);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                obj = (Void) obj;
                super.onPostExecute(obj);
                try {
                    // Type 1 is the only case that installs a fresh LinearLayoutManager before
                    // setting the adapter.
                    starredChatScreen.binding.recyclerView.setLayoutManager(new LinearLayoutManager(starredChatScreen));
                    starredChatScreen.binding.recyclerView.scrollToPosition(starredChatScreen.binding.recyclerView.getBottom());
                    // With more than one message the view is scrolled to the last index, e.g. 5
                    // messages gives notifyItemRangeInserted(4, 1) and scrollToPosition(4); with
                    // zero or one message the adapter is only set.
                    if (starredChatScreen.threadMessages.size() > 1) {
                        starredChatScreen.adapter = new ChatMessageAdapter(starredChatScreen.threadMessages, starredChatScreen);
                        starredChatScreen.adapter.notifyItemRangeInserted(starredChatScreen.threadMessages.size() - 1, 1);
                        starredChatScreen.binding.recyclerView.setAdapter(starredChatScreen.adapter);
                        starredChatScreen.binding.recyclerView.scrollToPosition(starredChatScreen.threadMessages.size() - 1);
                    } else {
                        starredChatScreen.adapter = new ChatMessageAdapter(starredChatScreen.threadMessages, starredChatScreen);
                        starredChatScreen.binding.recyclerView.setAdapter(starredChatScreen.adapter);
                    }
                    // The fab is made clickable again only after the new adapter is in place.
                    starredChatScreen.binding.fab.setClickable(true);
                    // Chains a MainScreenTask of type 2 on the same screen once this screen's list
                    // is shown.
                    loadThreadTask = new MainScreenTask(starredChatScreen, 2);
                    loadThreadTask.execute(new Void[0]);
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            case 2:
                obj = (Void) obj;
                super.onPostExecute(obj);
                try {
                    // Type 2 rebuilds the adapter the same way as type 1, but keeps the current
                    // layout manager and starts no follow-up task.
                    if (starredChatScreen.threadMessages.size() > 1) {
                        starredChatScreen.adapter = new ChatMessageAdapter(starredChatScreen.threadMessages, starredChatScreen);
                        starredChatScreen.adapter.notifyItemRangeInserted(starredChatScreen.threadMessages.size() - 1, 1);
                        starredChatScreen.binding.recyclerView.setAdapter(starredChatScreen.adapter);
                        starredChatScreen.binding.recyclerView.scrollToPosition(starredChatScreen.threadMessages.size() - 1);
                    } else {
                        starredChatScreen.adapter = new ChatMessageAdapter(starredChatScreen.threadMessages, starredChatScreen);
                        starredChatScreen.binding.recyclerView.setAdapter(starredChatScreen.adapter);
                    }
                    starredChatScreen.binding.fab.setClickable(true);
                    return;
                } catch (Exception e22) {
                    e22.printStackTrace();
                    return;
                }
            case 3:
                obj = (Void) obj;
                super.onPostExecute(obj);
                try {
                    if (starredChatScreen.threadMessages.size() > 1) {
                        starredChatScreen.adapter = new ChatMessageAdapter(starredChatScreen.threadMessages, starredChatScreen);
                        starredChatScreen.adapter.notifyItemRangeInserted(starredChatScreen.threadMessages.size() - 1, 1);
                        starredChatScreen.binding.recyclerView.setAdapter(starredChatScreen.adapter);
                        starredChatScreen.binding.recyclerView.scrollToPosition(starredChatScreen.threadMessages.size() - 1);
                    } else {
                        starredChatScreen.adapter = new ChatMessageAdapter(starredChatScreen.threadMessages, starredChatScreen);
                        starredChatScreen.binding.recyclerView.setAdapter(starredChatScreen.adapter);
                    }
                    starredChatScreen.binding.fab.setClickable(true);
                    // If the reload after a deletion leaves no messages, e.g. the last one was
                    // deleted, the screen is closed through onBackPressed.
                    if (starredChatScreen.threadMessages.size() == 0) {
                        starredChatScreen.onBackPressed();
                        return;
                    }
                    return;
                } catch (Exception e222) {
                    e222.printStackTrace();
                    return;
                }
            // Any type outside 0 to 3 arrives here after the default reload and gets the same
            // rebuild as type 2.
            default:
                obj = (Void) obj;
                super.onPostExecute(obj);
                try {
                    if (starredChatScreen.threadMessages.size() > 1) {
                        starredChatScreen.adapter = new ChatMessageAdapter(starredChatScreen.threadMessages, starredChatScreen);
                        starredChatScreen.adapter.notifyItemRangeInserted(starredChatScreen.threadMessages.size() - 1, 1);
                        starredChatScreen.binding.recyclerView.setAdapter(starredChatScreen.adapter);
                        starredChatScreen.binding.recyclerView.scrollToPosition(starredChatScreen.threadMessages.size() - 1);
                    } else {
                        starredChatScreen.adapter = new ChatMessageAdapter(starredChatScreen.threadMessages, starredChatScreen);
                        starredChatScreen.binding.recyclerView.setAdapter(starredChatScreen.adapter);
                    }
                    starredChatScreen.binding.fab.setClickable(true);
                    return;
                } catch (Exception e2222) {
                    e2222.printStackTrace();
                    return;
                }
        }
    }
}

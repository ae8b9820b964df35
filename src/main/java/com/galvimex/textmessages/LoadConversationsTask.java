/*
 * Loads data for one of several screens on a background thread, then moves it into that screen's
 * adapter and views on the UI thread. The mode chosen at construction picks the branch in both
 * doInBackground and onPostExecute: 0 archived threads, 1 blocked threads, 2 the main conversation
 * list, 3 contacts for a new conversation, 4 caching the SMS of one thread, 5 scheduled messages,
 * and any other value starred messages. doInBackground leaves its results in fields of the screen
 * activity or in static lists, and onPostExecute reads those same fields, so both halves must run
 * for the same mode in AsyncTask order. Several branches share static state with other classes,
 * notably SmsThreadLoader.allThreads, SmsThreadLoader.loaded and MainScreen.conversations.
 */
package com.galvimex.textmessages;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.ContactsContract;
import android.view.View;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.galvimex.textmessages.db.MsgDB;
import com.galvimex.textmessages.model.ContactEntity;
import com.galvimex.textmessages.model.MessageEach;
import com.galvimex.textmessages.model.SMSmsgModel;
import com.galvimex.textmessages.model.ScheduledMsg;
import com.galvimex.textmessages.model.StarredMsg;
import com.galvimex.textmessages.screens.ArchivedScreen;
import com.galvimex.textmessages.screens.BlockedScreen;
import com.galvimex.textmessages.screens.MainScreen;
import com.galvimex.textmessages.screens.NewConversationScreen;
import com.galvimex.textmessages.screens.ScheduledScreen;
import com.galvimex.textmessages.screens.StarredScreen;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Background loader shared by several screens; {@link #mode} selects which screen's data is loaded.
 */
public final class LoadConversationsTask extends AsyncTask {
    /**
     * Selects the branch in both doInBackground and onPostExecute; one value drives both because
     * the background branch leaves its result in fields that only the matching UI branch reads.
     */
    public final int mode;
    /**
     * For modes other than 4 this must be the matching screen activity. Each branch casts it
     * outside its try block, so a mismatched context and mode throws ClassCastException out of the
     * task.
     */
    public final Context context;

    /**
     * Used by the screen activities, which pass their own mode number.
     */
    public LoadConversationsTask(BaseThemedActivity activity, int mode) {
        this.mode = mode;
        this.context = activity;
    }

    /**
     * Fixes the mode to 4, the SMS caching branch, which needs only a Context for the content
     * resolver and database, so any Context can start it.
     */
    public LoadConversationsTask(Context context) {
        this.mode = 4;
        this.context = context;
    }

    /**
     * Runs on AsyncTask's worker thread. Every branch returns null and reports through fields
     * instead. Most branches swallow exceptions, which leaves whatever list was assigned before
     * the failure.
     */
    @Override
    public final Object doInBackground(Object[] objArr) {
        Context context = this.context;
        switch (mode) {
            case 0: {
                ArchivedScreen archivedScreen = (ArchivedScreen) context;
                try {
                    // The empty list is set first so that, if the loader throws, the screen ends
                    // up with an empty list rather than the one from the previous load.
                    archivedScreen.messageList = new ArrayList();
                    archivedScreen.messageList = SmsThreadLoader.loadArchivedThreads(archivedScreen);
                    return null;
                } catch (Exception ignored) {
                    return null;
                }
            }
            case 1: {
                BlockedScreen blockedScreen = (BlockedScreen) context;
                try {
                    // Same pattern as mode 0: a failed load leaves an empty list, not the previous
                    // one.
                    blockedScreen.blockedThreads = new ArrayList();
                    blockedScreen.blockedThreads = SmsThreadLoader.loadBlockedThreads(blockedScreen);
                    return null;
                } catch (Exception ignored) {
                    return null;
                }
            }
            case 2: {
                // MainScreen.conversations is a static list shared with MainScreen and with the
                // suggestions built in mode 3.
                ArrayList conversations = MainScreen.conversations;
                Activity activity = (MainScreen) context;
                try {
                    // Only a list that exists but is empty triggers the runnable; a null list does
                    // not. Called from this worker thread, runOnUiThread posts the runnable to the
                    // UI thread instead of running it here.
                    if (conversations != null && conversations.isEmpty()) {
                        activity.runOnUiThread(new MainUiRunnable(1));
                    }
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                // The shared list is replaced before loading, so without SMS read permission it
                // stays empty instead of keeping stale conversations.
                MainScreen.conversations = new ArrayList();
                if (SmsAccessUtils.canReadSms(activity)) {
                    MainScreen.conversations = SmsThreadLoader.loadConversations(activity);
                }
                return null;
            }
            case 3: {
                NewConversationScreen newConversationScreen = (NewConversationScreen) context;
                // The contact list lives in a static list of SmsThreadLoader. It is filled only
                // when empty and reused by later runs, so the query and sort happen once until
                // that list is cleared.
                ArrayList<SMSmsgModel> contacts = SmsThreadLoader.pendingMessages;
                try {
                    MessageDao messageDao = MsgDB.getInstance(newConversationScreen).getMessageDao();
                    if (contacts.isEmpty()) {
                        HashMap hashMap = new HashMap();
                        // Rows arrive sorted by uppercased display name, so when a number is
                        // listed under several contacts, the name earliest in that order is the
                        // one kept by the duplicate check below.
                        Cursor query = newConversationScreen.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, "UPPER(display_name) COLLATE NOCASE ASC");
                        if (query != null) {
                            while (query.moveToNext()) {
                                // For Phone data rows, data1 holds the phone number.
                                String contactId = query.getString(query.getColumnIndex("_id"));
                                String displayName = query.getString(query.getColumnIndex("display_name"));
                                String phoneNumber = query.getString(query.getColumnIndex("data1"));
                                String photoUri = query.getString(query.getColumnIndex("photo_uri"));
                                // Rows with a null or blank number or name are skipped entirely:
                                // they are neither stored in the database nor listed.
                                if (phoneNumber != null && !phoneNumber.trim().isEmpty() && displayName != null && !displayName.trim().isEmpty()) {
                                    // Numbers longer than 8 bytes lose their spaces and hyphens.
                                    // For example, "555 123 4567" (12 bytes) becomes "5551234567",
                                    // while "555-1234" (8 bytes) is kept as written. The length is
                                    // counted in bytes of the default charset, not in characters.
                                    if (phoneNumber.getBytes().length > 8) {
                                        phoneNumber = phoneNumber.replace(" ", "").replace("-", "");
                                    }
                                    // The contact is stored for every valid row before the
                                    // duplicate check, including repeats of a number already seen.
                                    messageDao.insertContact(new ContactEntity(phoneNumber, displayName));
                                    // Only the number, name, contact id and photo URI are filled
                                    // in; the remaining fields get empty strings, zero or "0".
                                    SMSmsgModel sMSmsgModel = new SMSmsgModel(0, "", phoneNumber, displayName, "", "", "", contactId, "0", 0, photoUri);
                                    // One entry per phone number
                                    if (!hashMap.containsKey(sMSmsgModel.getPhonenumber())) {
                                        hashMap.put(sMSmsgModel.getPhonenumber(), sMSmsgModel);
                                    }
                                }
                            }
                            query.close();
                        }
                        // HashMap.values has no defined order, so the sort that follows is what
                        // sets the final order of the list.
                        contacts.addAll(hashMap.values());
                        ScreenBinding screenBinding = NewConversationScreen.binding;
                        Collections.sort(contacts, new SortComparator(5));
                    }
                } catch (Exception ignored) {
                }
                // Assigned even after an exception. In that case the screen gets whatever part of
                // the list was filled before the failure.
                newConversationScreen.contacts = contacts;
                return null;
            }
            case 4: {
                // The static loaded flag keeps a second mode 4 task from working while one is
                // active. It is set here and cleared in onPostExecute; a run that finds it already
                // set does nothing.
                if (!SmsThreadLoader.loaded) {
                    SmsThreadLoader.loaded = true;
                    try {
                        ArrayList threads = SmsThreadLoader.allThreads;
                        if (threads != null && !threads.isEmpty()) {
                            // The loop walks all threads, but once one thread has been imported,
                            // the check below skips the rest.
                            Iterator iterator = SmsThreadLoader.allThreads.iterator();
                            int importedThreads = 0;
                            while (iterator.hasNext()) {
                                SMSmsgModel thread = (SMSmsgModel) iterator.next();
                                // Only the first thread not yet cached locally is imported per run
                                if (importedThreads < 1) {
                                    String threadId = thread.getThreadId();
                                    MessageDao messageDao = MsgDB.getInstance(context).getMessageDao();
                                    // This Room query asks whether any MessageEach row already
                                    // belongs to the thread. A thread with at least one cached
                                    // message counts as already imported.
                                    RoomSQLiteQuery existsQuery = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM MessageEach WHERE threadid = ?)", 1);
                                    existsQuery.bindString(1, threadId);
                                    RoomDatabase roomDb = (RoomDatabase) messageDao.database;
                                    roomDb.assertNotSuspendingTransaction();
                                    Cursor existsCursor = DBUtil.query(roomDb, existsQuery, false, null);
                                    boolean cached;
                                    try {
                                        // EXISTS yields one row holding 0 or 1. An empty cursor
                                        // also counts as not cached.
                                        cached = existsCursor.moveToFirst() && existsCursor.getInt(0) != 0;
                                    } finally {
                                        // The finally block closes the cursor and returns the
                                        // pooled RoomSQLiteQuery to Room even if reading throws.
                                        existsCursor.close();
                                        existsQuery.release();
                                    }
                                    if (!cached) {
                                        // The counter rises before the SMS query, so a thread
                                        // whose provider query returns null or no rows still uses
                                        // up this run's single import.
                                        importedThreads++;
                                        // Reads this thread's rows from the system SMS provider in
                                        // ascending date order, so messages are inserted oldest
                                        // first.
                                        Cursor smsCursor = context.getContentResolver().query(Uri.parse("content://sms"), new String[]{"_id", "address", "date", "body", "type", "status"}, "thread_id = ?", new String[]{threadId}, "date ASC");
                                        if (smsCursor != null) {
                                            try {
                                                while (smsCursor.moveToNext()) {
                                                    long messageId = smsCursor.getLong(0);
                                                    String address = smsCursor.getString(1);
                                                    long date = smsCursor.getLong(2);
                                                    String body = smsCursor.getString(3);
                                                    int type = smsCursor.getInt(4);
                                                    int status = smsCursor.getInt(5);
                                                    // Computed for every row, including rows that are
                                                    // already stored and skipped below.
                                                    boolean isThreadFlagged = SmsThreadLoader.isThreadFlagged(messageId, context);
                                                    // Messages already cached by id are skipped, so
                                                    // rerunning on a partly stored thread adds only the
                                                    // missing ones.
                                                    if (messageDao.findMessageById(messageId) == null) {
                                                        messageDao.updateMessage(new MessageEach(0, threadId, messageId, address, date, body, type, status, isThreadFlagged));
                                                    }
                                                }
                                            } finally {
                                                smsCursor.close();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }
                return null;
            }
            case 5: {
                // An empty list is published to the screen first, so the screen never holds a null
                // list while the query runs; the loaded list replaces it at the end.
                ArrayList scheduledMessages = new ArrayList();
                ScheduledScreen scheduledScreen = (ScheduledScreen) context;
                scheduledScreen.scheduledMessages = scheduledMessages;
                MessageDao messageDao = scheduledScreen.messageDao;
                // Reads every ScheduledMsg row with no ORDER BY, so the list follows whatever
                // order SQLite returns.
                RoomSQLiteQuery scheduledQuery = RoomSQLiteQuery.acquire("SELECT * FROM ScheduledMsg", 0);
                RoomDatabase roomDb = (RoomDatabase) messageDao.database;
                roomDb.assertNotSuspendingTransaction();
                Cursor cursor = DBUtil.query(roomDb, scheduledQuery, false, null);
                ArrayList<ScheduledMsg> loadedMessages;
                try {
                    // getColumnIndexOrThrow throws if a column is absent. The finally block still
                    // closes the cursor and releases the query, and the exception leaves the task
                    // because this branch has no catch.
                    int phoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phonenumber");
                    int messageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message");
                    int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
                    int customIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "generatecustomid");
                    int cursorIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cursorIDMsg");
                    loadedMessages = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String phoneNumber = cursor.getString(phoneIndex);
                        String message = cursor.getString(messageIndex);
                        // A NULL time stays null rather than becoming 0, since ScheduledMsg takes
                        // a Long.
                        Long time = cursor.isNull(timeIndex) ? null : Long.valueOf(cursor.getLong(timeIndex));
                        int customId = cursor.getInt(customIdIndex);
                        ScheduledMsg scheduledMsg = new ScheduledMsg(phoneNumber, message, time, customId);
                        // cursorIDMsg is not a constructor parameter, so it is set after
                        // construction.
                        scheduledMsg.setCursorIDMsg(cursor.getInt(cursorIdIndex));
                        loadedMessages.add(scheduledMsg);
                    }
                } finally {
                    cursor.close();
                    scheduledQuery.release();
                }
                scheduledScreen.scheduledMessages = loadedMessages;
                return null;
            }
            default: {
                // Starred loading runs in three passes: read the StarredMsg entries, keep the
                // message ids whose thread is still in SmsThreadLoader.allThreads, then select the
                // matching starred MessageEach rows.
                ArrayList starredEntries = new ArrayList();
                StarredScreen starredScreen = (StarredScreen) context;
                starredScreen.starredEntries = starredEntries;
                HashSet starredIds = new HashSet();
                MessageDao messageDao = starredScreen.messageDao;
                // Rows come ordered by message id with the highest first. The final display order
                // comes from the later sort of the messages, not from this order.
                RoomSQLiteQuery starredQuery = RoomSQLiteQuery.acquire("SELECT * FROM StarredMsg ORDER BY messageid DESC", 0);
                RoomDatabase roomDb = (RoomDatabase) messageDao.database;
                roomDb.assertNotSuspendingTransaction();
                Cursor starredCursor = DBUtil.query(roomDb, starredQuery, false, null);
                ArrayList<StarredMsg> loadedEntries;
                try {
                    int phoneIndex = CursorUtil.getColumnIndexOrThrow(starredCursor, "smsPhonenumber");
                    int threadIdIndex = CursorUtil.getColumnIndexOrThrow(starredCursor, "smsThreadid");
                    int messageIdIndex = CursorUtil.getColumnIndexOrThrow(starredCursor, "messageid");
                    int cursorIdIndex = CursorUtil.getColumnIndexOrThrow(starredCursor, "cursorIDMsg");
                    loadedEntries = new ArrayList<>(starredCursor.getCount());
                    while (starredCursor.moveToNext()) {
                        StarredMsg starredMsg = new StarredMsg();
                        starredMsg.setSmsPhonenumber(starredCursor.getString(phoneIndex));
                        starredMsg.setSmsThreadid(starredCursor.getString(threadIdIndex));
                        starredMsg.setMessageid(starredCursor.getLong(messageIdIndex));
                        starredMsg.setCursorIDMsg(starredCursor.getInt(cursorIdIndex));
                        loadedEntries.add(starredMsg);
                    }
                } finally {
                    starredCursor.close();
                    starredQuery.release();
                }
                starredScreen.starredEntries = loadedEntries;
                // Keep only starred messages whose thread is still present
                HashSet threadIds = new HashSet();
                // This loop sits outside any try, so allThreads must not be null here.
                for (SMSmsgModel thread : (ArrayList<SMSmsgModel>) SmsThreadLoader.allThreads) {
                    threadIds.add(thread.getThreadId());
                }
                for (StarredMsg starredMsg : (List<StarredMsg>) starredScreen.starredEntries) {
                    if (threadIds.contains(starredMsg.getSmsThreadid())) {
                        starredIds.add(starredMsg.getMessageid());
                    }
                }
                starredScreen.starredMessages = new ArrayList();
                new ArrayList();
                MessageDao starredDao = starredScreen.messageDao;
                // Only MessageEach rows with starred = 1 are candidates. A message is shown only
                // if it has both this flag and a surviving StarredMsg entry.
                RoomSQLiteQuery messageQuery = RoomSQLiteQuery.acquire("SELECT * FROM MessageEach WHERE starred = 1", 0);
                RoomDatabase messageDb = (RoomDatabase) starredDao.database;
                messageDb.assertNotSuspendingTransaction();
                Cursor messageCursor = DBUtil.query(messageDb, messageQuery, false, null);
                ArrayList<MessageEach> messages;
                try {
                    int cursorIdIndex = CursorUtil.getColumnIndexOrThrow(messageCursor, "cursorIDMsg");
                    int messageIdIndex = CursorUtil.getColumnIndexOrThrow(messageCursor, "messageId");
                    int addressIndex = CursorUtil.getColumnIndexOrThrow(messageCursor, "address");
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(messageCursor, "date");
                    int bodyIndex = CursorUtil.getColumnIndexOrThrow(messageCursor, "body");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(messageCursor, "messageType");
                    int isAddedIndex = CursorUtil.getColumnIndexOrThrow(messageCursor, "isAdded");
                    int statusIndex = CursorUtil.getColumnIndexOrThrow(messageCursor, "status");
                    int starredIndex = CursorUtil.getColumnIndexOrThrow(messageCursor, "starred");
                    int threadIdIndex = CursorUtil.getColumnIndexOrThrow(messageCursor, "threadid");
                    messages = new ArrayList<>(messageCursor.getCount());
                    while (messageCursor.moveToNext()) {
                        int cursorId = messageCursor.getInt(cursorIdIndex);
                        long messageId = messageCursor.getLong(messageIdIndex);
                        String address = messageCursor.getString(addressIndex);
                        long date = messageCursor.getLong(dateIndex);
                        String body = messageCursor.getString(bodyIndex);
                        int type = messageCursor.getInt(typeIndex);
                        boolean isAdded = messageCursor.getInt(isAddedIndex) != 0;
                        int status = messageCursor.getInt(statusIndex);
                        boolean starred = messageCursor.getInt(starredIndex) != 0;
                        String threadId = messageCursor.getString(threadIdIndex);
                        messages.add(new MessageEach(cursorId, threadId, messageId, address, date, body, type, status, isAdded, starred));
                    }
                } finally {
                    messageCursor.close();
                    messageQuery.release();
                }
                // The messages are sorted with comparator 9 and then reversed, so the final order
                // is the opposite of that comparator's order.
                Collections.sort(messages, new SortComparator(9));
                Collections.reverse(messages);
                // Continuing the example, starred MessageEach rows 10, 11 and 12 yield only
                // message 10 in starredMessages.
                for (MessageEach message : messages) {
                    if (starredIds.contains(message.getMessageId())) {
                        starredScreen.starredMessages.add(message);
                    }
                }
                return null;
            }
        }
    }

    /**
     * Runs on the UI thread after doInBackground. Each branch moves the lists prepared there into
     * the screen's adapter and sets the empty-state views. Activity.runOnUiThread called here runs
     * its runnable immediately, before the statements that follow.
     */
    @Override
    public final void onPostExecute(Object obj) {
        Context context = this.context;
        switch (mode) {
            case 0: {
                ArchivedScreen archivedScreen = (ArchivedScreen) context;
                try {
                    // Because this already runs on the UI thread, the runnable executes at once,
                    // before the adapter receives the list.
                    archivedScreen.runOnUiThread(new DispatchTask(this, 3));
                    ArchivedAdapter archivedAdapter = archivedScreen.adapter;
                    // The adapter is given the screen's list object itself.
                    archivedAdapter.items = archivedScreen.messageList;
                    archivedAdapter.notifyDataSetChanged();
                    // The flag is cleared only after the adapter update; if anything above throws,
                    // the catch leaves isLoading set.
                    ArchivedScreen.isLoading = false;
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 1: {
                BlockedScreen blockedScreen = (BlockedScreen) context;
                try {
                    blockedScreen.runOnUiThread(new DispatchTask(this, 6));
                    BlockedMessageAdapter blockedMessageAdapter = blockedScreen.adapter;
                    blockedMessageAdapter.items = blockedScreen.blockedThreads;
                    blockedMessageAdapter.notifyDataSetChanged();
                    // As in mode 0, the flag stays set if the adapter update throws.
                    BlockedScreen.isLoading = false;
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 2: {
                MainScreen mainScreen = (MainScreen) context;
                try {
                    mainScreen.runOnUiThread(new MainUiRunnable(2));
                    // The adapter keeps its own copy for search, then is handed the shared static
                    // list through updateList.
                    mainScreen.adapter.allItems = new ArrayList(MainScreen.conversations);
                    mainScreen.adapter.updateList(MainScreen.conversations);
                    // reloadRequired is cleared only when the adapter update succeeded; an earlier
                    // exception leaves it set.
                    MainScreen.reloadRequired = false;
                    mainScreen.runOnUiThread(new MainUiRunnable(3));
                    // A follow-up MainScreenTask in mode 0 starts after each successful update of
                    // the main list.
                    new MainScreenTask(mainScreen, 0).execute(new Void[0]);
                    ArrayList conversations = MainScreen.conversations;
                    if (conversations != null) {
                        conversations.isEmpty();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 3: {
                NewConversationScreen newConversationScreen = (NewConversationScreen) context;
                try {
                    // contactAdapter is typed as ChatOpenParams. toContactList converts the
                    // SMSmsgModel list separately for each of its two lists.
                    ChatOpenParams chatOpenParams = newConversationScreen.contactAdapter;
                    ArrayList contacts = newConversationScreen.contacts;
                    chatOpenParams.allItems = ChatOpenParams.toContactList(contacts);
                    // items is a separate list, so filtering it leaves allItems intact.
                    chatOpenParams.items = new ArrayList<>(ChatOpenParams.toContactList(contacts));
                    chatOpenParams.notifyDataSetChanged();
                    ScreenBinding screenBinding = NewConversationScreen.binding;
                    // With no contacts, the empty view is VISIBLE and the ad container GONE.
                    // Otherwise the empty view is INVISIBLE, which keeps its layout
                    // space.
                    if (newConversationScreen.contacts.isEmpty()) {
                        NewConversationScreen.binding.emptyView.setVisibility(View.VISIBLE);
                        newConversationScreen.adContainer.setVisibility(View.GONE);
                    } else {
                        NewConversationScreen.binding.emptyView.setVisibility(View.INVISIBLE);
                        // The native ad container is shown only when AdManager.nativeEnabled
                        // equals exactly "yes"; any other value hides it.
                        if (AdManager.nativeEnabled.equals("yes")) {
                            newConversationScreen.adContainer.setVisibility(View.VISIBLE);
                        } else {
                            newConversationScreen.adContainer.setVisibility(View.GONE);
                        }
                        ArrayList conversations = MainScreen.conversations;
                        ArrayList suggestions = newConversationScreen.suggestions;
                        // Up to three suggestions: known contacts from conversations, else the first contacts
                        try {
                            // suggestions is not cleared here, so entries left from an earlier run
                            // count toward the limit of three.
                            if (conversations == null || conversations.size() <= 0) {
                                // With no conversations, the adapter is built only when fewer than
                                // three suggestions exist; otherwise the list keeps its current
                                // adapter. Example: with one existing suggestion and ten contacts,
                                // the first two contacts are added.
                                if (suggestions.size() < 3) {
                                    for (SMSmsgModel contact : (ArrayList<SMSmsgModel>) newConversationScreen.contacts) {
                                        if (suggestions.size() < 3) {
                                            suggestions.add(contact);
                                        }
                                    }
                                    ContactSuggestionAdapter contactSuggestionAdapter = new ContactSuggestionAdapter(newConversationScreen, suggestions, newConversationScreen);
                                    NewConversationScreen.binding.suggestionsList.setAdapter(contactSuggestionAdapter);
                                }
                            } else {
                                for (SMSmsgModel conversation : MainScreen.conversations) {
                                    // A conversation counts only if lookupContactName finds a
                                    // non-empty name for its number, so senders with no contact
                                    // name are never suggested. The loop visits every conversation
                                    // but stops adding at three.
                                    if (suggestions.size() < 3 && !newConversationScreen.lookupContactName(conversation.getPhonenumber()).isEmpty()) {
                                        suggestions.add(conversation);
                                    }
                                }
                                ContactSuggestionAdapter contactSuggestionAdapter = new ContactSuggestionAdapter(newConversationScreen, suggestions, newConversationScreen);
                                NewConversationScreen.binding.suggestionsList.setAdapter(contactSuggestionAdapter);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // The progress bar is hidden in its own try, so it is hidden even when the
                // suggestion block failed. An exception in the outer block returns first and
                // leaves the bar showing.
                try {
                    NewConversationScreen.binding.progressBar.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 4: {
                // Clearing the flag lets the next mode 4 task run. Each run imports at most one
                // uncached thread, so repeated runs import the remaining threads one at a time.
                SmsThreadLoader.loaded = false;
                return;
            }
            case 5: {
                ScheduledScreen scheduledScreen = (ScheduledScreen) context;
                try {
                    LanguageScheduleAdapter languageScheduleAdapter = scheduledScreen.adapter;
                    languageScheduleAdapter.items = scheduledScreen.scheduledMessages;
                    languageScheduleAdapter.notifyDataSetChanged();
                    List list = scheduledScreen.scheduledMessages;
                    // A null or empty list shows the empty layout.
                    if (list == null || list.size() <= 0) {
                        scheduledScreen.binding.emptyLayout.setVisibility(View.VISIBLE);
                        // If the selection bar is VISIBLE when the list becomes empty,
                        // selection mode is left.
                        if (scheduledScreen.binding.selectionLayout.getVisibility() == View.VISIBLE) {
                            scheduledScreen.setSelectionMode(false);
                            return;
                        }
                        return;
                    }
                    scheduledScreen.binding.emptyLayout.setVisibility(View.GONE);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            default: {
                StarredScreen starredScreen = (StarredScreen) context;
                try {
                    // Unlike modes 0 and 1, the flag is cleared before the adapter update, so it
                    // is cleared even if that update throws.
                    StarredScreen.isLoading = false;
                    ChatMessageAdapter chatMessageAdapter = starredScreen.adapter;
                    // The filtered starred messages are handed to the adapter through its
                    // selectedPositions field.
                    chatMessageAdapter.selectedPositions = starredScreen.starredMessages;
                    chatMessageAdapter.notifyDataSetChanged();
                    List list = starredScreen.starredMessages;
                    if (list != null && list.size() > 0) {
                        starredScreen.binding.emptyLayout.setVisibility(View.GONE);
                        return;
                    } else {
                        starredScreen.binding.emptyLayout.setVisibility(View.VISIBLE);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
    }
}

package com.galvimex.textmessages;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BlockedNumberContract;

import com.galvimex.textmessages.db.MsgDB;
import com.galvimex.textmessages.model.MessageEach;
import com.galvimex.textmessages.model.SMSmsgModel;

import java.util.ArrayList;
import java.util.HashSet;

public abstract class SmsThreadLoader {
    /**
     * Replaced with a new list by loadConversations and loadConversationSummaries, and null before
     * either has run; it receives every thread summary, including those kept out of the returned
     * conversation list because they are archived or blocked.
     */
    public static ArrayList allThreads;
    /**
     * Replaced by each loadArchivedThreads call, which also returns this same list.
     */
    public static ArrayList archivedModels = new ArrayList<>();
    /**
     * Replaced by each loadBlockedThreads call, which also returns this same list.
     */
    public static ArrayList blockedModels = new ArrayList<>();
    /**
     * Raw numbers as stored in the blocked-number table; replaced only when loadBlockedNumbers
     * passes its showCustomToast check, otherwise it keeps its earlier contents. Lookups use exact
     * string equality.
     */
    public static ArrayList blockedNumbers = new ArrayList<>();
    public static boolean loaded = false;
    public static final ArrayList pendingMessages = new ArrayList<>();

    /**
     * Returns true when the blocked-number table has at least one row whose original_number equals
     * number exactly; a null cursor or any exception thrown by the query gives false instead of an
     * error.
     */
    public static boolean isNumberBlocked(Context context, String number) {
        boolean isBlocked = false;
        try {
            Uri uri = BlockedNumberContract.BlockedNumbers.CONTENT_URI;
            String selection = "original_number = ?";
            String[] selectionArgs = new String[]{number};
            ContentResolver resolver = context.getContentResolver();
            Cursor cursor = resolver.query(uri, null, selection, selectionArgs, null);
            if (cursor != null) {
                try {
                    isBlocked = cursor.getCount() > 0;
                } finally {
                    // Closing in finally releases the cursor even if getCount throws.
                    cursor.close();
                }
            }
        } catch (Exception e) {
        }
        return isBlocked;
    }

    /**
     * Returns every message of one thread oldest first, each as a MessageEach with its starred
     * flag from the local store, and writes any message the local store lacks through
     * dao.updateMessage. Any exception is swallowed, so the caller gets the messages read so far,
     * possibly an empty list, with no sign of failure.
     */
    public static ArrayList loadThreadMessages(long threadId, Context context) {
        ArrayList smsList = new ArrayList();
        try {
            MessageDao dao = MsgDB.getInstance(context).getMessageDao();
            Uri uri = Uri.parse("content://sms");
            String[] projection = {"_id", "address", "date", "body", "type", "status"};
            // threadId is a long, so concatenating it into the selection yields only digits and
            // possibly a minus sign.
            String selection = "thread_id = " + threadId;
            ContentResolver resolver = context.getContentResolver();
            Cursor cursor = resolver.query(uri, projection, selection, null, "date ASC");
            if (cursor != null) {
                try {
                    while (cursor.moveToNext()) {
                        // Column indexes 0 to 5 follow the projection order above; changing that
                        // array means changing these reads.
                        long id = cursor.getLong(0);
                        String address = cursor.getString(1);
                        long date = cursor.getLong(2);
                        String body = cursor.getString(3);
                        int type = cursor.getInt(4);
                        int status = cursor.getInt(5);
                        // Passes the message id, not the thread id, so each row costs one extra
                        // local lookup.
                        boolean flagged = isThreadFlagged(id, context);
                        String threadStr = Long.toString(threadId);
                        MessageEach m = new MessageEach(0, threadStr, id, address, date, body, type, status, flagged);
                        smsList.add(m);
                        MessageEach existing = dao.findMessageById(id);
                        // Only messages with no local record are written, so local records that
                        // already exist, along with their starred state, are left as they are.
                        if (existing == null) {
                            String threadStrInner = Long.toString(threadId);
                            dao.updateMessage(new MessageEach(0, threadStrInner, id, address, date, body, type, status, flagged));
                        }
                    }
                } finally {
                    cursor.close();
                }
            }
        } catch (Exception e) {
        }
        return smsList;
    }

    /**
     * Runs the same query and local write-back as loadThreadMessages but discards the list it
     * builds. Unlike that method, it rethrows any failure wrapped in a RuntimeException, so
     * callers see errors.
     */
    public static void syncThreadMessages(long threadId, Context context) {
        ArrayList smsList = new ArrayList();
        try {
            MessageDao dao = MsgDB.getInstance(context).getMessageDao();
            Uri uri = Uri.parse("content://sms");
            String[] projection = {"_id", "address", "date", "body", "type", "status"};
            String selection = "thread_id = " + threadId;
            ContentResolver resolver = context.getContentResolver();
            Cursor cursor = resolver.query(uri, projection, selection, null, "date ASC");
            if (cursor != null) {
                try {
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(0);
                        String address = cursor.getString(1);
                        long date = cursor.getLong(2);
                        String body = cursor.getString(3);
                        int type = cursor.getInt(4);
                        int status = cursor.getInt(5);
                        boolean flagged = isThreadFlagged(id, context);
                        String threadStr = Long.toString(threadId);
                        MessageEach m = new MessageEach(0, threadStr, id, address, date, body, type, status, flagged);
                        smsList.add(m);
                        MessageEach existing = dao.findMessageById(id);
                        if (existing == null) {
                            String threadStrInner = Long.toString(threadId);
                            dao.updateMessage(new MessageEach(0, threadStrInner, id, address, date, body, type, status, flagged));
                        }
                    }
                } finally {
                    cursor.close();
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Looks up the starred flag of one message id; a null Boolean from the DAO is treated as
     * false.
     */
    public static boolean isThreadFlagged(long id, Context context) {
        MsgDB db = MsgDB.getInstance(context);
        MessageDao messageDao = db.getMessageDao();
        Boolean flagged = messageDao.isMessageStarred(id);
        return flagged != null && flagged;
    }

    /**
     * Refreshes blockedNumbers from the system blocked-number table, but only when
     * ChatScreenChecks.showCustomToast returns true; otherwise the list keeps whatever an earlier
     * call or the initial empty list left.
     */
    public static void loadBlockedNumbers(Context context) {
        boolean shouldUseToast = ChatScreenChecks.showCustomToast(context);
        if (shouldUseToast) {
            Uri blockedUri = BlockedNumberContract.BlockedNumbers.CONTENT_URI;
            // The list is replaced before the query, so if the query throws, the exception
            // propagates because there is no catch and blockedNumbers is left empty; the finally
            // block still closes the cursor.
            blockedNumbers = new ArrayList<>();
            Cursor cursor = null;
            try {
                ContentResolver resolver = context.getContentResolver();
                cursor = resolver.query(blockedUri, new String[]{"original_number"}, null, null, null);
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        int index = cursor.getColumnIndex("original_number");
                        String blockedNumber = cursor.getString(index);
                        // Null or blank entries are skipped; others are stored untrimmed, so later
                        // matching compares against the exact stored text.
                        if (blockedNumber != null && !blockedNumber.trim().isEmpty()) {
                            blockedNumbers.add(blockedNumber);
                        }
                    }
                }
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
        }
    }

    /**
     * Refreshes blocked numbers, then returns one summary per archived thread, with an empty
     * display name since no contact lookup is done here.
     */
    public static ArrayList loadArchivedThreads(Activity activity) {
        loadBlockedNumbers(activity);
        archivedModels = new ArrayList<>();
        HashSet seenThreads = new HashSet();
        Uri uri = Uri.parse("content://sms");
        MsgDB db = MsgDB.getInstance(activity);
        MessageDao dao = db.getMessageDao();
        String[] projection = {"_id", "address", "body", "type", "read", "date", "thread_id"};
        String sortOrder = "date DESC";
        ContentResolver resolver = activity.getContentResolver();
        Cursor cursor = resolver.query(uri, projection, null, null, sortOrder);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String id = cursor.getString(0);
                    String address = cursor.getString(1);
                    String body = cursor.getString(2);
                    int type = cursor.getInt(3);
                    String read = cursor.getString(4);
                    String date = cursor.getString(5);
                    String threadId = cursor.getString(6);
                    // Rows without an address are skipped without marking their thread as seen, so
                    // an older row of the same thread that has an address can still represent it.
                    if (address != null && !address.isEmpty()) {
                        // Rows arrive newest first, so only a thread's newest addressed row is
                        // examined. Its thread id is marked seen whether or not it is added, so
                        // older archived rows of that thread are never considered.
                        if (!seenThreads.contains(threadId)) {
                            SMSmsgModel existing = dao.getSmsById(id);
                            // Blocked matching tries the address as is, then with spaces removed:
                            // an address of "555 0100" matches a stored "5550100", but a stored
                            // number containing spaces only matches an identical address.
                            boolean isBlocked = blockedNumbers.contains(address);
                            if (!isBlocked) {
                                String noSpace = address.replace(" ", "");
                                isBlocked = blockedNumbers.contains(noSpace);
                            }
                            // A thread counts as archived only when the local record for its
                            // newest row's id exists and is archived, and the address is not
                            // blocked.
                            if (existing != null && existing.isArchived() && !isBlocked) {
                                String name = "";
                                SMSmsgModel sms = new SMSmsgModel(
                                    0, body, address, name, read, date,
                                    threadId, id, id, type, ""
                                );
                                archivedModels.add(sms);
                            }
                            seenThreads.add(threadId);
                        }
                    }
                }
            } finally {
                cursor.close();
            }
        }
        return archivedModels;
    }

    /**
     * Refreshes blocked numbers, rebuilds allThreads and returns the visible conversations, one
     * per thread, newest thread first.
     */
    public static ArrayList loadConversations(Activity activity) {
        loadBlockedNumbers(activity);
        ArrayList conversations = new ArrayList();
        allThreads = new ArrayList();
        HashSet seenThreads = new HashSet();
        String[] projection = {"_id", "address", "body", "type", "read", "date", "thread_id"};
        String sortOrder = "date DESC";
        Uri uri = Uri.parse("content://sms");
        MsgDB db = MsgDB.getInstance(activity);
        MessageDao dao = db.getMessageDao();
        ContentResolver resolver = activity.getContentResolver();
        Cursor cursor = resolver.query(uri, projection, null, null, sortOrder);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String id = cursor.getString(0);
                    String address = cursor.getString(1);
                    String body = cursor.getString(2);
                    int type = cursor.getInt(3);
                    String read = cursor.getString(4);
                    String date = cursor.getString(5);
                    String threadId = cursor.getString(6);
                    if (address != null && !address.isEmpty()) {
                        // The blocked check runs for every addressed row, including rows of
                        // threads already seen, although only a thread's first row uses the
                        // result.
                        boolean isBlocked = blockedNumbers.contains(address);
                        if (!isBlocked) {
                            String noSpace = address.replace(" ", "");
                            isBlocked = blockedNumbers.contains(noSpace);
                        }
                        if (!seenThreads.contains(threadId)) {
                            SMSmsgModel existing = dao.getSmsById(id);
                            // Known archived or blocked threads only go to allThreads
                            boolean skip = existing != null && (existing.isArchived() || isBlocked);
                            // Skipping requires a local record: a blocked address whose newest row
                            // has none is not skipped, so it is inserted and listed as a
                            // conversation like any other.
                            if (skip) {
                                String name = "";
                                // An address made only of spaces passes the earlier isEmpty check,
                                // so trim guards the contact lookup; the name stays empty when the
                                // lookup gives null or blank text.
                                if (!address.trim().isEmpty()) {
                                    String contactName = dao.findContactName(address);
                                    if (contactName != null && !contactName.trim().isEmpty()) {
                                        name = contactName;
                                    }
                                }
                                SMSmsgModel sms = new SMSmsgModel(
                                    0, body, address, name, read,
                                    date, threadId, id, id, type, ""
                                );
                                allThreads.add(sms);
                            } else {
                                String resolvedName = "";
                                if (!address.trim().isEmpty()) {
                                    String name = dao.findContactName(address);
                                    if (name != null && !name.trim().isEmpty()) {
                                        resolvedName = name;
                                    }
                                }
                                SMSmsgModel sms = new SMSmsgModel(
                                    0, body, address, resolvedName, read,
                                    date, threadId, id, id, type, ""
                                );
                                // Inserted only when the newest row's id has no local record. The
                                // archive check also keys on that id, so a thread whose newest
                                // message is not yet stored is shown even if an older message's
                                // record was archived.
                                if (existing == null) {
                                    dao.insertSms(sms);
                                }
                                conversations.add(sms);
                                allThreads.add(sms);
                            }
                            seenThreads.add(threadId);
                        }
                    }
                }
            } finally {
                cursor.close();
            }
        }
        return conversations;
    }

    /**
     * Splits threads and inserts local rows the same way as loadConversations, except that
     * blockedNumbers is not refreshed first. Blocked filtering therefore uses whatever an earlier
     * loadBlockedNumbers call left, or nothing if none ran.
     */
    public static ArrayList loadConversationSummaries(Activity activity) {
        ArrayList conversations = new ArrayList();
        SmsThreadLoader.allThreads = new ArrayList();
        HashSet seenThreads = new HashSet();
        Uri uri = Uri.parse("content://sms");
        MsgDB db = MsgDB.getInstance(activity);
        MessageDao dao = db.getMessageDao();
        String[] projection = {"_id", "address", "body", "type", "read", "date", "thread_id"};
        String sortOrder = "date DESC";
        ContentResolver resolver = activity.getContentResolver();
        Cursor cursor = resolver.query(uri, projection, null, null, sortOrder);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String id = cursor.getString(0);
                    String address = cursor.getString(1);
                    String body = cursor.getString(2);
                    int type = cursor.getInt(3);
                    String read = cursor.getString(4);
                    String date = cursor.getString(5);
                    String threadId = cursor.getString(6);
                    if (address != null && !address.isEmpty()) {
                        boolean isBlocked = blockedNumbers.contains(address);
                        if (!isBlocked) {
                            String noSpace = address.replace(" ", "");
                            isBlocked = blockedNumbers.contains(noSpace);
                        }
                        if (!seenThreads.contains(threadId)) {
                            SMSmsgModel existing = dao.getSmsById(id);
                            // Known archived or blocked threads only go to allThreads
                            boolean skip = existing != null && (existing.isArchived() || isBlocked);
                            if (skip) {
                                String name = "";
                                if (!address.trim().isEmpty()) {
                                    String contactName = dao.findContactName(address);
                                    if (contactName != null && !contactName.trim().isEmpty()) {
                                        name = contactName;
                                    }
                                }
                                SMSmsgModel sms = new SMSmsgModel(
                                    0, body, address, name, read,
                                    date, threadId, id, id, type, ""
                                );
                                SmsThreadLoader.allThreads.add(sms);
                            } else {
                                String resolvedName = "";
                                if (!address.trim().isEmpty()) {
                                    String name = dao.findContactName(address);
                                    if (name != null && !name.trim().isEmpty()) {
                                        resolvedName = name;
                                    }
                                }
                                SMSmsgModel sms = new SMSmsgModel(
                                    0, body, address, resolvedName, read,
                                    date, threadId, id, id, type, ""
                                );
                                // As in loadConversations, the newest row is stored locally only
                                // when its id has no record yet.
                                if (existing == null) {
                                    dao.insertSms(sms);
                                }
                                conversations.add(sms);
                                SmsThreadLoader.allThreads.add(sms);
                            }
                            seenThreads.add(threadId);
                        }
                    }
                }
            } finally {
                cursor.close();
            }
        }
        return conversations;
    }

    /**
     * Refreshes blocked numbers and returns one summary per thread whose newest addressed row has
     * a local record and whose address is blocked, either exactly or with spaces removed; display
     * names are left empty.
     */
    public static ArrayList loadBlockedThreads(Activity activity) {
        loadBlockedNumbers(activity);
        blockedModels = new ArrayList();
        HashSet seenThreads = new HashSet();
        Uri uri = Uri.parse("content://sms");
        MsgDB db = MsgDB.getInstance(activity);
        MessageDao dao = db.getMessageDao();
        String[] projection = {"_id", "address", "body", "type", "read", "date", "thread_id"};
        String sortOrder = "date DESC";
        ContentResolver resolver = activity.getContentResolver();
        Cursor cursor = resolver.query(uri, projection, null, null, sortOrder);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String id = cursor.getString(0);
                    String address = cursor.getString(1);
                    String body = cursor.getString(2);
                    int type = cursor.getInt(3);
                    String read = cursor.getString(4);
                    String date = cursor.getString(5);
                    String threadId = cursor.getString(6);
                    if (address != null && !address.isEmpty()) {
                        if (!seenThreads.contains(threadId)) {
                            SMSmsgModel existing = dao.getSmsById(id);
                            boolean isBlocked = blockedNumbers.contains(address);
                            if (!isBlocked) {
                                String noSpace = address.replace(" ", "");
                                isBlocked = blockedNumbers.contains(noSpace);
                            }
                            // A blocked thread with no local record for its newest row is left
                            // out, and seenThreads still marks it, so older rows cannot bring it
                            // back.
                            if (existing != null && isBlocked) {
                                String name = "";
                                SMSmsgModel sms = new SMSmsgModel(
                                    0, body, address, name, read, date,
                                    threadId, id, id, type, ""
                                );
                                blockedModels.add(sms);
                            }
                            seenThreads.add(threadId);
                        }
                    }
                }
            } finally {
                cursor.close();
            }
        }
        return blockedModels;
    }
}

/*
 * Runs off the main thread, queries the SMS content provider for one thread's messages oldest
 * first, builds a MessageEach per row with a flag from SmsUtils, and writes rows whose provider id
 * the DAO does not find. The cursor is closed in a finally block once the loop ends or throws.
 */
package com.galvimex.textmessages;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;

import com.galvimex.textmessages.db.MsgDB;
import com.galvimex.textmessages.model.MessageEach;

import java.util.ArrayList;
import java.util.List;

// Reads the SMS messages of one thread and stores those not yet in the local database.
public final class SmsLoadTask extends AsyncTask<Void, Void, Void> {
    // 0: also collects the messages read into a list, 1: only stores them
    public final int mode;
    public Context context;
    public long threadId;
    /**
     * Sets mode 1, so rows are stored but not collected; s selects which conversation is read.
     */
    public SmsLoadTask(long s, Context c){mode=1;this.context=c;this.threadId=s;}
    public SmsLoadTask(){mode=0;}
    @Override
    public final Void doInBackground(Void... params) {
        long s=threadId;
        Context c=context;
        int columnIndex = 0;
        List<MessageEach> readSmsList = new ArrayList<MessageEach>();
        try {
            MessageDao smsDao = MsgDB.getInstance(c).getMessageDao();
            Cursor message;
            // This order fixes the cursor indexes read below, _id at 0 through status at 5, so
            // reordering it changes what each getter returns.
            String[] col2={"_id",
                    "address",
                    "date",
                    "body",
                    "type",
                    "status"};
            Uri allMessages = Uri.parse("content://sms");
            // The thread id is concatenated into the selection, so thread 42 gives "thread_id =
            // 42".
            String whereClause2 = "thread_id = " + s;
            message = c.getContentResolver().query(allMessages, col2, whereClause2, null,"date ASC");
            if(message!=null)
                try {
                    while (message.moveToNext()) {
                        // Reset for every row so the getters start again at column 0.
                        columnIndex = 0;
                        long messageId = message.getLong(columnIndex++);//0
                        String address = message.getString(columnIndex++);//1
                        long timestampMillis = message.getLong(columnIndex++);//2
                        String body = message.getString(columnIndex++);//3
                        int type = message.getInt(columnIndex++);//4
                        int status = message.getInt(columnIndex++);//5

                        // Store each message in the local database unless it is already there
                        boolean b = SmsUtils.isThreadFlagged(messageId, c);
                        // Local id 0, the thread id as text, and the per-message flag b.
                        MessageEach message_t = new MessageEach(0,Long.toString(s),messageId,address,timestampMillis,body,type,status,b);
                        if (mode == 0) {
                            readSmsList.add(message_t);
                        }
                        // Only messages whose provider id the DAO does not find are written.
                        if (null == smsDao.findMessageById(messageId)) {
                            smsDao.updateMessage(message_t);
                        }

                    }
                } finally {
                    message.close();
                }
        } catch (Exception e) {

        }

        return null;

    }
    @Override
    public final void onPostExecute(Void aVoid) {
        return;
    }
}

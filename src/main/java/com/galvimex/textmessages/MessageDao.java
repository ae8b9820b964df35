/*
 * Reads and writes the app's message tables through Room: conversation rows (SMSmsgModel), single
 * messages, starred and scheduled records, and contacts. Every database method first asserts it is
 * off the main thread. It then either runs a bound SELECT and maps the first or every cursor row
 * into a model, or runs one write inside a transaction that commits only when the write returns
 * without throwing. Writes go through adapters and shared statements built once by the MsgDB
 * constructor and kept in the Object fields, while the delete helpers compile a fresh statement
 * per call. A second constructor reuses the same fields to hold views of a conversation row, but
 * the database methods cast those fields, so they only work on an instance built from a database.
 */
package com.galvimex.textmessages;

import android.database.Cursor;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galvimex.textmessages.db.MsgDB;
import com.galvimex.textmessages.model.ContactEntity;
import com.galvimex.textmessages.model.MessageEach;
import com.galvimex.textmessages.model.SMSmsgModel;
import com.galvimex.textmessages.model.ScheduledMsg;
import com.galvimex.textmessages.model.StarredMsg;
import com.facebook.shimmer.ShimmerFrameLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public final class MessageDao {
   /**
    * Holds the database when built from MsgDB; every query and write method casts it to
    * RoomDatabase before use.
    */
   public final Object database;
   public final Object smsInsertAdapter;
   public final Object messageInsertAdapter;
   public final Object starredInsertAdapter;
   public final Object scheduledInsertAdapter;
   public final Object contactInsertAdapter;
   public final Object messageUpsertAdapter;
   public final Object starredUpsertAdapter;
   public final Object scheduledUpsertAdapter;
   /**
    * Shared statement bound as (number, id): archiveSmsById binds 1 and unarchiveSmsById binds 0,
    * so both reuse one compiled statement.
    */
   public final Object archiveStatement;
   /**
    * Shared statement bound with a thread id as its only argument, used by deleteMessagesByThread.
    */
   public final Object deleteThreadStatement;
   /**
    * Shared statement bound with a phone number as its only argument, used by
    * deleteScheduledByPhone.
    */
   public final Object deleteScheduledStatement;
   /**
    * Shared statement bound as (0 or 1, message id), used by setMessageStarred.
    */
   public final Object starredStatement;

   /**
    * Builds each adapter and shared statement once, from the database and an integer selector.
    * Only the instances stored in fields are reachable from the methods below.
    */
   public MessageDao(MsgDB db) {
      database = db;
      smsInsertAdapter = new InsertAdapter(db, 2, false);
      new InsertAdapter(db, 3);
      messageInsertAdapter = new InsertAdapter(db, 4);
      starredInsertAdapter = new InsertAdapter(db, 5);
      scheduledInsertAdapter = new InsertAdapter(db, 6);
      contactInsertAdapter = new InsertAdapter(db, 7);
      messageUpsertAdapter = new UpsertAdapter(db, 5);
      starredUpsertAdapter = new UpsertAdapter(db, 6);
      scheduledUpsertAdapter = new UpsertAdapter(db, 7);
      new UpsertAdapter(db, 3);
      new UpsertAdapter(db, 4);
      archiveStatement = new DaoStatement(db, 0);
      new DaoStatement(db, 1);
      deleteThreadStatement = new DaoStatement(db, 2);
      new DaoStatement(db, 3);
      deleteScheduledStatement = new DaoStatement(db, 4);
      starredStatement = new DaoStatement(db, 5);
      new DaoStatement(db, 6);
      new DaoStatement(db, 7);
      new DaoStatement(db, 8);
   }

   // Holds the views of a conversation row in the same fields.
   public MessageDao(RelativeLayout rootLayout, ShimmerFrameLayout shimmerLayout, FrameLayout frameLayout, ImageView imageView,
         TextView firstText, TextView secondText, CircleImageView avatarView, LinearLayout linearLayout, RelativeLayout firstRow,
         RelativeLayout secondRow, RelativeLayout thirdRow, TextView thirdText, TextView fourthText, View dividerView) {
      // Field names follow their database role, not the view they hold here: database gets the
      // shimmer layout and starredStatement the divider view, so readers of these fields must
      // follow this mapping.
      database = shimmerLayout;
      smsInsertAdapter = frameLayout;
      messageInsertAdapter = imageView;
      starredInsertAdapter = firstText;
      scheduledInsertAdapter = secondText;
      contactInsertAdapter = avatarView;
      messageUpsertAdapter = linearLayout;
      starredUpsertAdapter = firstRow;
      scheduledUpsertAdapter = secondRow;
      archiveStatement = thirdRow;
      deleteThreadStatement = thirdText;
      deleteScheduledStatement = fourthText;
      starredStatement = dividerView;
   }

   /**
    * Returns the first conversation row whose id equals the given string, or null when none
    * matches. The id is bound as text here, while getArchivedSmsById binds a long for the same
    * column.
    */
   public SMSmsgModel getSmsById(String id) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM SMSmsgModel WHERE id = ?", 1);
      query.bindString(1, id);
      RoomDatabase db = (RoomDatabase) database;
      // Room throws IllegalStateException here when called on the main thread, unless the database
      // allows main-thread queries.
      db.assertNotMainThread();
      Cursor cursor = DBUtil.query(db, query, false, null);
      SMSmsgModel model;
      try {
         // Each column index is resolved by name before the cursor moves, so the reads below do
         // not depend on the table's column order.
         int cursorIdIndex = CheckUtils.getColumnIndexOrThrow(cursor, "cursorID");
         int lastBodyIndex = CheckUtils.getColumnIndexOrThrow(cursor, "lastMessagebody");
         int phoneIndex = CheckUtils.getColumnIndexOrThrow(cursor, "phonenumber");
         int personIndex = CheckUtils.getColumnIndexOrThrow(cursor, "personname");
         int readIndex = CheckUtils.getColumnIndexOrThrow(cursor, "msgread");
         int dateIndex = CheckUtils.getColumnIndexOrThrow(cursor, "msgdate");
         int threadIndex = CheckUtils.getColumnIndexOrThrow(cursor, "threadId");
         int conDetailsIndex = CheckUtils.getColumnIndexOrThrow(cursor, "condetailsid");
         int idIndex = CheckUtils.getColumnIndexOrThrow(cursor, "id");
         int typeIndex = CheckUtils.getColumnIndexOrThrow(cursor, "type");
         int archivedIndex = CheckUtils.getColumnIndexOrThrow(cursor, "isArchived");
         int blockedIndex = CheckUtils.getColumnIndexOrThrow(cursor, "isBlocked");
         int photoIndex = CheckUtils.getColumnIndexOrThrow(cursor, "photo");
         int draftIndex = CheckUtils.getColumnIndexOrThrow(cursor, "draftMsg");
         int pinnedIndex = CheckUtils.getColumnIndexOrThrow(cursor, "isPinned");
         int headerIndex = CheckUtils.getColumnIndexOrThrow(cursor, "isHeader");
         // Only the first row is mapped; any further matches are ignored.
         if (cursor.moveToFirst()) {
            int cursorId = cursor.getInt(cursorIdIndex);
            String lastMessageBody = cursor.getString(lastBodyIndex);
            String phoneNumber = cursor.getString(phoneIndex);
            String personName = cursor.getString(personIndex);
            String msgRead = cursor.getString(readIndex);
            String msgDate = cursor.getString(dateIndex);
            String threadId = cursor.getString(threadIndex);
            String conDetailsId = cursor.getString(conDetailsIndex);
            String smsId = cursor.getString(idIndex);
            int type = cursor.getInt(typeIndex);
            // Flags are stored as integers: any non-zero value, such as 2, reads as true, and 0
            // reads as false.
            boolean archived = cursor.getInt(archivedIndex) != 0;
            boolean blocked = cursor.getInt(blockedIndex) != 0;
            String photo = cursor.getString(photoIndex);
            String draftMsg = cursor.getString(draftIndex);
            boolean pinned = cursor.getInt(pinnedIndex) != 0;
            model = new SMSmsgModel(cursorId, lastMessageBody, phoneNumber, personName, msgRead, msgDate, threadId, conDetailsId, smsId, type,
                  archived, blocked, photo, draftMsg, pinned);
            // The header flag is not a constructor argument, so it is set after construction.
            model.setHeader(cursor.getInt(headerIndex) != 0);
         } else {
            model = null;
         }
      } finally {
         // Cursor close and query release run even when mapping throws, which returns the pooled
         // query object for reuse.
         cursor.close();
         query.release();
      }
      return model;
   }

   /**
    * Upserts one message through the message upsert adapter, in its own transaction.
    */
   public void updateMessage(MessageEach msg) {
      RoomDatabase db = (RoomDatabase) database;
      db.assertNotMainThread();
      db.beginTransaction();
      try {
         ((UpsertAdapter) messageUpsertAdapter).upsert(msg);
         // Success is marked only after the upsert returns, so an exception skips this line and
         // endTransaction then rolls the write back.
         db.setTransactionSuccessful();
      } finally {
         db.endTransaction();
      }
   }

   /**
    * Runs the shared archive statement with 1 and this id. unarchiveSmsById runs the same
    * statement with 0.
    */
   public void archiveSmsById(String id) {
      RoomDatabase db = (RoomDatabase) database;
      db.assertNotMainThread();
      SharedSQLiteStatement shared = (DaoStatement) archiveStatement;
      // The acquired statement must be handed back through release, which the outer finally does,
      // so later callers can reuse it.
      SupportSQLiteStatement stmt = shared.acquire();
      stmt.bindLong(1, 1);
      stmt.bindString(2, id);
      // The nested try makes release run even when the transaction or the update throws.
      try {
         db.beginTransaction();
         try {
            // The affected-row count is discarded, so an id that matches nothing changes nothing
            // and reports no error.
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
         } finally {
            db.endTransaction();
         }
      } finally {
         shared.release(stmt);
      }
   }

   /**
    * Inserts one starred record through the starred insert adapter and commits only if the insert
    * returns.
    */
   public void insertStarred(StarredMsg starredMsg) {
      RoomDatabase db = (RoomDatabase) database;
      db.assertNotMainThread();
      db.beginTransaction();
      try {
         ((InsertAdapter) starredInsertAdapter).insert(starredMsg);
         db.setTransactionSuccessful();
      } finally {
         db.endTransaction();
      }
   }

   /**
    * Runs the shared thread-delete statement with this thread id, inside a transaction, then
    * releases the statement.
    */
   public void deleteMessagesByThread(String threadId) {
      RoomDatabase db = (RoomDatabase) database;
      db.assertNotMainThread();
      SharedSQLiteStatement shared = (DaoStatement) deleteThreadStatement;
      SupportSQLiteStatement stmt = shared.acquire();
      stmt.bindString(1, threadId);
      try {
         db.beginTransaction();
         try {
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
         } finally {
            db.endTransaction();
         }
      } finally {
         shared.release(stmt);
      }
   }

   /**
    * Upserts one scheduled message through the scheduled upsert adapter, in its own transaction.
    */
   public void updateScheduled(ScheduledMsg msg) {
      RoomDatabase db = (RoomDatabase) database;
      db.assertNotMainThread();
      db.beginTransaction();
      try {
         ((UpsertAdapter) scheduledUpsertAdapter).upsert(msg);
         db.setTransactionSuccessful();
      } finally {
         db.endTransaction();
      }
   }

   /**
    * Runs the shared scheduled-delete statement with this phone number, inside a transaction, then
    * releases the statement.
    */
   public void deleteScheduledByPhone(String phoneNumber) {
      RoomDatabase db = (RoomDatabase) database;
      db.assertNotMainThread();
      SharedSQLiteStatement shared = (DaoStatement) deleteScheduledStatement;
      SupportSQLiteStatement stmt = shared.acquire();
      stmt.bindString(1, phoneNumber);
      try {
         db.beginTransaction();
         try {
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
         } finally {
            db.endTransaction();
         }
      } finally {
         shared.release(stmt);
      }
   }

   /**
    * Maps every row whose threadid equals the argument into a MessageEach, in cursor order. The
    * result is an empty list, never null, when nothing matches.
    */
   public ArrayList findMessagesByThread(String threadId) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM MessageEach  WHERE threadid = ?", 1);
      query.bindString(1, threadId);
      RoomDatabase db = (RoomDatabase) database;
      db.assertNotMainThread();
      Cursor cursor = DBUtil.query(db, query, false, null);
      ArrayList result;
      try {
         int cursorIdIndex = CheckUtils.getColumnIndexOrThrow(cursor, "cursorIDMsg");
         int messageIdIndex = CheckUtils.getColumnIndexOrThrow(cursor, "messageId");
         int addressIndex = CheckUtils.getColumnIndexOrThrow(cursor, "address");
         int dateIndex = CheckUtils.getColumnIndexOrThrow(cursor, "date");
         int bodyIndex = CheckUtils.getColumnIndexOrThrow(cursor, "body");
         int messageTypeIndex = CheckUtils.getColumnIndexOrThrow(cursor, "messageType");
         int isAddedIndex = CheckUtils.getColumnIndexOrThrow(cursor, "isAdded");
         int statusIndex = CheckUtils.getColumnIndexOrThrow(cursor, "status");
         int starredIndex = CheckUtils.getColumnIndexOrThrow(cursor, "starred");
         int threadIdIndex = CheckUtils.getColumnIndexOrThrow(cursor, "threadid");
         // Capacity is set to the row count, so the list does not grow while it fills.
         result = new ArrayList<>(cursor.getCount());
         while (cursor.moveToNext()) {
            int cursorId = cursor.getInt(cursorIdIndex);
            long messageId = cursor.getLong(messageIdIndex);
            String address = cursor.getString(addressIndex);
            long date = cursor.getLong(dateIndex);
            String body = cursor.getString(bodyIndex);
            int messageType = cursor.getInt(messageTypeIndex);
            boolean added = cursor.getInt(isAddedIndex) != 0;
            int status = cursor.getInt(statusIndex);
            boolean starred = cursor.getInt(starredIndex) != 0;
            String thread = cursor.getString(threadIdIndex);
            // Constructor order differs from column order: the thread id goes second, and status
            // comes before the added flag.
            result.add(new MessageEach(cursorId, thread, messageId, address, date, body, messageType, status, added, starred));
         }
      } finally {
         cursor.close();
         query.release();
      }
      return result;
   }

   /**
    * Returns the name of the first contact with this phone number, or null when there is none. A
    * stored NULL name also comes back as null.
    */
   public String findContactName(String phoneNumber) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT name FROM contacts WHERE phoneNumber = ? LIMIT 1", 1);
      query.bindString(1, phoneNumber);
      RoomDatabase db = (RoomDatabase) database;
      db.assertNotMainThread();
      Cursor cursor = DBUtil.query(db, query, false, null);
      try {
         // Index 0 is the name column, because the query selects only that column.
         return cursor.moveToFirst() ? cursor.getString(0) : null;
      } finally {
         cursor.close();
         query.release();
      }
   }

   /**
    * Looks up at most one starred record by message id, bound as text, though messageid is read
    * back as a long. Returns null when no row matches.
    */
   public StarredMsg findStarredByMessageId(String messageId) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM StarredMsg WHERE messageid = ? LIMIT 1", 1);
      query.bindString(1, messageId);
      RoomDatabase db = (RoomDatabase) database;
      db.assertNotMainThread();
      Cursor cursor = DBUtil.query(db, query, false, null);
      StarredMsg result;
      try {
         int phoneIndex = CheckUtils.getColumnIndexOrThrow(cursor, "smsPhonenumber");
         int threadIndex = CheckUtils.getColumnIndexOrThrow(cursor, "smsThreadid");
         int messageIdIndex = CheckUtils.getColumnIndexOrThrow(cursor, "messageid");
         int cursorIdIndex = CheckUtils.getColumnIndexOrThrow(cursor, "cursorIDMsg");
         if (cursor.moveToFirst()) {
            // Built with the no-arg constructor and setters, unlike the other lookups, which pass
            // the columns to a constructor.
            result = new StarredMsg();
            result.setSmsPhonenumber(cursor.getString(phoneIndex));
            result.setSmsThreadid(cursor.getString(threadIndex));
            result.setMessageid(cursor.getLong(messageIdIndex));
            result.setCursorIDMsg(cursor.getInt(cursorIdIndex));
         } else {
            result = null;
         }
      } finally {
         cursor.close();
         query.release();
      }
      return result;
   }

   /**
    * Uses the same row mapping as findMessagesByThread but returns only the first row with this
    * messageId, or null when none matches.
    */
   public MessageEach findMessageById(long messageId) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM MessageEach WHERE messageId = ?", 1);
      query.bindLong(1, messageId);
      RoomDatabase db = (RoomDatabase) database;
      db.assertNotMainThread();
      Cursor cursor = DBUtil.query(db, query, false, null);
      MessageEach result;
      try {
         int cursorIdIndex = CheckUtils.getColumnIndexOrThrow(cursor, "cursorIDMsg");
         int messageIdIndex = CheckUtils.getColumnIndexOrThrow(cursor, "messageId");
         int addressIndex = CheckUtils.getColumnIndexOrThrow(cursor, "address");
         int dateIndex = CheckUtils.getColumnIndexOrThrow(cursor, "date");
         int bodyIndex = CheckUtils.getColumnIndexOrThrow(cursor, "body");
         int messageTypeIndex = CheckUtils.getColumnIndexOrThrow(cursor, "messageType");
         int isAddedIndex = CheckUtils.getColumnIndexOrThrow(cursor, "isAdded");
         int statusIndex = CheckUtils.getColumnIndexOrThrow(cursor, "status");
         int starredIndex = CheckUtils.getColumnIndexOrThrow(cursor, "starred");
         int threadIdIndex = CheckUtils.getColumnIndexOrThrow(cursor, "threadid");
         if (cursor.moveToFirst()) {
            int cursorId = cursor.getInt(cursorIdIndex);
            long id = cursor.getLong(messageIdIndex);
            String address = cursor.getString(addressIndex);
            long date = cursor.getLong(dateIndex);
            String body = cursor.getString(bodyIndex);
            int messageType = cursor.getInt(messageTypeIndex);
            boolean added = cursor.getInt(isAddedIndex) != 0;
            int status = cursor.getInt(statusIndex);
            boolean starred = cursor.getInt(starredIndex) != 0;
            String thread = cursor.getString(threadIdIndex);
            result = new MessageEach(cursorId, thread, id, address, date, body, messageType, status, added, starred);
         } else {
            result = null;
         }
      } finally {
         cursor.close();
         query.release();
      }
      return result;
   }

   /**
    * Finds the scheduled message whose generatecustomid equals customId, or returns null when none
    * does.
    */
   public ScheduledMsg findScheduledByCustomId(int customId) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ScheduledMsg WHERE generatecustomid = ? LIMIT 1", 1);
      query.bindLong(1, customId);
      RoomDatabase db = (RoomDatabase) database;
      db.assertNotMainThread();
      Cursor cursor = DBUtil.query(db, query, false, null);
      ScheduledMsg result;
      try {
         int phoneIndex = CheckUtils.getColumnIndexOrThrow(cursor, "phonenumber");
         int messageIndex = CheckUtils.getColumnIndexOrThrow(cursor, "message");
         int timeIndex = CheckUtils.getColumnIndexOrThrow(cursor, "time");
         int customIdIndex = CheckUtils.getColumnIndexOrThrow(cursor, "generatecustomid");
         int cursorIdIndex = CheckUtils.getColumnIndexOrThrow(cursor, "cursorIDMsg");
         boolean found = cursor.moveToFirst();
         Long noTime = null;
         result = null;
         if (found) {
            String phoneNumber = cursor.getString(phoneIndex);
            String message = cursor.getString(messageIndex);
            // Checking isNull keeps a missing time as null. getLong alone would turn NULL into 0,
            // which could not be told apart from a real time of 0.
            Long time = !cursor.isNull(timeIndex) ? Long.valueOf(cursor.getLong(timeIndex)) : noTime;
            int generatedId = cursor.getInt(customIdIndex);
            result = new ScheduledMsg(phoneNumber, message, time, generatedId);
            // The row key is not a constructor argument, so it is set afterwards.
            result.setCursorIDMsg(cursor.getInt(cursorIdIndex));
         }
      } finally {
         cursor.close();
         query.release();
      }
      return result;
   }

   /**
    * Inserts one message through the message insert adapter and commits only if the insert
    * returns.
    */
   public void insertMessage(MessageEach msg) {
      RoomDatabase db = (RoomDatabase) database;
      db.assertNotMainThread();
      db.beginTransaction();
      try {
         ((InsertAdapter) messageInsertAdapter).insert(msg);
         db.setTransactionSuccessful();
      } finally {
         db.endTransaction();
      }
   }

   /**
    * Inserts one conversation row through the SMS insert adapter, in its own transaction.
    */
   public void insertSms(SMSmsgModel sms) {
      RoomDatabase db = (RoomDatabase) database;
      db.assertNotMainThread();
      db.beginTransaction();
      try {
         ((InsertAdapter) smsInsertAdapter).insert(sms);
         db.setTransactionSuccessful();
      } finally {
         db.endTransaction();
      }
   }

   /**
    * Inserts one contact through the contact insert adapter, in its own transaction.
    */
   public void insertContact(ContactEntity contact) {
      RoomDatabase db = (RoomDatabase) database;
      db.assertNotMainThread();
      db.beginTransaction();
      try {
         ((InsertAdapter) contactInsertAdapter).insert(contact);
         db.setTransactionSuccessful();
      } finally {
         db.endTransaction();
      }
   }

   /**
    * Works like getSmsById, but the id is bound as a long and the row must also have isArchived =
    * 1, so an unarchived row with this id gives null.
    */
   public SMSmsgModel getArchivedSmsById(long id) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM SMSmsgModel WHERE id = ? AND isArchived = 1", 1);
      query.bindLong(1, id);
      RoomDatabase db = (RoomDatabase) database;
      db.assertNotMainThread();
      Cursor cursor = DBUtil.query(db, query, false, null);
      SMSmsgModel model;
      try {
         int cursorIdIndex = CheckUtils.getColumnIndexOrThrow(cursor, "cursorID");
         int lastBodyIndex = CheckUtils.getColumnIndexOrThrow(cursor, "lastMessagebody");
         int phoneIndex = CheckUtils.getColumnIndexOrThrow(cursor, "phonenumber");
         int personIndex = CheckUtils.getColumnIndexOrThrow(cursor, "personname");
         int readIndex = CheckUtils.getColumnIndexOrThrow(cursor, "msgread");
         int dateIndex = CheckUtils.getColumnIndexOrThrow(cursor, "msgdate");
         int threadIndex = CheckUtils.getColumnIndexOrThrow(cursor, "threadId");
         int conDetailsIndex = CheckUtils.getColumnIndexOrThrow(cursor, "condetailsid");
         int idIndex = CheckUtils.getColumnIndexOrThrow(cursor, "id");
         int typeIndex = CheckUtils.getColumnIndexOrThrow(cursor, "type");
         int archivedIndex = CheckUtils.getColumnIndexOrThrow(cursor, "isArchived");
         int blockedIndex = CheckUtils.getColumnIndexOrThrow(cursor, "isBlocked");
         int photoIndex = CheckUtils.getColumnIndexOrThrow(cursor, "photo");
         int draftIndex = CheckUtils.getColumnIndexOrThrow(cursor, "draftMsg");
         int pinnedIndex = CheckUtils.getColumnIndexOrThrow(cursor, "isPinned");
         int headerIndex = CheckUtils.getColumnIndexOrThrow(cursor, "isHeader");
         if (cursor.moveToFirst()) {
            int cursorId = cursor.getInt(cursorIdIndex);
            String lastMessageBody = cursor.getString(lastBodyIndex);
            String phoneNumber = cursor.getString(phoneIndex);
            String personName = cursor.getString(personIndex);
            String msgRead = cursor.getString(readIndex);
            String msgDate = cursor.getString(dateIndex);
            String threadId = cursor.getString(threadIndex);
            String conDetailsId = cursor.getString(conDetailsIndex);
            String smsId = cursor.getString(idIndex);
            int type = cursor.getInt(typeIndex);
            boolean archived = cursor.getInt(archivedIndex) != 0;
            boolean blocked = cursor.getInt(blockedIndex) != 0;
            String photo = cursor.getString(photoIndex);
            String draftMsg = cursor.getString(draftIndex);
            boolean pinned = cursor.getInt(pinnedIndex) != 0;
            model = new SMSmsgModel(cursorId, lastMessageBody, phoneNumber, personName, msgRead, msgDate, threadId, conDetailsId, smsId, type,
                  archived, blocked, photo, draftMsg, pinned);
            // The header flag is set after construction, as in getSmsById.
            model.setHeader(cursor.getInt(headerIndex) != 0);
         } else {
            model = null;
         }
      } finally {
         cursor.close();
         query.release();
      }
      return model;
   }

   /**
    * Runs the same shared statement as archiveSmsById but binds 0 in place of 1, with the id
    * second.
    */
   public void unarchiveSmsById(String id) {
      RoomDatabase db = (RoomDatabase) database;
      db.assertNotMainThread();
      SharedSQLiteStatement shared = (DaoStatement) archiveStatement;
      SupportSQLiteStatement stmt = shared.acquire();
      stmt.bindLong(1, 0);
      stmt.bindString(2, id);
      try {
         db.beginTransaction();
         try {
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
         } finally {
            db.endTransaction();
         }
      } finally {
         shared.release(stmt);
      }
   }

   /**
    * Gives a three-state answer: null when no message has this id or its starred column is NULL,
    * false for 0, and true for any other value such as 1 or 3.
    */
   public Boolean isMessageStarred(long messageId) {
      // Value returned when the column holds a non-zero number.
      boolean starredFlag = true;
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT starred FROM MessageEach WHERE messageId = ?", 1);
      query.bindLong(1, messageId);
      RoomDatabase db = (RoomDatabase) database;
      db.assertNotMainThread();
      Cursor cursor = DBUtil.query(db, query, false, null);
      Boolean result;
      try {
         boolean found = cursor.moveToFirst();
         result = null;
         if (found) {
            Integer value;
            // NULL is tested first because getInt on NULL returns 0, which would read as false
            // instead of null.
            if (cursor.isNull(0)) {
               value = null;
            } else {
               value = cursor.getInt(0);
            }
            if (value != null) {
               result = value.intValue() == 0 ? false : starredFlag;
            }
         }
      } finally {
         cursor.close();
         query.release();
      }
      return result;
   }

   /**
    * Upserts one starred record through the starred upsert adapter, in its own transaction.
    */
   public void updateStarred(StarredMsg msg) {
      RoomDatabase db = (RoomDatabase) database;
      db.assertNotMainThread();
      db.beginTransaction();
      try {
         ((UpsertAdapter) starredUpsertAdapter).upsert(msg);
         db.setTransactionSuccessful();
      } finally {
         db.endTransaction();
      }
   }

   /**
    * Binds the flag as 1 or 0 and then the message id; for example, starred=true with id 42 binds
    * 1 and then 42.
    */
   public void setMessageStarred(long messageId, boolean starred) {
      RoomDatabase db = (RoomDatabase) database;
      db.assertNotMainThread();
      SharedSQLiteStatement shared = (DaoStatement) starredStatement;
      SupportSQLiteStatement stmt = shared.acquire();
      stmt.bindLong(1, (long) (starred ? 1 : 0));
      stmt.bindLong(2, messageId);
      try {
         db.beginTransaction();
         try {
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
         } finally {
            db.endTransaction();
         }
      } finally {
         shared.release(stmt);
      }
   }

   /**
    * Deletes the conversation row with this id.
    */
   public void deleteSmsById(String id) {
      // The id reaches execute as a String, so it is bound as text.
      execute("DELETE FROM SMSmsgModel WHERE id = ?", id);
   }

   /**
    * Deletes the stored copy of one message, found by its row key.
    */
   public void deleteMessage(MessageEach msg) {
      // The row key is a Number, so execute binds it as a long.
      execute("DELETE FROM MessageEach WHERE cursorIDMsg = ?", msg.getCursorIDMsg());
   }

   /**
    * Deletes the starred record of the StarredMsg's message id.
    */
   public void deleteStarred(StarredMsg msg) {
      // The message id is passed to execute as a Number and bound as a long.
      execute("DELETE FROM StarredMsg WHERE messageid = ?", msg.getMessageid());
   }

   /**
    * Deletes one scheduled message, found by its row key.
    */
   public void deleteScheduled(ScheduledMsg msg) {
      // The scheduled row key is bound as a long through execute.
      execute("DELETE FROM ScheduledMsg WHERE cursorIDMsg = ?", msg.getCursorIDMsg());
   }

   /**
    * Compiles the SQL anew on each call, binds its single argument at position 1, and runs it in a
    * transaction that commits only if the statement returns.
    */
   private void execute(String sql, Object arg) {
      RoomDatabase db = (RoomDatabase) database;
      db.assertNotMainThread();
      SupportSQLiteStatement stmt = db.compileStatement(sql);
      // Strings bind as text. Any other value is cast to Number and bound as a long, so an int key
      // of 7 binds as 7L. A null argument fails the instanceof test, and the cast then throws
      // NullPointerException. A non-numeric object throws ClassCastException.
      if (arg instanceof String) {
         stmt.bindString(1, (String) arg);
      } else {
         stmt.bindLong(1, ((Number) arg).longValue());
      }
      // Compiling and binding happen before the transaction begins, so a bad argument throws
      // without opening one.
      db.beginTransaction();
      try {
         stmt.executeUpdateDelete();
         db.setTransactionSuccessful();
      } finally {
         db.endTransaction();
      }
   }
}

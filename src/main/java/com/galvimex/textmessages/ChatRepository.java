/*
 * One class with four unrelated roles, chosen by which public constructor is called. All of them
 * go through the private constructor, and the fields of the other roles stay null. In the reminder
 * role, both flows map the version flow to a query, so each new version means a fresh read on
 * dispatcher, and insert, update and delete bump version after they write. Room's main-thread
 * check covers reads and writes alike, so writes must be called off the main thread. The
 * notification role builds its platform builder once, in the constructor; the view model role uses
 * store, factory and extras on every createViewModel call.
 */
package com.galvimex.textmessages;

import android.app.Notification;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Build;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.MutableCreationExtras;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galvimex.textmessages.EndCall.database.CallEndDB;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The constructor used picks the role:
 * <ul>
 * <li>CallEndDB: the reminder DAO over the "reminders" table. Its flows query on collection and
 * again after every write made through this DAO; queries run on {@link #dispatcher}.</li>
 * <li>NotificationBuilder: turns the builder's settings into a platform Notification.Builder,
 * {@link #notificationBuilder}.</li>
 * <li>ViewModelStore, factory, extras: finds or creates the view models of one store.</li>
 * <li>Four providers: the performance monitoring module, whose fields the provider factory
 * reads.</li>
 * </ul>
 */
public final class ChatRepository {
    public final Object database;
    /**
     * Dispatchers.IO in the reminder role and null otherwise; flowOn moves the flows' queries onto
     * it.
     */
    public final CoroutineDispatcher dispatcher;
    /** Bumped after every write, so the flows of this DAO query again. */
    public final MutableStateFlow<Integer> version;

    public final Object builder;
    public final Object notificationBuilder;

    public final Object store;
    public final Object factory;
    public final Object extras;

    public final Object firebaseContext;
    public final Object primaryProvider;
    public final Object secondaryProvider;
    public final Object tertiaryProvider;

    public ChatRepository(CallEndDB database) {
        // Only the database is given; dispatcher and version follow from it being non-null.
        this(database, null, null, null, null, null, null, null, null, null);
    }

    public ChatRepository(NotificationBuilder builder) {
        // The platform builder is built here, once, from the builder's settings at this moment.
        this(null, builder, buildPlatformBuilder(builder), null, null, null, null, null, null, null);
    }

    public ChatRepository(ViewModelStore store, Object factory, CreationExtras extras) {
        this(null, null, null, store, factory, extras, null, null, null, null);
    }

    public ChatRepository(Object firebaseContext, Object primaryProvider, Object secondaryProvider, Object tertiaryProvider) {
        this(null, null, null, null, null, null, firebaseContext, primaryProvider, secondaryProvider, tertiaryProvider);
    }

    private ChatRepository(Object database, Object builder, Object notificationBuilder, Object store, Object factory, Object extras,
            Object firebaseContext, Object primaryProvider, Object secondaryProvider, Object tertiaryProvider) {
        this.database = database;
        // Only the CallEndDB constructor passes a non-null database, so only the reminder role
        // gets a dispatcher and a version flow.
        this.dispatcher = database != null ? Dispatchers.getIO() : null;
        // Starting at 0 means a new collector runs its query once right away, because a StateFlow
        // hands its current value to every new collector.
        this.version = database != null ? StateFlowKt.MutableStateFlow(0) : null;
        this.builder = builder;
        this.notificationBuilder = notificationBuilder;
        this.store = store;
        this.factory = factory;
        this.extras = extras;
        this.firebaseContext = firebaseContext;
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
        this.tertiaryProvider = tertiaryProvider;
    }

    /**
     * Copies the compat builder's settings onto a platform builder for its channel.
     */
    public static Notification.Builder buildPlatformBuilder(NotificationBuilder source) {
        // Notification channels exist from Android O on; older releases use the constructor
        // without channelId.
        Notification.Builder target = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(source.context, source.channelId)
                : new Notification.Builder(source.context);
        Notification notification = source.notification;
        // Flag bits of the compat notification become separate builder calls; for example,
        // FLAG_AUTO_CANCEL set gives setAutoCancel(true), and cleared gives false.
        target.setWhen(notification.when)
                .setSmallIcon(notification.icon, notification.iconLevel)
                .setContent(notification.contentView)
                .setTicker(notification.tickerText)
                .setVibrate(notification.vibrate)
                .setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS)
                .setOngoing((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setOnlyAlertOnce((notification.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                .setAutoCancel((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setDefaults(notification.defaults)
                .setContentTitle(source.contentTitle)
                .setContentText(source.contentText)
                .setContentIntent(source.contentIntent)
                .setDeleteIntent(notification.deleteIntent)
                .setNumber(source.number)
                .setPriority(source.priority)
                .setShowWhen(source.showWhen)
                .setLocalOnly(source.localOnly)
                .setGroup(source.groupKey)
                .setColor(source.color)
                .setVisibility(source.visibility)
                .setSound(notification.sound, notification.audioAttributes);
        // The large icon and the extras are applied only when present.
        if (source.largeIcon != null) {
            target.setLargeIcon(source.largeIcon.toIcon(source.context));
        }
        if (source.extras != null) {
            target.addExtras(source.extras);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            target.setAllowSystemGeneratedContextualActions(source.autoCancel);
        }
        return target;
    }

    /**
     * Returns the store's view model under key when it is of the class asked for; otherwise the
     * factory creates one, which replaces what the store held under that key.
     */
    public final ViewModel createViewModel(KClass modelClass, String key) {
        ViewModelStore viewModelStore = (ViewModelStore) this.store;
        Class javaClass = JvmClassMappingKt.getJavaClass(modelClass);
        // get returns null for an unknown key, and isInstance(null) is false, so both a missing
        // model and one of another class reach the factory.
        ViewModel existing = viewModelStore.get(key);
        if (javaClass.isInstance(existing)) {
            return existing;
        }
        // Copies the given extras and adds the key, so the factory can see which key the model is
        // stored under.
        MutableCreationExtras creationExtras = new MutableCreationExtras((CreationExtras) this.extras);
        creationExtras.set(ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY, key);
        ViewModel created = ((ViewModelProvider.Factory) this.factory).create(javaClass, creationExtras);
        viewModelStore.put(key, created);
        return created;
    }

    public final Flow<List<ChatSettings>> getAllReminders() {
        // -1 means the statement has no parameter to bind.
        Function2<Integer, Continuation<? super List<ChatSettings>>, Object> query =
                (value, continuation) -> queryReminders("SELECT * FROM `reminders`", -1L);
        // map runs the query for every version value, and flowOn moves that work onto dispatcher,
        // off the main thread that Room rejects.
        return FlowKt.flowOn(FlowKt.map(this.version, query), this.dispatcher);
    }

    /**
     * Emits the reminder with this id, or null when there is none.
     */
    public final Flow<ChatSettings> getNoteDPById(int id) {
        Function2<Integer, Continuation<? super ChatSettings>, Object> query = (value, continuation) -> {
            List<ChatSettings> found = queryReminders("SELECT * FROM `reminders` WHERE `id` = ?", id);
            // id is the primary key, so at most one row matches.
            return found.isEmpty() ? null : found.get(0);
        };
        return FlowKt.flowOn(FlowKt.map(this.version, query), this.dispatcher);
    }

    /**
     * Inserts the reminder, or replaces the row with its id. Id 0 lets the table pick a new id,
     * which is returned.
     */
    public final long insert(ChatSettings reminder) {
        SupportSQLiteDatabase db = writableDatabase();
        db.beginTransaction();
        try {
            // nullif turns id 0 into NULL, so SQLite assigns the next rowid; any other id replaces
            // the row that has it. For example, a new reminder with id 0 may come back as 5, and
            // inserting id 5 again overwrites that row.
            SupportSQLiteStatement statement = db.compileStatement(
                    "INSERT OR REPLACE INTO `reminders` (`id`,`title`,`date`,`hour`,`minute`) VALUES (nullif(?, 0),?,?,?,?)");
            statement.bindLong(1, reminder.id);
            bindText(statement, 2, reminder.title);
            bindText(statement, 3, reminder.date);
            bindText(statement, 4, reminder.hour);
            bindText(statement, 5, reminder.minute);
            // executeInsert returns the row id of the inserted row.
            long rowId = statement.executeInsert();
            // Without this call, endTransaction rolls the insert back.
            db.setTransactionSuccessful();
            return rowId;
        } finally {
            db.endTransaction();
            // Because this is in finally, version is bumped even when the insert throws, and the
            // flows simply query again.
            changed();
        }
    }

    public final int update(ChatSettings reminder) {
        ContentValues values = new ContentValues();
        values.put("title", reminder.title);
        values.put("date", reminder.date);
        values.put("hour", reminder.hour);
        values.put("minute", reminder.minute);
        try {
            // Conflict algorithm 0 is SQLiteDatabase.CONFLICT_NONE. The call returns the number of
            // rows changed, which is 0 when no reminder has this id.
            return writableDatabase().update("reminders", 0, values, "`id` = ?", new Object[]{reminder.id});
        } finally {
            changed();
        }
    }

    public final int delete(ChatSettings reminder) {
        try {
            // Returns the number of rows deleted, which is 0 when the id is unknown.
            return writableDatabase().delete("reminders", "`id` = ?", new Object[]{reminder.id});
        } finally {
            changed();
        }
    }

    private SupportSQLiteDatabase writableDatabase() {
        RoomDatabase db = (RoomDatabase) this.database;
        // Throws on the main thread unless the database allows main-thread queries. The flows
        // avoid that through dispatcher; for the write methods it is up to their caller.
        db.assertNotMainThread();
        return db.getOpenHelper().getWritableDatabase();
    }

    private void changed() {
        // Each bump makes a new value, and a StateFlow emits only values that differ from the
        // current one, so every write reaches collectors.
        this.version.setValue(this.version.getValue() + 1);
    }

    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        // SQLite needs bindNull for a null value; bindString does not take one.
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /**
     * Runs sql with id bound to its one parameter, or with no parameter when id is negative.
     */
    private List<ChatSettings> queryReminders(String sql, long id) {
        // Reads go through the writable database as well.
        Cursor cursor = id < 0 ? writableDatabase().query(sql) : writableDatabase().query(sql, new Object[]{id});
        try {
            // Column indexes are looked up once, before the loop, instead of for every row.
            int idIndex = CheckUtils.getColumnIndexOrThrow(cursor, "id");
            int titleIndex = CheckUtils.getColumnIndexOrThrow(cursor, "title");
            int dateIndex = CheckUtils.getColumnIndexOrThrow(cursor, "date");
            int hourIndex = CheckUtils.getColumnIndexOrThrow(cursor, "hour");
            int minuteIndex = CheckUtils.getColumnIndexOrThrow(cursor, "minute");
            // Sized from the cursor's row count.
            ArrayList<ChatSettings> reminders = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Null text columns stay null; the id is the constructor's last argument.
                reminders.add(new ChatSettings(
                        cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex),
                        cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex),
                        cursor.isNull(hourIndex) ? null : cursor.getString(hourIndex),
                        cursor.isNull(minuteIndex) ? null : cursor.getString(minuteIndex),
                        cursor.getLong(idIndex)));
            }
            return reminders;
        } finally {
            // Closed in finally, so an exception while reading rows does not leave the cursor
            // open.
            cursor.close();
        }
    }
}

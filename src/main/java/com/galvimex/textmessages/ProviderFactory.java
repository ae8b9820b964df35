/*
 * Produces one dependency chosen by an integer id, reading it from the holder object. Ids 0 to 6
 * expect the holder to be a ChatRepository. They either return one of its fields, or fetch the
 * Firebase RemoteConfigManager or SessionManager singleton, or create a CacheStore. Any other id
 * expects a CallEndAlarmComponent and builds a Room database from its module's context. Each
 * result goes through MathUtil.requireNonNull before it is returned.
 */
package com.galvimex.textmessages;

import com.google.firebase.FirebaseApp;
import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.galvimex.textmessages.EndCall.database.CallEndDB;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

public final class ProviderFactory implements Provider {
    /**
     * Selects the switch branch in get and therefore the runtime type the holder must have; a
     * mismatch surfaces as a ClassCastException.
     */
    public final int providerId;
    public final Object holder;

    public ProviderFactory(Object holder, int providerId) {
        this.providerId = providerId;
        this.holder = holder;
    }

    @Override
    public final Object get() {
        switch (this.providerId) {
            case 0:
                ChatRepository chatRepository = (ChatRepository) holder;
                // getClass is called only to dereference the holder, so a null holder throws
                // NullPointerException even though the value returned does not come from it.
                chatRepository.getClass();
                CacheStore cacheStore = CacheStore.create();
                MathUtil.requireNonNull(cacheStore);
                return cacheStore;
            case 1:
                // Ids 1, 2, 3 and 6 return values already stored on the ChatRepository rather than
                // creating new ones.
                FirebaseApp firebaseContext = (FirebaseApp) ((ChatRepository) holder).firebaseContext;
                MathUtil.requireNonNull(firebaseContext);
                return firebaseContext;
            case 2:
                DataStore dataStore = (DataStore) ((ChatRepository) holder).primaryProvider;
                MathUtil.requireNonNull(dataStore);
                return dataStore;
            case 3:
                ValueProvider2 valueProvider = (ValueProvider2) ((ChatRepository) holder).secondaryProvider;
                MathUtil.requireNonNull(valueProvider);
                return valueProvider;
            case 4:
                chatRepository = (ChatRepository) holder;
                chatRepository.getClass();
                RemoteConfigManager remoteConfigManager = RemoteConfigManager.getInstance();
                MathUtil.requireNonNull(remoteConfigManager);
                return remoteConfigManager;
            case 5:
                chatRepository = (ChatRepository) holder;
                chatRepository.getClass();
                SessionManager sessionManager = SessionManager.getInstance();
                MathUtil.requireNonNull(sessionManager);
                return sessionManager;
            case 6:
                ValueProvider2 valueProvider2 = (ValueProvider2) ((ChatRepository) holder).tertiaryProvider;
                MathUtil.requireNonNull(valueProvider2);
                return valueProvider2;
            // Any id outside 0 to 6, including negatives, lands here, so a mistyped id becomes a
            // cast failure rather than a clear error.
            default:
                CallEndAlarmComponent callEndAlarmComponent = (CallEndAlarmComponent) holder;
                Context context = callEndAlarmComponent.module.context;
                MathUtil.requireNonNull(context);
                // A new database builder and database are created on every call; callers needing a
                // single instance must cache the result.
                RoomDatabase.Builder<CallEndDB> databaseBuilder = Room.databaseBuilder(context, CallEndDB.class, "call_end_demo.db");
                // Room rejects main-thread queries by default; this lifts that check for this
                // database.
                databaseBuilder.allowMainThreadQueries();
                // On a schema downgrade the database is dropped and recreated, so stored call-end
                // data is lost.
                databaseBuilder.fallbackToDestructiveMigrationOnDowngrade();
                return databaseBuilder.build();
        }
    }
}

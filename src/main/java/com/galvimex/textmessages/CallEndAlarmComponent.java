/*
 * Wires the call-end reminder dependencies. The constructor stores a module whose context is
 * resolved later, and it wraps a ProviderFactory in Providers.provider to supply the CallEndDB.
 * getAlarmScheduler builds a BottomSheetHelper from three things: the application context, the
 * system AlarmManager and the database's reminder DAO. SwitchingProvider calls it whenever id 0 is
 * requested.
 */
package com.galvimex.textmessages;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;

import androidx.core.content.ContextCompat;

import com.galvimex.textmessages.EndCall.database.CallEndDB;
import kotlin.jvm.internal.Intrinsics;

public final class CallEndAlarmComponent implements AppInitializer, WidgetMarker, ResourceMarker, ReceiverLifecycleProvider, AppBinder, ComponentMarker, ScopeMarker {
    public final CallEndAlarmComponent self = this;

    public final AssetFdLoaderFactory module;

    public final Provider callEndDbProvider;

    public CallEndAlarmComponent(AssetFdLoaderFactory module) {
        this.module = module;

        // Built once in the constructor, so every getAlarmScheduler call asks this same provider
        // object for the database.
        this.callEndDbProvider = Providers.provider(new ProviderFactory(this, 7));
    }

    public final BottomSheetHelper getAlarmScheduler() {
        AssetFdLoaderFactory assetFdLoaderFactory = this.module;
        Context context = ViewModelFactory.resolve(assetFdLoaderFactory.context);
        MathUtil.requireNonNull(context);
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        Application application = ViewModelFactory.resolve(assetFdLoaderFactory.context);
        MathUtil.requireNonNull(application);
        // ContextCompat returns null when the service is unavailable, and checkNotNull turns that
        // into an exception before the cast.
        Object systemService = ContextCompat.getSystemService(application, AlarmManager.class);
        Intrinsics.checkNotNull(systemService);
        AlarmManager alarmManager = (AlarmManager) systemService;
        CallEndDB callEndDB = (CallEndDB)this.callEndDbProvider.get();
        Intrinsics.checkNotNullParameter(callEndDB, "db");
        ChatRepository chatRepository = callEndDB.reminderDao();
        MathUtil.requireNonNull(chatRepository);
        return new BottomSheetHelper(applicationContext, alarmManager, chatRepository, 29, (byte) 0);
    }
}

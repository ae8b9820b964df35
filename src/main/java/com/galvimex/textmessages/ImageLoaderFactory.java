package com.galvimex.textmessages;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.google.android.datatransport.runtime.ExecutionModule_ExecutorFactory;
import com.google.android.datatransport.runtime.TransportRuntime_Factory;
import com.google.android.datatransport.runtime.backends.CreationContextFactory_Factory;
import com.google.android.datatransport.runtime.backends.MetadataBackendRegistry_Factory;
import com.google.android.datatransport.runtime.dagger.internal.DoubleCheck;
import com.google.android.datatransport.runtime.dagger.internal.InstanceFactory;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler_Factory;
import com.google.android.datatransport.runtime.scheduling.SchedulingConfigModule_ConfigFactory;
import com.google.android.datatransport.runtime.scheduling.SchedulingModule_WorkSchedulerFactory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader_Factory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer_Factory;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_DbNameFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_PackageNameFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_SchemaVersionFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_StoreConfigFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore_Factory;
import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager_Factory;
import com.google.android.datatransport.runtime.time.TimeModule_EventClockFactory;
import com.google.android.datatransport.runtime.time.TimeModule_UptimeClockFactory;

import java.io.InputStream;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

/**
 * One class with several roles. mode picks the buildLoader branch: 0 from the no-arg constructor,
 * 2 from the Context-only one.
 */
public final class ImageLoaderFactory implements ResourceDecoderSource, LoaderFactory, DrawableConsumer {
    public final int mode;
    public Context context;

    public ImageLoaderFactory() {
        mode = 0;
    }

    @Override
    public Class getDataClass() {
        return Drawable.class;
    }

    @Override
    public void close2(Object obj) {
        Drawable drawable = (Drawable) obj;
    }

    /**
     * context must be set first, or this throws IllegalStateException.
     */
    public ProviderWrapperComponents buildComponents() {
        ProviderWrapperComponents builder;
        Context appContext = context;

        if (appContext == null) {
            throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
        }
        ProviderWrapperComponents parent = new ProviderWrapperComponents();
        parent.baseProvider = DoubleCheck.provider(ExecutionModule_ExecutorFactory.create());
        Provider helper = InstanceFactory.create(appContext);
        parent.contextFactory = helper;
        Provider dep1 = CreationContextFactory_Factory.create(helper, TimeModule_EventClockFactory.create(), TimeModule_UptimeClockFactory.create());
        parent.creationProvider = DoubleCheck.provider(MetadataBackendRegistry_Factory.create(helper, dep1));
        // storeFactory shares the contextFactory that creationProvider was built on.
        parent.storeFactory = SchemaManager_Factory.create(parent.contextFactory, EventStoreModule_DbNameFactory.create(), EventStoreModule_SchemaVersionFactory.create());
        Provider lazy1 = DoubleCheck.provider(EventStoreModule_PackageNameFactory.create(parent.contextFactory));
        Provider dep2 = parent.storeFactory;
        // lazy2 becomes storeProvider and is handed to several factories below, so they all get
        // this one instance.
        Provider lazy2 = DoubleCheck.provider(SQLiteEventStore_Factory.create(TimeModule_EventClockFactory.create(), TimeModule_UptimeClockFactory.create(), EventStoreModule_StoreConfigFactory.create(), dep2, lazy1));
        parent.storeProvider = lazy2;
        Provider configFactory = SchedulingConfigModule_ConfigFactory.create(TimeModule_EventClockFactory.create());
        Provider contextFactory = parent.contextFactory;
        Provider scheduler = SchedulingModule_WorkSchedulerFactory.create(contextFactory, lazy2, configFactory, TimeModule_UptimeClockFactory.create());
        Provider lazy3 = parent.baseProvider;
        Provider lazy4 = parent.creationProvider;

        Provider composite = DefaultScheduler_Factory.create(lazy3, lazy4, scheduler, lazy2, lazy2);
        Provider sync = Uploader_Factory.create(contextFactory, lazy4, lazy2, scheduler, lazy3, lazy2, TimeModule_EventClockFactory.create(), TimeModule_UptimeClockFactory.create(), lazy2);
        Provider scheduler2 = WorkInitializer_Factory.create(lazy3, lazy2, scheduler, lazy2);
        parent.runtimeProvider = DoubleCheck.provider(TransportRuntime_Factory.create(TimeModule_EventClockFactory.create(), TimeModule_UptimeClockFactory.create(), composite, sync, scheduler2));
        builder = parent;
        return builder;
    }

    @Override
    public DataLoader build(LoaderRegistry repository) {
        // Modes 0 and 2 take the default branch. Mode 1 passes this factory to ResourceModelLoader.
        // The default branch passes the repository's Integer-to-InputStream loader instead.
        switch (mode) {
            case 1:
                Context appContext4 = context;

                return new ResourceModelLoader(appContext4, this);
            case 3:
                Context appContext3 = context;

                return new ContextModelLoader(appContext3, 0);
            default:
                DataLoader loader = repository.buildLoader(Integer.class, InputStream.class);
                Context baseContext = context;

                return new ResourceModelLoader(baseContext, loader);
        }
    }


    /**
     * Keeps the given context as is, unlike the Context-only constructor.
     */
    public ImageLoaderFactory(Context appContext, int mode) {
        this.mode = mode;
        context = appContext;
    }

    public ImageLoaderFactory(Context appContext) {
        mode = 2;
        // The application context is stored, so a short-lived context such as an Activity is not
        // held.
        context = appContext.getApplicationContext();
    }

    @Override
    public void initialize(EmojiInitCallback callback) {
        NamedThreadFactory msThreadFactory = new NamedThreadFactory("EmojiCompatInitializer");
        // Runs at most one thread. With a core size of 0 and a 15-second keep-alive, the thread
        // ends when idle. Tasks wait in an unbounded deque.
        final ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque(), msThreadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);

        threadPoolExecutor.execute(new DispatchTask2(this, callback, threadPoolExecutor, 4));
    }

    @Override
    public Object openRawResourceFd(Resources resources, int resourceId, Resources.Theme theme) {
        Context resourceCtx = context;
        // The resources argument is not used; the drawable is resolved through the stored context.
        return ViewFinder.resolveDrawable(resourceCtx, resourceCtx, resourceId, theme);
    }

}

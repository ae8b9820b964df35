package com.galvimex.textmessages;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.io.InputStream;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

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
    public Class getResourceClass() {
        return Drawable.class;
    }

    @Override
    public void onLoaded(Object obj) {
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
        parent.baseProvider = ProviderWrapper.wrap(KeyboardUtils.defaultFactory);
        ContextFactory helper = new ContextFactory(appContext, 1);
        parent.contextFactory = helper;
        DependencyFactory dep1 = new DependencyFactory(helper, 0);
        parent.creationProvider = ProviderWrapper.wrap(new CreationFactory(helper, dep1, 0));
        // storeFactory shares the contextFactory that creationProvider was built on.
        parent.storeFactory = new DependencyFactory(parent.contextFactory, 1);
        LazyProvider lazy1 = ProviderWrapper.wrap(new ConfigFactory(parent.contextFactory, 1));
        DependencyFactory dep2 = parent.storeFactory;
        // lazy2 becomes storeProvider and is handed to several factories below, so they all get
        // this one instance.
        LazyProvider lazy2 = ProviderWrapper.wrap(new CompositeFactory(dep2, lazy1));
        parent.storeProvider = lazy2;
        ConfigFactory configFactory = new ConfigFactory();
        ContextFactory contextFactory = parent.contextFactory;
        SchedulerFactory scheduler = new SchedulerFactory(contextFactory, lazy2, configFactory);
        LazyProvider lazy3 = parent.baseProvider;
        LazyProvider lazy4 = parent.creationProvider;

        CompositeFactory composite = new CompositeFactory(lazy3, lazy4, scheduler, lazy2, lazy2, 0);
        SyncFactory sync = new SyncFactory(contextFactory, lazy4, lazy2, scheduler, lazy3, lazy2, lazy2);
        SchedulerFactory scheduler2 = new SchedulerFactory(lazy3, lazy2, scheduler, lazy2, 3);
        parent.runtimeProvider = ProviderWrapper.wrap(new CompositeFactory(composite, sync, scheduler2));
        builder = parent;
        return builder;
    }

    @Override
    public DataLoader buildLoader(ChatRepository repository) {
        // Modes 0 and 2 take the default branch. Mode 1 passes this factory to ResourceIdLoader.
        // The default branch passes the repository's Integer-to-InputStream loader instead.
        switch (mode) {
            case 1:
                Context appContext4 = context;

                return new ResourceIdLoader(appContext4, this);
            case 3:
                Context appContext3 = context;

                return new UriResourceLoader(appContext3, 0);
            default:
                DataLoader loader = repository.getLoader(Integer.class, InputStream.class);
                Context baseContext = context;

                return new ResourceIdLoader(baseContext, loader);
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
    public void initialize(CursorUtil cursorUtil) {
        NamedThreadFactory msThreadFactory = new NamedThreadFactory("EmojiCompatInitializer");
        // Runs at most one thread. With a core size of 0 and a 15-second keep-alive, the thread
        // ends when idle. Tasks wait in an unbounded deque.
        final ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque(), msThreadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);

        threadPoolExecutor.execute(new DispatchTask2(this, cursorUtil, threadPoolExecutor, 4));
    }

    @Override
    public Object loadDrawable(Resources resources, int resourceId, Resources.Theme theme) {
        Context resourceCtx = context;
        // The resources argument is not used; the drawable is resolved through the stored context.
        return ViewFinder.resolveDrawable(resourceCtx, resourceCtx, resourceId, theme);
    }

}

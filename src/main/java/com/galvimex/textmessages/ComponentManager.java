/*
 * Lazily provides a component for an activity in one of two modes. A mode-0 manager, made from an
 * Activity, builds the activity-level component from an inner mode-1 manager over the same
 * activity. A mode-1 manager takes its component from a RetainedComponentHolder view model in the
 * activity's ViewModelStore. Both modes use double-checked locking on the volatile component
 * field, so one manager creates its value at most once even when get is called from several
 * threads.
 */
package com.galvimex.textmessages;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.internal.Intrinsics;

/**
 * Mode 0 is set by the Activity constructor and mode 1 by the ComponentActivity constructor.
 */
public final class ComponentManager implements ValueGetter {
    /** 0 builds the activity component, 1 holds the retained component. */
    public final int mode;
    public final Activity activity;
    /**
     * In mode 0 this is the inner mode-1 manager; in mode 1 it is the activity itself, passed as
     * the Context for the view model factory.
     */
    public final Object source;
    /**
     * Volatile so that a thread seeing it non-null outside the lock also sees a fully built
     * object.
     */
    public volatile EventSink component;
    public final Object lock;

    public ComponentManager(Activity activity) {
        this.mode = 0;
        this.lock = new Object();
        this.activity = activity;
        // The activity must be a ComponentActivity, or this cast throws. The inner manager is a mode-1
        // manager over the same activity.
        this.source = new ComponentManager((ComponentActivity) activity);
    }

    /**
     * The store comes from the owner. Creation extras come from the owner only when it is a
     * HasDefaultViewModelProviderFactory, and are CreationExtras.Empty otherwise.
     */
    public static ViewModelProvider createViewModelProvider(ViewModelStoreOwner viewModelStoreProvider, Context context) {
        ContextViewModelFactory factory = new ContextViewModelFactory(context, 0);
        Intrinsics.checkNotNullParameter(viewModelStoreProvider, "owner");
        ViewModelStore viewModelStore = viewModelStoreProvider.getViewModelStore();
        CreationExtras defaultViewModelCreationExtras;
        // A ComponentActivity implements HasDefaultViewModelProviderFactory, so its own creation
        // extras are used here.
        if (viewModelStoreProvider instanceof HasDefaultViewModelProviderFactory) {
            defaultViewModelCreationExtras = ((HasDefaultViewModelProviderFactory) viewModelStoreProvider).getDefaultViewModelCreationExtras();
        } else {
            defaultViewModelCreationExtras = CreationExtras.Empty.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(viewModelStore, "store");
        Intrinsics.checkNotNullParameter(factory, "factory");
        Intrinsics.checkNotNullParameter(defaultViewModelCreationExtras, "defaultCreationExtras");
        return new ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras);
    }

    @Override
    public final Object get() {
        switch (this.mode) {
            case 0:
                // The unlocked check skips locking once the value exists. The check inside the
                // lock stops two threads that both saw null from building it twice.
                if (this.component == null) {
                    synchronized (this.lock) {
                        if (this.component == null) {
                            this.component = createActivityComponent();
                        }
                    }
                }
                return this.component;
            default:
                if (this.component == null) {
                    synchronized (this.lock) {
                        if (this.component == null) {
                            // The holder is looked up by class in the activity's store, so
                            // repeated lookups return the same holder and its component.
                            this.component = createViewModelProvider((ComponentActivity) this.activity, (ComponentActivity) this.source).get(RetainedComponentHolder.class).component;
                        }
                    }
                }
                return this.component;
        }
    }

    public CallbackBinder createActivityComponent() {
        // The application must implement ValueGetter, or an IllegalStateException is thrown.
        if (this.activity.getApplication() instanceof ValueGetter) {
            // Resolves the entry point through the inner manager held in source, then wraps its
            // two parts in a CallbackBinder.
            ServiceComponent serviceComponent = (ServiceComponent) ((ComponentEntryPoint) AppUtils.castComponent(ComponentEntryPoint.class, (ComponentManager) this.source));
            return new CallbackBinder(serviceComponent.self, serviceComponent.appComponent);
        }
        // The message names the application class found. When it is the plain Application class,
        // it points instead to the manifest android:name attribute.
        throw new IllegalStateException(new StringBuilder("Hilt Activity must be attached to an @HiltAndroidApp Application. ").append(Application.class.equals(this.activity.getApplication().getClass()) ? "Did you forget to specify your Application's class name in your manifest's <application />'s android:name attribute?" : "Found: " + String.valueOf(this.activity.getApplication().getClass())).toString());
    }

    /**
     * In mode 1, activity and source are the same object.
     */
    public ComponentManager(ComponentActivity hostActivity) {
        this.mode = 1;
        this.lock = new Object();
        this.activity = hostActivity;
        this.source = hostActivity;
    }
}

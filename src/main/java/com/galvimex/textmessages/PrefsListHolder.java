/*
 * Serves three unrelated roles, chosen by the constructor and recorded in kind: a set of screen
 * views, a lazily created view model, and a persisted string queue. Only the fields of the active
 * kind are set, and the rest stay null. The queue is loaded by create and grown by add, and each
 * addition triggers a background save of the whole list.
 */
package com.galvimex.textmessages;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * Three holders in one class, told apart by kind:
 * 0, the views of the set-as-default screen;
 * 1, a lazily created view model (store, factory and extras come from the producers);
 * 2, a string list kept in SharedPreferences under key, entries joined by separator (saved by
 * RunnableTask kind 21).
 */
public final class PrefsListHolder {
    public final int kind;

    public Object root;
    public Object bannerImage;
    public Object privacyPolicy;
    public Object subtitle1;
    public Object subtitle2;
    public Object setDefaultButton;

    public Object modelClass;
    public Function0 storeProducer;
    public Function0 factoryProducer;
    public Function0 extrasProducer;
    public Object cached;

    public Object prefs;
    public Object key;
    public Object separator;
    public Object list;
    public Executor executor;

    public PrefsListHolder(Object root, Object bannerImage, Object privacyPolicy, Object subtitle1, Object subtitle2, Object setDefaultButton) {
        this.kind = 0;
        this.root = root;
        this.bannerImage = bannerImage;
        this.privacyPolicy = privacyPolicy;
        this.subtitle1 = subtitle1;
        this.subtitle2 = subtitle2;
        this.setDefaultButton = setDefaultButton;
    }

    public PrefsListHolder(Object modelClass, Function0 storeProducer, Function0 factoryProducer, Function0 extrasProducer) {
        this.kind = 1;
        this.modelClass = modelClass;
        this.storeProducer = storeProducer;
        this.factoryProducer = factoryProducer;
        this.extrasProducer = extrasProducer;
    }

    /**
     * This constructor is private so kind 2 holders are made only through create, which loads the
     * stored entries.
     */
    private PrefsListHolder(SharedPreferences prefs, String key, String separator, Executor executor) {
        this.kind = 2;
        this.prefs = prefs;
        this.key = key;
        this.separator = separator;
        this.executor = executor;
        this.list = new ArrayDeque<String>();
    }

    /** The topic operation queue of the messaging client, read back from prefs. */
    public static PrefsListHolder create(SharedPreferences prefs, Executor executor) {
        PrefsListHolder queue = new PrefsListHolder(prefs, "topic_operation_queue", ",", executor);
        // The list's lock guards the loading here and the additions in add.
        synchronized (queue.list) {
            ((ArrayDeque) queue.list).clear();
            String stored = prefs.getString("topic_operation_queue", "");
            if (!TextUtils.isEmpty(stored) && stored.contains(",")) {
                // A limit of -1 keeps trailing empty parts, which the empty check then drops:
                // "a,b," yields a and b.
                for (String entry : stored.split(",", -1)) {
                    if (!TextUtils.isEmpty(entry)) {
                        ((ArrayDeque) queue.list).add(entry);
                    }
                }
            }
        }
        return queue;
    }

    /** Kind 1: the view model, created on the first call and kept. */
    public Object getValue() {
        if (cached == null) {
            // Either a Kotlin KClass or a plain Java Class is accepted as the model type.
            Class javaClass = modelClass instanceof KClass ? JvmClassMappingKt.getJavaClass((KClass) modelClass) : (Class) modelClass;
            // The producers are called only on this first call. ViewModelProvider returns a model
            // already in the store, if there is one, before asking the factory.
            ViewModelProvider provider = new ViewModelProvider((ViewModelStore) storeProducer.invoke(),
                    (ViewModelProvider.Factory) factoryProducer.invoke(), (CreationExtras) extrasProducer.invoke());
            cached = provider.get((Class<? extends ViewModel>) javaClass);
        }
        return cached;
    }

    /** Kind 2: queues an entry and saves the list in the background. */
    public boolean add(String entry) {
        synchronized (list) {
            // ArrayDeque.add returns true for any non-null entry and throws on null, so every
            // accepted entry schedules a save.
            boolean added = ((ArrayDeque) list).add(entry);
            if (added) {
                // The save is queued while the lock is held, so saves are scheduled in the order
                // the entries arrive.
                executor.execute(new RunnableTask(this, 21));
            }
            return added;
        }
    }
}

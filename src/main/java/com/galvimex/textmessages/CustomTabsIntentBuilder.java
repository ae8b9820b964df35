/*
 * Serves several unrelated roles, chosen by constructor, and its four fields hold different types
 * in each role: a Custom Tabs launch intent builder, a disk-cache editor handle, a per-slot
 * active/inactive tracker, and holders for session config or markable map state. Each method casts
 * the fields to the types its own constructor stored, so calling a method on an instance built by
 * another constructor throws ClassCastException. build turns the VIEW intent into a LaunchRequest,
 * commit and getFile work on a cache entry, and getChangedStates compares signals against the last
 * seen states.
 */
package com.galvimex.textmessages;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class CustomTabsIntentBuilder {
    /**
     * Holds an Intent, a long[] of signals, a CacheEntry, a BuilderSource or an
     * AtomicMarkableReference, depending on the constructor.
     */
    public final Object intent;
    /**
     * Holds a ShareStateHolder, a boolean[] of last states, per-value flags, a SessionConfig or an
     * AtomicReference.
     */
    public final Object state;
    /**
     * Instant-apps flag for launches; the signal tracker reuses it as its "changed since last
     * read" flag.
     */
    public boolean enableInstantApps;
    /**
     * Holds ActivityOptions, an int[] of change codes, a CacheEditor, a DelegateFactory or a
     * MapDispatchTarget.
     */
    public Object options;

    public CustomTabsIntentBuilder(SessionConfig sessionConfig, BuilderSource builderSource) {
        options = new DelegateFactory(this, 2);
        state = sessionConfig;
        intent = builderSource;
    }

    public CustomTabsIntentBuilder(MapDispatchTarget action, boolean keepPreviousSyntheticEvents) {
        options = action;
        state = new AtomicReference<>(null);
        enableInstantApps = keepPreviousSyntheticEvents;

        // For example, true gives an initial capacity of 8192 and false gives 1024.
        int initialCapacity = keepPreviousSyntheticEvents ? 8 * 1024 : 1024;
        CachedMapHolder initialState = new CachedMapHolder(initialCapacity);
        intent = new AtomicMarkableReference<>(initialState, false);
    }

    public CustomTabsIntentBuilder() {
        this.intent = new Intent(Intent.ACTION_VIEW);
        this.state = new ShareStateHolder(23);
        this.enableInstantApps = true;
    }

    /**
     * Three parallel arrays of one length: signal values, last seen states, and change codes. The
     * flag starts false, so getChangedStates returns null until it is set.
     */
    public CustomTabsIntentBuilder(int length) {
        this.intent = new long[length];
        this.state = new boolean[length];
        this.options = new int[length];
    }

    public CustomTabsIntentBuilder(CustomTabsSessionHolder session) {
        this.intent = new Intent(Intent.ACTION_VIEW);
        this.state = new ShareStateHolder(23);
        this.enableInstantApps = true;

        // A null session leaves the intent with no package, so normal intent resolution picks the
        // handler.
        if (session != null) {
            ((Intent) this.intent).setPackage(session.componentName.getPackageName());
            IBinder session2 = session.callback.asBinder();
            Bundle extras = new Bundle();
            extras.putBinder("android.support.customtabs.extra.SESSION", session2);
            PendingIntent sessionId = session.sessionId;
            // The session id is optional and is added only when the session has one.
            if (sessionId != null) {
                extras.putParcelable("android.support.customtabs.extra.SESSION_ID", sessionId);
            }
            ((Intent) this.intent).putExtras(extras);
        }
    }

    public CustomTabsIntentBuilder(CacheEditor editor, CacheEntry entry) {
        this.options = editor;
        this.intent = entry;
        // A readable entry needs no flags, so state is null; otherwise there is one flag per
        // value, which getFile sets for value 0.
        this.state = entry.readable ? null : new boolean[editor.valueCount];
    }

    public void commit() throws IOException {
        // Passes this editor and false to CacheEditor.commitEditor; any IOException from it
        // propagates.
        CacheEditor.commitEditor((CacheEditor) options, this, false);
    }

    public LaunchRequest build() {
        Intent intent = (Intent) this.intent;

        // Ensures the intent always carries the session key, with a null binder when no session
        // was given.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            Bundle extras = new Bundle();
            extras.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(extras);
        }

        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", this.enableInstantApps);

        ((ShareStateHolder) this.state).getClass();
        Bundle extras = new Bundle();
        intent.putExtras(extras);

        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);

        int sdkVersion = Build.VERSION.SDK_INT;
        String localeTag = LocaleHelper.getCurrentLocaleTag();
        // Adds the current locale as Accept-Language unless the headers already have one. For
        // example, tag en-US gives Accept-Language: en-US.
        if (!TextUtils.isEmpty(localeTag)) {
            Bundle headers;
            if (intent.hasExtra("com.android.browser.headers")) {
                headers = intent.getBundleExtra("com.android.browser.headers");
            } else {
                headers = new Bundle();
            }
            if (!headers.containsKey("Accept-Language")) {
                headers.putString("Accept-Language", localeTag);
                intent.putExtra("com.android.browser.headers", headers);
            }
        }

        // setShareIdentityEnabled exists from API 34 on. Options are created on demand here and
        // set not to share the caller's identity.
        if (sdkVersion >= 34) {
            if (((ActivityOptions) this.options) == null) {
                this.options = ActivityOptionsHelper.makeBasicOptions();
            }
            ShareIdentityHelper.setShareIdentity((ActivityOptions) this.options, false);
        }
        ActivityOptions opts = (ActivityOptions) this.options;

        // Below API 34 with no options set, the request carries a null bundle.
        Bundle options = opts != null ? opts.toBundle() : null;

        return new LaunchRequest(5, (Intent) this.intent, options);
    }

    public File getFile() {
        synchronized ((CacheEditor) this.options) {
            CacheEntry entry = (CacheEntry) this.intent;
            // Only the editor currently registered on the entry may open its file; any other
            // editor gets IllegalStateException.
            if (entry.currentEditor != this) {
                throw new IllegalStateException();
            } else {
                // Marks value 0 as handed out when the entry has never been readable.
                if (!entry.readable) {
                    ((boolean[]) this.state)[0] = true;
                }

                File dirtyFile = entry.dirtyFiles[0];
                ((CacheEditor) this.options).directory.mkdirs();
                return dirtyFile;
            }
        }
    }

    // Per slot: 1 = became active, 2 = became inactive, 0 = unchanged.
    public int[] getChangedStates() {
        synchronized (this) {
            // Returns null when nothing has been flagged since the last call.
            if (this.enableInstantApps) {
                int i = 0;
                for (long signal : (long[]) this.intent) {
                    // A positive signal counts as active. For example, signals {2,0} with last
                    // states {false,true} give codes {1,2} and new states {true,false}.
                    boolean newState = signal > 0;
                    boolean[] currentStates = (boolean[]) this.state;
                    if (newState != currentStates[i]) {
                        ((int[]) this.options)[i] = newState ? 1 : 2;
                    } else {
                        ((int[]) this.options)[i] = 0;
                    }
                    currentStates[i] = newState;
                    i++;
                }

                // Clearing the flag makes the next call return null until it is set again, and the
                // clone keeps callers from seeing the reused internal array.
                this.enableInstantApps = false;
                return ((int[]) this.options).clone();
            }
            return null;
        }
    }
}

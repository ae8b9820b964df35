/*
 * One class serves many unrelated roles, chosen by kind. Each constructor fills target and helper
 * with the objects one role needs, and each interface method casts them to the types it expects. A
 * method therefore works only on an instance built for its role: kind 9 holds trimmers for
 * trimStackTrace, kind 4 a controller and task for then, kind 5 a URL for parseSettingsResponse,
 * kind 3 a CardView for setPadding and kind 14 two bounds for toString. The static helpers build
 * Crashlytics request headers and query metadata.
 */
package com.galvimex.textmessages;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;

import androidx.cardview.widget.CardView;
import androidx.room.RoomDatabase;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.review.ReviewManager;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public final class PreferencesHolder implements SuccessContinuation, StackTraceTrimmer, BitmapDecodeListener {
    public final int kind;
    public Object target;
    public final Object helper;

    /**
     * General form for roles whose objects the caller supplies, such as onDecodeComplete, which
     * reads helper as an ExceptionCapturingStream, and resetCount, which reads target as a
     * MarkableBufferedStream.
     */
    public PreferencesHolder(int kind, Object target, Object helper) {
        this.kind = kind;
        this.target = target;
        this.helper = helper;
    }

    /**
     * Target stays null; only the CardView in helper is used.
     */
    public PreferencesHolder(final CardView ac) {
        this.kind = 3;
        this.helper = ac;
    }

    /**
     * The helper Handler posts to the main looper, and the review client sits in target.
     */
    public PreferencesHolder(final ReviewManager reviewClient) {
        this.kind = 15;
        this.helper = new Handler(Looper.getMainLooper());
        this.target = reviewClient;
    }

    public PreferencesHolder(Context context) {
        this.kind = 12;
        this.target = context;
        ContextInitializer initializer = new ContextInitializer(this, 7);
        this.helper = new LazyValue(initializer);
    }

    /**
     * Kind 10 gets two fresh AtomicIntegers and any other kind two empty HashMaps.
     */
    public PreferencesHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            default:
                this.target = new HashMap<>();
                this.helper = new HashMap<>();
                return;
            case 10:
                this.target = new AtomicInteger();
                this.helper = new AtomicInteger();
                return;
        }
    }

    public PreferencesHolder(RoomDatabase database) {
        super();
        this.kind = 0;
        this.target = database;
        // The insert adapter is built on the same database held in target.
        this.helper = new EntityInsertAdapter(database, 10, false);
    }

    /**
     * The WorkLogger's maxSize of 1024 matches the limit in trimStackTrace, where it is the last
     * resort.
     */
    public PreferencesHolder(StackTraceTrimmer[] listCallback) {
        super();
        this.kind = 9;
        this.target = listCallback;
        WorkLogger utils = new WorkLogger();
        utils.maxSize = 1024;
        this.helper = utils;
    }

    /**
     * Kind 11 pairs the executor with an empty ArrayMapBase, and every other kind pairs it with
     * ReminderAdapter.DEFAULT_LISTENER.
     */
    public PreferencesHolder(ExecutorService firebaseAppLifecycleListener, int kind) {
        this.kind = kind;
        switch (kind) {
            default:
                CompletionListener firebaseAppLifecycleListener2 = ReminderAdapter.DEFAULT_LISTENER;
                this.target = firebaseAppLifecycleListener;
                this.helper = firebaseAppLifecycleListener2;
                break;
            case 11:
                this.helper = new ArrayMapBase(0, 0);
                this.target = firebaseAppLifecycleListener;
                break;
        }
    }


    public PreferencesHolder(String url, final CompletionListener completionListener) {
        super();
        this.kind = 5;
        // A null url is rejected before any field is set; parseSettingsResponse later casts target
        // back to String for its log lines.
        if (url == null) {
            throw new IllegalArgumentException("url must not be null.");
        }
        this.helper = completionListener;
        this.target = url;
    }

    public PreferencesHolder(CrashController controller, Task task) {
        super();
        this.kind = 4;
        this.helper = controller;
        this.target = task;
    }

    /**
     * The watcher is attached first, then the shared editable factory is created once and
     * installed on the view.
     */
    public PreferencesHolder(EditText editText) {
        super();
        this.kind = 6;
        this.target = editText;
        this.helper = new EditTextWatcher(editText);
        editText.addTextChangedListener((TextWatcher) this.helper);
        // The unlocked check skips the lock once the factory exists, and the check inside the lock
        // stops two threads from each creating one.
        if (WatcherEditableFactory.instance == null) {
            final Object lock = WatcherEditableFactory.INSTANCE_LOCK;
            synchronized (lock) {
                if (WatcherEditableFactory.instance == null) {
                    final WatcherEditableFactory factory = new WatcherEditableFactory();
                    try {
                        // Passing false loads the class without running its static initializers.
                        WatcherEditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, WatcherEditableFactory.class.getClassLoader());
                    } catch (Throwable ignored) {
                        // the hidden platform class may be missing; the factory works without it
                    }
                    WatcherEditableFactory.instance = factory;
                }
            }
        }
        editText.setEditableFactory(WatcherEditableFactory.instance);
    }


    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        // Generic type erasure makes this cast unchecked, so the original Throwable propagates as
        // is; the return type lets callers write throw in front of the call.
        throw (T) th;
    }

    /**
     * addHeader skips null values, so a missing field omits its header instead of sending an empty
     * one.
     */
    public static void addRequiredHeaders(BottomSheetHelper bottomSheetHelper, final SettingsRequestInfo fullMediaId) {
        addHeader(bottomSheetHelper, "X-CRASHLYTICS-GOOGLE-APP-ID", fullMediaId.googleAppId);
        addHeader(bottomSheetHelper, "X-CRASHLYTICS-API-CLIENT-TYPE", "android");
        addHeader(bottomSheetHelper, "X-CRASHLYTICS-API-CLIENT-VERSION", "19.4.2");
        addHeader(bottomSheetHelper, "Accept", "application/json");
        addHeader(bottomSheetHelper, "X-CRASHLYTICS-DEVICE-MODEL", fullMediaId.deviceModel);
        addHeader(bottomSheetHelper, "X-CRASHLYTICS-OS-BUILD-VERSION", fullMediaId.osBuildVersion);
        addHeader(bottomSheetHelper, "X-CRASHLYTICS-OS-DISPLAY-VERSION", fullMediaId.osDisplayVersion);
        addHeader(bottomSheetHelper, "X-CRASHLYTICS-INSTALLATION-ID", ((InstallIdProvider) fullMediaId.installIdProvider).getInstallIds().installationId);
    }

    public static void addHeader(BottomSheetHelper bottomSheetHelper, String str, String str2) {
        if (str2 != null) {
            bottomSheetHelper.headers.put(str, str2);
        }
    }

    /**
     * Source becomes its decimal text, for example 4 gives "4", and instance is added only when
     * non-empty, since TextUtils.isEmpty treats null as empty.
     */
    public static HashMap buildMetadata(final SettingsRequestInfo rockValue) {
        final HashMap hashMap = new HashMap();
        hashMap.put("build_version", rockValue.buildVersion);
        hashMap.put("display_version", rockValue.displayVersion);
        hashMap.put("source", Integer.toString(rockValue.source));
        final String instanceId = rockValue.instanceId;
        if (!TextUtils.isEmpty((CharSequence) instanceId)) {
            hashMap.put("instance", instanceId);
        }
        return hashMap;
    }

    @Override
    public StackTraceElement[] trimStackTrace(StackTraceElement[] array) {
        // Traces of up to 1024 frames are returned unchanged.
        if (array.length <= 1024) {
            return array;
        }
        StackTraceElement[] array2 = array;
        // each strategy works on the original trace until one gets it short enough
        for (final StackTraceTrimmer trimmer : (StackTraceTrimmer[]) this.target) {
            if (array2.length <= 1024) {
                break;
            }
            // For example, with 1500 frames, if the first trimmer returns 1200 the second still
            // receives all 1500, and the loop stops once a result is 1024 or shorter.
            array2 = trimmer.trimStackTrace(array);
        }
        StackTraceElement[] trimmed = array2;
        if (array2.length > 1024) {
            // If no trimmer got under the limit, the WorkLogger trims the last result.
            trimmed = ((WorkLogger) this.helper).trimStackTrace(array2);
        }
        return trimmed;
    }

    @Override
    public void onDecodeComplete(final Bitmap bitmap, final BitmapRecycler bitmapRecycler) {
        try {
            final IOException e = ((ExceptionCapturingStream) this.helper).exception;
            // With a captured read failure the decoded bitmap goes back to the recycler before the
            // error is raised, so the caller never receives a bitmap from a failed read.
            if (e != null) {
                if (bitmap != null) {
                    bitmapRecycler.release(bitmap);
                }
                throw e;
            }
        } catch (Throwable t) {
            // Lets the IOException escape this method even though it does not declare it.
            throw rethrowUnchecked(t);
        }
    }

    @Override
    public void resetCount() {
        final MarkableBufferedStream stream = (MarkableBufferedStream) this.target;
        // Locking on the stream orders this write with any other code synchronized on the same
        // stream.
        synchronized (stream) {
            // A mark limit equal to the buffer length lets a later reset reach back across the
            // whole current buffer.
            stream.markLimit = stream.buffer.length;
        }
    }


    public JSONObject parseSettingsResponse(final SettingsResponse response) {
        final int code = response.code;
        final CrashLogger logger = CrashLogger.DEFAULT;
        logger.debug("Settings response code was: " + code);
        final String s = (String) this.target;
        JSONObject jsonObject = null;
        // Only 200 to 203 count as success; for example 204 or 500 is logged as a failure and null
        // is returned.
        if (code != 200 && code != 201 && code != 202 && code != 203) {
            final StringBuilder sb = new StringBuilder();
            sb.append("Settings request failed; (status: ");
            sb.append(code);
            sb.append(") from ");
            sb.append(s);
            // The message is written only when the logger allows level 6, the error level of
            // android.util.Log.
            if (logger.canLog(6)) {
                Log.e("FirebaseCrashlytics", sb.toString(), null);
            }
        } else {
            final String s2 = (String) response.body;
            // An unparsable body is logged with both the source URL and the raw text, and the
            // method returns null.
            try {
                jsonObject = new JSONObject(s2);
            } catch (Exception e) {
                final StringBuilder sb2 = new StringBuilder();
                sb2.append("Failed to parse settings JSON from ");
                sb2.append(s);
                logger.error(sb2.toString(), e);
                final StringBuilder sb3 = new StringBuilder();
                sb3.append("Settings response ");
                sb3.append(s2);
                logger.error(sb3.toString(), null);
            }
        }
        return jsonObject;
    }

    /**
     * The shadow padding plus the card's content padding is what the layout would receive. For
     * example, n=4 with contentPadding.left=8 gives 12. CardView keeps its shadow bounds and its
     * own padding setter to itself (its public setPadding does nothing), so the sum is not applied.
     */
    public void setPadding(final int n, final int n2, final int n3, final int n4) {
        final CardView cardView = (CardView) this.helper;
        final Rect contentPadding = new Rect(cardView.getContentPaddingLeft(), cardView.getContentPaddingTop(), cardView.getContentPaddingRight(), cardView.getContentPaddingBottom());
    }

    @Override
    public Task then(final Object o) {
        // Unboxing the Boolean means a null argument throws here.
        final boolean b = (boolean) o;
        final CrashController controller = (CrashController) this.helper;
        // False deletes every cached crash file, then completes unsentReportsHandled and returns
        // an already finished task.
        if (!b) {
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null);
            }
            final CrashFileFilter firebaseExecutors = CrashController.CRASH_FILE_FILTER;
            // The filter limits deletion in the root directory to crash files, while the three
            // report directories are emptied in full.
            for (final File file : (List<File>) MapDispatchTarget.toList(((File) controller.storage.rootDir).listFiles(firebaseExecutors))) {
                file.delete();
            }
            final MapDispatchTarget reportStore = ((ReportPersistence) controller.reportingCoordinator.persistence).fileStore;
            ReportPersistence.deleteFiles(MapDispatchTarget.toList(((File) reportStore.reportsDir).listFiles()));
            ReportPersistence.deleteFiles(MapDispatchTarget.toList(((File) reportStore.priorityReportsDir).listFiles()));
            ReportPersistence.deleteFiles(MapDispatchTarget.toList(((File) reportStore.nativeReportsDir).listFiles()));
            controller.unsentReportsHandled.trySetResult(null);
            return Tasks.forResult(null);
        }
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null);
        }
        final DataCollectionManager dataCollection = controller.dataCollection;
        if (!b) {
            throw new IllegalStateException("An invalid data collection token was used.");
        }
        // The approval task is completed before the send work is chained.
        dataCollection.explicitApproval.trySetResult(null);
        // The continuation runs on the background worker's executor only after the held task
        // succeeds.
        return ((Task) this.target).onSuccessTask((WorkerExecutor) controller.backgroundWorker.executor, (SuccessContinuation) new SchemaConfig(this, 15));
    }


    @Override
    public String toString() {
        // Only kind 14 formats target and helper as lower and upper bounds; every other kind uses
        // the default Object text.
        switch (this.kind) {
            default:
                return super.toString();
            case 14:
                return "Bounds{lower=" + ((BoundsInsets) this.target) + " upper=" + ((BoundsInsets) this.helper) + "}";
        }
    }
}

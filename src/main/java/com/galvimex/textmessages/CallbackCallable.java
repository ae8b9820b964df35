/*
 * Runs one of several small jobs chosen by kind, so a single Runnable type can be posted to any
 * handler or executor. first and second are untyped and cast in run according to kind. A wrong
 * pairing therefore fails with ClassCastException only when the job runs. Kinds 13 and 15 turn an
 * outcome into a completed future or task; the others each make one call on the UI or a
 * continuation.
 */
package com.galvimex.textmessages;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Arrays;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;

/**
 * A task posted to a handler or executor; kind picks what it does with first and second.
 * 0: replays the resume of activity second to lifecycle tracker first.
 * 3, 4 and 19: shows name second in the name view of row holder first.
 * 13: runs callable first and completes the future of completer second with its outcome.
 * 15: fetches the messaging token of first and completes task source second with it.
 * 16: resumes continuation first with Unit on dispatcher second.
 * 20 (and any other kind): copies the day, hour and minute of reminder second into the edit state of fragment first.
 */
public final class CallbackCallable implements Runnable {
    /**
     * Kinds with no case of their own fall to default, which treats first as a fragment and second
     * as a reminder.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public CallbackCallable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Shorthand for kind 0.
     */
    public CallbackCallable(ActivityLifecycleTracker tracker, Activity activity) {
        this(0, tracker, activity);
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ActivityLifecycleTracker) this.first).onActivityResumed((Activity) this.second);
                return;
            case 3:
                ((ArchivedViewHolder) this.first).nameView.setText((String) this.second);
                return;
            case 4:
                ((BlockedItemViewHolder) this.first).nameText.setText((String) this.second);
                return;
            case 19:
                ((FrontItemViewHolder) this.first).nameView.setText((String) this.second);
                return;
            case 13: {
                // The future sits in the completer's target field and is fetched before the
                // callable runs.
                ScheduledFutureWrapper future = (ScheduledFutureWrapper) ((ComponentFactory) this.second).target;
                try {
                    // Any exception from call, checked or unchecked, is set on the future instead
                    // of escaping run.
                    future.set(((Callable) this.first).call());
                } catch (Exception e) {
                    future.setException(e);
                }
                return;
            }
            case 15: {
                // A failed token task and an interrupted wait both end in setException.
                TaskCompletionSource source = (TaskCompletionSource) this.second;
                try {
                    // Runs on the messaging executor, so waiting for the token does not block the
                    // main thread.
                    source.setResult(Tasks.await(((FirebaseMessaging) this.first).getToken()));
                } catch (Exception e) {
                    source.setException(e);
                }
                return;
            }
            // Resumes with Unit on this thread without going through the dispatcher's dispatch
            // step, since this job already runs where that dispatcher posts.
            case 16:
                ((CancellableContinuation) this.first).resumeUndispatched((HandlerDispatcher) this.second, Unit.INSTANCE);
                return;
            default: {
                ReminderFragment fragment = (ReminderFragment) this.first;
                ChatSettings reminder = (ChatSettings) this.second;
                // Setting the pickers from code does not call their listeners, so the values the
                // save reads are copied here.
                fragment.hour = reminder.hour;
                fragment.minute = reminder.minute;
                // A reminder without a date keeps the fragment's current label and picker
                // position.
                if (reminder.date != null) {
                    fragment.dateLabel = reminder.date;
                    // index stays -1 when there are no labels or the date is not among them; the
                    // picker is then left as it was.
                    int index = fragment.dateLabels == null ? -1 : Arrays.asList(fragment.dateLabels).indexOf(reminder.date);
                    if (index >= 0) {
                        fragment.getBinding().datePicker.setValue(index);
                    }
                }
                Log.d("ReminderClick", "Editing reminder " + reminder.id);
                return;
            }
        }
    }
}

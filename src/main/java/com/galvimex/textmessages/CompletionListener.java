/*
 * One class in two roles: a task listener that only logs, and a DiffUtil callback whose casts
 * require every item to be a ChatSettings. Any other item type throws ClassCastException.
 */
package com.galvimex.textmessages;

import android.util.Log;

import androidx.recyclerview.widget.DiffUtil;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Logs the result of the messaging token task (kind 8), and compares reminder rows for list
 * updates: the same row is an equal reminder, and its contents stay the same while the id does.
 */
public final class CompletionListener extends DiffUtil.ItemCallback<Object> implements OnCompleteListener {
    public final int kind;

    public CompletionListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task task) {
        if (!task.isSuccessful()) {
            // A failed task is logged as a warning with its exception, and getResult is not
            // reached, since on a failed task it would throw.
            Log.w("MyApplication", "Fetching FCM registration token failed", task.getException());
            return;
        }
        Log.d("MyApplication", "FCM registration token: " + task.getResult());
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        // ChatSettings.equals compares every field, id included.
        return ((ChatSettings) oldItem).equals((ChatSettings) newItem);
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        return ((ChatSettings) oldItem).id == ((ChatSettings) newItem).id;
    }
}

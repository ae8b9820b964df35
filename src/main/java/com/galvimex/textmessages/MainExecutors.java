package com.galvimex.textmessages;

import android.content.Context;

import androidx.core.content.ContextCompat;

import java.util.concurrent.Executor;

public abstract class MainExecutors {

    public static Executor getMainExecutor(Context context) {
        // Context.getMainExecutor needs API level 28 or later; below that ContextCompat posts to a
        // handler of the main looper.
        return ContextCompat.getMainExecutor(context);
    }
}

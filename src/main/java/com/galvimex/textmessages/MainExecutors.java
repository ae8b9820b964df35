package com.galvimex.textmessages;

import android.content.Context;

import java.util.concurrent.Executor;

public abstract class MainExecutors {

    public static Executor getMainExecutor(Context context) {
        // Context.getMainExecutor needs API level 28 or later, so older devices need another path.
        return context.getMainExecutor();
    }
}

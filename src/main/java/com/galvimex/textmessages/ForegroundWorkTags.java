package com.galvimex.textmessages;

public abstract class ForegroundWorkTags {
    public static final String TAG;

    static {
        // The log tag is built and null-checked once, when the class loads.
        String tag = WorkLogger.tagWithPrefix("WorkForegroundRunnable");
        KotlinIntrinsics.checkNotNullExpressionValue(tag, "tagWithPrefix(\"WorkForegroundRunnable\")");
        TAG = tag;
    }
}

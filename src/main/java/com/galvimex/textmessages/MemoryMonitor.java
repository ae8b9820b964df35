/*
 * Holds the process Runtime and a system memory snapshot from the ActivityManager; loading the
 * class first calls ConfigFactory.getInstance() in its static block.
 */
package com.galvimex.textmessages;

import android.app.ActivityManager;
import android.content.Context;

public final class MemoryMonitor {
    static {
        ConfigFactory.getInstance();
    }

    public final Runtime runtime;
    public final ActivityManager activityManager;
    public final ActivityManager.MemoryInfo memoryInfo;

    public MemoryMonitor(Context context) {
        this.runtime = Runtime.getRuntime();
        this.activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        this.memoryInfo = new ActivityManager.MemoryInfo();
        // memoryInfo is filled only here, so its values are those read at construction.
        this.activityManager.getMemoryInfo(this.memoryInfo);
    }

}

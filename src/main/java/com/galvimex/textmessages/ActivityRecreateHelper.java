/*
 * Looks up, once at class load, the hidden framework members needed to recreate an activity by
 * hand on older Android versions, and shares a main-thread Handler. Every lookup swallows any
 * Throwable and yields null, so class initialization never fails. Callers must test each member
 * for null before use.
 */
package com.galvimex.textmessages;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * The ActivityThread members that recreating an activity below API 28 reaches by reflection.
 * Each lookup that fails leaves its field null, and the caller then falls back to
 * Activity.recreate().
 */
public final class ActivityRecreateHelper {
    /**
     * Bound to the main looper, so posted work runs on the UI thread, where activity lifecycle
     * calls must happen.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Must stay declared before the Method fields: static initializers run in order and findMethod
     * reads this field, so moving it below them would leave every Method null.
     */
    public static final Class<?> activityThreadClass = findActivityThreadClass();
    /** Activity.mMainThread: the ActivityThread that runs the activity. */
    public static final Field instanceField = findActivityField("mMainThread");
    /** Activity.mToken: the token that identifies the activity to its thread. */
    public static final Field tokenField = findActivityField("mToken");
    /**
     * Two signatures of performStopActivity are tried, with and without the trailing String;
     * whichever the device's ActivityThread declares is non-null.
     */
    public static final Method performStopMethod = findMethod("performStopActivity", IBinder.class, Boolean.TYPE, String.class);
    public static final Method performStopCompatMethod = findMethod("performStopActivity", IBinder.class, Boolean.TYPE);
    /** ActivityThread.requestRelaunchActivity, needed only on API 26 and 27. */
    public static final Method recreateMethod = Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1
            ? findMethod("requestRelaunchActivity", IBinder.class, List.class, List.class, Integer.TYPE, Boolean.TYPE, Configuration.class, Configuration.class, Boolean.TYPE, Boolean.TYPE)
            : null;

    private ActivityRecreateHelper() {
    }

    private static Class<?> findActivityThreadClass() {
        try {
            return Class.forName("android.app.ActivityThread");
        } catch (Throwable t) {
            return null;
        }
    }

    private static Field findActivityField(String name) {
        try {
            Field field = Activity.class.getDeclaredField(name);
            // setAccessible is needed because these members are not public; without it, reading
            // the field or invoking the method would throw IllegalAccessException.
            field.setAccessible(true);
            return field;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method findMethod(String name, Class<?>... parameterTypes) {
        if (activityThreadClass == null) {
            return null;
        }
        try {
            Method method = activityThreadClass.getDeclaredMethod(name, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }
}

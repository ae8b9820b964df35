/*
 * Finds views below a root, resolves drawables, and runs callbacks of loose types inside
 * try/catch/finally. findChildViewById does the search, and find and findView pass straight to it.
 * execute and schedule accept any Runnable, Function0 or Callable through run, send a failure to
 * an optional Function1, and always run onFinally afterwards. schedule only adds the choice of
 * running on an Executor.
 */
package com.galvimex.textmessages;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Static helpers: the view lookup of the generated bindings (find, findView and findChildViewById
 * are the same lookup), a drawable lookup, and the guarded runners of the session recorder.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    /**
     * Looks for id among the descendants of root's children, not root itself, as view binding
     * does. A root that is not a ViewGroup has no children and gives null.
     */
    public static View findChildViewById(View root, int id) {
        // A plain View has no children to search, so null comes back even when the view's own id
        // matches.
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        int count = group.getChildCount();
        // Children are tried in index order and the first hit wins. findViewById on a child also
        // checks the child itself, so the root is the only view skipped.
        for (int i = 0; i < count; i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static View find(View root, int id) {
        return findChildViewById(root, id);
    }

    public static View findView(View root, int id) {
        return findChildViewById(root, id);
    }

    /** The drawable for resId, resolved through context's resources under theme. */
    public static Drawable resolveDrawable(Context context, Context themedContext, int resId, Resources.Theme theme) {
        // context is used whenever it is non-null, and themedContext supplies the resources only
        // when context is null. The theme always comes from the caller.
        Resources resources = (context != null ? context : themedContext).getResources();
        return ResourcesCompat.getDrawable(resources, resId, theme);
    }

    /**
     * Runs action on the calling thread. An exception goes to onError when there is one, and
     * onFinally always runs last. mask is the default-argument mask of the caller and is not read.
     */
    public static void execute(Object action, Object onError, Object onFinally, int mask) {
        try {
            run(action);
        } catch (Exception e) {
            // When onError is not a Function1, the exception stops here and execute returns
            // normally.
            if (onError instanceof Function1) {
                ((Function1) onError).invoke(e);
            }
        } finally {
            // A failure in onFinally is wrapped in a RuntimeException, which propagates out of
            // execute.
            if (onFinally != null) {
                try {
                    run(onFinally);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    /**
     * Runs task like execute. When the second argument is an Executor the task runs on it instead
     * of the calling thread.
     */
    public static void schedule(Object task, Object executorOrOnError, Object onFinally, int mask) {
        // The executor sits in the onError slot, so the queued task runs with a null onError and
        // any exception from it ends inside execute. schedule itself returns before the task runs.
        if (executorOrOnError instanceof Executor) {
            ((Executor) executorOrOnError).execute(() -> execute(task, null, onFinally, mask));
        } else {
            execute(task, executorOrOnError, onFinally, mask);
        }
    }

    private static void run(Object task) throws Exception {
        // A task of none of the three types is ignored without error, and a Callable's result is
        // dropped.
        if (task instanceof Runnable) {
            ((Runnable) task).run();
        } else if (task instanceof Function0) {
            ((Function0) task).invoke();
        } else if (task instanceof Callable) {
            ((Callable) task).call();
        }
    }
}

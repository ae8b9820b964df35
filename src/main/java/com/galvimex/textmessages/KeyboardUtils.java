/*
 * Gathers unrelated static helpers for showing and hiding the soft keyboard and reading text from
 * fields. It also holds one coroutine scope per view model in a weak map, built on first request,
 * and the factory for the single-thread upload executor.
 */
package com.galvimex.textmessages;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import java.util.WeakHashMap;
import java.util.concurrent.Executors;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.SupervisorKt;

/**
 * Soft keyboard and text-field helpers, the coroutine scope of a view model, and the default
 * executor factory of the event-transport wiring.
 */
public final class KeyboardUtils {
    /**
     * Weak keys let a cleared view model be collected along with its map entry.
     */
    private static final WeakHashMap<ViewModel, CoroutineScope> SCOPES = new WeakHashMap<>();

    /** Supplies the single background thread event uploads run on. */
    public static final ValueProvider defaultFactory = new InstanceProvider() {
        @Override
        public Object create() {
            return Executors.newSingleThreadExecutor();
        }
    };

    private KeyboardUtils() {
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With nothing focused, a new unattached view is used, and it has no window token of its
        // own.
        if (view == null) {
            view = new View(activity);
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, and then the keyboard is left as it is.
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(EditText editText) {
        // Focus is requested first because showSoftInput acts on the focused view.
        editText.requestFocus();
        InputMethodManager manager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static String getText(TextView view) {
        return view.getText().toString();
    }

    public static String getTrimmedText(TextView view) {
        // trim drops leading and trailing characters up to and including space, so "  hi \n"
        // becomes "hi".
        return view.getText().toString().trim();
    }

    /**
     * One scope per view model, on the main thread, cancelled when the view model is cleared.
     */
    public static CoroutineScope getViewModelScope(ViewModel viewModel) {
        // The lock makes the get-or-create step atomic, so two threads cannot build two scopes for
        // one view model. It also guards the WeakHashMap, which is not thread-safe on its own.
        synchronized (SCOPES) {
            CoroutineScope scope = SCOPES.get(viewModel);
            if (scope == null) {
                // With a SupervisorJob, one failing child does not cancel its siblings.
                // Main.immediate runs work at once when the caller is already on the main thread.
                CoroutineScope created = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain().getImmediate()));
                // The closeable cancels the whole scope when the view model is cleared. The map
                // entry goes later, once the view model is collected.
                viewModel.addCloseable(() -> JobKt.cancel(created.getCoroutineContext(), null));
                SCOPES.put(viewModel, created);
                scope = created;
            }
            return scope;
        }
    }
}

/*
 * Hides an activity's soft keyboard and reads a trimmed string from an EditText.
 */
package com.galvimex.textmessages;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Keyboard and text field helpers of the reminder screen.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** Hides the soft keyboard from the activity's focused view, if any. */
    public static void hideKeyboard(Activity activity) {
        View focused = activity.getCurrentFocus();
        // When nothing has focus, a new unattached View supplies the window token, so the call
        // below still has a view to ask.
        if (focused == null) {
            focused = new View(activity);
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
    }

    /** The field's text without leading and trailing whitespace. */
    public static String textOf(EditText editText) {
        // trim strips leading and trailing characters up to the space code, so "  hi \n" gives
        // "hi" and a blank field gives "".
        return editText.getText().toString().trim();
    }
}

/*
 * Static wrapper that returns ActivityOptions.makeBasic() with no further options set.
 */
package com.galvimex.textmessages;

import android.app.ActivityOptions;

public abstract class ActivityOptionsHelper {
    public static ActivityOptions makeBasicOptions() {
        return ActivityOptions.makeBasic();
    }
}

/*
 * Wraps ActivityOptions.setShareIdentityEnabled, an API 34 method that build calls only on API 34
 * and above.
 */
package com.galvimex.textmessages;

import android.app.ActivityOptions;

public abstract class ShareIdentityHelper {
    public static void setShareIdentity(ActivityOptions opt, boolean enable) {
        opt.setShareIdentityEnabled(enable);
    }
}

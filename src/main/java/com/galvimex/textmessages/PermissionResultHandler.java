/*
 * Receives activity results on the set-as-default screen, reports which request finished and
 * rechecks the permissions. The result object itself is ignored; only the fact that a result
 * arrived matters.
 */
package com.galvimex.textmessages;

import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

import com.galvimex.textmessages.screens.PermissionSetDefaultScreen;
import com.galvimex.textmessages.sms_fb.MyApplication;

/**
 * Results on the set-as-default screen: kind 0 the default SMS role request, kind 1 the phone
 * state permission, kind 2 the overlay settings. Each is logged and the screen's permission state
 * is checked again, which moves it to its next step.
 */
public final class PermissionResultHandler implements ActivityResultCallback<Object> {
    public final PermissionSetDefaultScreen screen;
    public final int kind;

    public PermissionResultHandler(PermissionSetDefaultScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        // Any kind other than 0 or 1 is reported as the overlay result.
        String eventName = kind == 0 ? "permission_role_result" : kind == 1 ? "permission_phone_state_result" : "permission_overlay_result";
        // The event name is written to the log at error level and then sent to analytics under the
        // same name.
        Log.e("AppMsgTxtTag___", eventName);
        AnalyticsLogger.logEvent(MyApplication.analytics, eventName);
        screen.getViewModel().checkPermissions(screen);
    }
}

/*
 * Handles clicks on the permission and default-app screen. Click type 0 opens the policy page in a
 * browser, and any other value moves the permission flow forward. That flow first checks whether
 * the overlay permission is already granted, and if so goes straight to asking for the default SMS
 * role. Otherwise the current step from the view model picks the next action: step 0 asks for
 * phone-state and call-log permissions, step 1 opens the overlay settings page, and step 2 asks
 * for the default SMS role. After the request is launched, an analytics event names the step
 * taken.
 */
package com.galvimex.textmessages;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.galvimex.textmessages.screens.PermissionSetDefaultScreen;
import com.galvimex.textmessages.sms_fb.MyApplication;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

public final class PermissionClickHandler implements View.OnClickListener {
    public final int clickType;
    public final PermissionSetDefaultScreen screen;

    public PermissionClickHandler(PermissionSetDefaultScreen permissionSetDefaultScreen, int clickType) {
        this.clickType = clickType;
        this.screen = permissionSetDefaultScreen;
    }

    @Override
    public final void onClick(View view) {
        PermissionSetDefaultScreen permissionSetDefaultScreen = this.screen;
        switch (this.clickType) {
            case 0: {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://policy.example/home"));
                // The flag lets the browser open as a separate task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                List<ResolveInfo> queryIntentActivities = permissionSetDefaultScreen.getPackageManager().queryIntentActivities(intent, 0);
                // Checking for a handling activity avoids a failed launch when no browser is
                // installed. The catch below still covers the case where the activity goes away
                // between the query and the launch.
                if (queryIntentActivities.isEmpty()) {
                    Toast.makeText(permissionSetDefaultScreen, permissionSetDefaultScreen.getString(R.string.toast_no_browser_found), Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    permissionSetDefaultScreen.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(permissionSetDefaultScreen, permissionSetDefaultScreen.getString(R.string.toast_no_browser_found), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            default: {
                // overlayStep is set before any branch runs, including the early return when the
                // overlay permission is already granted.
                permissionSetDefaultScreen.overlayStep = 1;
                if (Settings.canDrawOverlays(permissionSetDefaultScreen)) {
                    permissionSetDefaultScreen.requestDefaultSmsRole();
                    return;
                }
                String eventName;
                // The ordinal of the current step chooses the request, so reordering that enum
                // changes which permission a click asks for. Any value other than 0, 1 or 2
                // throws.
                int ordinal = ((PermissionState) permissionSetDefaultScreen.getViewModel().permissionStateCopy.getValue()).step.ordinal();
                if (ordinal == 0) {
                    // The call log tells an outgoing call that nobody answered (EndCallReceiver).
                    String[] permissions = {"android.permission.READ_PHONE_STATE", "android.permission.READ_CALL_LOG"};
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        permissions = new String[]{"android.permission.READ_PHONE_STATE", "android.permission.READ_CALL_LOG"};
                    }
                    permissionSetDefaultScreen.settingsLauncher.launch(permissions);
                    eventName = "permission_req_phone_state";
                    Log.e("AppMsgTxtTag___", "permission_req_phone_state");
                } else if (ordinal == 1) {
                    // The package: URI opens the overlay setting for this app alone instead of the
                    // list of all apps.
                    Intent overlayIntent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + permissionSetDefaultScreen.getPackageName()));
                    permissionSetDefaultScreen.permissionLauncher.launch(overlayIntent);
                    // delayedRunnable is posted to the screen's handler right after the settings
                    // page is launched, while this screen is still in the foreground.
                    permissionSetDefaultScreen.handler.post(permissionSetDefaultScreen.delayedRunnable);
                    eventName = "permission_req_screen_overlay";
                    Log.e("AppMsgTxtTag___", "permission_req_screen_overlay");
                } else if (ordinal == 2) {
                    permissionSetDefaultScreen.requestDefaultSmsRole();
                    eventName = "permission_clickon_complete";
                    Log.e("AppMsgTxtTag___", "permission_clickon_complete");
                } else {
                    throw new IllegalStateError();
                }
                FirebaseAnalytics firebaseAnalytics = MyApplication.analytics;
                // When analytics is not set up, only the event is skipped; the permission request
                // has already been launched.
                if (firebaseAnalytics == null) {
                    return;
                }
                AnalyticsLogger.logEvent(firebaseAnalytics, eventName);
                return;
            }
        }
    }
}

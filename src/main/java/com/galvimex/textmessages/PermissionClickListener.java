/*
 * Click handler for the main screen's permission dialogs; every action first dismisses the dialog
 * and then acts on its action code. Action 0 asks for READ_PHONE_STATE through PermissionHelper.
 * Action 1 sends the user to this app's details page in system settings if READ_PHONE_STATE is
 * still not granted. Any other action opens the default-apps settings screen, and falls back to
 * the general settings screen when that start throws. Results come back to MainScreen under
 * request codes 161002, 2805 and 2132.
 */
package com.galvimex.textmessages;

import android.content.pm.PackageManager;
import androidx.core.content.ContextCompat;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.galvimex.textmessages.screens.MainScreen;

public final class PermissionClickListener implements View.OnClickListener  {
    public final int action;
    public final Dialog dialog;
    public final MainScreen screen;
    /**
     * The dialog is the one this listener dismisses on click, and the last argument is the action
     * code that onClick switches on.
     */
    public PermissionClickListener(MainScreen mainScreen, Dialog dialog, int i) {
        this.action = i;
        this.screen = mainScreen;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        MainScreen mainScreen = this.screen;
        switch (this.action) {
            case 0:
                dialog.dismiss();
                PermissionHelper.shouldShowRationale(mainScreen, "android.permission.READ_PHONE_STATE");
                // The outcome arrives in MainScreen's permission callback under request code
                // 161002.
                PermissionHelper.requestPermissions(mainScreen, new String[]{"android.permission.READ_PHONE_STATE"}, 161002);
                return;
            case 1:
                dialog.dismiss();
                // permission still missing: send the user to the app's settings page
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(mainScreen, "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", mainScreen.getPackageName(), null));
                        // Returning from the settings page reaches MainScreen's activity-result
                        // callback with request code 2805; nothing opens when the permission is
                        // already granted.
                        mainScreen.startActivityForResult(intent, 2805);
                    }
                } else if (ContextCompat.checkSelfPermission(mainScreen, "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
                    Intent intent2 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent2.setData(Uri.fromParts("package", mainScreen.getPackageName(), null));
                    mainScreen.startActivityForResult(intent2, 2805);
                }
                return;
            default:
                dialog.dismiss();
                // If no activity handles the default-apps intent, or the start throws for any
                // other reason, the exception is printed and plain system settings open instead,
                // with no result expected back.
                try {
                    mainScreen.startActivityForResult(new Intent("android.settings.MANAGE_DEFAULT_APPS_SETTINGS"), 2132);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    mainScreen.startActivity(new Intent("android.settings.SETTINGS"));
                    return;
                }
        }
    }
}

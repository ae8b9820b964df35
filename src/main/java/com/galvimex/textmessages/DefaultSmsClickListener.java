/*
 * Handles two kinds of click on the main screen, picked by the action id fixed at construction. Id
 * 0 makes sure the app is the default SMS handler before conversations load. When it already is,
 * conversations load at once. When it is not, the system request goes through the screen's
 * permission launcher, whose result the screen handles. Any other id opens the new-conversation
 * screen.
 */
package com.galvimex.textmessages;

import android.app.role.RoleManager;
import android.content.Intent;
import android.os.Build;
import android.provider.Telephony;
import android.view.View;

import com.galvimex.textmessages.screens.MainScreen;
import com.galvimex.textmessages.screens.NewConversationScreen;

import java.util.ArrayList;

public final class DefaultSmsClickListener implements View.OnClickListener {


    public final int actionId;

    public final MainScreen screen;

    public DefaultSmsClickListener(MainScreen screen, int actionId) {
        this.actionId = actionId;
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        MainScreen screen = this.screen;
        switch (actionId) {
            case 0:
                ArrayList conversations = MainScreen.conversations;
                screen.getClass();
                // Records the click time on the screen before any request is launched.
                screen.lastTimestamp = System.currentTimeMillis();
                
                int sdkVersion = Build.VERSION.SDK_INT;
                androidx.activity.result.ActivityResultLauncher launcher = screen.permissionLauncher;
                
                // API 29 and later grant default-SMS status through the SMS role of RoleManager;
                // older releases use the Telephony change-default intent below.
                if (sdkVersion >= 29) {
                    RoleManager roleManager = screen.getSystemService(RoleManager.class);
                    if (roleManager != null && RoleHelper.isRoleAvailable(roleManager)) {
                        if (RoleHelper.isRoleHeld(roleManager)) {
                            screen.loadConversations();
                        } else {
                            launcher.launch(RoleHelper.createRoleIntent(roleManager));
                        }
                    } else {
                        // Reached when the RoleManager service is missing or RoleHelper reports
                        // the role unavailable; the user only sees a short toast.
                        AppUtils.showShortToast(screen, screen.getString(R.string.something_went_wrong));
                    }
                } else {
                    String defaultSmsPackage = Telephony.Sms.getDefaultSmsPackage(screen);
                    // equals is called on this app's package name, so a null default package
                    // counts as not default and leads to the change request.
                    if (screen.getPackageName().equals(defaultSmsPackage)) {
                        screen.loadConversations();
                    } else {
                        Intent intent = new Intent("android.provider.Telephony.ACTION_CHANGE_DEFAULT");
                        intent.putExtra("package", screen.getPackageName());
                        launcher.launch(intent);
                    }
                }
                return;

            default:
                conversations = MainScreen.conversations;
                screen.getClass();
                screen.startActivity(new Intent(screen, NewConversationScreen.class));
                return;
        }
    }
}

/*
 * Routes clicks on the main screen's dialogs, drawer entries, update banner, emoji rating row and
 * search button to one action, chosen by the action id fixed when the listener is made. The
 * actions read and drive state held on the MainScreen instance (its dialogs, permission flag and
 * reviewManager) and on its static binding. That screen must therefore be created and the relevant
 * dialog built before a matching click arrives. For ids 0 to 7, each pair serves one dialog: the
 * even id only dismisses it, and the odd id dismisses it and then acts.
 */
package com.galvimex.textmessages;

import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.ViewGroup;
import androidx.core.content.ContextCompat;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.galvimex.textmessages.screens.ArchivedScreen;
import com.galvimex.textmessages.screens.BlockedScreen;
import com.galvimex.textmessages.screens.MainScreen;
import com.galvimex.textmessages.screens.ScheduledScreen;
import com.galvimex.textmessages.screens.SettingScreen;
import com.galvimex.textmessages.screens.StarredScreen;
import com.galvimex.textmessages.screens.SwipeActionScreen;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;

public final class MainScreenActionListener implements View.OnClickListener {

    public final int actionId;

    public final MainScreen screen;

    public MainScreenActionListener(MainScreen screen, int actionId) {
        this.actionId = actionId;
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        MainScreen screen = this.screen;
        switch (actionId) {
            case 0:
                screen.notificationDialog1.dismiss();
                return;

            case 1:
                screen.notificationDialog1.dismiss();
                // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU), so
                // older devices, and devices that already granted it, skip the request.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && 
                    ContextCompat.checkSelfPermission(screen, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                    screen.requestNotificationPermission();
                }
                return;

            case 2:
                screen.permissionDialog2.dismiss();
                return;

            case 3:
                screen.permissionDialog2.dismiss();
                // Without SMS permissions the user is sent to the app's system details page, and
                // the result returns to the screen under request code 1001.
                if (!screen.hasSmsPermissions()) {
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", screen.getPackageName(), null));
                    screen.startActivityForResult(intent, 1001);
                } else {
                    // Marks on the screen that notification settings were opened from this path.
                    screen.resumePermissionRequest = true;
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    // The package goes under two extra keys, the second being the value of the
                    // public Settings.EXTRA_APP_PACKAGE, so the settings page finds this app
                    // whichever key it reads.
                    intent.putExtra("app_package", screen.getPackageName());
                    intent.putExtra("android.provider.extra.APP_PACKAGE", screen.getPackageName());
                    screen.startActivity(intent);
                }
                return;

            case 4:
                screen.notificationDialog2.dismiss();
                return;

            case 5:
                screen.notificationDialog2.dismiss();
                Intent intent = new Intent();
                // Same notification-settings intent as the second branch of id 3, but without
                // setting resumePermissionRequest.
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("app_package", screen.getPackageName());
                intent.putExtra("android.provider.extra.APP_PACKAGE", screen.getPackageName());
                screen.startActivity(intent);
                return;

            case 6:
                screen.permissionDialog1.dismiss();
                return;

            case 7:
                screen.permissionDialog1.dismiss();
                // With SMS permissions already held the list loads directly; otherwise the
                // screen's own permission request runs after the dialog has closed.
                if (screen.hasSmsPermissions()) {
                    screen.loadConversations();
                } else {
                    screen.requestSmsPermissions();
                }
                return;

            case 8:
                ArrayList conversations = MainScreen.conversations;
                screen.getClass();
                // The drawer content is prepared on every open, before the drawer slides in.
                SmsAccessUtils.prepareDrawer(screen);
                // Open the drawer attached at the start edge
                DrawerLayout layout = MainScreen.binding.drawerLayout;
                // openDrawer throws when no drawer is attached at that edge.
                layout.openDrawer(Gravity.START);
                return;

            case 9:
                conversations = MainScreen.conversations;
                screen.getClass();
                // Each drawer entry closes the drawer first, even when SmsAccessUtils.canNavigate
                // then refuses and no screen opens.
                MainScreen.closeDrawer();
                if (SmsAccessUtils.canNavigate(screen)) {
                    screen.startActivity(new Intent(screen, ArchivedScreen.class));
                }
                return;

            case 10:
                conversations = MainScreen.conversations;
                screen.getClass();
                MainScreen.closeDrawer();
                if (SmsAccessUtils.canNavigate(screen)) {
                    screen.startActivity(new Intent(screen, SwipeActionScreen.class));
                }
                return;

            case 11:
                conversations = MainScreen.conversations;
                screen.getClass();
                MainScreen.closeDrawer();
                if (SmsAccessUtils.canNavigate(screen)) {
                    screen.startActivity(new Intent(screen, StarredScreen.class));
                }
                return;

            case 12:
                conversations = MainScreen.conversations;
                screen.getClass();
                MainScreen.closeDrawer();
                Log.e("TAG", "setupdrawer: lnrBlock");
                if (SmsAccessUtils.canNavigate(screen)) {
                    Log.e("TAG", "setupdrawer: lnrBlock11");
                    screen.startActivity(new Intent(screen, BlockedScreen.class));
                }
                return;

            case 13:
                conversations = MainScreen.conversations;
                screen.getClass();
                MainScreen.closeDrawer();
                Log.e("TAG", "setupdrawer: lnrScheduled");
                if (SmsAccessUtils.canNavigate(screen)) {
                    Log.e("TAG", "setupdrawer: lnrScheduled11");
                    screen.startActivity(new Intent(screen, ScheduledScreen.class));
                }
                return;

            // This entry only closes the drawer and opens nothing.
            case 14:
                conversations = MainScreen.conversations;
                screen.getClass();
                MainScreen.closeDrawer();
                return;

            case 15:
                conversations = MainScreen.conversations;
                screen.getClass();
                MainScreen.closeDrawer();
                // Unlike the entries above, settings opens without the canNavigate check.
                screen.startActivity(new Intent(screen, SettingScreen.class));
                return;

            case 16:
                // Complete an already downloaded in-app update; Play restarts the app to install it
                screen.reviewManager.completeUpdate();
                return;

            case 17:
                screen.getClass();
                // Ids 17 to 21 pass ratings 1 to 5, so the rating is the id minus 16; for example,
                // id 19 passes 3.
                screen.updateEmojiSelection(1);
                return;

            case 18:
                screen.getClass();
                screen.updateEmojiSelection(2);
                return;

            case 19:
                screen.getClass();
                screen.updateEmojiSelection(3);
                return;

            case 20:
                screen.getClass();
                screen.updateEmojiSelection(4);
                return;

            case 21:
                screen.getClass();
                screen.updateEmojiSelection(5);
                return;

            case 22:
                screen.exitDialog.dismiss();
                return;

            case 23:
                conversations = MainScreen.conversations;
                AppUtils.showShortToast(screen, screen.getString(R.string.thanks_for_rate));
                try {
                    // The market: scheme needs a store app. When no activity handles it,
                    // ActivityNotFoundException is caught and the same listing opens as a web
                    // page.
                    screen.startActivity(new Intent("android.intent.action.VIEW", 
                        Uri.parse("market://details?id=" + screen.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    screen.startActivity(new Intent("android.intent.action.VIEW", 
                        Uri.parse("https://play.google.com/store/apps/details?id=" + screen.getPackageName())));
                    e.printStackTrace();
                }
                // The exit dialog is dismissed after the store page starts, on both paths.
                screen.exitDialog.dismiss();
                return;

            case 24:
                screen.exitDialog.dismiss();
                // Finishes this activity and every activity below it in the task, then System.exit
                // ends the process, so the return after it is not reached.
                screen.finish();
                screen.finishAffinity();
                System.exit(0);
                return;

            case 25:
                screen.deleteDialog.dismiss();
                return;

            case 26:
                conversations = MainScreen.conversations;
                screen.getClass();
                // Conversations load first when SMS access is held; the default-app dialog below
                // is shown either way.
                if (SmsAccessUtils.hasSmsAccess(screen)) {
                    screen.loadConversations();
                }
                // A new Dialog is built on each click of this action and is not stored on the
                // screen.
                Dialog dialog = new Dialog(screen, R.style.CustomDialog);
                dialog.setContentView(R.layout.setdefault_maintopdialog1);
                
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setGravity(Gravity.BOTTOM);
                    // The transparent background lets the layout's own shape show.
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                }
                // With both set false, back presses and outside touches leave the dialog open, so
                // it closes through its buttons: keep-it uses PermissionClickListener mode 2 and
                // close uses DialogCloseButtonListener mode 3.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                
                // Both views must exist in setdefault_maintopdialog1; a missing id gives null, and
                // the calls below then throw.
                ImageView gotoSettingIcon = (ImageView) dialog.findViewById(R.id.img_gotosetting);
                View closeIcon = (ImageView) dialog.findViewById(R.id.img_close_defilut);
                
                // The first banner is used only in night mode.
                int mode = screen.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                if (mode == Configuration.UI_MODE_NIGHT_YES) {
                    gotoSettingIcon.setImageResource(R.drawable.ic_banner_b);
                } else {
                    gotoSettingIcon.setImageResource(R.drawable.ic_banner_b_divesetbg);
                }
                
                ((TextView) dialog.findViewById(R.id.topmaind1_tvKeepIt)).setOnClickListener(
                    new PermissionClickListener(screen, dialog, 2));
                closeIcon.setOnClickListener(new DialogCloseButtonListener(dialog, 3));
                return;

            case 27:
                conversations = MainScreen.conversations;
                screen.getClass();
                // Conversations load only when both READ_PHONE_STATE and the overlay permission
                // are held. Otherwise READ_PHONE_STATE alone is recorded through PermissionHelper
                // and requested with request code 161002.
                if (ContextCompat.checkSelfPermission(screen, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED && 
                    Settings.canDrawOverlays(screen)) {
                    screen.loadConversations();
                } else {
                    PermissionHelper.markPermissionRequested(screen, "android.permission.READ_PHONE_STATE");
                    PermissionHelper.requestPermissions(screen, new String[]{"android.permission.READ_PHONE_STATE"}, 161002);
                }
                return;

            // Every id not listed above, from 28 upward, lands here. When navigation is allowed,
            // SearchFocusRunnable in mode 0 opens the search bar on the UI thread.
            default:
                conversations = MainScreen.conversations;
                screen.getClass();
                if (SmsAccessUtils.canNavigate(screen)) {
                    screen.runOnUiThread(new SearchFocusRunnable(screen, 0));
                }
                return;
        }
    }
}

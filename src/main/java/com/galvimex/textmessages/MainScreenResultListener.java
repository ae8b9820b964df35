/*
 * Serves several MainScreen callbacks through one type, with kind choosing the branch. As an
 * activity result callback, kind 1 handles the outcome of an activity launched at
 * mainScreen.lastTimestamp: success reloads conversations and may ask for notification permission,
 * while a quick non-OK result falls back to the SMS permission request; other kinds defer to
 * ActivityHelper. As a success listener for an AppUpdateInfo task, kind 0 resumes an update in
 * progress and prompts once a download has finished, while other kinds start a flexible update. As
 * a completion listener, it launches the in-app review flow.
 */
package com.galvimex.textmessages;

import android.content.pm.PackageManager;
import androidx.core.content.ContextCompat;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.galvimex.textmessages.screens.MainScreen;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.review.ReviewInfo;

public final  class MainScreenResultListener implements OnSuccessListener, ResultCallback, OnCompleteListener {
    /**
     * Selects branches: 1 in onResult and 0 in onSuccess pick the first path, other values the
     * alternative; onComplete ignores it.
     */
    public final int kind;
    public final MainScreen screen;
    
    public MainScreenResultListener(MainScreen mainScreen, int i) {

        this.kind = i;
        this.screen = mainScreen;
    }
    
    @Override
    public final void onResult(Object obj) {
        int i;
        MainScreen mainScreen = this.screen;
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
        i = this.kind;
        if (i == 1) {
            mainScreen.getClass();
            // Elapsed time since mainScreen.lastTimestamp, used below to tell a dialog the user
            // saw from one that never appeared.
            long currentTimeMillis = System.currentTimeMillis() - mainScreen.lastTimestamp;
            Log.e("DefaultAppCheck", "Result callback time: " + currentTimeMillis + "ms");
            // -1 is Activity.RESULT_OK.
            if (result.getResultCode() == -1) {
                if (mainScreen.permissionPending) {
                    // Cleared first, so the notification request is made at most once for a
                    // pending flag.
                    mainScreen.permissionPending = false;
                    // POST_NOTIFICATIONS is a runtime permission only from API 33, so older
                    // devices skip the check.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(mainScreen, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                        if (ScreenStackHelper.canRequestNotifications(mainScreen)) {
                            mainScreen.requestNotificationPermission();
                        }
                    }
                }
                mainScreen.loadConversations();
            } else if (currentTimeMillis < 700) {
                MainScreen.binding.permissionHint.setText(R.string.allow_permission);
                Log.e("DefaultAppCheck", "Dialog not shown (Don't ask again active). Calling methodaskpermission().");
                mainScreen.requestSmsPermissions();
            } else {
                Log.e("DefaultAppCheck", "User canceled dialog. Will show again next time.");
            }
        } else {
            // Other kinds proceed only when ActivityHelper.canProceed allows it.
            if (ActivityHelper.canProceed(mainScreen)) {
                ActivityHelper.proceed(mainScreen, true);
            }
        }

    }
    
    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        MainScreen mainScreen = this.screen;
        mainScreen.getClass();
        // A failed or empty review request shows nothing.
        if (task.isSuccessful()) {
            ReviewInfo result = (ReviewInfo) task.getResult();
            if (result != null) {
                // Play decides whether the dialog shows; the returned task completes either way.
                mainScreen.reviewFlow.launchReviewFlow(mainScreen, result).addOnCompleteListener(new DispatchAdapter(2));
            }
        }
    }
    
    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        AppUpdateInfo updateInfo = (AppUpdateInfo) obj;
        int i2 = this.kind;
        MainScreen mainScreen = this.screen;
        if (i2 != 0) {
            mainScreen.getClass();
            // 2 is UpdateAvailability.UPDATE_AVAILABLE.
            if (updateInfo.updateAvailability() == 2) {
                // With neither update type allowed there is nothing to launch.
                if (!updateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) && !updateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    return;
                }
                try {
                    // The field reviewManager holds the AppUpdateManager used for update flows.
                    AppUpdateManager appUpdateManager = mainScreen.reviewManager;
                    // Asset pack deletion lets Play remove asset packs to free storage for the
                    // update.
                    AppUpdateOptions options = AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).setAllowAssetPackDeletion(true).build();
                    // Play launches each AppUpdateInfo at most once, even if this callback repeats.
                    appUpdateManager.startUpdateFlowForResult(updateInfo, mainScreen, options, mainScreen.updateRequestCode);
                } catch (IntentSender.SendIntentException e) {
                    // A failed launch is only printed; the callback still returns normally.
                    e.printStackTrace();
                }
            }
            return;
        }
        mainScreen.getClass();
        // 3 is UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS: an immediate update is
        // resumed.
        if (updateInfo.updateAvailability() == 3) {
            try {
                // Same request code as the flexible path, so both update flows report under one
                // code.
                mainScreen.reviewManager.startUpdateFlowForResult(updateInfo, mainScreen,
                        AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE), mainScreen.updateRequestCode);
            } catch (IntentSender.SendIntentException e3) {
                e3.printStackTrace();
            }
        }
        // This check is independent of the availability, so the snackbar can follow a launch
        // above. 11 is InstallStatus.DOWNLOADED.
        if (updateInfo.installStatus() == 11) {
            mainScreen.showUpdateSnackbar();
        }

    }
}

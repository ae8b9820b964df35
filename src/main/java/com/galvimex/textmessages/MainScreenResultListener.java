package com.galvimex.textmessages;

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
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

/**
 * One class serves several callbacks; kind selects which branch each callback takes.
 */
public final  class MainScreenResultListener implements OnSuccessListener, ResultCallback, OnCompleteListener {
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
        ScreenArgument result = (ScreenArgument) obj;
        i = this.kind;
        if (i == 1) {
            mainScreen.getClass();
            // The delay since lastTimestamp tells an instantly returned dialog apart from one the
            // user dismissed.
            long currentTimeMillis = System.currentTimeMillis() - mainScreen.lastTimestamp;
            Log.e("DefaultAppCheck", "Result callback time: " + currentTimeMillis + "ms");
            // -1 is Activity.RESULT_OK.
            if (result.resultCode == -1) {
                // The pending flag is cleared first, so the notification request is made at most
                // once per flag set.
                if (mainScreen.permissionPending) {
                    mainScreen.permissionPending = false;
                    // On API 33 and above, a non-zero check result is taken as not granted.
                    if (Build.VERSION.SDK_INT >= 33 && ColorResolver.checkSelfPermission(mainScreen, "android.permission.POST_NOTIFICATIONS") != 0) {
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
            if (ActivityHelper.canProceed(mainScreen)) {
                ActivityHelper.proceed(mainScreen, true);
            }
        }

    }
    
    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        MainScreen mainScreen = this.screen;
        mainScreen.getClass();
        // Failed tasks and null results are ignored without any retry.
        if (task.isSuccessful()) {
            ReviewDetails result = (ReviewDetails) task.getResult();
            if (result != null) {
                PreferencesHolder preferencesHolder = mainScreen.reviewFlow;
                preferencesHolder.getClass();
                ReviewDetailsImpl reviewDetails = (ReviewDetailsImpl) result;
                Task task1;
                // Skipping the dialog still yields a completed task, so the listener below runs
                // either way.
                if (reviewDetails.skipDialog) {
                    task1 = Tasks.forResult(null);
                } else {
                    Intent intent = new Intent(mainScreen, PlayCoreDialogWrapperActivity.class);
                    intent.putExtra("confirmation_intent", reviewDetails.confirmationIntent);
                    // The wrapper activity receives the caller's system UI visibility flags so its
                    // window can match them.
                    intent.putExtra("window_flags", mainScreen.getWindow().getDecorView().getWindowSystemUiVisibility());
                    TaskCompletionSource source = new TaskCompletionSource<>();
                    // The receiver completes source, which completes task1 when the dialog reports
                    // back.
                    intent.putExtra("result_receiver", new DialogResultReceiver((Handler) preferencesHolder.helper, source));
                    mainScreen.startActivity(intent);
                    task1 = source.getTask();
                }
                task1.addOnCompleteListener(new DispatchAdapter(2));
            }
        }
    }
    
    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        ScheduledAction scheduledAction = (ScheduledAction) obj;
        int i2 = this.kind;
        MainScreen mainScreen = this.screen;
        if (i2 != 0) {
            mainScreen.getClass();
            if (scheduledAction.index == 2) {
                // b is always 3 (both bits set), so this check never throws; a cleared bit would
                // name the missing property.
                byte b = (byte) ((byte) 1 | 2);
                if (b != 3) {
                    StringBuilder sb = new StringBuilder();
                    if ((b & 1) == 0) {
                        sb.append(" appUpdateType");
                    }
                    if ((b & 2) == 0) {
                        sb.append(" allowAssetPackDeletion");
                    }
                    throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
                }
                PendingIntent pendingIntent = scheduledAction.primaryIntent;
                if (pendingIntent == null) {
                    if (b != 3) {
                        StringBuilder sb2 = new StringBuilder();
                        if ((b & 1) == 0) {
                            sb2.append(" appUpdateType");
                        }
                        if ((b & 2) == 0) {
                            sb2.append(" allowAssetPackDeletion");
                        }
                        throw new IllegalStateException("Missing required properties:".concat(sb2.toString()));
                    }
                    PendingIntent pendingIntent2 = scheduledAction.secondaryIntent;
                    // With neither intent present there is nothing to launch.
                    if (pendingIntent2 == null) {
                        return;
                    }
                }
                try {
                    AppUpdateContext appUpdateContext = mainScreen.reviewManager;
                    byte b2 = (byte) ((byte) ((byte) (0 | 1) | 2) | 2);
                    if (b2 != 3) {
                        StringBuilder sb3 = new StringBuilder();
                        if ((b2 & 1) == 0) {
                            sb3.append(" appUpdateType");
                        }
                        if ((b2 & 2) == 0) {
                            sb3.append(" allowAssetPackDeletion");
                        }
                        throw new IllegalStateException("Missing required properties:".concat(sb3.toString()));
                    }
                    ActionState actionState = new ActionState(0, true);
                    int i4 = mainScreen.updateRequestCode;
                    appUpdateContext.getClass();
                    // consumed makes each ScheduledAction launch at most once, even if this
                    // callback repeats.
                    if (scheduledAction.resolveIntent(actionState) != null && !scheduledAction.consumed) {
                        scheduledAction.consumed = true;
                        mainScreen.startIntentSenderForResult(scheduledAction.resolveIntent(actionState).getIntentSender(), i4, null, 0, 0, 0, null);
                    }
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
            // Callbacks with non-zero kind stop here, so only kind 0 can reach the snackbar check.
            return;
        }
        mainScreen.getClass();
        if (scheduledAction.index == 3) {
            try {
                AppUpdateContext appUpdateContext3 = mainScreen.reviewManager;
                int i6 = mainScreen.updateRequestCode;
                appUpdateContext3.getClass();
                byte b7 = (byte) ((byte) 1 | 2);
                if (b7 != 3) {
                    StringBuilder sb5 = new StringBuilder();
                    if ((b7 & 1) == 0) {
                        sb5.append(" appUpdateType");
                    }
                    if ((b7 & 2) == 0) {
                        sb5.append(" allowAssetPackDeletion");
                    }
                    throw new IllegalStateException("Missing required properties:".concat(sb5.toString()));
                }
                ActionState actionState3 = new ActionState(1, false);
                if (scheduledAction.resolveIntent(actionState3) != null && !scheduledAction.consumed) {
                    scheduledAction.consumed = true;
                    mainScreen.startIntentSenderForResult(scheduledAction.resolveIntent(actionState3).getIntentSender(), i6, null, 0, 0, 0, null);
                }
            } catch (IntentSender.SendIntentException e3) {
                e3.printStackTrace();
            }
        }
        // This check is independent of index, so the snackbar can follow a launch above.
        if (scheduledAction.mode == 11) {
            mainScreen.showUpdateSnackbar();
        }

    }
}

/*
 * Implements one Runnable whose action is picked by the int type given at construction. The target
 * is cast to whatever that action expects, so a mismatched type and target fail with
 * ClassCastException when run. Case 0 checks the overlay permission about once a second and opens
 * the main screen once it is granted. Case 1 chooses between the update dialog and the next splash
 * step. Case 3 drains a task runner's queue, timing and logging each task when FINE logging is on.
 */
package com.galvimex.textmessages;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import com.galvimex.textmessages.screens.MainScreen;
import com.galvimex.textmessages.screens.SettingScreen;
import com.galvimex.textmessages.screens.SplashScreen;
import com.galvimex.textmessages.sms_fb.FbData.RConfigManag;
import com.google.android.material.textfield.TextInputLayout;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Level;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchRunnable implements Runnable {
    public final int type;
    public final Object target;

    @Override
    public final void run() {
        Intent intent;
        // Values 0 to 5 pick a named action, and any other value treats the target as a
        // ViewDragHelper and aborts it.
        switch (this.type) {
            case 0:
                SettingScreen settingScreen = (SettingScreen) this.target;
                if (Settings.canDrawOverlays(settingScreen)) {
                    // Drops any pending repost of this runnable, so polling stops once the
                    // permission is granted.
                    settingScreen.handler.removeCallbacks(this);
                    intent = new Intent(settingScreen, MainScreen.class);
                    intent.setFlags(335577088);
                    settingScreen.startActivity(intent);
                    settingScreen.finish();
                } else {
                    // poll again until the overlay permission is granted
                    settingScreen.handler.postDelayed(this, 1000);
                }
                break;
            case 1:
                SplashScreen splashScreen = (SplashScreen) this.target;
                if (SplashScreen.canShowUpdate(splashScreen)) {
                    // The dialog opens only when showing an update is allowed and the remote flag
                    // is exactly "yes"; any other value goes to the next screen.
                    if (AdManager.updateNow.equals("yes")) {
                        RConfigManag.openAppUpdateDialog();
                    } else {
                        SplashScreen.openNextScreen(splashScreen);
                    }
                } else {
                    SplashScreen.openNextScreen(splashScreen);
                }
                break;
            case 2:
                HiddenMembers.call(this.target, "checkForGaps");
                break;
            case 3:
                while (true) {
                    TaskNode node;
                    // The runner's monitor is held only while taking the next task and is released
                    // before the task runs.
                    synchronized ((TaskRunner) this.target) {
                        node = ((TaskRunner) this.target).nextTask();
                    }
                    // A null task means nothing is ready, and returning ends this drain.
                    if (node == null) return;
                    final TaskRequest request = node.request;
                    Intrinsics.checkNotNull(request);
                    final boolean loggable = TaskRunner.logger.isLoggable(Level.FINE);
                    long enter;
                    if (loggable) {
                        request.taskQueue.executorHolder.getClass();

                        enter = System.nanoTime();
                        CoroutineScopes.log(node, request, "starting");
                    } else {
                        // -1 is a placeholder for the start time, which is only read when logging
                        // is enabled.
                        enter = -1L;
                    }
                    try {
                        TaskRunner.runTask((TaskRunner) this.target, node);
                    } catch (Throwable e) {
                        try {
                            // keep the queue draining on a fresh thread, then rethrow
                            ExecutorHolder executorholder = ((TaskRunner) this.target).executorHolder;
                            executorholder.getClass();

                            ((ThreadPoolExecutor) executorholder.executor).execute(this);
                            throw e;
                        } finally {
                            // Because this is a finally block, the failure line is logged with the
                            // elapsed time whether the resubmit succeeded or threw.
                            if (loggable) {
                                request.taskQueue.executorHolder.getClass();

                                CoroutineScopes.log(node, request,
                                        "failed a run in ".concat(CoroutineScopes.formatDuration(System.nanoTime() - enter)));
                            }
                        }
                    }
                    if (loggable) {
                        request.taskQueue.executorHolder.getClass();

                        CoroutineScopes.log(node, request,
                                "finished run in ".concat(CoroutineScopes.formatDuration(System.nanoTime() - enter)));
                    }
                }
            // Case 3 has no break, but its loop exits only by return or throw, so control never
            // falls into case 4.
            case 4:
                // Clicks the password toggle end icon and skips its state-change animation.
                ((TextInputLayout) this.target).passwordVisibilityToggleRequested(true);
                break;
            case 5:
                ((Toolbar) this.target).showOverflowMenu();
                break;
            default:
                ((androidx.customview.widget.ViewDragHelper) this.target).abort();
                break;
        }

    }

    /**
     * The target comes first and the action code second.
     */
    public DispatchRunnable(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }
}

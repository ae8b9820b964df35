/*
 * A RemoteTask with three behaviours chosen by kind. Kind 0 asks an AppUpdateController's bound
 * service for update info about a string argument, and kind 1 asks it to complete an update. Any
 * other kind, under the UpdateHandler's lock, tracks the completion source, counts a connection
 * and hands the argument task to UpdateHandler.bindAndRun. For kinds 0 and 1 a RemoteException is
 * logged and turned into a failed task, so the caller sees the error on the task instead of as a
 * throw.
 */
package com.galvimex.textmessages;

import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class UpdateTask extends RemoteTask {
    public final int kind;
    public final Object manager;
    public final Object argument;
    public final TaskCompletionSource completionSource;

    /**
     * obj and obj2 must match what execute casts them to for the chosen kind: an
     * AppUpdateController for kind 1, or an UpdateHandler and a RemoteTask for other kinds. The
     * first source goes to RemoteTask.
     */
    public UpdateTask(Object obj, TaskCompletionSource taskCompletionSource, TaskCompletionSource taskCompletionSource2, Object obj2, int i) {
        super(taskCompletionSource);
        this.kind = i;
        this.manager = obj;
        this.completionSource = taskCompletionSource2;
        this.argument = obj2;
    }

    /**
     * Builds a kind 0 task; str is passed both to requestExtras and to the callback.
     */
    public UpdateTask(AppUpdateController appUpdateController, TaskCompletionSource taskCompletionSource, String str, TaskCompletionSource taskCompletionSource2) {
        super(taskCompletionSource);
        this.kind = 0;
        this.manager = appUpdateController;
        this.argument = str;
        this.completionSource = taskCompletionSource2;
    }

    public final void execute() {
        switch (this.kind) {
            case 0:
                TaskCompletionSource taskCompletionSource = this.completionSource;
                AppUpdateController appUpdateController = (AppUpdateController) this.manager;
                String str = (String) this.argument;
                try {
                    ((UpdateService) appUpdateController.serviceClient.service).requestUpdateInfo(appUpdateController.packageName, AppUpdateController.requestExtras(appUpdateController, str), new UpdateInfoCallback(appUpdateController, taskCompletionSource, str));
                    return;
                } catch (RemoteException e) {
                    AppUpdateController.logger.error(e, "requestUpdateInfo(%s)", str);
                    // trySetException leaves a task that is already finished unchanged instead of
                    // throwing.
                    taskCompletionSource.trySetException(new RuntimeException(e));
                    return;
                }
            case 1:
                TaskCompletionSource taskCompletionSource2 = this.completionSource;
                AppUpdateController appUpdateController2 = (AppUpdateController) this.manager;
                try {
                    ((UpdateService) appUpdateController2.serviceClient.service).completeUpdate(appUpdateController2.packageName, AppUpdateController.completeExtras(), new CompleteUpdateCallback(appUpdateController2, new FormattedLogger("OnCompleteUpdateCallback", 3), taskCompletionSource2));
                    return;
                } catch (RemoteException e2) {
                    // argument is used only in the log text here, but the cast means it must be a
                    // String or null.
                    AppUpdateController.logger.error(e2, "completeUpdate(%s)", (String) this.argument);
                    taskCompletionSource2.trySetException(new RuntimeException(e2));
                    return;
                }
            default:
                UpdateHandler updateHandler = (UpdateHandler) this.manager;
                // Adding the source, counting the connection and binding all happen under one
                // lock, so they stay ordered against other code holding that lock.
                synchronized (updateHandler.lock) {
                    UpdateHandler updateHandler2 = (UpdateHandler) this.manager;
                    TaskCompletionSource taskCompletionSource3 = this.completionSource;
                    updateHandler2.pendingSources.add(taskCompletionSource3);
                    taskCompletionSource3.getTask().addOnCompleteListener(new DependencyDao(updateHandler2, taskCompletionSource3));
                    // getAndIncrement returns the old count, so a value above 0 means an earlier
                    // task already connected; the debug line is the only effect, and binding still
                    // runs.
                    if (((UpdateHandler) this.manager).connectionCount.getAndIncrement() > 0) {
                        ((UpdateHandler) this.manager).logger.debug("Already connected to the service.");
                    }
                    UpdateHandler.bindAndRun(updateHandler2, (RemoteTask) this.argument);
                }
                return;
        }
    }
}

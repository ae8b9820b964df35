/*
 * Two calls on the update service, each taking the package name, an extras bundle and a callback;
 * a failed remote call surfaces as RemoteException.
 */
package com.galvimex.textmessages;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * The Play Store's app-update service: asks whether an update is available and completes a
 * downloaded update. Answers come back through the callbacks.
 */
public interface UpdateService {
    void requestUpdateInfo(String packageName, Bundle extras, UpdateInfoCallback callback) throws RemoteException;

    void completeUpdate(String packageName, Bundle extras, CompleteUpdateCallback callback) throws RemoteException;
}

/*
 * Publishes permission screen state through a MutableStateFlow that starts at step 1, an allow
 * prompt in the regular permission step. checkPermissions launches CheckPermissionsCoroutine in
 * the view model scope when SmsAccessUtils reports the permission granted. showSetAsDefault
 * replaces the state with step 3.
 */
package com.galvimex.textmessages;

import android.content.Context;
import android.provider.Settings;

import androidx.lifecycle.ViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class PermissionViewModel extends ViewModel {
    public final MutableStateFlow permissionState = StateFlowKt.MutableStateFlow(new PermissionState(1, "Allow", "Allow", R.string.allow, PermissionStep.REGULAR_PERMISSION));
    /**
     * Same object as permissionState, not a copy, so updates through either name reach the same
     * observers.
     */
    public final MutableStateFlow permissionStateCopy = this.permissionState;

    public final void checkPermissions(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (SmsAccessUtils.isPermissionGranted(context)) {
            CornerTreatment.launch(KeyboardUtils.getViewModelScope(this), null, null, new CheckPermissionsCoroutine(context, this, null), 3);
        } else if ((SmsAccessUtils.isPermissionGranted(context) || Settings.canDrawOverlays(context))
                && SmsAccessUtils.isPermissionGranted(context) && Settings.canDrawOverlays(context)) {
            showSetAsDefault();
        }
    }

    /**
     * Replaces the current state with step 3, marked COMPLETE. Observers receive the new value
     * through setValue.
     */
    public final void showSetAsDefault() {
        MutableStateFlow holder = this.permissionState;
        PermissionState permissionState = (PermissionState) holder.getValue();
        PermissionStep step = PermissionStep.COMPLETE;
        permissionState.getClass();
        PermissionState permissionState2 = new PermissionState(3, "set_as_default", "set_as_default", R.string.set_as_default, step);
        holder.getClass();
        // A StateFlow does not emit again when the new value equals the current one, so observers
        // are notified only if PermissionState equality reports a change.
        holder.setValue(permissionState2);
    }
}

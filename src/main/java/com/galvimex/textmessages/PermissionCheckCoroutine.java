/*
 * Kotlin suspend lambda that takes a PermissionState and updates the set-default button text and
 * the stored permission flags of a PermissionSetDefaultScreen. invoke builds a fresh instance
 * through create, which stores the state in stateValue, and then runs invokeSuspend once. The body
 * has no suspension point and returns Unit. The button text depends on the screen's overlayStep
 * and on whether overlays may be drawn. The flags written through MathUtil depend on the ordinal
 * of the state's step.
 */
package com.galvimex.textmessages;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import android.provider.Settings;
import android.util.Log;
import android.widget.TextView;

import com.galvimex.textmessages.screens.PermissionSetDefaultScreen;
import com.galvimex.textmessages.sms_fb.MyApplication;
import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object stateValue;
    public final PermissionSetDefaultScreen screen;

    public PermissionCheckCoroutine(PermissionSetDefaultScreen permissionSetDefaultScreen, Continuation continuation2) {
        super(2, continuation2);
        this.screen = permissionSetDefaultScreen;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Rethrows if the resume value carries a failure; the real input is stateValue, set by
        // create, not this argument.
        ResultKt.throwOnFailure(object);
        final PermissionState permissionState = (PermissionState) this.stateValue;
        // overlayStep 0 shows the state's own message; any other step picks the text by whether
        // the overlay permission is already granted.
        if (this.screen.overlayStep == 0) {
            PrefsListHolder binding = this.screen.binding;
            TextView textView = binding != null ? (TextView) binding.setDefaultButton : null;
            // Unlike the other two branches, a missing binding or button here throws instead of
            // skipping the text update.
            Intrinsics.checkNotNull(textView);
            textView.setText(this.screen.getString(permissionState.messageResId));
        } else if (Settings.canDrawOverlays(this.screen)) {
            PrefsListHolder binding2 = this.screen.binding;
            TextView textView2 = binding2 != null ? (TextView) binding2.setDefaultButton : null;
            if (textView2 != null) {
                textView2.setText(R.string.set_as_default);
            }
        } else {
            PrefsListHolder binding3 = this.screen.binding;
            TextView textView3 = binding3 != null ? (TextView) binding3.setDefaultButton : null;
            if (textView3 != null) {
                textView3.setText(R.string.allow_overlay);
            }
        }
        this.screen.getClass();
        // Ordinal 0 clears both flags, 1 sets only overlay granted, 2 sets both and logs
        // permission_complete; any other ordinal throws IllegalStateError.
        switch (permissionState.step.ordinal()) {
            case 0:
                MathUtil.setRoleRequested(this.screen, false);
                MathUtil.setOverlayGranted(this.screen, false);
                break;
            case 1:
                MathUtil.setOverlayGranted(this.screen, true);
                break;
            case 2:
                MathUtil.setRoleRequested(this.screen, true);
                MathUtil.setOverlayGranted(this.screen, true);
                Log.e("AppMsgTxtTag___", "permission_complete");
                FirebaseAnalytics firebaseAnalytics = MyApplication.analytics;
                // When MyApplication.analytics is null the event is skipped, but both flags have
                // already been written.
                if (firebaseAnalytics != null) {
                    AnalyticsLogger.logEvent(firebaseAnalytics, "permission_complete");
                    break;
                }
                break;
            default:
                throw new IllegalStateError();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        PermissionCheckCoroutine coroutine = new PermissionCheckCoroutine(this.screen, continuation2);
        coroutine.stateValue = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call makes a new coroutine that carries obj as its state; this instance is not
        // reused.
        return ((PermissionCheckCoroutine) create((PermissionState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}

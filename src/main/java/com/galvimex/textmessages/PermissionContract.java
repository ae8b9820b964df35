/*
 * Single contract class that delegates to the androidx multiple-permissions contract for kind 0
 * and to the start-for-result contract for any other kind. Each method casts the untyped input to
 * the type its delegate expects, so a mismatched input throws ClassCastException. Kind 0 results
 * are a map from permission to granted; other kinds give an ActivityResult.
 */
package com.galvimex.textmessages;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * The two activity-result contracts of the permission screens: kind 0 requests runtime
 * permissions (input String[], result a permission-to-granted Map), kind 1 starts an intent for
 * its result (input Intent, result ActivityResult).
 */
public final class PermissionContract extends ActivityResultContract<Object, Object> {
    public final int kind;
    private final ActivityResultContracts.RequestMultiplePermissions permissions = new ActivityResultContracts.RequestMultiplePermissions();
    private final ActivityResultContracts.StartActivityForResult activity = new ActivityResultContracts.StartActivityForResult();

    public PermissionContract(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        if (kind == 0) {
            return permissions.createIntent(context, (String[]) input);
        }
        return activity.createIntent(context, (Intent) input);
    }

    @Override
    public SynchronousResult<Object> getSynchronousResult(Context context, Object input) {
        // For kind 0 the delegate gives an immediate result when no permissions are asked for or
        // all are already granted. Otherwise it gives null, so the request is launched.
        if (kind == 0) {
            SynchronousResult result = permissions.getSynchronousResult(context, (String[]) input);
            return result;
        }
        // Other kinds always launch the intent.
        return null;
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        if (kind == 0) {
            return permissions.parseResult(resultCode, intent);
        }
        // The raw result code and intent are wrapped unchanged.
        return new ActivityResult(resultCode, intent);
    }
}

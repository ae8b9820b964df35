package com.galvimex.textmessages;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.installations.InstallationTokenResult;
import com.google.firebase.installations.Utils;
import com.google.firebase.installations.local.PersistedInstallationEntry;

/**
 * Completes a token task from a registration state, but only once the state carries a usable
 * token.
 */
public final class TokenResultListener implements LoadListener {
    public final Utils expiryChecker;
    public final TaskCompletionSource taskCompletionSource;

    public TokenResultListener(Utils expiryChecker, TaskCompletionSource taskCompletionSource) {
        this.expiryChecker = expiryChecker;
        this.taskCompletionSource = taskCompletionSource;
    }

    @Override
    public final boolean onLoadFailed(Exception exc) {
        this.taskCompletionSource.trySetException(exc);
        return true;
    }

    @Override
    public final boolean onResourceReady(PersistedInstallationEntry state) {
        // Only a registered state with an unexpired token resolves the task. Any other state returns false
        // and leaves the task pending.
        if (state.isRegistered() && !this.expiryChecker.isAuthTokenExpired(state)) {
            String str = state.getAuthToken();
            if (str != null) {
                this.taskCompletionSource.setResult(InstallationTokenResult.builder().setToken(str).setTokenExpirationTimestamp(state.getExpiresInSecs()).setTokenCreationTimestamp(state.getTokenCreationEpochInSecs()).build());
                return true;
            }
            // A registered state with an unexpired but null token counts as an error, not a pending state.
            throw new NullPointerException("Null token");
        }
        return false;
    }
}

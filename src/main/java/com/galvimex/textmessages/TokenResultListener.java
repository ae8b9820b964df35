package com.galvimex.textmessages;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Completes a token task from a registration state, but only once the state carries a usable
 * token.
 */
public final class TokenResultListener implements LoadListener {
    public final TokenExpiryChecker expiryChecker;
    public final TaskCompletionSource taskCompletionSource;

    public TokenResultListener(TokenExpiryChecker expiryChecker, TaskCompletionSource taskCompletionSource) {
        this.expiryChecker = expiryChecker;
        this.taskCompletionSource = taskCompletionSource;
    }

    @Override
    public final boolean onLoadFailed(Exception exc) {
        this.taskCompletionSource.trySetException(exc);
        return true;
    }

    @Override
    public final boolean onResourceReady(RegistrationState state) {
        // Only status 4 with an unexpired token resolves the task. Any other state returns false
        // and leaves the task pending.
        if (!(state.status != 4) && !this.expiryChecker.isExpired(state)) {
            String str = state.token;
            if (str != null) {
                this.taskCompletionSource.setResult(new TokenResult(str, state.tokenExpiresIn, state.tokenCreatedAt));
                return true;
            }
            // Status 4 with an unexpired but null token counts as an error, not a pending state.
            throw new NullPointerException("Null token");
        }
        return false;
    }
}

package com.galvimex.textmessages;

/**
 * Exception that represents a Callback error.
 */
public final class CallbackException extends RuntimeException {
    /**
     * The Id of the callback that caused the error.
     */
    public final int callbackId;

    /**
     * The Throwable that caused the callback error.
     */
    public final Throwable error;

    /**
     * Creates a new CallbackException.
     *
     * @param callbackId The callback id
     * @param error      the source Throwable
     */
    public CallbackException(
            int callbackId,
            Throwable error) {
        // Handing error to super sets it as the cause, so stack traces print it.
        super(error);
        this.callbackId = callbackId;
        this.error = error;
    }

    /**
     * Always returns the stored error, which may be null when none was given.
     */
    @Override
    public final Throwable getCause() {
        return error;
    }

}

/*
 * Stand-in for the Microsoft Clarity SDK, which is not served here: only the members this app
 * calls. Nothing is recorded or sent outside the process.
 */
package com.microsoft.clarity.workers;

public abstract class BaseWorker {
    public abstract void processError(Exception exception);
}

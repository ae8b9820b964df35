/*
 * Stand-in for the Microsoft Clarity SDK, which is not served here: only the members this app
 * calls. Nothing is recorded or sent outside the process.
 */
package com.microsoft.clarity.models.telemetry;

public enum ErrorType {
    ActivityLifecycle, UserInteraction, ClarityJsInjection, EventProcessing
}

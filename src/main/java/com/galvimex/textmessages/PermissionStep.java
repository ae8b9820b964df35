/*
 * Ordered stages of the first-run permission flow, ending at COMPLETE.
 */
package com.galvimex.textmessages;

/**
 * Steps of the first-run permission setup: the runtime permissions, drawing over other apps, and
 * done (the app is then asked to become the default SMS app).
 */
public enum PermissionStep {
    REGULAR_PERMISSION,
    OVERLAY_PERMISSION,
    COMPLETE
}

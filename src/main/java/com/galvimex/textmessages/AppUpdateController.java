/*
 * Holds the service client, package name and installed version code used for Play update queries,
 * and builds the extras Bundles those queries send.
 */
package com.galvimex.textmessages;

import android.os.Bundle;

/**
 * Asks the Play Store about updates of one package through its update service.
 */
public final class AppUpdateController {
    public static final FormattedLogger logger = new FormattedLogger("AppUpdateService", 3);

    public final UpdateHandler serviceClient;
    public final String packageName;
    public final int versionCode;

    public AppUpdateController(UpdateHandler serviceClient, String packageName, int versionCode) {
        this.serviceClient = serviceClient;
        this.packageName = packageName;
        this.versionCode = versionCode;
    }

    /**
     * Extras of an update-info request: the library version and the installed version code.
     */
    public static Bundle requestExtras(AppUpdateController controller, String packageName) {
        // Example: versionCode 42 yields extras holding the library version key plus
        // app.version.code 42.
        Bundle extras = completeExtras();
        extras.putInt("app.version.code", controller.versionCode);
        return extras;
    }

    public static Bundle completeExtras() {
        // A new Bundle on every call, so callers can add keys without affecting other requests.
        Bundle extras = new Bundle();
        extras.putInt("playcore.version.code", 20100);
        return extras;
    }
}

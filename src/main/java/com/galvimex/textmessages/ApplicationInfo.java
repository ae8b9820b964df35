/*
 * Immutable value object describing the running app: its id, device model, OS version and Android
 * app details. Equality compares those four fields. hashCode and toString also include a fixed SDK
 * version string and the production log environment, which are the same for every instance.
 */
package com.galvimex.textmessages;

import kotlin.jvm.internal.Intrinsics;

public final class ApplicationInfo {
    public final String appId;
    public final String deviceModel;
    public final String osVersion;
    public final AndroidApplicationInfo androidAppInfo;

    public ApplicationInfo(String appId, String deviceModel, String osVersion, AndroidApplicationInfo androidAppInfo) {
        // Only appId is null-checked here; the other three values are stored as given.
        Intrinsics.checkNotNullParameter(appId, "appId");
        this.appId = appId;
        this.deviceModel = deviceModel;
        this.osVersion = osVersion;
        this.androidAppInfo = androidAppInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApplicationInfo)) {
            return false;
        }
        ApplicationInfo applicationInfo = (ApplicationInfo) obj;
        // Intrinsics.areEqual counts two nulls as equal, so a null field compares without
        // throwing.
        if (!Intrinsics.areEqual(this.appId, applicationInfo.appId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceModel, applicationInfo.deviceModel)) {
            return false;
        }
        if (!"2.1.0".equals("2.1.0")) {
            return false;
        }
        if (!Intrinsics.areEqual(this.osVersion, applicationInfo.osVersion)) {
            return false;
        }
        return Intrinsics.areEqual(this.androidAppInfo, applicationInfo.androidAppInfo);
    }

    @Override
    public final int hashCode() {
        // Combines values with multiplier 31 in this order: appId, deviceModel, a fixed constant,
        // osVersion, the log environment and androidAppInfo.
        return this.androidAppInfo.hashCode() + ((LogEnvironment.LOG_ENVIRONMENT_PROD.hashCode() + InteropUtils.combineStringHash((((this.deviceModel.hashCode() + (this.appId.hashCode() * 31)) * 31) + 47594999) * 31, 31, this.osVersion)) * 31);
    }

    @Override
    public final String toString() {
        return "ApplicationInfo(appId=" + this.appId + ", deviceModel=" + this.deviceModel + ", sessionSdkVersion=2.1.0, osVersion=" + this.osVersion + ", logEnvironment=" + LogEnvironment.LOG_ENVIRONMENT_PROD + ", androidAppInfo=" + this.androidAppInfo + ')';
    }
}

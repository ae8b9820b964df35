/*
 * Immutable value type describing the running Android app for session events. Its equals, hashCode
 * and toString cover all six fields in declaration order, in the style of a Kotlin data class.
 */
package com.galvimex.textmessages;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * What a session event says about the Android app: package, version name and build, the device
 * maker, and the details of the current process and of all the app's processes.
 */
public final class AndroidApplicationInfo {
    public final String packageName;
    public final String versionName;
    public final String appBuildVersion;
    public final String deviceManufacturer;
    public final ProcessDetails currentProcessDetails;
    public final List<ProcessDetails> appProcessDetails;

    /**
     * Stores the arguments as given; the list is kept by reference, so later changes to it show
     * through appProcessDetails.
     */
    public AndroidApplicationInfo(String packageName, String versionName, String appBuildVersion,
            String deviceManufacturer, ProcessDetails currentProcessDetails, List<ProcessDetails> appProcessDetails) {
        this.packageName = packageName;
        this.versionName = versionName;
        this.appBuildVersion = appBuildVersion;
        this.deviceManufacturer = deviceManufacturer;
        this.currentProcessDetails = currentProcessDetails;
        this.appProcessDetails = appProcessDetails;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AndroidApplicationInfo)) {
            return false;
        }
        AndroidApplicationInfo other = (AndroidApplicationInfo) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so comparison
        // stops at the first differing field in the order listed.
        return Intrinsics.areEqual(packageName, other.packageName)
                && Intrinsics.areEqual(versionName, other.versionName)
                && Intrinsics.areEqual(appBuildVersion, other.appBuildVersion)
                && Intrinsics.areEqual(deviceManufacturer, other.deviceManufacturer)
                && Intrinsics.areEqual(currentProcessDetails, other.currentProcessDetails)
                && Intrinsics.areEqual(appProcessDetails, other.appProcessDetails);
    }

    @Override
    public int hashCode() {
        // Folds the field hashes with multiplier 31 in the same order equals uses. For example, if
        // packageName hashed to 1 and every other field to 0, the result would be 31^5 = 28629151.
        // Int overflow simply wraps.
        int hash = packageName.hashCode();
        hash = hash * 31 + versionName.hashCode();
        hash = hash * 31 + appBuildVersion.hashCode();
        hash = hash * 31 + deviceManufacturer.hashCode();
        hash = hash * 31 + currentProcessDetails.hashCode();
        return hash * 31 + appProcessDetails.hashCode();
    }

    @Override
    public String toString() {
        // Prints every field by name in declaration order, each through its own toString.
        return "AndroidApplicationInfo(packageName=" + packageName + ", versionName=" + versionName
                + ", appBuildVersion=" + appBuildVersion + ", deviceManufacturer=" + deviceManufacturer
                + ", currentProcessDetails=" + currentProcessDetails + ", appProcessDetails=" + appProcessDetails + ')';
    }
}

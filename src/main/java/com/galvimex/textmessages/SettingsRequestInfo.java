/*
 * An immutable bundle of the values sent with a settings request, filled in once by the
 * constructor.
 */
package com.galvimex.textmessages;

/**
 * What a crash-report settings request tells the server about the app and the device.
 */
public final class SettingsRequestInfo {
    public final String googleAppId;
    public final String deviceModel;
    public final String osBuildVersion;
    public final String osDisplayVersion;
    /**
     * Typed Object, although the constructor takes an InstallIdProvider.
     */
    public final Object installIdProvider;
    public final String instanceId;
    public final String displayVersion;
    public final String buildVersion;
    public final int source;

    /**
     * Arguments follow the field order, and none is checked for null.
     */
    public SettingsRequestInfo(String googleAppId, String deviceModel, String osBuildVersion, String osDisplayVersion,
            InstallIdProvider installIdProvider, String instanceId, String displayVersion, String buildVersion, int source) {
        this.googleAppId = googleAppId;
        this.deviceModel = deviceModel;
        this.osBuildVersion = osBuildVersion;
        this.osDisplayVersion = osDisplayVersion;
        this.installIdProvider = installIdProvider;
        this.instanceId = instanceId;
        this.displayVersion = displayVersion;
        this.buildVersion = buildVersion;
        this.source = source;
    }
}

/*
 * Stand-in for the Microsoft Clarity SDK, which is not served here: only the members this app
 * calls. Nothing is recorded or sent outside the process.
 */
package com.microsoft.clarity;

import com.microsoft.clarity.models.ApplicationFramework;
import com.microsoft.clarity.models.LogLevel;

import java.util.List;

public final class ClarityConfig {
    public final String projectId;
    public final String userId;
    public final LogLevel logLevel;
    public final boolean allowMeteredNetworkUsage;
    public final boolean enableWebViewCapture;
    public final List<String> allowedDomains;
    public final ApplicationFramework applicationFramework;
    public final List<String> allowedActivities;
    public final List<String> disallowedActivities;
    public final boolean disableOnLowEndDevices;
    public final Long maximumDailyNetworkUsageInMB;

    public ClarityConfig(String projectId, String userId, LogLevel logLevel, boolean allowMeteredNetworkUsage,
            boolean enableWebViewCapture, List<String> allowedDomains, ApplicationFramework applicationFramework,
            List<String> allowedActivities, List<String> disallowedActivities, boolean disableOnLowEndDevices,
            Long maximumDailyNetworkUsageInMB) {
        this.projectId = projectId;
        this.userId = userId;
        this.logLevel = logLevel;
        this.allowMeteredNetworkUsage = allowMeteredNetworkUsage;
        this.enableWebViewCapture = enableWebViewCapture;
        this.allowedDomains = allowedDomains;
        this.applicationFramework = applicationFramework;
        this.allowedActivities = allowedActivities;
        this.disallowedActivities = disallowedActivities;
        this.disableOnLowEndDevices = disableOnLowEndDevices;
        this.maximumDailyNetworkUsageInMB = maximumDailyNetworkUsageInMB;
    }
}

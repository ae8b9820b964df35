/*
 * Bundles the host, resources, settings and caller context a screen needs into four final fields.
 */
package com.galvimex.textmessages;

public final class ScreenDependencies {
    public final AppSettings settings;
    public final ScreenHost host;
    public final ResourceSource resources;
    public final CallerContext callerContext;

    public ScreenDependencies(ScreenHost host, ResourceProvider resources, AppSettings settings, CallerContext callerContext) {
        this.host = host;
        // Accepts a ResourceProvider and stores it in a ResourceSource field.
        this.resources = resources;
        this.settings = settings;
        this.callerContext = callerContext;
    }
}

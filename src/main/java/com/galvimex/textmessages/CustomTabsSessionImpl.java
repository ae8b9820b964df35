/*
 * Concrete CustomTabsConnector that CustomTabsServiceConnection creates on each connection; it
 * passes the service and its component name up and adds nothing else.
 */
package com.galvimex.textmessages;

import android.content.ComponentName;
import android.support.customtabs.ICustomTabsService;

public final class CustomTabsSessionImpl extends CustomTabsConnector {
    public CustomTabsSessionImpl(ICustomTabsService service, ComponentName serviceName) {
        super(service, serviceName);
    }
}

/*
 * Opens Custom Tabs sessions on an already bound service and picks a browser package that offers
 * that service. newSession wraps the caller's callback in a CustomTabsCallbackStub and registers
 * it with the service. getPackageNameToUse needs only a Context and does not touch the instance
 * state.
 */
package com.galvimex.textmessages;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;
import android.support.customtabs.ICustomTabsService;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public abstract class CustomTabsConnector {
    public final ICustomTabsService service;
    public final ComponentName componentName;

    public CustomTabsConnector(ICustomTabsService service, ComponentName componentName) {
        this.service = service;
        this.componentName = componentName;
    }

    public final CustomTabsSessionHolder newSession(TabsEventCallback custom) {
        CustomTabsCallbackStub stub = new CustomTabsCallbackStub(custom);
        CustomTabsSessionHolder holder = null;
        try {
            // A false answer and a RemoteException both yield null, so callers must check for null
            // and cannot tell the two apart.
            boolean running = this.service.newSession(stub);
            if (running) {
                holder = new CustomTabsSessionHolder(this.service, stub, this.componentName);
            }
            return holder;
        } catch (RemoteException r) {
            return null;
        }
    }

    public static String getPackageNameToUse(Context context) {
        PackageManager pm = context.getPackageManager();
        List<String> customTabsPackages = new ArrayList<String>();
        // Resolving a bare http URL finds the activity the system would open for web links.
        Intent activityIntent = new Intent("android.intent.action.VIEW", Uri.parse("http://"));
        ResolveInfo defaultViewHandlerInfo = pm.resolveActivity(activityIntent, 0);
        // Only that default handler becomes a candidate. With no default the list stays empty, the
        // loop does nothing and the method returns null.
        if (defaultViewHandlerInfo != null) {
            final String activityName = defaultViewHandlerInfo.activityInfo.packageName;
            final List<String> packages = new ArrayList<String>(customTabsPackages.size() + 1);
            packages.add(activityName);
            customTabsPackages = packages;
        }
        final Intent serviceIntent = new Intent("android.support.customtabs.action.CustomTabsService");
        for (String packageName : customTabsPackages) {
            serviceIntent.setPackage(packageName);
            // The package counts only if it also exposes a service for the Custom Tabs action.
            final boolean hasServiceResolver = pm.resolveService(serviceIntent, 0) != null;
            if (hasServiceResolver) {
                return packageName;
            }
        }
        // On API 30 and later, package visibility rules can hide these results unless the manifest
        // declares queries, which is why the warning is logged only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Log.w("CustomTabsClient", "Unable to find any Custom Tabs packages, you may need to add a <queries> element to your manifest. See the docs for CustomTabsClient#getPackageName.");
        }
        return null;
    }
}

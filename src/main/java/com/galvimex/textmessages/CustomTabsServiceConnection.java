/*
 * Base ServiceConnection for a Custom Tabs service. A subclass must store an application context
 * through setApplicationContext before the connection arrives. On connect, the raw binder becomes
 * an ICustomTabsService and is wrapped in a CustomTabsSessionImpl, which is handed to
 * onCustomTabsServiceConnected.
 */
package com.galvimex.textmessages;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.support.customtabs.ICustomTabsService;

public abstract class CustomTabsServiceConnection implements ServiceConnection {

    private Context mApplicationContext;

    /**
     * Get the current {@link Context}
     *
     * @return The current {@link Context} of this object.
     */
    public Context getApplicationContext() {
        return mApplicationContext;
    }

    /**
     * Called on each connection with a client wrapping the bound service and its component name.
     */
    public abstract void onCustomTabsServiceConnected(ComponentName componentName,
                                                      CustomTabsConnector client);

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onServiceConnected(ComponentName componentName, final IBinder service) {
        // Fails fast when the system delivers the connection before any context has been stored.
        if (mApplicationContext == null) {
            throw new IllegalStateException("Custom Tabs Service connected before"
                    + " an applicationcontext has been provided.");
        }
        ICustomTabsService iCustomTabsService;
        // A null binder yields a null service, which is still wrapped and passed to the subclass.
        if (service == null) {
            iCustomTabsService = null;
        } else {
            // In the same process, queryLocalInterface returns the service object itself;
            // otherwise Stub.asInterface builds a proxy over the remote binder.
            IInterface queryLocalInterface = service.queryLocalInterface(ICustomTabsService.DESCRIPTOR);
            if (queryLocalInterface != null && queryLocalInterface instanceof ICustomTabsService) {
                iCustomTabsService = (ICustomTabsService) queryLocalInterface;
            } else {
                iCustomTabsService = ICustomTabsService.Stub.asInterface(service);
            }
        }
        onCustomTabsServiceConnected(componentName, new CustomTabsSessionImpl(iCustomTabsService, componentName));
    }

    /**
     * Call to store current {@link Context}.
     */
    public void setApplicationContext(Context context) {
        this.mApplicationContext = context;
    }
}

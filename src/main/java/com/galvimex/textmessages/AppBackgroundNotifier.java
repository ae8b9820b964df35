/*
 * Passes app background-state changes on to each RemoteConfigClient stored in
 * RemoteConfigProvider.listeners.
 */
package com.galvimex.textmessages;

import com.google.android.gms.common.api.internal.BackgroundDetector;
import com.google.android.gms.common.util.Clock;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class AppBackgroundNotifier implements BackgroundDetector.BackgroundStateChangeListener {
    public static final AtomicReference listenerRef = new AtomicReference();

    @Override
    public final void onBackgroundStateChanged(boolean z) {
        Clock clock = RemoteConfigProvider.clock;
        // The walk over listeners runs inside the RemoteConfigProvider class monitor, so code that
        // changes the map under the same lock cannot change it while the walk is in progress.
        synchronized (RemoteConfigProvider.class) {
            Iterator it = RemoteConfigProvider.listeners.values().iterator();
            while (it.hasNext()) {
                ((RemoteConfigClient) it.next()).onBackgroundChanged(z);
            }
        }
    }
}

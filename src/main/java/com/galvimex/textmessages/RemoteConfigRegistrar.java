/*
 * Declares RemoteConfigProvider as a Firebase component. The component container calls the factory
 * when the type is first requested. Each container gets its own provider object, but all of them
 * share the provider's static client map.
 */
package com.galvimex.textmessages;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;

import java.util.Collections;
import java.util.List;

/**
 * Stands in for Firebase Remote Config, which is not served here (see the README).
 * Registers RemoteConfigProvider with Firebase's components, so FirebaseApp.get hands it out. The
 * manifest's ComponentDiscoveryService names this class.
 */
public final class RemoteConfigRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        // The factory ignores the container, since the provider has no dependencies.
        return Collections.singletonList(Component.builder(RemoteConfigProvider.class)
                .factory(container -> new RemoteConfigProvider())
                .build());
    }
}

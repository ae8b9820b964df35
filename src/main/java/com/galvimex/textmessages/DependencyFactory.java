/*
 * Provider that builds one of two objects from three injected providers, chosen by a type code
 * fixed at construction. The constructor pairs the context provider with two static providers that
 * suit the type. get later asks all three for values and passes them to a new ServiceDependencies
 * or DatabaseHelper. Each get call queries the providers again and builds a new object.
 */
package com.galvimex.textmessages;

import android.content.Context;

import java.util.function.LongSupplier;

/**
 * Type 0 builds {@link ServiceDependencies}, type 1 builds a {@link DatabaseHelper}.
 */
public final class DependencyFactory implements ValueProvider {
    public final ValueProvider contextProvider;
    public final ValueProvider firstProvider;
    public final int type;
    public final ValueProvider secondProvider;

    public DependencyFactory(ContextProvider contextProvider, int type) {
        this.type = type;
        // Type 1 gets the name and version providers; every other type, including 0, gets the two
        // factory providers.
        switch (type) {
            case 1: {
                InstanceProvider nameProvider = AppProviders.nameProvider;
                InstanceProvider versionProvider = CoroutineScopes.versionProvider;
                this.contextProvider = contextProvider;
                this.firstProvider = nameProvider;
                this.secondProvider = versionProvider;
                break;
            }
            default: {
                InstanceProvider firstFactoryProvider = AppProviders.firstFactoryProvider;
                InstanceProvider secondFactoryProvider = CoroutineScopes.secondFactoryProvider;
                this.contextProvider = contextProvider;
                this.firstProvider = firstFactoryProvider;
                this.secondProvider = secondFactoryProvider;
                break;
            }
        }
    }

    @Override
    public final Object get() {
        // This switch must agree with the constructor's. Type 0 casts the factory providers'
        // values to LongSupplier, while the default branch casts to String and Integer and so
        // relies on the providers assigned for type 1.
        switch (this.type) {
            case 0: {
                Context context = (Context) this.contextProvider.get();
                LongSupplier firstFactory = (LongSupplier) this.firstProvider.get();
                LongSupplier secondFactory = (LongSupplier) this.secondProvider.get();
                return new ServiceDependencies(context, firstFactory, secondFactory);
            }
            default: {
                Context context2 = (Context) this.contextProvider.get();
                String string = (String) this.firstProvider.get();
                // Unboxing throws NullPointerException if the version provider yields null.
                int intValue = ((Integer) this.secondProvider.get()).intValue();
                return new DatabaseHelper(context2, string, intValue);
            }
        }
    }

}

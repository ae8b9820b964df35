/*
 * Builds a fixed, one-element collection of providers once, when the class is initialized.
 */
package com.galvimex.textmessages;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public abstract class ServiceProviders {
    public static final Collection providers;

    static {
        Iterator iterator;
        try {
            // The provider is constructed directly instead of being discovered, so this list
            // always holds exactly one ProviderImpl.
            iterator = Arrays.asList(new ProviderImpl[]{new ProviderImpl()}).iterator();
        } catch (Throwable e) {
            // A failure while constructing the provider surfaces as ServiceConfigurationError, and
            // class initialization fails with it.
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        Intrinsics.checkNotNullParameter(iterator, "<this>");
        Sequence sequence = SequencesKt.asSequence(iterator);
        // constrainOnce allows the sequence to be iterated only once, and toList consumes it
        // immediately.
        providers = SequencesKt.toList(SequencesKt.constrainOnce(sequence));
    }
}

/*
 * Exposes the default ViewModel creation extras and provider factory for ViewModel construction.
 */
package com.galvimex.textmessages;

import androidx.lifecycle.ViewModelProvider;

public interface ViewModelFactoryOwner {
    CreationExtras getDefaultViewModelCreationExtras();

    ViewModelProvider.Factory getDefaultViewModelProviderFactory();
}

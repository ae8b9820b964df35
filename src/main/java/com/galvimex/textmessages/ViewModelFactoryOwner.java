package com.galvimex.textmessages;

/**
 * Supplies the default creation extras and factory used when building view models for this owner.
 */
public interface ViewModelFactoryOwner {
    CreationExtras getDefaultViewModelCreationExtras();

    ViewModelProviderFactory getDefaultViewModelProviderFactory();
}

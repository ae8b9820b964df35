package com.galvimex.textmessages;

/**
 * Implemented by owners that hand out their ViewModelStore.
 */
public interface ViewModelStoreProvider {
    ViewModelStore getViewModelStore();
}

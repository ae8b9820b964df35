/*
 * Single-method contract for any object that can supply a ViewModelStore.
 */
package com.galvimex.textmessages;

import androidx.lifecycle.ViewModelStore;

public interface ViewModelStoreProvider {
    ViewModelStore getViewModelStore();
}

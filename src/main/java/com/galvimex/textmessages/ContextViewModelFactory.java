/*
 * A ViewModelProvider factory that returns ComponentViewModel for that class. For any other class
 * it casts the application to the component type and wraps a new ServiceComponent in a
 * RetainedComponentHolder. kind is not read.
 */
package com.galvimex.textmessages;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Creates the view model that holds an activity's retained component (kind 0), building that
 * component from the application component of the context's application, or, when asked for a
 * ComponentViewModel, the one that keeps the activity's creation extras.
 */
public final class ContextViewModelFactory implements ViewModelProvider.Factory {
    public final Context context;
    public final int kind;

    public ContextViewModelFactory(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass == ComponentViewModel.class) {
            return modelClass.cast(new ComponentViewModel(new ComponentFactory(null, 0)));
        }
        // The application must provide the AppBinder component; otherwise the cast in
        // castComponent fails.
        CallEndAlarmComponent application = (CallEndAlarmComponent) AppUtils.castComponent(AppBinder.class, context.getApplicationContext());
        // modelClass.cast throws ClassCastException when the requested class is not a supertype of
        // RetainedComponentHolder.
        return modelClass.cast(new RetainedComponentHolder(new ServiceComponent(application)));
    }
}

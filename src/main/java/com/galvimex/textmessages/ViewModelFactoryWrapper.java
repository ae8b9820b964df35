/*
 * A ViewModelProvider.Factory that hands every create call to defaultFactory. viewModels is
 * consulted only by isInjected, and neither it nor componentBuilder is read when a model is
 * created.
 */
package com.galvimex.textmessages;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.Map;

/**
 * An activity's view-model factory. viewModels names (as keys) the view models the component
 * provides and componentBuilder is the builder of that component; every view model here has a
 * no-argument constructor, so all of them, listed or not, are created by the activity's default
 * factory with the activity's creation extras.
 */
public final class ViewModelFactoryWrapper implements ViewModelProvider.Factory {
    public final Map viewModels;
    public final ViewModelProvider.Factory defaultFactory;
    public final ComponentProvider componentBuilder;

    public ViewModelFactoryWrapper(Map viewModels, ViewModelProvider.Factory defaultFactory, ComponentProvider componentBuilder) {
        this.viewModels = viewModels;
        this.defaultFactory = defaultFactory;
        this.componentBuilder = componentBuilder;
    }

    /** True when the component lists modelClass among its view models. */
    public boolean isInjected(Class modelClass) {
        // Keys are compared against the fully qualified name from getName, so a map keyed by Class
        // objects or simple names never matches.
        return viewModels.containsKey(modelClass.getName());
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return defaultFactory.create(modelClass);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        // The extras go on unchanged, so whatever the activity put in its creation extras reaches
        // the default factory.
        return defaultFactory.create(modelClass, extras);
    }
}

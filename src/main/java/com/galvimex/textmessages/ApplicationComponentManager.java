/*
 * Lazily builds the application component from the factory and hands every caller that one
 * instance.
 */
package com.galvimex.textmessages;

/**
 * Builds the application component on first get and returns that same component afterwards.
 */
public final class ApplicationComponentManager implements ValueGetter {
    public final ComponentFactory factory;
    public volatile Object component;
    public final Object lock = new Object();

    public ApplicationComponentManager(ComponentFactory factory) {
        this.factory = factory;
    }

    @Override
    public final Object get() {
        // Double-checked locking: once the component is built, the volatile read skips the lock.
        // The second check stops two threads that both saw null from building it twice. A null
        // from the factory means the next get calls the factory again.
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = this.factory.get();
                }
            }
        }
        return this.component;
    }
}

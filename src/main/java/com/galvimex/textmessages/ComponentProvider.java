/*
 * Holds kind and both parent components in final fields set once in the constructor, so an
 * instance always refers to the same pair.
 */
package com.galvimex.textmessages;

/**
 * Builder of the view-model component (kind 5) over an activity's retained component and the
 * application component.
 */
public final class ComponentProvider {
    public final int kind;
    public final ServiceComponent retainedComponent;
    public final CallEndAlarmComponent applicationComponent;

    public ComponentProvider(int kind, ServiceComponent retainedComponent, CallEndAlarmComponent applicationComponent) {
        this.kind = kind;
        this.retainedComponent = retainedComponent;
        this.applicationComponent = applicationComponent;
    }
}

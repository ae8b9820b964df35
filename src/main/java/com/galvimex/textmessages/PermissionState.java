/*
 * Immutable value describing one step of the permission screen, compared by all five of its
 * fields.
 */
package com.galvimex.textmessages;

/**
 * What the permission screen shows at one step: its number, the button's text key, the analytics
 * name of the step, the string resource of the button and the step itself.
 */
public final class PermissionState {
    public final int stepNumber;
    public final String buttonKey;
    public final String eventName;
    public final int messageResId;
    public final PermissionStep step;

    public PermissionState(int stepNumber, String buttonKey, String eventName, int messageResId, PermissionStep step) {
        this.stepNumber = stepNumber;
        this.buttonKey = buttonKey;
        this.eventName = eventName;
        this.messageResId = messageResId;
        this.step = step;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PermissionState)) {
            return false;
        }
        PermissionState state = (PermissionState) other;
        // Enum steps compare by identity, and the strings are compared null-safely, so two states
        // with null keys can still be equal.
        return stepNumber == state.stepNumber && messageResId == state.messageResId && step == state.step
                && java.util.Objects.equals(buttonKey, state.buttonKey) && java.util.Objects.equals(eventName, state.eventName);
    }

    @Override
    public int hashCode() {
        // The hash is built from the same five fields as equals, so equal states hash alike.
        return java.util.Objects.hash(stepNumber, buttonKey, eventName, messageResId, step);
    }

    @Override
    public String toString() {
        // The step itself appears as state= in the text.
        return "PermissionState(step=" + stepNumber + ", button=" + buttonKey + ", event=" + eventName + ", messageResId=" + messageResId + ", state=" + step + ")";
    }
}

/*
 * Chooses what to build by its fixed id: 0 asks the component for a new alarm scheduler and wraps
 * it in a ChatStateHolder, and 1 creates a PermissionViewModel. A new object is built on each get
 * call.
 */
package com.galvimex.textmessages;

public final class SwitchingProvider implements Provider {
    public final CallEndAlarmComponent component;

    public final int id;

    public SwitchingProvider(CallEndAlarmComponent component, int id) {
        this.component = component;
        this.id = id;
    }

    @Override
    public final Object get() {
        switch (id) {
            case 0:
                BottomSheetHelper bottomSheetHelper = component.getAlarmScheduler();
                return new ChatStateHolder(bottomSheetHelper);

            case 1:
                return new PermissionViewModel();
        }
        // Any other id, such as 2, throws an AssertionError carrying that id.
        throw new AssertionError(id);
    }
}

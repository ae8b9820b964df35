/*
 * Wraps RoleManager calls for the SMS role: checking whether the role exists and is held, and
 * building the intent that asks the user for it. Every method needs a RoleManager, which only
 * exists from Android Q, so callers must check the release first.
 */
package com.galvimex.textmessages;

import android.app.role.RoleManager;
import android.content.Intent;

/**
 * The SMS role calls of RoleManager (Android Q and later), kept apart so older releases never
 * load them.
 */
public final class RoleHelper {
    private RoleHelper() {
    }

    /**
     * False on devices where the SMS role is not available at all, in which case asking for it has
     * no purpose.
     */
    public static boolean isRoleAvailable(RoleManager roleManager) {
        return roleManager.isRoleAvailable(RoleManager.ROLE_SMS);
    }

    public static boolean isRoleHeld(RoleManager roleManager) {
        return roleManager.isRoleHeld(RoleManager.ROLE_SMS);
    }

    /** The system dialog that asks the user to make this app the default SMS app. */
    public static Intent createRoleRequestIntent(RoleManager roleManager) {
        return roleManager.createRequestRoleIntent(RoleManager.ROLE_SMS);
    }

    public static Intent createRoleIntent(RoleManager roleManager) {
        // Only an alias for createRoleRequestIntent; both return the same kind of intent.
        return createRoleRequestIntent(roleManager);
    }
}

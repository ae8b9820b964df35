/*
 * Stateless static helpers with no shared state. The two setup setters write booleans under
 * separate keys of the private CallEndFinalDemo preferences file using apply, which returns before
 * the value reaches disk.
 */
package com.galvimex.textmessages;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.Settings;

/**
 * Small helpers: rounding, reading an optional Parcelable, a checked dependency, and the setup
 * flags the permission screen stores in the app's preferences (CallEndFinalDemo).
 */
public final class MathUtil {
    private MathUtil() {
    }

    /**
     * Rounds half up, like Kotlin's roundToInt; NaN throws.
     */
    public static int roundToInt(double value) {
        if (Double.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        // Values beyond the int range are clamped instead of wrapping; for example, 3e9 gives
        // Integer.MAX_VALUE and -3e9 gives Integer.MIN_VALUE.
        if (value > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        if (value < Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }
        // Math.round adds 0.5 and floors, so 2.5 gives 3 and -2.5 gives -2.
        return (int) Math.round(value);
    }

    /**
     * A Parcelable written with a presence flag: 0 reads as null.
     */
    public static Object readTypedObject(Parcel parcel, Parcelable.Creator creator) {
        // The flag int is consumed in both branches, which keeps the parcel position in step with
        // what the writer wrote.
        if (parcel.readInt() != 0) {
            return creator.createFromParcel(parcel);
        }
        return null;
    }

    /**
     * A provided dependency may not be null.
     */
    public static Object requireNonNull(Object value) {
        if (value == null) {
            // Throws at once rather than letting a null dependency reach its users.
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }

    /**
     * The app may draw over other apps (the after-call screen needs it).
     */
    public static boolean isEnabled(Context context) {
        // Asks the platform each time; nothing is cached, so a permission revoked in settings
        // shows up on the next call.
        return Settings.canDrawOverlays(context);
    }

    /**
     * Records whether the whole permission setup is done; LanguageScreen reads it as
     * PERMISSIONS_GRANTED.
     */
    public static void setRoleRequested(Context context, boolean done) {
        // apply updates the in-memory preferences at once and writes to disk later, so readers in
        // this process see the value right away.
        context.getSharedPreferences("CallEndFinalDemo", Context.MODE_PRIVATE).edit().putBoolean("PERMISSIONS_GRANTED", done).apply();
    }

    /**
     * Records whether the overlay step of the permission setup is done.
     */
    public static void setOverlayGranted(Context context, boolean done) {
        // Stored under its own key, so it can be true while PERMISSIONS_GRANTED is still false.
        context.getSharedPreferences("CallEndFinalDemo", Context.MODE_PRIVATE).edit().putBoolean("OVERLAY_PERMISSION_GRANTED", done).apply();
    }
}

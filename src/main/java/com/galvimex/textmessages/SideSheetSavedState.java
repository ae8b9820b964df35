/*
 * Saves a side sheet behavior's state int alongside the parent saved state, so it survives view
 * state restoration. The int is written after the superclass data and read back in that same
 * order.
 */
package com.galvimex.textmessages;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetSavedState extends androidx.customview.view.AbsSavedState {
    public static final Parcelable.Creator<SideSheetSavedState> CREATOR = new SavedStateCreator(8);
    public final int edge;

    public SideSheetSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        // The int is read right after the superclass data, mirroring the order used in
        // writeToParcel.
        this.edge = in.readInt();
    }

    public SideSheetSavedState(AbsSavedState savedState, SideSheetBehavior sideSheetBehavior) {
        super(savedState);
        // Captures the behavior's getState() value at save time, despite the field's name.
        this.edge = sideSheetBehavior.getState();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(this.edge);
    }
}

/*
 * Saved view state that adds one boolean after the superclass's data. writeToParcel writes it as
 * int 1 or 0, and the parcel constructor reads it back in the same order.
 */
package com.galvimex.textmessages;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedBooleanState extends androidx.customview.view.AbsSavedState {
    public static final Parcelable.Creator<SavedBooleanState> CREATOR = new SavedStateCreator(2);
    public boolean checked;

    public SavedBooleanState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Any stored value other than 1 reads back as false.
        this.checked = parcel.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.checked ? 1 : 0);
    }

    public SavedBooleanState(Parcelable parcelable) {
        super(parcelable);
    }
}

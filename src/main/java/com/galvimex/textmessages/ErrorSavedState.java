/*
 * Saves a text field's error text and whether that error was shown, on top of the parent's saved
 * view state, so both survive a save and restore. The parcel constructor must read the fields in
 * the same order that writeToParcel writes them: parent state, then error text, then the flag.
 */
package com.galvimex.textmessages;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public final class ErrorSavedState extends androidx.customview.view.AbsSavedState {
    public static final Parcelable.Creator<ErrorSavedState> CREATOR = new SavedStateCreator(9);
    public CharSequence error;
    public boolean errorShown;

    public ErrorSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.error = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
        // The flag travels as an int, 1 for shown and 0 otherwise, and both sides must keep this
        // encoding.
        this.errorShown = parcel.readInt() == 1;
    }

    @Override
    public final String toString() {
        return "TextInputLayout.SavedState{" + Integer.toHexString(System.identityHashCode(this)) + " error=" + this.error + "}";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        TextUtils.writeToParcel(this.error, parcel, i);
        parcel.writeInt(this.errorShown ? 1 : 0);
    }

    public ErrorSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}

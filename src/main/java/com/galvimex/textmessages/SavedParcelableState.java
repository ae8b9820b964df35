/*
 * Stores view saved state that carries one extra Parcelable after the superclass state. The parcel
 * constructor reads it back in the same order that writeToParcel writes it.
 */
package com.galvimex.textmessages;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedParcelableState extends androidx.customview.view.AbsSavedState {
    public static final Parcelable.Creator<SavedParcelableState> CREATOR = new SavedStateCreator(7);
    /**
     * Stays null after the single-argument constructor until a caller assigns it.
     */
    public Parcelable parcelable;

    public SavedParcelableState(Parcelable parcelable) {
        super(parcelable);
    }

    public SavedParcelableState(Parcel source, ClassLoader loader) {
        super(source, loader);
        // If no loader is given, it falls back to LayoutManagerHelper's class loader to rebuild
        // the nested Parcelable.
        this.parcelable = source.readParcelable(loader == null ? LayoutManagerHelper.class.getClassLoader() : loader);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.parcelable, 0);
    }
}

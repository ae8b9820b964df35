/*
 * Serves as the single Parcelable creator for four saved-state classes. The kind chosen at
 * construction decides which class both methods create: 2, 7 and 8 pick their own class, and any
 * other kind falls through to ErrorSavedState. Each saved-state class must be given a creator with
 * its own kind, or the platform gets a state of the wrong type.
 */
package com.galvimex.textmessages;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator shared by the saved-state classes; kind picks the class it reads: 2
 * SavedBooleanState, 7 SavedParcelableState, 8 SideSheetSavedState, 9 ErrorSavedState.
 */
public final class SavedStateCreator<T> implements Parcelable.ClassLoaderCreator<T> {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public T createFromParcel(Parcel parcel) {
        // Without a class loader, null is passed on, leaving the state constructors to choose a
        // loader for nested parcelables.
        return createFromParcel(parcel, null);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T createFromParcel(Parcel parcel, ClassLoader loader) {
        Object state;
        switch (this.kind) {
            case 2:
                state = new SavedBooleanState(parcel, loader);
                break;
            case 7:
                state = new SavedParcelableState(parcel, loader);
                break;
            case 8:
                state = new SideSheetSavedState(parcel, loader);
                break;
            // Kind 9 and any other unlisted kind land here.
            default:
                state = new ErrorSavedState(parcel, loader);
                break;
        }
        // The cast is unchecked, so a creator built with the wrong kind fails only later, where
        // the caller uses the result as T.
        return (T) state;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T[] newArray(int size) {
        Object[] array;
        // Must select the same class as createFromParcel for each kind, so that arrays and
        // elements match.
        switch (this.kind) {
            case 2:
                array = new SavedBooleanState[size];
                break;
            case 7:
                array = new SavedParcelableState[size];
                break;
            case 8:
                array = new SideSheetSavedState[size];
                break;
            default:
                array = new ErrorSavedState[size];
                break;
        }
        return (T[]) array;
    }
}

/*
 * Receives Custom Tabs callbacks over Binder and relays them to a TabsEventCallback. onTransact
 * unpacks each incoming transaction code into one of the interface methods. Each of those methods
 * drops the call when no callback was supplied. Otherwise it wraps the arguments in a small
 * Runnable posted to a main-looper handler, so the callbacks run on the main thread in posting
 * order. extraCallbackWithResult is the exception: it calls the callback directly, because its
 * Bundle must go back in the reply. The Runnables reach the callback through this stub's public
 * field.
 */
package com.galvimex.textmessages;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.customtabs.ICustomTabsCallback;

/**
 * Binder that receives Custom Tabs callbacks and forwards them to the main thread.
 */
public final class CustomTabsCallbackStub extends Binder implements ICustomTabsCallback {
    /**
     * May be null; every forwarding method checks it first and then silently does nothing.
     */
    public final TabsEventCallback callback;
    public final Handler handler;

    public CustomTabsCallbackStub(TabsEventCallback callback) {
        super();
        this.callback = callback;
        // Registering this object under DESCRIPTOR lets queryLocalInterface return it directly to
        // a caller in the same process.
        attachInterface(this, DESCRIPTOR);
        // Bound to the main looper whatever thread constructs the stub, so every posted callback
        // runs on the main thread.
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public void extraCallback(String callbackName, Bundle args) {
        if (this.callback == null) {
            return;
        }
        this.handler.post(new CallbackPostRunnable(this, callbackName, args, 0));
    }

    @Override
    public Bundle extraCallbackWithResult(String callbackName, Bundle args) {
        // Not posted: the caller waits for the Bundle, so the callback runs synchronously on the
        // thread that called this method.
        TabsEventCallback custom = this.callback;
        if (custom == null) {
            return null;
        }
        return custom.extraCallbackWithResult(callbackName, args);
    }

    @Override
    public void onActivityLayout(int left, int top, int right, int bottom, int visibleEdge, Bundle extras) {
        if (this.callback == null) {
            return;
        }
        this.handler.post(new ActivityLayoutRunnable(this, left, top, right, bottom, visibleEdge, extras));
    }

    @Override
    public void onActivityResized(int height, int width, Bundle extras) {
        if (this.callback == null) {
            return;
        }
        this.handler.post(new ActivityResizeRunnable(this, height, width, extras));
    }

    @Override
    public void onMessageChannelReady(Bundle extras) {
        if (this.callback == null) {
            return;
        }
        this.handler.post(new CallbackRunnable(1, extras, this));
    }

    @Override
    public void onMinimized(Bundle extras) {
        if (this.callback == null) {
            return;
        }
        this.handler.post(new CallbackRunnable(3, extras, this));
    }

    @Override
    public void onNavigationEvent(int navigationEvent, Bundle extras) {
        if (this.callback == null) {
            return;
        }
        this.handler.post(new DispatchRunnable2(navigationEvent, extras, this));
    }

    @Override
    public void onPostMessage(String message, Bundle extras) {
        if (this.callback == null) {
            return;
        }
        this.handler.post(new CallbackPostRunnable(this, message, extras, 1));
    }

    @Override
    public void onRelationshipValidationResult(int relation, Uri requestedOrigin, boolean result, Bundle extras) {
        if (this.callback == null) {
            return;
        }
        this.handler.post(new RelationshipValidationRunnable(this, relation, requestedOrigin, result, extras));
    }

    @Override
    public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        String str = DESCRIPTOR;
        // Codes 1 to 16777215 must carry a token matching DESCRIPTOR, or enforceInterface throws
        // SecurityException before any argument is read. Codes outside that range, such as the
        // interface query below, are not checked.
        if (i >= 1 && i <= 16777215) {
            parcel.enforceInterface(str);
        }
        // Interface transaction: reply with the descriptor
        if (i == 1598968902) {
            parcel2.writeString(str);
            return true;
        }
        boolean z = false;
        // Each case must read fields in exactly the order the sender wrote them. A swapped read,
        // for example of the two ints in case 8, silently exchanges the values.
        switch (i) {
            case 2:
                onNavigationEvent(parcel.readInt(), (Bundle) MathUtil.readTypedObject(parcel, Bundle.CREATOR));
                return true;
            case 3:
                extraCallback(parcel.readString(), (Bundle) MathUtil.readTypedObject(parcel, Bundle.CREATOR));
                return true;
            case 4:
                onMessageChannelReady((Bundle) MathUtil.readTypedObject(parcel, Bundle.CREATOR));
                // Only codes 4, 5 and 7 write a reply header; the other codes send nothing back to
                // the caller.
                parcel2.writeNoException();
                return true;
            case 5:
                onPostMessage(parcel.readString(), (Bundle) MathUtil.readTypedObject(parcel, Bundle.CREATOR));
                parcel2.writeNoException();
                return true;
            case 6:
                int readInt = parcel.readInt();
                Uri uri = (Uri) MathUtil.readTypedObject(parcel, Uri.CREATOR);
                // The boolean travels as an int and any nonzero value means true, so 1 and -1 both
                // give true.
                if (parcel.readInt() != 0) {
                    z = true;
                }
                onRelationshipValidationResult(readInt, uri, z, (Bundle) MathUtil.readTypedObject(parcel, Bundle.CREATOR));
                return true;
            case 7:
                Bundle extras2 = extraCallbackWithResult(parcel.readString(), (Bundle) MathUtil.readTypedObject(parcel, Bundle.CREATOR));
                parcel2.writeNoException();
                // A leading 1 or 0 tells the reader whether a Bundle follows, so a null result
                // goes back as a single 0 with no further data.
                if (extras2 != null) {
                    parcel2.writeInt(1);
                    extras2.writeToParcel(parcel2, 1);
                } else {
                    parcel2.writeInt(0);
                }
                return true;
            case 8:
                onActivityResized(parcel.readInt(), parcel.readInt(), (Bundle) MathUtil.readTypedObject(parcel, Bundle.CREATOR));
                return true;
            case 9:
                onWarmupCompleted((Bundle) MathUtil.readTypedObject(parcel, Bundle.CREATOR));
                return true;
            case 10:
                onActivityLayout(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), (Bundle) MathUtil.readTypedObject(parcel, Bundle.CREATOR));
                return true;
            case 11:
                onMinimized((Bundle) MathUtil.readTypedObject(parcel, Bundle.CREATOR));
                return true;
            case 12:
                onUnminimized((Bundle) MathUtil.readTypedObject(parcel, Bundle.CREATOR));
                return true;
            default:
                // Codes not listed here, 1 among them, fall to Binder's own handling, which serves
                // its known system codes and returns false otherwise.
                return super.onTransact(i, parcel, parcel2, i2);
        }
    }

    @Override
    public void onUnminimized(Bundle extras) {
        if (this.callback == null) {
            return;
        }
        this.handler.post(new CallbackRunnable(0, extras, this));
    }

    @Override
    public void onWarmupCompleted(Bundle extras) {
        if (this.callback == null) {
            return;
        }
        this.handler.post(new CallbackRunnable(2, extras, this));
    }
}

/*
 * Runs one deferred action chosen by the kind code, using two object slots and one int set by a
 * constructor. Kind 0 applies a typeface and style to a TextView. Kind 1 sets a bottom sheet's
 * state. Kind 2 forwards a navigation event and its extras to a custom tabs callback. Kind 3
 * applies a finished swipe on a conversation row to the main screen's configured action. Any other
 * kind hands a result code and Intent to a result dispatcher. Each case casts target and payload
 * to fixed types, so a caller must match them to the kind or run() throws ClassCastException.
 */
package com.galvimex.textmessages;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvimex.textmessages.screens.MainScreen;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;

public final class DispatchRunnable2 implements Runnable {
    /**
     * Selects the branch in run(): 0 to 3 have their own cases, and every other value falls to the
     * result-dispatch default.
     */
    public final int kind;
    public final Object target;
    /**
     * Holds the typeface style, sheet state, navigation event, swipe direction or result code,
     * depending on kind.
     */
    public final int value;
    public final Object payload;

    /**
     * The parameter named offset becomes kind and state becomes value, so argument order differs
     * from the field names.
     */
    public DispatchRunnable2(Object payload, int state, int offset, Object target) {
        this.kind = offset;
        this.target = target;
        this.payload = payload;
        this.value = state;
    }

    /**
     * The flag argument is not stored and has no effect on run().
     */
    public DispatchRunnable2(Object target, Object payload, int value, int kind, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.value = value;
    }

    /**
     * Fixes kind to 2, so run() forwards navigationEvent and extras to the callback held by this
     * stub.
     */
    public DispatchRunnable2(int navigationEvent, Bundle extras, CustomTabsCallbackStub callback) {
        this.kind = 2;
        this.target = callback;
        this.value = navigationEvent;
        this.payload = extras;
    }













    @Override public final void run() {
        switch (kind) {
            case 0:
                Typeface typeface = (Typeface) target;
                int style = value;
                ((TextView) payload).setTypeface(typeface, style);
                return;
            case 1:
                ((BottomSheetBehavior) target).setState(value);
                return;
            case 2:
                ((CustomTabsCallbackStub) target).callback.onNavigationEvent(value, (Bundle) payload);
                return;
            case 3:
                // Handles the swipe once animations have settled, otherwise retries on the next post.
                SwipeItemTouchHelper swipeItemTouchHelper = (SwipeItemTouchHelper) target;
                RecyclerView recyclerView = swipeItemTouchHelper.recyclerView;
                // A detached list or an overridden holder ends the swipe here without any retry.
                if (recyclerView == null || !recyclerView.isAttachedToWindow() || ((ItemTouchViewHolder) payload).overridden) {
                    return;
                }
                BaseViewHolder viewHolder = ((ItemTouchViewHolder) payload).viewHolder;
                // Position -1 means the row is no longer in the adapter, so no conversation index
                // exists to act on.
                if (viewHolder.getAdapterPosition() == -1) {
                    return;
                }
                RecyclerView.ItemAnimator itemAnimator = swipeItemTouchHelper.recyclerView.getItemAnimator();
                if (itemAnimator != null && itemAnimator.isRunning()) {
                    // Reposting runs this same object again on a later frame with unchanged
                    // fields, so the check repeats until the animator stops.
                    swipeItemTouchHelper.recyclerView.post(this);
                    return;
                }
                ArrayList arrayList = swipeItemTouchHelper.pendingHolders;
                int size = arrayList.size();
                // Every pending holder must be finished before acting; a single unfinished one
                // reposts and checks again later.
                for (int i = 0; i < size; i++) {
                    if (!((ItemTouchViewHolder) arrayList.get(i)).finished) {
                        swipeItemTouchHelper.recyclerView.post(this);
                        return;
                    }
                }
                SwipeCallback swipeCallback = swipeItemTouchHelper.swipeCallback;
                // Dereferences the callback so a null one throws here before any action starts.
                swipeCallback.getClass();
                int position = viewHolder.getAdapterPosition();
                // A value of 4 reads swipeLeftAction and 8 reads swipeRightAction; any other
                // direction does nothing.
                int direction = value;
                MainScreen mainScreen = (MainScreen) swipeCallback.target;
                if (direction == 4) {
                    // Action codes are 1 archive, 2 delete dialog, 3 mark read, 4 mark unread, 5
                    // block dialog. Only archive skips the default-SMS-app check. For example,
                    // code 3 while the app is not the default only asks to become default, and the
                    // row is not marked.
                    if (mainScreen.swipeLeftAction == 1) {
                        mainScreen.archiveConversation(position);
                    }
                    if (mainScreen.swipeLeftAction == 2) {
                        if (SmsAppHelper.isDefaultSmsApp(mainScreen)) {
                            mainScreen.showDeleteDialog(position);
                        } else {
                            MainScreen.requestDefaultSmsApp(mainScreen);
                        }
                    }
                    if (mainScreen.swipeLeftAction == 3) {
                        if (SmsAppHelper.isDefaultSmsApp(mainScreen)) {
                            MainScreen.markConversationRead(mainScreen, position);
                        } else {
                            MainScreen.requestDefaultSmsApp(mainScreen);
                        }
                    }
                    if (mainScreen.swipeLeftAction == 4) {
                        if (SmsAppHelper.isDefaultSmsApp(mainScreen)) {
                            MainScreen.markConversationUnread(mainScreen, position);
                        } else {
                            MainScreen.requestDefaultSmsApp(mainScreen);
                        }
                    }
                    if (mainScreen.swipeLeftAction == 5) {
                        if (SmsAppHelper.isDefaultSmsApp(mainScreen)) {
                            mainScreen.showBlockDialog(position);
                        } else {
                            MainScreen.requestDefaultSmsApp(mainScreen);
                        }
                    }
                } else if (direction == 8) {
                    // Same code-to-action mapping as the left swipe, read from the right-swipe
                    // setting.
                    if (mainScreen.swipeRightAction == 1) {
                        mainScreen.archiveConversation(position);
                    }
                    if (mainScreen.swipeRightAction == 2) {
                        if (SmsAppHelper.isDefaultSmsApp(mainScreen)) {
                            mainScreen.showDeleteDialog(position);
                        } else {
                            MainScreen.requestDefaultSmsApp(mainScreen);
                        }
                    }
                    if (mainScreen.swipeRightAction == 3) {
                        if (SmsAppHelper.isDefaultSmsApp(mainScreen)) {
                            MainScreen.markConversationRead(mainScreen, position);
                        } else {
                            MainScreen.requestDefaultSmsApp(mainScreen);
                        }
                    }
                    if (mainScreen.swipeRightAction == 4) {
                        if (SmsAppHelper.isDefaultSmsApp(mainScreen)) {
                            MainScreen.markConversationUnread(mainScreen, position);
                        } else {
                            MainScreen.requestDefaultSmsApp(mainScreen);
                        }
                    }
                    if (mainScreen.swipeRightAction == 5) {
                        if (SmsAppHelper.isDefaultSmsApp(mainScreen)) {
                            mainScreen.showBlockDialog(position);
                        } else {
                            MainScreen.requestDefaultSmsApp(mainScreen);
                        }
                    }
                }
                return;
            default:
                ((ResultDispatcher) payload).dispatchResult(value, (Intent) target);
                return;
        }
    }
}

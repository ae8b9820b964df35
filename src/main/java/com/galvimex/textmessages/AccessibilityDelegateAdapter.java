/*
 * Supplies accessibility behavior for several Material components from one delegate, with kind
 * picking the behavior and target holding the component it reads or acts on. Kinds 0 and 1
 * advertise a dismiss action in node info and handle it in performAccessibilityAction; kind 1 does
 * so only while the bottom sheet dialog is cancelable. Kind 2 reports checkable and checked state,
 * kind 3 reports a toggle-group button's position as collection item info, kind 4 sets a hint on
 * the date picker toggle, and any other kind marks a navigation menu item checkable.
 */
package com.galvimex.textmessages;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;

public final class AccessibilityDelegateAdapter extends AccessibilityDelegateCompat {

    /**
     * Selects the branch in every overridden method; a value with no case of its own runs that
     * method's default branch.
     */
    public final int kind;
    /**
     * Cast in each branch to the type its kind expects, so a target that does not match its kind
     * fails with a ClassCastException when that branch runs.
     */
    public final Object target;

    /**
     * Argument order is target first, then kind.
     */
    public AccessibilityDelegateAdapter(Object o, int i) {
        this.kind = i;
        this.target = o;
    }

    @Override
    public void onPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        switch (kind) {
            case 2:
                super.onPopulateAccessibilityEvent(view, accessibilityEvent);
                // The event's checked state mirrors isChecked, the same flag reported as checked in
                // node info for kind 2.
                accessibilityEvent.setChecked(((CheckableImageButton) target).isChecked());
                return;
            default:
                super.onPopulateAccessibilityEvent(view, accessibilityEvent);
                return;
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat nodeInfoWrapper) {
        Object obj = target;
        // A fresh platform delegate fills the unwrapped node with the view's default info before
        // each branch adds to it, in place of calling the superclass method.
        View.AccessibilityDelegate accessibilityDelegate = new View.AccessibilityDelegate();

        switch (kind) {
            case 0:
                AccessibilityNodeInfo accessibilityNodeInfo = nodeInfoWrapper.unwrap();
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                // 1048576 is AccessibilityNodeInfo.ACTION_DISMISS
                nodeInfoWrapper.addAction(1048576);
                // Kind 0 advertises dismiss unconditionally, unlike kind 1, which ties it to the
                // dialog's cancelable flag.
                accessibilityNodeInfo.setDismissable(true);
                return;
            case 1:
                accessibilityNodeInfo = nodeInfoWrapper.unwrap();
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                // The flag is read each time node info is built, so the advertised action follows
                // the dialog's current setting; performAccessibilityAction checks the same flag
                // again before cancelling.
                if (((BottomSheetDialog) obj).cancelable) {
                    nodeInfoWrapper.addAction(1048576);
                    accessibilityNodeInfo.setDismissable(true);
                } else {
                    accessibilityNodeInfo.setDismissable(false);
                }
                return;
            case 2:
                accessibilityNodeInfo = nodeInfoWrapper.unwrap();
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                CheckableImageButton checkableImageButton = (CheckableImageButton) obj;
                accessibilityNodeInfo.setCheckable(checkableImageButton.isCheckable());
                accessibilityNodeInfo.setChecked(checkableImageButton.isChecked());
                return;
            case 3:
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfoWrapper.unwrap());
                MaterialButtonToggleGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) obj;

                // Position of the button among the visible buttons, or -1 if not found
                int buttonIndex = -1;
                if (view instanceof MaterialButton) {
                    int visibleCount = 0;
                    // Counting stops at the target, so the index counts only earlier children that
                    // are visible MaterialButtons. Example: A is visible, B is gone, C is the
                    // view, so the index is 1. A view not in the group keeps -1.
                    for (int childIndex = 0; childIndex < materialButtonToggleGroup.getChildCount(); childIndex++) {
                        View childAt = materialButtonToggleGroup.getChildAt(childIndex);
                        if (childAt == view) {
                            buttonIndex = visibleCount;
                            break;
                        }
                        if (childAt instanceof MaterialButton && childAt.getVisibility() != View.GONE) {
                            visibleCount++;
                        }
                    }
                }

                // The item sits in row 0 of a one-row grid, with column buttonIndex and a column
                // span of 1, not marked as a heading, and selected when the button is checked.
                nodeInfoWrapper.setCollectionItemInfo(AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(0, 1, buttonIndex, 1, false, ((MaterialButton) view).isChecked()));
                return;
            case 4:
                accessibilityNodeInfo = nodeInfoWrapper.unwrap();
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                DatePickerFragment datePickerFragment = (DatePickerFragment) obj;
                // When toggleButton is visible the hint offers year selection, otherwise day
                // selection.
                accessibilityNodeInfo.setHintText(datePickerFragment.toggleButton.getVisibility() == View.VISIBLE ? datePickerFragment.getString(R.string.mtrl_picker_toggle_to_year_selection) : datePickerFragment.getString(R.string.mtrl_picker_toggle_to_day_selection));
                return;
            default:
                accessibilityNodeInfo = nodeInfoWrapper.unwrap();
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                // Only checkability comes from the menu item data; checked state is not set here.
                accessibilityNodeInfo.setCheckable(((NavigationMenuItemView) obj).getItemData().isCheckable());
                return;
        }
    }

    @Override
    public boolean performAccessibilityAction(View view, int accessibilityAction, Bundle bundle) {
        switch (kind) {
            case 0:
                // Kind 0 consumes the dismiss action by passing 3 to the handler and returning
                // true; every other action goes to the superclass.
                if (accessibilityAction == 1048576) {
                    ((DismissHandler) (ActionHandler) target).performAction(3);
                    return true;
                }
                return super.performAccessibilityAction(view, accessibilityAction, bundle);
            case 1:
                if (accessibilityAction == 1048576) {
                    BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) target;
                    // A dialog that is not cancelable leaves the dismiss action unconsumed,
                    // matching node info, which advertises it only when cancelable.
                    if (bottomSheetDialog.cancelable) {
                        bottomSheetDialog.cancel();
                        return true;
                    }
                }
                return super.performAccessibilityAction(view, accessibilityAction, bundle);
            default:
                // Kinds other than 0 and 1 add no custom actions.
                return super.performAccessibilityAction(view, accessibilityAction, bundle);
        }
    }
}

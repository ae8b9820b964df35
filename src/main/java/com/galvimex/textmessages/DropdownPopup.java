/*
 * Acts as the dropdown list of an AppCompatSpinner: a modal ListPopupWindow anchored to the
 * spinner, whose width and horizontal offset are recomputed from the spinner's size, padding,
 * layout direction and dropdown width on each show. show sizes and opens the popup, then sets the
 * list to single choice and selects and checks the spinner's current item. The popup's mPopup, the
 * spinner's mTempRect and compatMeasureContentWidth, and the list's setListSelectionHidden are
 * reached by name through HiddenMembers.
 */
package com.galvimex.textmessages;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SpinnerAdapter;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.ListPopupWindow;

public final class DropdownPopup extends ListPopupWindow implements DropdownInterface {
    public CharSequence promptText;
    public ListAdapter adapter;
    public int horizontalOffset;
    public final AppCompatSpinner spinner;
    public final Rect tempRect = new Rect();

    public DropdownPopup(AppCompatSpinner spinnerView, Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.attr.spinnerStyle, 0);
        this.spinner = spinnerView;
        setAnchorView(spinnerView);
        setModal(true);
        setOnItemClickListener(new ItemClickListener(this, 0));
    }

    @Override
    public final void setPromptText(CharSequence charSequence) {
        this.promptText = charSequence;
    }

    @Override
    public final void setHorizontalOriginalOffset(int i) {
        this.horizontalOffset = i;
    }

    @Override
    public final void show(int i, int i2) {
        ViewTreeObserver viewTreeObserver;
        PopupWindow popupWindow = (PopupWindow) HiddenMembers.get(this, "mPopup");
        // Read before show(), so the layout and dismiss listeners below are attached only on the
        // call that opens the popup, not again on each re-show.
        boolean isShowing = popupWindow.isShowing();
        computeContentWidth();
        setInputMethodMode(2);
        show();
        ListView listView = getListView();
        // Choice mode 1 is single choice, which setItemChecked below needs to mark the current
        // item.
        listView.setChoiceMode(1);
        listView.setTextDirection(i);
        listView.setTextAlignment(i2);
        AppCompatSpinner spinnerView = this.spinner;
        int selectedItemPosition = spinnerView.getSelectedItemPosition();
        ListView listView2 = getListView();
        if (popupWindow.isShowing() && listView2 != null) {
            HiddenMembers.call(listView2, "setListSelectionHidden", false);
            listView2.setSelection(selectedItemPosition);
            if (listView2.getChoiceMode() != 0) {
                listView2.setItemChecked(selectedItemPosition, true);
            }
        }
        if (!isShowing && (viewTreeObserver = spinnerView.getViewTreeObserver()) != null) {
            LayoutListener layoutListener = new LayoutListener(this, 1);
            viewTreeObserver.addOnGlobalLayoutListener(layoutListener);
            setOnDismissListener(new DismissListener(this, layoutListener));
        }
    }

    @Override
    public final CharSequence getPromptText() {
        return this.promptText;
    }

    @Override
    public final void setAdapter(ListAdapter listAdapter) {
        super.setAdapter(listAdapter);
        this.adapter = listAdapter;
    }

    public final void computeContentWidth() {
        int i;
        PopupWindow popupWindow = (PopupWindow) HiddenMembers.get(this, "mPopup");
        Drawable background = popupWindow.getBackground();
        AppCompatSpinner spinnerView = this.spinner;
        Rect paddingRect = (Rect) HiddenMembers.get(spinnerView, "mTempRect");
        if (background != null) {
            background.getPadding(paddingRect);
            // In right-to-left layout (direction 1) the background's right padding is added;
            // otherwise its left padding is subtracted, so the content rather than the background
            // edge lines up with the spinner.
            i = spinnerView.getLayoutDirection() == 1 ? paddingRect.right : -paddingRect.left;
        } else {
            // With no background the spinner's mTempRect is zeroed, so the screen-width cap below
            // subtracts no padding.
            Rect rect = paddingRect;
            rect.right = 0;
            rect.left = 0;
            i = 0;
        }
        int paddingLeft = spinnerView.getPaddingLeft();
        int paddingRight = spinnerView.getPaddingRight();
        int width = spinnerView.getWidth();
        int i2 = spinnerView.getDropDownWidth();
        // -2 is wrap content: the measured width is capped at screen width minus background
        // padding, then raised to at least the spinner's inner width; with screen 1080 and 16
        // padding per side, content 1200 becomes 1048, while content 300 on a 600-wide spinner
        // with 20 padding per side becomes 560.
        if (i2 == -2) {
            int contentWidth = (int) HiddenMembers.call(spinnerView, "compatMeasureContentWidth", (SpinnerAdapter) this.adapter, popupWindow.getBackground());
            int i3 = spinnerView.getContext().getResources().getDisplayMetrics().widthPixels;
            Rect rect2 = paddingRect;
            int i4 = (i3 - rect2.left) - rect2.right;
            if (contentWidth > i4) {
                contentWidth = i4;
            }
            setContentWidth(Math.max(contentWidth, (width - paddingLeft) - paddingRight));
        } else if (i2 == -1) {
            setContentWidth((width - paddingLeft) - paddingRight);
        } else {
            setContentWidth(i2);
        }
        // In LTR the popup starts at left padding plus horizontalOffset plus the correction, e.g.
        // 20 + 0 − 8 = 12; in RTL its right edge meets the spinner's inner right edge and
        // horizontalOffset moves it left.
        setHorizontalOffset(spinnerView.getLayoutDirection() == 1 ? ((width - paddingRight) - getWidth()) - this.horizontalOffset + i : paddingLeft + this.horizontalOffset + i);
    }
}

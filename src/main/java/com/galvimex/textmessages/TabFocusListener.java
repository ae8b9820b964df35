package com.galvimex.textmessages;

import android.view.View;
import android.widget.TextView;

/**
 * Restyles the option list when the message field gains focus.
 */
public final class TabFocusListener implements View.OnFocusChangeListener {
    public final CallMsgFragment fragment;
    public final CallMsgBinding binding;

    public TabFocusListener(CallMsgBinding binding, CallMsgFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Focusing the message field selects the custom-message option
        if (hasFocus) {
            // Only gaining focus changes the options; losing focus leaves the custom option
            // marked.
            CallMsgBinding bind = binding;
            TextView textView = bind.firstOptionText;
            androidx.fragment.app.Fragment frag = fragment;
            textView.setTextColor(ColorResolver.getColor(frag.requireContext(), R.color.defaultunselectedColorLight));
            bind.secondOptionText.setTextColor(ColorResolver.getColor(frag.requireContext(), R.color.defaultunselectedColorLight));
            bind.thirdOptionText.setTextColor(ColorResolver.getColor(frag.requireContext(), R.color.defaultunselectedColorLight));
            // 4 is INVISIBLE, not GONE, so the hidden markers keep their space and the layout does
            // not shift.
            bind.firstOptionSelection.setVisibility(4);
            bind.secondOptionSelection.setVisibility(4);
            bind.thirdOptionSelection.setVisibility(4);
            bind.customOptionSelection.setVisibility(0);
            bind.firstOptionIcon.setImageResource(R.drawable.ic_unselected);
            bind.secondOptionIcon.setImageResource(R.drawable.ic_unselected);
            bind.thirdOptionIcon.setImageResource(R.drawable.ic_unselected);
            bind.editIcon.setImageResource(R.drawable.ic_edit);
        }
    }
}

/*
 * Listens for focus changes on the message input and redraws the binding so that the fourth,
 * custom option looks selected. It dims all three tab labels, shows only indicatorFour, sets the
 * first three icons to the unselected drawable and gives the edit icon its selected drawable. This
 * is the reverse of the first-option state that CallMsgFragment sets up. Losing focus changes
 * nothing, so the custom option stays highlighted until another listener restyles the rows.
 */
package com.galvimex.textmessages;

import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

public final class TabFocusListener implements View.OnFocusChangeListener {
    public final CallMsgFragment fragment;
    public final MessageBinding binding;

    public TabFocusListener(MessageBinding binding, CallMsgFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Focusing the message field selects the custom-message option
        if (hasFocus) {
            MessageBinding bind = binding;
            TextView textView = bind.tabOne;
            androidx.fragment.app.Fragment frag = fragment;
            // requireContext throws IllegalStateException if the fragment is not attached when
            // focus arrives.
            textView.setTextColor(ContextCompat.getColor(frag.requireContext(), R.color.defaultunselectedColorLight));
            bind.tabTwo.setTextColor(ContextCompat.getColor(frag.requireContext(), R.color.defaultunselectedColorLight));
            bind.tabThree.setTextColor(ContextCompat.getColor(frag.requireContext(), R.color.defaultunselectedColorLight));
            bind.indicatorOne.setVisibility(View.INVISIBLE);
            bind.indicatorTwo.setVisibility(View.INVISIBLE);
            bind.indicatorThree.setVisibility(View.INVISIBLE);
            bind.indicatorFour.setVisibility(View.VISIBLE);
            bind.iconOne.setImageResource(R.drawable.ic_unselected);
            bind.iconTwo.setImageResource(R.drawable.ic_unselected);
            bind.iconThree.setImageResource(R.drawable.ic_unselected);
            // The edit icon uses its own drawable pair: ic_edit when selected and
            // ic_edit_unselected otherwise.
            bind.iconEdit.setImageResource(R.drawable.ic_edit);
        }
    }
}

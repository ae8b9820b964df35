/*
 * Handles clicks on the message screen of a CallMsgFragment, with one listener per control told
 * apart by the position it was built with. Tab positions restyle the three preset tabs, their
 * indicators and icons, plus the edit field's indicator and icon, so that one choice shows as
 * selected. Share positions read text from a tab or from the input field and send it through
 * CallMsgFragment.shareViaSms. Each click calls requireContext or requireActivity on the stored
 * fragment, so the fragment must be attached when a click arrives.
 */
package com.galvimex.textmessages;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.view.View;
import androidx.fragment.app.FragmentActivity;

public final class TabClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick; values 0 to 8 have their own case, and any other value falls to
     * the default branch, which shares the second tab's text.
     */
    public final int position;
    /**
     * View binding whose tabs, indicators, icons and input field every branch reads or restyles.
     */
    public final MessageBinding views;

    /**
     * Supplies the context, activity and string resources each branch needs.
     */
    public final CallMsgFragment fragment;

    /**
     * Sets the same three fields as the other constructor; only the order of the arguments
     * differs.
     */
    public TabClickListener(MessageBinding views, CallMsgFragment fragment, int position) {
        this.position = position;
        this.views = views;
        this.fragment = fragment;
    }

    public TabClickListener(CallMsgFragment fragment, MessageBinding views, int position) {
        this.position = position;
        this.fragment = fragment;
        this.views = views;
    }


    // Positions 0, 3, 4 select a preset tab, 5 to 7 select the edit field, the rest share a message.
    @Override
    public final void onClick(View view) {
        // Holds the text that cases 1 and 2 pass to shareViaSms.
        String msg;
        switch (position) {
            case 0:
                CallMsgFragment this0 = fragment;
                // Hides the soft keyboard, then marks the first tab as chosen: black text, its
                // indicator visible and the ic_selected icon, with the other two tabs greyed out.
                KeyboardUtils.hideKeyboard(this0.requireActivity());
                MessageBinding views1 = this.views;
                views1.tabOne.setTextColor(ContextCompat.getColor(this0.requireContext(), R.color.black));
                views1.tabTwo.setTextColor(ContextCompat.getColor(this0.requireContext(), R.color.defaultunselectedColorLight));
                views1.tabThree.setTextColor(ContextCompat.getColor(this0.requireContext(), R.color.defaultunselectedColorLight));
                views1.indicatorOne.setVisibility(View.VISIBLE);
                views1.indicatorTwo.setVisibility(View.INVISIBLE);
                views1.indicatorThree.setVisibility(View.INVISIBLE);
                // The fourth indicator and iconEdit belong to the edit field, which positions 5 to
                // 7 highlight, so they are reset here to leave only one choice looking selected.
                views1.indicatorFour.setVisibility(View.INVISIBLE);

                views1.iconOne.setImageResource(R.drawable.ic_selected);
                views1.iconTwo.setImageResource(R.drawable.ic_unselected);
                views1.iconThree.setImageResource(R.drawable.ic_unselected);
                views1.iconEdit.setImageResource(R.drawable.ic_edit_unselected);

                break;
            case 1:
                // Share positions do not follow tab order: position 1 sends the third tab's text,
                // 8 the first tab's and the default branch the second tab's.
                msg = views.tabThree.getText().toString();
                Context context = fragment.requireContext();
                CallMsgFragment.shareViaSms(context, msg);
                break;
            case 2:
                // Only text of nonzero length, as measured by KeyboardUtils.getText, is shared; an
                // empty input field sends nothing.
                if (KeyboardUtils.getText(views.messageInput).length() > 0) {
                    msg = views.messageInput.getText().toString();
                    Context context2 = fragment.requireContext();
                    CallMsgFragment.shareViaSms(context2, msg);
                } else {
                    FragmentActivity activity = fragment.requireActivity();
                    String string = fragment.getString(R.string.please_enter_msg);
                    // With an empty input field, the please_enter_msg string is shown as a toast
                    // and no share happens.
                    AppUtils.showToastOnUi(activity, string);
                }
                break;
            case 3:

                CallMsgFragment this1 = fragment;
                KeyboardUtils.hideKeyboard(this1.requireActivity());
                MessageBinding views2 = this.views;
                // Same restyling as position 0, but the second tab is black, with its indicator
                // visible and the ic_selected icon.
                views2.tabOne.setTextColor(ContextCompat.getColor(this1.requireContext(), R.color.defaultunselectedColorLight));
                views2.tabTwo.setTextColor(ContextCompat.getColor(this1.requireContext(), R.color.black));
                views2.tabThree.setTextColor(ContextCompat.getColor(this1.requireContext(), R.color.defaultunselectedColorLight));
                views2.indicatorOne.setVisibility(View.INVISIBLE);
                views2.indicatorTwo.setVisibility(View.VISIBLE);
                views2.indicatorThree.setVisibility(View.INVISIBLE);
                views2.indicatorFour.setVisibility(View.INVISIBLE);

                views2.iconOne.setImageResource(R.drawable.ic_unselected);
                views2.iconTwo.setImageResource(R.drawable.ic_selected);
                views2.iconThree.setImageResource(R.drawable.ic_unselected);
                views2.iconEdit.setImageResource(R.drawable.ic_edit_unselected);

                break;
            case 4:
                CallMsgFragment this2 = fragment;
                KeyboardUtils.hideKeyboard(this2.requireActivity());
                MessageBinding views3 = this.views;
                // Same restyling again, this time with the third tab as the chosen one.
                views3.tabOne.setTextColor(ContextCompat.getColor(this2.requireContext(), R.color.defaultunselectedColorLight));
                views3.tabTwo.setTextColor(ContextCompat.getColor(this2.requireContext(), R.color.defaultunselectedColorLight));
                views3.tabThree.setTextColor(ContextCompat.getColor(this2.requireContext(), R.color.black));
                views3.indicatorOne.setVisibility(View.INVISIBLE);
                views3.indicatorTwo.setVisibility(View.INVISIBLE);
                views3.indicatorThree.setVisibility(View.VISIBLE);
                views3.indicatorFour.setVisibility(View.INVISIBLE);

                views3.iconOne.setImageResource(R.drawable.ic_unselected);
                views3.iconTwo.setImageResource(R.drawable.ic_unselected);
                views3.iconThree.setImageResource(R.drawable.ic_selected);
                views3.iconEdit.setImageResource(R.drawable.ic_edit_unselected);

                break;
            case 5:
                MessageBinding views4 = this.views;
                // The keyboard task is posted to run about 50 ms later, so the hideKeyboard call
                // below runs first and does not undo it. Unlike positions 6 and 7, this branch
                // does not request focus on the input field.
                views4.messageInput.postDelayed(new ShowKeyboardTask(views4, 1), 50L);
                CallMsgFragment this3 = fragment;
                KeyboardUtils.hideKeyboard(this3.requireActivity());

                // All three tabs turn grey, and the edit field's indicator and ic_edit icon mark
                // it as the chosen one.
                views4.tabOne.setTextColor(ContextCompat.getColor(this3.requireContext(), R.color.defaultunselectedColorLight));
                views4.tabTwo.setTextColor(ContextCompat.getColor(this3.requireContext(), R.color.defaultunselectedColorLight));
                views4.tabThree.setTextColor(ContextCompat.getColor(this3.requireContext(), R.color.defaultunselectedColorLight));

                views4.indicatorOne.setVisibility(View.INVISIBLE);
                views4.indicatorTwo.setVisibility(View.INVISIBLE);
                views4.indicatorThree.setVisibility(View.INVISIBLE);
                views4.indicatorFour.setVisibility(View.VISIBLE);

                views4.iconOne.setImageResource(R.drawable.ic_unselected);
                views4.iconTwo.setImageResource(R.drawable.ic_unselected);
                views4.iconThree.setImageResource(R.drawable.ic_unselected);
                views4.iconEdit.setImageResource(R.drawable.ic_edit);

                break;
            case 6:
                MessageBinding views5 = this.views;

                views5.tabOne.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.defaultunselectedColorLight));
                views5.tabTwo.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.defaultunselectedColorLight));
                views5.tabThree.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.defaultunselectedColorLight));

                views5.indicatorOne.setVisibility(View.INVISIBLE);
                views5.indicatorTwo.setVisibility(View.INVISIBLE);
                views5.indicatorThree.setVisibility(View.INVISIBLE);
                views5.indicatorFour.setVisibility(View.VISIBLE);

                views5.iconOne.setImageResource(R.drawable.ic_unselected);
                views5.iconTwo.setImageResource(R.drawable.ic_unselected);
                views5.iconThree.setImageResource(R.drawable.ic_unselected);
                views5.iconEdit.setImageResource(R.drawable.ic_edit);
                // Focus moves to the input field before the delayed keyboard task is posted; this
                // branch does not hide the keyboard first.
                View requestFocus = views5.messageInput;
                requestFocus.requestFocus();
                requestFocus.postDelayed(new ShowKeyboardTask(views5, 0), 50L);
                break;
            case 7:
                MessageBinding views6 = this.views;

                views6.tabOne.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.defaultunselectedColorLight));
                views6.tabTwo.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.defaultunselectedColorLight));
                views6.tabThree.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.defaultunselectedColorLight));

                views6.indicatorOne.setVisibility(View.INVISIBLE);
                views6.indicatorTwo.setVisibility(View.INVISIBLE);
                views6.indicatorThree.setVisibility(View.INVISIBLE);
                views6.indicatorFour.setVisibility(View.VISIBLE);

                views6.iconOne.setImageResource(R.drawable.ic_unselected);
                views6.iconTwo.setImageResource(R.drawable.ic_unselected);
                views6.iconThree.setImageResource(R.drawable.ic_unselected);
                views6.iconEdit.setImageResource(R.drawable.ic_edit);
                // Matches position 6 except for the second argument passed to ShowKeyboardTask.
                View requestFocus2 = views6.messageInput;
                requestFocus2.requestFocus();
                requestFocus2.postDelayed(new ShowKeyboardTask(views6, 2), 50L);
                break;
            case 8:
                // Sends the first tab's text through the same shareViaSms path as the other share
                // positions.
                String message = views.tabOne.getText().toString();

                Context context3 = fragment.requireContext();
                CallMsgFragment.shareViaSms(context3, message);
                break;
            default:
                // Any position outside 0 to 8 reaches here and shares the second tab's text.
                String message2 = views.tabTwo.getText().toString();

                Context context4 = fragment.requireContext();
                CallMsgFragment.shareViaSms(context4, message2);
                break;
        }
    }
}

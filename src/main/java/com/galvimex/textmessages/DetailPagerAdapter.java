/*
 * The pager asks for three pages, and createFragment builds a new fragment each time it is asked;
 * any position above 1 gets MoreFragment.
 */
package com.galvimex.textmessages;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * The three pages of the after-call screen: quick messages, reminders and more actions.
 */
public final class DetailPagerAdapter extends FragmentStateAdapter {
    /** Set while a rebuild of the pages is pending. */
    public boolean dirty;

    public DetailPagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new CallMsgFragment();
            case 1:
                return new ReminderFragment();
            default:
                return new MoreFragment();
        }
    }

    @Override
    public int getItemCount() {
        // The count is fixed at three, so positions 0 to 2 are the only ones asked for, and the
        // default branch serves position 2.
        return 3;
    }

    /** Rebuilds every page from createFragment. */
    public void refreshPages() {
        notifyDataSetChanged();
    }
}

package com.galvimex.textmessages;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Passes each selected page position to the pager as its current item, unless a fake drag is
 * running.
 */
public final class PagerPageListener implements PageChangeListener {
    public final ViewPager2 pager;

    public PagerPageListener(ViewPager2 pager) {
        this.pager = pager;
    }

    public final void onPageSelected(PageChangeEvent event) {
        // The current item may not change while a fake drag is in progress
        if (this.pager.isFakeDragging()) {
            throw new IllegalStateException("Cannot change current item when ViewPager2 is fake dragging");
        }
        this.pager.setCurrentItem(event.position);
    }
}

/*
 * Callbacks for a pager's scroll progress, page selection and scroll state changes.
 */
package com.galvimex.textmessages;

public interface PageListener {
    void onPageScrolled(int position, float offset);

    public void onPageSelected(int position);

    public void onPageScrollStateChanged(int state);
}

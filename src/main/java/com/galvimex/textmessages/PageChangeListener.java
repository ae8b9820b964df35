/*
 * Callback interface that receives an event whenever a page is selected.
 */
package com.galvimex.textmessages;

/**
 * Told which page was picked.
 */
public interface PageChangeListener {
    void onPageSelected(PageChangeEvent event);
}

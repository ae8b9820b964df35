/*
 * Callbacks for a refresh, an item added or removed, and a general data change.
 */
package com.galvimex.textmessages;

public interface DialogActionListener {
    void onRefresh();

    void onItemAdded(DialogItem item);

    void onItemRemoved(DialogItem item);

    void onDataChanged();
}

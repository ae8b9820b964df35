/*
 * Pairs an owning ItemSource with a new, initially empty list of items.
 */
package com.galvimex.textmessages;

import java.util.ArrayList;

public final class PendingItems {
    public final ItemSource owner;
    public final ArrayList items;

    public PendingItems(ItemSource owner) {
        this.owner = owner;
        this.items = new ArrayList();
    }
}

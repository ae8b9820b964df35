package com.galvimex.textmessages;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the app's list layout managers; its class loader reads their saved states.
 */
public abstract class LayoutManagerHelper extends RecyclerView.LayoutManager {
}

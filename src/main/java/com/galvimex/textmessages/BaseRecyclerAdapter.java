package com.galvimex.textmessages;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the app's list adapters; every row is bound through a BaseViewHolder.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<BaseViewHolder> {
}

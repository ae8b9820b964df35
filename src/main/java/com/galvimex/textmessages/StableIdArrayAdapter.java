/*
 * ArrayAdapter whose item id is simply the position and which reports those ids as stable. Item 3
 * always has id 3, so an id stays tied to an item only while items are not inserted, removed or
 * reordered.
 */
package com.galvimex.textmessages;

import android.content.Context;
import android.widget.ArrayAdapter;

public final class StableIdArrayAdapter extends ArrayAdapter {
    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final boolean hasStableIds() {
        return true;
    }

    public StableIdArrayAdapter(Context context, int resource, int textViewResourceId, Object[] objects) {
        super(context, resource, textViewResourceId, objects);
    }
}

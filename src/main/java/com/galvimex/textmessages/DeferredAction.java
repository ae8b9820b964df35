/*
 * Packs one deferred step into a Runnable, chosen by kind: updating a holder's builders with arg,
 * notifying a snapshot of change listeners, or smooth-scrolling a list to arg.
 */
package com.galvimex.textmessages;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Work is chosen by kind: 0 updates builders, 1 notifies listeners, 2 and any other value scroll
 * the list smoothly to position arg.
 */
public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object target;
    public final int arg;

    public DeferredAction(Object target, int arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Kind 3 has no case of its own, so it falls to the default branch and the target must be the
     * RecyclerView itself.
     */
    public DeferredAction(int position, RecyclerView recycler) {
        this.kind = 3;
        this.arg = position;
        this.target = recycler;
    }

    /**
     * The list is copied, so listeners added or removed later do not change who is notified; the
     * throwable is not stored.
     */
    public DeferredAction(List list, int action, Throwable throwable) {
        this.kind = 1;
        EmojiInitCallback.checkNotNull(list, "initCallbacks cannot be null");
        this.target = new ArrayList(list);
        this.arg = action;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                StringBuilders holder = (StringBuilders) ((ExecutorHolder) this.target).builders;
                // No update runs while the holder has no builders.
                if (holder != null) {
                    holder.update(this.arg);
                }
                break;
            }
            case 1: {
                ArrayList list = (ArrayList) this.target;
                int size = list.size();
                int action = this.arg;
                // An action of 1 calls onCleared on each listener in list order; any other action,
                // such as 0 or 2, calls onChanged.
                if (action != 1) {
                    for (int i = 0; i < size; i++) {
                        ChangeListener listener = (ChangeListener) list.get(i);
                        listener.onChanged();
                    }
                    break;
                } else {
                    for (int i = 0; i < size; i++) {
                        ChangeListener listener = (ChangeListener) list.get(i);
                        listener.onCleared();
                    }
                    break;
                }
            }
            // The target must be a DatePickerFragment here; its recyclerView is the one scrolled.
            case 2: {
                ((DatePickerFragment) this.target).recyclerView.smoothScrollToPosition(this.arg);
                break;
            }
            default: {
                RecyclerView recyclerView = (RecyclerView) this.target;
                recyclerView.smoothScrollToPosition(this.arg);
                break;
            }
        }
    }
}

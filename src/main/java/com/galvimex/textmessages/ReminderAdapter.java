/*
 * ListAdapter of ChatSettings reminders: updateList submits a new list, which ListAdapter diffs
 * off the main thread against the current one. Each row then shows the title, the date and a
 * padded time, and forwards taps on its two icons to the callbacks.
 */
package com.galvimex.textmessages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Rows of the reminder tab: title and when it rings, with an edit and a delete icon that hand the
 * row's reminder to onEdit and onDelete. A new list is diffed against the shown one with
 * DEFAULT_LISTENER.
 */
public final class ReminderAdapter extends ListAdapter<Object, ReminderAdapter.Holder> {
    /** Compares reminder rows for list updates. */
    public static final CompletionListener DEFAULT_LISTENER = new CompletionListener(0);

    public final Function1 onEdit;
    public final Function1 onDelete;

    public ReminderAdapter(Function1 onEdit, Function1 onDelete) {
        super(DEFAULT_LISTENER);
        this.onEdit = onEdit;
        this.onDelete = onDelete;
    }

    public final void updateList(List list) {
        submitList(list);
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row's layout params apply.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reminder, parent, false));
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        // Items are cast to ChatSettings, so the submitted list must hold only ChatSettings
        // objects.
        ChatSettings reminder = (ChatSettings) getItem(position);
        holder.title.setText(reminder.title);
        // Shows the date, then hour and minute padded to two digits, e.g. date Today, hour 9 and
        // minute 5 give Today, 09:05.
        holder.time.setText(reminder.date + ", " + twoDigits(reminder.hour) + ":" + twoDigits(reminder.minute));
        // Listeners are set again on every bind, so a recycled holder acts on the reminder it now
        // shows, not an earlier one.
        holder.edit.setOnClickListener(v -> onEdit.invoke(reminder));
        holder.delete.setOnClickListener(v -> onDelete.invoke(reminder));
    }

    /** "7" becomes "07"; longer or missing values are shown as they are. */
    public static String twoDigits(String value) {
        // Only a one-character string is padded; null comes out as the text null through
        // String.valueOf.
        return value != null && value.length() == 1 ? "0" + value : String.valueOf(value);
    }

    /** Views of one item_reminder row. */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView time;
        public final ImageView edit;
        public final ImageView delete;

        public Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tvReminderTitle);
            time = itemView.findViewById(R.id.tvReminderTime);
            edit = itemView.findViewById(R.id.ivReminderEdit);
            delete = itemView.findViewById(R.id.ivReminderDelete);
        }
    }
}

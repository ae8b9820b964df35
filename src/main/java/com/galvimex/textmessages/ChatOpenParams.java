/*
 * Rows come from prepareList, which puts header models between the contacts. From then on the
 * adapter tells the two kinds apart only by isHeader: headers get a TextView built in code,
 * contacts an inflated row with a photo and text. getItemCount and binding read only items, so
 * allItems affects nothing shown until its rows are copied into items.
 */
package com.galvimex.textmessages;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvimex.textmessages.model.SMSmsgModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The contact list of the new-conversation screen: contacts in name order under a header row
 * for each initial. items are the rows shown (a search narrows them), allItems every row. A tap
 * on a contact opens the chat with it.
 */
public final class ChatOpenParams extends BaseRecyclerAdapter {
    /**
     * View types returned by getItemViewType and checked again by onCreateViewHolder.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_CONTACT = 1;

    public final Context context;
    public final boolean fromScheduled;
    public ArrayList items = new ArrayList();
    public List allItems = new ArrayList();

    public ChatOpenParams(Context context, boolean fromScheduled) {
        this.context = context;
        this.fromScheduled = fromScheduled;
    }

    /** The rows for a list of contacts: the contacts, each new initial preceded by its header. */
    public static List toContactList(List contacts) {
        // The input is copied into an ArrayList because prepareList takes that type; the caller's
        // list is not changed.
        return prepareList(new ArrayList(contacts));
    }

    /** Inserts a header row before the first contact of each initial ('#' for non-letters). */
    public static ArrayList prepareList(ArrayList contacts) {
        // A header appears only where the initial changes, so the input must already be in name
        // order. Anna, Ben, Bob, 1Pizza gives A, Anna, B, Ben, Bob, #, 1Pizza, but an unsorted
        // Ben, Anna, Bob gives B, Ben, A, Anna, B, Bob.
        ArrayList rows = new ArrayList();
        String lastInitial = null;
        for (Object item : contacts) {
            SMSmsgModel contact = (SMSmsgModel) item;
            String initial = initialOf(contact.getPersonname());
            if (!initial.equals(lastInitial)) {
                rows.add(new SMSmsgModel(initial, true));
                lastInitial = initial;
            }
            rows.add(contact);
        }
        return rows;
    }

    private static String initialOf(String name) {
        // A null or empty name, or one starting with a digit or symbol, falls under '#'.
        if (name == null || name.isEmpty() || !Character.isLetter(name.charAt(0))) {
            return "#";
        }
        // Uppercased in the default locale, so "alex" and "Anna" share the header A.
        return name.substring(0, 1).toUpperCase(Locale.getDefault());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return ((SMSmsgModel) items.get(position)).isHeader() ? TYPE_HEADER : TYPE_CONTACT;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            TextView header = new TextView(parent.getContext());
            // 12 dp converted to pixels for this screen's density.
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, parent.getResources().getDisplayMetrics());
            // The bottom padding is half of the rest, 6 dp.
            header.setPadding(pad, pad, pad, pad / 2);
            header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new HeaderHolder(header);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_suggetion_front, parent, false);
        SuggestionViewHolder holder = new SuggestionViewHolder(view);
        holder.contactImage = view.findViewById(R.id.idIVContact);
        holder.suggestionText = view.findViewById(R.id.tvsuggetion);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        SMSmsgModel row = (SMSmsgModel) items.get(position);
        // A header row's name holds its initial, which becomes the TextView's text.
        if (row.isHeader()) {
            ((TextView) holder.itemView).setText(row.getPersonname());
            return;
        }
        SuggestionViewHolder contactHolder = (SuggestionViewHolder) holder;
        // Name and number share one text view, on two lines.
        contactHolder.suggestionText.setText(row.getPersonname() + "\n" + row.getPhonenumber());
        String photo = row.getPhoto();
        // A missing photo, whether null or empty, shows the default contact drawable.
        if (photo == null || photo.isEmpty()) {
            com.bumptech.glide.Glide.with(context).load(R.drawable.ic_contacts_profile).into(contactHolder.contactImage);
        } else {
            com.bumptech.glide.Glide.with(context).load(photo).into(contactHolder.contactImage);
        }
        // Set on every bind, which replaces the listener a recycled holder kept from its previous
        // row.
        holder.itemView.setOnClickListener(new MultiActionClickListener(3, this, row));
    }

    /** A header row: its item view is the TextView with the initial. */
    static final class HeaderHolder extends BaseViewHolder {
        HeaderHolder(View itemView) {
            super(itemView);
        }
    }
}

/*
 * Shows a list of contacts as suggestion rows in a RecyclerView, each with a name and an avatar.
 * The name is resolved through the NewConversationScreen, and the avatar is loaded with Glide.
 * onCreateViewHolder inflates a row and stores its image and text views in a SuggestionViewHolder,
 * and onBindViewHolder fills them for one position. The photo preference is read once in the
 * constructor, so changing it later only affects adapters built afterwards.
 */
package com.galvimex.textmessages;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvimex.textmessages.model.SMSmsgModel;
import com.galvimex.textmessages.screens.NewConversationScreen;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public final class ContactSuggestionAdapter extends BaseRecyclerAdapter {
    public final Context context;
    public final NewConversationScreen screen;
    public final ArrayList contacts;
    public final int showProfilePhoto;

    public ContactSuggestionAdapter(NewConversationScreen keyboard, ArrayList contacts, Context context) {
        this.screen = keyboard;
        this.contacts = contacts;
        this.context = context;
        // If the preference is unset, it defaults to 1; only the value 1 turns on real contact
        // photos.
        showProfilePhoto = AdManager.PreferenceStore.getPrefInt(context, 1, "showProfilephoto");
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        SuggestionViewHolder item = (SuggestionViewHolder) holder;
        ArrayList list = contacts;
        // A position past the current list size returns without binding, so a recycled row keeps
        // whatever it showed before.
        if (position >= list.size())
            return;
        SMSmsgModel contact = (SMSmsgModel) list.get(position);
        // The row shows the name the screen resolves for the phone number, not a name stored in
        // the model.
        item.suggestionText.setText(screen.getContactName(contact.getPhonenumber()));
        int prefValue = showProfilePhoto;
        Context ctx = context;
        CircleImageView imageView = item.contactImage;
        // The default profile drawable is used in two cases: the preference is not 1 (for example
        // 0), or the photo lookup returns null. Loading into the same view replaces any earlier
        // Glide request on a recycled row.
        if (prefValue == 1) {
            String str = SmsAccessUtils.getContactPhotoUri(ctx, contact.getPhonenumber());
            if (str == null) {
                com.bumptech.glide.Glide.with(ctx).load(R.drawable.ic_contacts_profile).into(imageView);
            } else {
                com.bumptech.glide.Glide.with(ctx).load(str).into(imageView);
            }
        } else {
            com.bumptech.glide.Glide.with(ctx).load(R.drawable.ic_contacts_profile).into(imageView);
        }

        // The click is attached to the avatar only, not the whole row, and the listener is handed
        // this row's contact directly.
        imageView.setOnClickListener(new IndexedClickListener(3, this, contact));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup vgroup, int vtype) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_suggetion_front, vgroup, false);
        SuggestionViewHolder holder = new SuggestionViewHolder(view);
        holder.contactImage = (CircleImageView) view.findViewById(R.id.idIVContact);
        holder.suggestionText = (TextView) view.findViewById(R.id.tvsuggetion);
        return holder;
    }
}

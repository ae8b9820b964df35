/*
 * Binds a list of SMSmsgModel conversations into list rows showing contact name, photo, last
 * message body, date and read state. getItemCount and onBindViewHolder both read items, so
 * updateList must have set it before the list asks for its size. A row's name is filled from the
 * model when present. Otherwise it comes from the MessageDao cache, and failing that from a
 * background ContactInfoLoader. Numbers longer than 16 characters are resolved through AppUtils,
 * and the result is stored in the DAO. Photos load through Glide, or through ContactInfoLoader
 * when the model holds an empty photo string.
 */
package com.galvimex.textmessages;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvimex.textmessages.model.ContactEntity;
import com.galvimex.textmessages.model.SMSmsgModel;
import com.galvimex.textmessages.screens.MainScreen;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashSet;

public final class ConversationListAdapter extends BaseRecyclerAdapter {
    public ArrayList allItems;
    public MessageDao contactDao;
    /**
     * Used only as the lookup context for AppUtils.resolveContactNames, while screen supplies the
     * Context for Glide and string resources.
     */
    public MainScreen hostScreen;
    public ArrayList<SMSmsgModel> items;
    /**
     * Applied to the date and message text of rows whose Msgread is not "0"; unreadColor is the
     * counterpart for unread rows.
     */
    public int readColor;
    public MainScreen screen;
    /**
     * Value 1 enables per-contact photos and any other value forces the default drawable; reread
     * from preferences on every updateList.
     */
    public int showProfilePhoto;
    public HashSet uniqueKeys;
    public int unreadColor;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final long getItemId(int i) {
        // The id is just the position, so a row's id changes whenever the list is replaced or
        // reordered.
        return i;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        FrontItemViewHolder frontItemViewHolder = (FrontItemViewHolder) baseViewHolder;
        // A position past the end of items leaves the recycled row's views untouched.
        if (i < this.items.size()) {
            SMSmsgModel sMSmsgModel = this.items.get(i);
            String phonenumber = sMSmsgModel.getPhonenumber();
            String personname = sMSmsgModel.getPersonname();
            String photo = sMSmsgModel.getPhoto();
            int length = sMSmsgModel.getPhonenumber().length();
            Context context = this.screen;
            MessageDao messageDao = this.contactDao;
            // Numbers longer than 16 characters skip the personname checks below. The resolved
            // name is cached in the DAO and written to the model. It is then posted to the front
            // of the main-thread queue through CallbackCallable kind 19 to set the row text. If
            // insertion throws, the stack trace is printed and the name view keeps whatever text
            // it had.
            if (length > 16) {
                String resolveContactNames = AppUtils.resolveContactNames(this.hostScreen, sMSmsgModel.getPhonenumber());
                try {
                    messageDao.insertContact(new ContactEntity(sMSmsgModel.getPhonenumber(), resolveContactNames));
                    sMSmsgModel.setPersonname(resolveContactNames);
                    new Handler(Looper.getMainLooper()).postAtFrontOfQueue(new CallbackCallable(19, frontItemViewHolder, resolveContactNames));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (personname != null && personname.isEmpty()) {
                String findContactName = messageDao.findContactName(phonenumber);
                if (findContactName != null && !findContactName.trim().isEmpty() && findContactName != phonenumber) {
                    frontItemViewHolder.nameView.setText(findContactName);
                    sMSmsgModel.setPersonname(findContactName);
                } else {
                    // On a cache miss or blank cached name, the loader looks the contact up off
                    // the main thread and fills nameView itself.
                    new ContactInfoLoader(this, sMSmsgModel, frontItemViewHolder.nameView).execute(new Void[0]);
                }
            } else {
                frontItemViewHolder.nameView.setText(personname);
            }
            // An empty photo string means not yet looked up, so the loader (mode 3) fetches it.
            // Null means there is no photo, so the default drawable shows. Any other string is
            // handed to Glide as the image source.
            if (this.showProfilePhoto == 1) {
                if (photo != null && photo.isEmpty()) {
                    new ContactInfoLoader(this, context, sMSmsgModel, frontItemViewHolder.contactPhoto, 3).execute(new Void[0]);
                } else if (photo == null) {
                    com.bumptech.glide.Glide.with(context).load(R.drawable.ic_contacts_profile).into(frontItemViewHolder.contactPhoto);
                } else {
                    com.bumptech.glide.Glide.with(context).load(photo).into(frontItemViewHolder.contactPhoto);
                }
            } else {
                com.bumptech.glide.Glide.with(context).load(R.drawable.ic_contacts_profile).into(frontItemViewHolder.contactPhoto);
            }
            // Msgread "0" is unread: the indicator becomes visible (0) and the text uses
            // unreadColor. Otherwise the indicator is GONE.
            if (sMSmsgModel.getMsgread().equals("0")) {
                frontItemViewHolder.readStatusLayout.setVisibility(View.VISIBLE);
                frontItemViewHolder.dateTimeView.setTextColor(this.unreadColor);
                frontItemViewHolder.messageTextView.setTextColor(this.unreadColor);
            } else {
                frontItemViewHolder.readStatusLayout.setVisibility(View.GONE);
                frontItemViewHolder.dateTimeView.setTextColor(this.readColor);
                frontItemViewHolder.messageTextView.setTextColor(this.readColor);
            }
            // Type 3 is a draft: prefix the body with a coloured label
            if (sMSmsgModel.getType() == 3) {
                // A draft with an empty body does not set the message text in this method.
                if (!sMSmsgModel.getLastMessagebody().isEmpty()) {
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    spannableStringBuilder.append((CharSequence) context.getString(R.string.draft));
                    // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text appended afterwards does not
                    // inherit the colour. The label alone is tinted and the following " " plus
                    // body keep the row's text colour.
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.app_theme_color)), 0, spannableStringBuilder.length(), 33);
                    spannableStringBuilder.append((CharSequence) " ");
                    spannableStringBuilder.append((CharSequence) sMSmsgModel.getLastMessagebody());
                    frontItemViewHolder.messageTextView.setText(spannableStringBuilder);
                }
            } else {
                frontItemViewHolder.messageTextView.setText(sMSmsgModel.getLastMessagebody());
            }
            // Msgdate must hold a long in decimal string form; anything else makes Long.parseLong
            // throw NumberFormatException, which nothing here catches.
            frontItemViewHolder.dateTimeView.setText(TimeFormatter.formatTime(Long.parseLong(sMSmsgModel.getMsgdate())));
            // Listener kind 1 carries this row's model, so the click acts on the conversation
            // bound at this moment.
            frontItemViewHolder.clickArea.setOnClickListener(new MultiActionClickListener(1, this, sMSmsgModel));
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_main_screen_front, viewGroup, false);
        FrontItemViewHolder frontItemViewHolder = new FrontItemViewHolder(inflate);
        frontItemViewHolder.contactPhoto = (CircleImageView) inflate.findViewById(R.id.contactPhoto);
        frontItemViewHolder.dateTimeView = (TextView) inflate.findViewById(R.id.tv_dateTime);
        TextView textView = (TextView) inflate.findViewById(R.id.tv_smsunread);
        frontItemViewHolder.messageTextView = (TextView) inflate.findViewById(R.id.tvMsgText);
        frontItemViewHolder.nameView = (TextView) inflate.findViewById(R.id.tv_name);
        frontItemViewHolder.readStatusLayout = (RelativeLayout) inflate.findViewById(R.id.rlt_readlay);
        RelativeLayout relativeLayout = (RelativeLayout) inflate.findViewById(R.id.rlt_profileimg);
        RelativeLayout relativeLayout2 = (RelativeLayout) inflate.findViewById(R.id.rltImgMain);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.pinIcon);
        frontItemViewHolder.clickArea = (RelativeLayout) inflate.findViewById(R.id.rltClickMsg);
        return frontItemViewHolder;
    }

    public final void updateList(ArrayList arrayList) {
        this.showProfilePhoto = AppSettings.instance.getPrefInt(this.screen, 1, "showProfilephoto");
        // The list is kept by reference, so later changes the caller makes to it show up on the
        // next rebind without another call.
        this.items = arrayList;
        notifyDataSetChanged();
    }
}

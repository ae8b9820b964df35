/*
 * Binds the rows of the blocked screen's list from SMSmsgModel items. Each bind sets the contact
 * name, photo, message preview with a draft label, and date. It also attaches the row click
 * handlers. The items list is the same object as BlockedScreen.blockedList, so the screen edits
 * that list and then calls notifyDataSetChanged. Row layout follows the screen's selection bar:
 * selectionRow replaces the dot/time area while the bar is VISIBLE. The adapter has no state of
 * its own for this, so entering or leaving selection mode needs a full rebind.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvimex.textmessages.model.SMSmsgModel;
import com.galvimex.textmessages.screens.BlockedScreen;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashSet;

public final class BlockedMessageAdapter extends BaseRecyclerAdapter {
    public ListItemCallback listener;
    public ArrayList items;
    public BlockedScreen activity;
    public BlockedScreen screen;
    public HashSet selectedIds;
    /**
     * Background colour applied to every row's click area on each bind.
     */
    public int highlightColor;
    public int textColor;
    /**
     * 1 loads contact photos; any other value shows the default profile drawable.
     */
    public int photoMode;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Returning the position makes each position its own view type, so RecyclerView never
        // reuses a holder across positions.
        return i;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        BlockedItemViewHolder blockedItemViewHolder = (BlockedItemViewHolder) baseViewHolder;
        // Skips positions past the end of items, which can occur while the list shrinks before the
        // notify.
        if (i < this.items.size()) {
            SMSmsgModel message = (SMSmsgModel) this.items.get(i);
            blockedItemViewHolder.clickRow.setBackgroundColor(this.highlightColor);
            BlockedScreen blockedScreen = this.screen;
            // Rows mirror the selection bar. When it is VISIBLE, the selection control
            // replaces the dot/time area.
            if (blockedScreen.binding.selectionBar.getVisibility() == View.VISIBLE) {
                blockedItemViewHolder.selectionRow.setVisibility(View.VISIBLE);
                blockedItemViewHolder.dotTimeRow.setVisibility(View.GONE);
            } else {
                blockedItemViewHolder.selectionRow.setVisibility(View.GONE);
                blockedItemViewHolder.dotTimeRow.setVisibility(View.VISIBLE);
            }
            String phonenumber = message.getPhonenumber();
            String personname = message.getPersonname();
            String photo = message.getPhoto();
            TextView textView = blockedItemViewHolder.nameText;
            // A name is looked up only when it is empty; a null name falls to the else branch and
            // is set unchanged.
            if (personname != null && personname.isEmpty()) {
                // long values hold several numbers of a group conversation
                if (message.getPhonenumber().length() > 16) {
                    // Numbers longer than 16 characters go through the multi-contact lookup; the
                    // result is cached on the model and posted to the front of the main-thread
                    // queue with the holder.
                    String contactNames = AppUtils.resolveContactNames(blockedScreen, message.getPhonenumber());
                    try {
                        message.setPersonname(contactNames);
                        new Handler(Looper.getMainLooper()).postAtFrontOfQueue(new CallbackCallable(4, blockedItemViewHolder, contactNames));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // The looked-up name is cached on the model, so later binds of this row take
                    // the else branch and skip the lookup.
                    String contactName = SmsAccessUtils.getContactName(blockedScreen, message.getPhonenumber());
                    textView.setText(contactName);
                    message.setPersonname(contactName);
                }
            } else {
                textView.setText(personname);
            }
            Context context = this.activity;
            int mode = this.photoMode;
            CircleImageView circleImageView = blockedItemViewHolder.contactPhoto;
            if (mode == 1) {
                // An empty photo string starts an async contact-info load; null shows the default
                // drawable; any other string is loaded by Glide as the image source.
                if (photo != null && photo.isEmpty()) {
                    new ContactInfoLoader(this, context, message, blockedItemViewHolder.contactPhoto, 1).execute(new Void[0]);
                } else if (photo == null) {
                    com.bumptech.glide.Glide.with(context).load(R.drawable.ic_contacts_profile_red).into(circleImageView);
                } else {
                    com.bumptech.glide.Glide.with(context).load(photo).into(circleImageView);
                }
            } else {
                com.bumptech.glide.Glide.with(context).load(R.drawable.ic_contacts_profile_red).into(circleImageView);
            }
            if (message.getMsgread().equals("0")) {
                blockedItemViewHolder.readRow.setVisibility(View.GONE);
                blockedItemViewHolder.dateTimeText.setTextColor(this.textColor);
                blockedItemViewHolder.messageText.setTextColor(this.textColor);
            } else {
                blockedItemViewHolder.readRow.setVisibility(View.GONE);
                blockedItemViewHolder.dateTimeText.setTextColor(this.textColor);
                blockedItemViewHolder.messageText.setTextColor(this.textColor);
            }
            // type 3 is a draft message
            if (message.getType() == 3) {
                if (message.getLastMessagebody() != "") {
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    spannableStringBuilder.append(context.getString(R.string.draft));
                    // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the theme colour covers only the
                    // draft label and not the body appended after it.
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.app_theme_color)), 0, spannableStringBuilder.length(), 33);
                    spannableStringBuilder.append(" " + message.getLastMessagebody());
                    blockedItemViewHolder.messageText.setText(spannableStringBuilder);
                }
            } else {
                blockedItemViewHolder.messageText.setText(message.getLastMessagebody());
            }
            // msgdate must hold epoch milliseconds as digits; a non-numeric value throws
            // NumberFormatException out of the bind.
            blockedItemViewHolder.dateTimeText.setText(DateFormatter.formatDate(Long.parseLong(message.getMsgdate())));
            blockedItemViewHolder.dotTimeRow.setOnClickListener(new ClickDispatcher(blockedItemViewHolder, 1));
            // The listener gets the bound position i, which becomes stale if rows are removed
            // without a full rebind.
            ChatItemClickListener chatItemClickListener = new ChatItemClickListener(this, blockedItemViewHolder, message, phonenumber, i);
            blockedItemViewHolder.clickRow.setOnClickListener(chatItemClickListener);
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_blocked_front, viewGroup, false);
        BlockedItemViewHolder blockedItemViewHolder = new BlockedItemViewHolder(inflate);
        blockedItemViewHolder.contactPhoto = (CircleImageView) inflate.findViewById(R.id.contactPhoto);
        blockedItemViewHolder.dateTimeText = (TextView) inflate.findViewById(R.id.tv_dateTime);
        TextView unreadText = (TextView) inflate.findViewById(R.id.tv_smsunread);
        blockedItemViewHolder.messageText = (TextView) inflate.findViewById(R.id.tvMsgText);
        blockedItemViewHolder.nameText = (TextView) inflate.findViewById(R.id.tv_name);
        blockedItemViewHolder.readRow = (RelativeLayout) inflate.findViewById(R.id.rlt_readlay);
        RelativeLayout profileImageLayout = (RelativeLayout) inflate.findViewById(R.id.rlt_profileimg);
        RelativeLayout imageMainLayout = (RelativeLayout) inflate.findViewById(R.id.rltImgMain);
        blockedItemViewHolder.clickRow = (RelativeLayout) inflate.findViewById(R.id.rltClickMsg);
        blockedItemViewHolder.dotTimeRow = (RelativeLayout) inflate.findViewById(R.id.rlt_dot_time);
        blockedItemViewHolder.selectionRow = (RelativeLayout) inflate.findViewById(R.id.rlt_selection);
        return blockedItemViewHolder;
    }
}

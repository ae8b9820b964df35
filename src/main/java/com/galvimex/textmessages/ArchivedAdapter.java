/*
 * Shows archived conversations as RecyclerView rows, one SMSmsgModel per row, and binds each row's
 * name, photo, read state, preview text and time. Binding fills in missing data lazily. An empty
 * person name is looked up and written back into the model. An empty photo starts an ImageLoadTask
 * that later stores the found photo in the model. Selection mode is read from the host screen's
 * selection toolbar visibility at bind time, so clearSelection must rebind all rows after leaving
 * it. Clicks and long clicks are handed to listener objects that receive the adapter, the position
 * and the holder.
 */
package com.galvimex.textmessages;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvimex.textmessages.model.SMSmsgModel;
import com.galvimex.textmessages.screens.ArchivedScreen;

import java.util.ArrayList;
import java.util.HashSet;

public final class ArchivedAdapter extends BaseRecyclerAdapter {

    /**
     * Theme colour for the date and preview of unread rows; unselectedColor is used for them once
     * the message is read.
     */
    public final int textColor;
    public ArrayList items;
    /**
     * Tracks the rows picked in selection mode; clearSelection empties it.
     */
    public final HashSet selectedItems;
    public final ArchivedScreen screen;
    public final ArchivedScreen archivedScreen;
    public final int defaultBgColor;
    public final int unselectedColor;
    /**
     * Read once in the constructor from the showProfilephoto preference, with 1 as the default.
     * Only the value 1 loads real photos, so a change to the setting takes effect only in a new
     * adapter.
     */
    public final int showProfilePhoto;
    public final androidx.activity.result.ActivityResultLauncher chatLauncher;

    public ArchivedAdapter(ArrayList data, ArchivedScreen host, androidx.activity.result.ActivityResultLauncher cb){
        super();
        this.selectedItems = new HashSet();
        this.items = data;
        new ArrayList(this.items);
        this.screen = host;
        Context ctx = this.screen;
        this.archivedScreen = host;
        this.chatLauncher = cb;
        this.showProfilePhoto = AppSettings.instance.getPrefInt(ctx, 1, "showProfilephoto");

        // Each colour attribute is resolved from the host activity's theme into its own
        // TypedValue, and its data field holds the resolved colour integer.
        TypedValue tv = new TypedValue();
        this.screen.getTheme().resolveAttribute(R.attr.defaultBgColor, tv, true);
        this.defaultBgColor = tv.data;

        TypedValue tv2 = new TypedValue();
        this.screen.getTheme().resolveAttribute(R.attr.textDefaultColor, tv2, true);
        this.textColor = tv2.data;

        TypedValue tv3 = new TypedValue();
        this.screen.getTheme().resolveAttribute(R.attr.defaultunselectedColor, tv3, true);
        this.unselectedColor = tv3.data;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * Each position is its own view type, so RecyclerView reuses a holder only for the same
     * position; onCreateViewHolder ignores the type.
     */
    @Override
    public final int getItemViewType(int i) {
        return i;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int i) {
        ArchivedViewHolder viewHolder = (ArchivedViewHolder) holder;
        // A position past the end of items leaves the holder unchanged.
        if (i >= this.items.size()) {
            return;
        }

        SMSmsgModel model = (SMSmsgModel) this.items.get(i);
        // Reset on every bind so a reused holder starts from the default background.
        viewHolder.clickLayout.setBackgroundColor(this.defaultBgColor);

        // Selection mode is detected from the host's toolbar visibility. When it is visible, the
        // selection column shows and the dot/time column hides; otherwise the toggle icon is also
        // reset to unselected.
        if (this.archivedScreen.binding.selectionToolbar.getVisibility() == View.VISIBLE) {
            viewHolder.selectionLayout.setVisibility(View.VISIBLE);
            viewHolder.dotTimeLayout.setVisibility(View.GONE);
        } else {
            viewHolder.selectToggle.setImageResource(R.drawable.ic_chat_item_un_select);
            viewHolder.selectionLayout.setVisibility(View.GONE);
            viewHolder.dotTimeLayout.setVisibility(View.VISIBLE);
        }

        String phoneNumber = model.getPhonenumber();
        String savedName = model.getPersonname();
        String photo = model.getPhoto();
        TextView textView = viewHolder.nameView;

        // Only an empty, non-null saved name triggers a lookup, and the found name is written back
        // to the model so later binds skip the lookup. A null name falls to the else branch and is
        // set as it is.
        if (savedName != null && savedName.isEmpty()) {
            String personName;
            // Numbers longer than 16 characters go through resolveContactNames, and their text is
            // set by a CallbackCallable posted to the front of the main queue. Shorter numbers use
            // getContactName and set the text directly.
            if (model.getPhonenumber().length() > 16) {
                personName = ToastHelper.resolveContactNames(this.archivedScreen, model.getPhonenumber());
                try {
                    model.setPersonname(personName);
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postAtFrontOfQueue(new CallbackCallable(3, viewHolder, personName));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                personName = ChatScreenChecks.getContactName(this.archivedScreen, model.getPhonenumber());
                textView.setText(personName);
                model.setPersonname(personName);
            }
        } else {
            textView.setText(savedName);
        }

        if (this.showProfilePhoto == 1) {
            // An empty photo string means it has not been looked up yet, so ImageLoadTask mode 0
            // fetches it off the main thread and stores it in the model. A null photo shows the
            // placeholder drawable, and any other value is handed to Glide as it is.
            if (photo != null && photo.isEmpty()) {
                ImageLoadTask task = new ImageLoadTask(this, this.screen, model, viewHolder.contactPhoto, 0);
                task.execute(new Void[0]);
            } else {
                if (photo == null) {
                    Glide.with(this.screen)
                            .load(R.drawable.ic_contacts_profile)
                            .into(viewHolder.contactPhoto);
                } else {
                    Glide.with(this.screen)
                            .load(photo)
                            .into(viewHolder.contactPhoto);
                }
            }
        } else {
            Glide.with(this.screen)
                    .load(R.drawable.ic_contacts_profile)
                    .into(viewHolder.contactPhoto);
        }

        // A msgread value of "0" marks the row unread: the unread indicator shows and date and
        // preview use textColor. Any other value hides the indicator and uses unselectedColor.
        if (model.getMsgread().equals("0")) {
            viewHolder.readStatusLayout.setVisibility(View.VISIBLE);
            viewHolder.dateTimeView.setTextColor(this.textColor);
            viewHolder.messageText.setTextColor(this.textColor);
        } else {
            viewHolder.readStatusLayout.setVisibility(View.GONE);
            viewHolder.dateTimeView.setTextColor(this.unselectedColor);
            viewHolder.messageText.setTextColor(this.unselectedColor);
        }

        // Type 3 rows get the draft label in front of the body. The colour span is set before the
        // body is appended, so it covers only the label; for a five-character label the span is 0
        // to 5, and the appended " " plus body stays uncoloured.
        if (model.getType() == 3) {
            if (model.getLastMessagebody() != "") {
                String draftText = "" + this.screen.getString(R.string.draft);
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                ssb.append((CharSequence) draftText);
                ssb.setSpan(
                        new ForegroundColorSpan(ContextCompat.getColor(this.screen, R.color.app_theme_color)),
                        0,
                        ssb.length(),
                        33
                );
                ssb.append((CharSequence) (" " + model.getLastMessagebody()));

                viewHolder.messageText.setText(ssb);
            }
        } else {
            viewHolder.messageText.setText(model.getLastMessagebody());
        }

        String msgDate = model.getMsgdate();
        // msgdate is parsed as a long before formatting, so a non-numeric value throws
        // NumberFormatException here.
        viewHolder.dateTimeView.setText(MessageDateFormatter.formatTime(Long.parseLong(msgDate)));

        // Listeners are rebuilt on every bind so that they capture this bind's position, model and
        // holder.
        ChatItemLongClickListener longClickListener = new ChatItemLongClickListener(this, i, viewHolder, 0);
        viewHolder.clickLayout.setOnLongClickListener(longClickListener);

        ChatItemClickListener clickListener = new ChatItemClickListener(this, model, phoneNumber, i, viewHolder);
        viewHolder.clickLayout.setOnClickListener(clickListener);
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates the row and caches each child view in the holder once, so binding does not
        // repeat findViewById.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_archived_front, parent, false);

        ArchivedViewHolder holder = new ArchivedViewHolder(view);
        holder.contactPhoto = view.findViewById(R.id.contactPhoto);
        holder.dateTimeView = view.findViewById(R.id.tv_dateTime);
        holder.messageText = view.findViewById(R.id.tvMsgText);
        holder.nameView = view.findViewById(R.id.tv_name);
        holder.readStatusLayout = view.findViewById(R.id.rlt_readlay);
        holder.clickLayout = view.findViewById(R.id.rltClickMsg);
        holder.selectionLayout = view.findViewById(R.id.rlt_selection);
        holder.selectToggle = view.findViewById(R.id.iv_select_toggle);
        holder.dotTimeLayout = view.findViewById(R.id.rlt_dot_time);

        return holder;
    }

    /**
     * Leaves selection mode: empties selectedItems, tells the screen to switch selection mode off,
     * then rebinds every row so each reads the toolbar visibility again.
     */
    public final void clearSelection() {
        this.selectedItems.clear();
        this.archivedScreen.setSelectionMode(false);
        this.notifyDataSetChanged();
    }
}

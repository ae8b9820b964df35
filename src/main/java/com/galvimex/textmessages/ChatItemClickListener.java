/*
 * Handles taps on rows of two conversation lists, archived and blocked, with the constructor used
 * fixing which one through mode. When the screen's selection toolbar is hidden, a tap opens the
 * conversation in ChatScreen, first marking it read if its unread flag is "0". When the toolbar is
 * visible, an archived row toggles its own selection, and a blocked row instead brings up an
 * unblock dialog. The chosen conversation reaches ChatScreen through the static
 * ChatScreen.currentConversation field, which is set before the screen is launched.
 */
package com.galvimex.textmessages;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import android.view.ViewGroup;
import com.galvimex.textmessages.model.SMSmsgModel;
import com.galvimex.textmessages.screens.ArchivedScreen;
import com.galvimex.textmessages.screens.BlockedScreen;
import com.galvimex.textmessages.screens.ChatScreen;

public final class ChatItemClickListener implements View.OnClickListener {
    public final BaseRecyclerAdapter owner;
    public final SMSmsgModel model;
    public final String address;
    public final int index;
    public final BaseViewHolder holder;
    /**
     * Set by the constructor, 0 for the archived one and 1 for the blocked one; onClick casts
     * owner and holder according to it, so the adapter and holder types must match the constructor
     * used.
     */
    public final int mode;

    /**
     * Archived-list variant (mode 0); index is the value later added to or removed from the
     * adapter's selectedItems.
     */
    public ChatItemClickListener(ArchivedAdapter adapter, SMSmsgModel model, String address, int index, ArchivedViewHolder holder) {
        this.mode = 0;
        this.owner = adapter;
        this.model = model;
        this.address = address;
        this.index = index;
        this.holder = holder;
    }

    /**
     * Blocked-list variant (mode 1); the holder comes before the model here, unlike in the
     * archived constructor.
     */
    public ChatItemClickListener(BlockedMessageAdapter adapter, BlockedItemViewHolder holder, SMSmsgModel model, String address, int index) {
        this.mode = 1;
        this.owner = adapter;
        this.holder = holder;
        this.model = model;
        this.address = address;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                ArchivedAdapter this_=(ArchivedAdapter)owner;
                // A hidden toolbar means no selection is under way, so the tap opens the
                // conversation instead of toggling the row.
                if (this_.archivedScreen.binding.selectionToolbar.getVisibility() != View.VISIBLE) {
                    ArchivedScreen archivedScreen = this_.screen;
                    SMSmsgModel model_ = model;
                    String address_ = address;
                    // Only a flag of "0" triggers marking read; the model is then set to "1" in
                    // place and the whole list redrawn, so the unread marker clears without
                    // reloading.
                    if ((model_.getMsgread()).equals("0")) {
                        String messagebody = model_.getLastMessagebody();
                        SmsAccessUtils.markConversationRead(archivedScreen, address_, messagebody);
                        model_.setMsgread ("1");
                        this_.notifyDataSetChanged(); }
                    Intent intent = new Intent(archivedScreen, ChatScreen.class);
                    intent.putExtra("notification",false);
                    // ChatScreen takes the conversation from this static field rather than from
                    // the intent, so it must be assigned before the launch.
                    ChatScreen.currentConversation=model_;
                    this_.chatLauncher.launch(intent);
                    this_.clearSelection();
                } else {
                    this_.archivedScreen.setSelectionMode(true);
                    // A selected row is deselected, otherwise selected; in both cases the
                    // selection layout shows and the dot and time area hides, and only the toggle
                    // icon differs. Example: selectedItems holds {2, 5}, tapping index 5 leaves
                    // {2} and the count text reads 1.
                    if (this_.selectedItems.contains(index)) { this_.selectedItems.remove(index);
                        ((ArchivedViewHolder)holder).selectionLayout.setVisibility (View.VISIBLE);
                        ((ArchivedViewHolder)holder).dotTimeLayout.setVisibility (View.GONE);
                        ((ArchivedViewHolder)holder).selectToggle.setImageResource (R.drawable.ic_chat_item_un_select); }
                    else { this_.selectedItems.add(index);
                        ((ArchivedViewHolder)holder).selectionLayout.setVisibility(View.VISIBLE);
                        ((ArchivedViewHolder)holder).dotTimeLayout.setVisibility (View.GONE);
                        ((ArchivedViewHolder)holder).selectToggle.setImageResource (R.drawable.ic_chat_item_select); }
                    int selectedCount = this_.selectedItems.size();
                    this_.archivedScreen.binding.selectedCountText.setText(String.valueOf(selectedCount));
                }
                break;
            default:
                BlockedMessageAdapter this_0=(BlockedMessageAdapter)owner;
                Context activity = this_0.activity;
                ((BlockedItemViewHolder)holder).clickRow.setPressed(true);
                // In selection mode a blocked row offers to unblock instead of opening; the dialog
                // is built only when the adapter's listener is set, and that listener is cast to
                // BlockedScreen.
                if (this_0.screen.binding.selectionToolbar.getVisibility() == View.VISIBLE) { ListItemCallback listener = this_0.listener;
                    if (listener != null) {
                        BlockedScreen screen = (BlockedScreen) listener;
                        Dialog dialog = new Dialog ( screen, R.style.CustomDialog);
                        dialog.setContentView(R.layout.dialog_unblock);
                        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.setCancelable(true);
                        dialog.show();
                        dialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
                        dialog.findViewById(R.id.info_close).setOnClickListener(new DialogDismissListener(dialog, 0));
                        // The confirm button gets the dialog, row index and model, so it can act
                        // on this row and close the dialog.
                        dialog.findViewById(R.id.allow).setOnClickListener(new BlockNumberClickListener(screen, dialog, index, model));
                        dialog.show();
                    }
                    ((BlockedItemViewHolder)holder).clickRow.setPressed(false); }
                else {
                    SMSmsgModel model_ = model;
                    String address_ = address;
                    if ((model_.getMsgread()).equals("0")) {
                        String messagebody = model_.getLastMessagebody();
                        SmsAccessUtils.markConversationRead(activity, address_, messagebody);
                        model_.setMsgread ("1");
                        this_0.notifyDataSetChanged(); }
                    // Unlike the archived path, this adds the "from" and "blockscreen" extras and
                    // starts the activity directly.
                    Intent intent = new Intent(activity, ChatScreen.class).putExtra("from", 36).putExtra("blockscreen",true);
                    intent.putExtra("notification", false);
                    ChatScreen.currentConversation=model_;
                    activity.startActivity(intent);
                    ((BlockedItemViewHolder)holder).clickRow.setPressed(false);
                    // Opening a chat also ends any selection: ids cleared, selection mode off,
                    // list redrawn.
                    this_0.selectedIds.clear();
                    this_0.screen.setSelectionMode(false);
                    this_0.notifyDataSetChanged(); }
                break;
        }
    }
}

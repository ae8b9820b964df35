/*
 * Shared click handler for the archived-messages screen, where the mode picks the action: 0 goes
 * back, 1 opens a delete confirmation dialog, 2 unarchives the selected conversations, 3 closes
 * the dialog and any other mode deletes the selected conversations. The dialog from mode 1 wires
 * its close and allow buttons to new instances of this class in modes 3 and 4. The unarchive and
 * delete paths both read the adapter's selected positions and remove the matching rows from the
 * screen's list. They then clear the selection, refresh the adapter and empty view, and start a
 * MainScreenTask.
 */
package com.galvimex.textmessages;

import android.app.Dialog;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galvimex.textmessages.model.SMSmsgModel;
import com.galvimex.textmessages.screens.ArchivedScreen;
import com.galvimex.textmessages.screens.MainScreen;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class ArchivedScreenClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value other than 0 to 3 runs the delete path.
     */
    public final int mode;
    public final ArchivedScreen screen;

    public ArchivedScreenClickListener(ArchivedScreen archivedScreen, int i) {
        this.mode = i;
        this.screen = archivedScreen;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ArchivedScreen archivedScreen = this.screen;
        switch (this.mode) {
            case 0:
                archivedScreen.onBackPressed();
                return;
            case 1:
                // The dialog is stored on the screen so that the mode 3 and mode 4 listeners can
                // later dismiss this same instance.
                archivedScreen.deleteDialog = new Dialog(archivedScreen, R.style.CustomDialog);
                archivedScreen.deleteDialog.setContentView(R.layout.dialog_delete_chat);
                archivedScreen.deleteDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                archivedScreen.deleteDialog.setCanceledOnTouchOutside(true);
                archivedScreen.deleteDialog.setCancelable(true);
                archivedScreen.deleteDialog.show();
                archivedScreen.deleteDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
                // The close button only dismisses, and the allow button runs the delete path
                // through the default case.
                archivedScreen.deleteDialog.findViewById(R.id.info_close).setOnClickListener(new ArchivedScreenClickListener(archivedScreen, 3));
                archivedScreen.deleteDialog.findViewById(R.id.allow).setOnClickListener(new ArchivedScreenClickListener(archivedScreen, 4));
                archivedScreen.deleteDialog.show();
                return;
            case 2:
                ArrayList messages = archivedScreen.messageList;
                // With a missing or empty list there is nothing to unarchive, so no snackbar is
                // shown and no task is started.
                if (messages == null || messages.isEmpty()) {
                    return;
                }
                ArrayList unarchived = new ArrayList();
                ArrayList positions = new ArrayList();
                // Selected entries are positions in messageList as it stands now. Rows are only
                // gathered in this loop and removed after it, so each index still points at the
                // right message while the database is updated.
                Iterator iterator = archivedScreen.adapter.selectedItems.iterator();
                while (iterator.hasNext()) {
                    Integer position = (Integer) iterator.next();
                    SMSmsgModel message = (SMSmsgModel) archivedScreen.messageList.get(position.intValue());
                    archivedScreen.dbHelper.unarchiveSmsById(message.getId());
                    // The unarchived rows and their old positions are kept in matching order and
                    // passed to the snackbar's undo action.
                    unarchived.add(message);
                    positions.add(position);
                }
                ArchivedAdapter clearedAdapter = archivedScreen.adapter;
                // Selection is cleared here because the stored positions would no longer match the
                // rows once the list shrinks.
                clearedAdapter.selectedItems.clear();
                clearedAdapter.archivedScreen.setSelectionMode(false);
                // removeAll drops the rows by equality, not by index.
                archivedScreen.messageList.removeAll(unarchived);
                ArchivedAdapter updatedAdapter = archivedScreen.adapter;
                updatedAdapter.items = archivedScreen.messageList;
                updatedAdapter.notifyDataSetChanged();
                MainScreen.reloadRequired = false;
                ArrayList remaining = archivedScreen.messageList;
                // The empty view appears when every archived row was unarchived, for example one
                // selected out of one.
                if (remaining == null || remaining.isEmpty()) {
                    archivedScreen.binding.emptyView.setVisibility(View.VISIBLE);
                } else {
                    archivedScreen.binding.emptyView.setVisibility(View.GONE);
                }
                Snackbar snackbar = Snackbar.make(archivedScreen.getWindow().getDecorView().getRootView(), archivedScreen.getString(R.string.unarchive_sucessful), Snackbar.LENGTH_LONG);
                snackbar.setAction(archivedScreen.getString(R.string.undo), new MessageClickListener(archivedScreen, unarchived, positions, 0));
                new MainScreenTask(archivedScreen, 2).execute(new Void[0]);
                final View snackbarView = snackbar.getView();
                try {
                    // Theme colours are swapped: the default text colour fills the snackbar
                    // background, and the default background colour is used for its text.
                    TypedValue typedValue = new TypedValue();
                    archivedScreen.getTheme().resolveAttribute(R.attr.textDefaultColor, typedValue, true);
                    int defaultTextColor = typedValue.data;
                    archivedScreen.getTheme().resolveAttribute(R.attr.defaultBgColor, typedValue, true);
                    int defaultBgColor = typedValue.data;
                    snackbarView.setBackgroundColor(defaultTextColor);
                    ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(defaultBgColor);
                } catch (Exception e) {
                    // Keep the default snackbar colours if the theme lookup fails.
                }
                // Widens each side margin by 15 pixels and lifts the snackbar 400 pixels from the
                // bottom. The cast assumes the snackbar view's parent uses FrameLayout parameters.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) snackbarView.getLayoutParams();
                layoutParams.setMargins(layoutParams.leftMargin + 15, layoutParams.topMargin, layoutParams.rightMargin + 15, layoutParams.bottomMargin + 400);
                snackbarView.setLayoutParams(layoutParams);
                snackbar.show();
                return;
            case 3:
                archivedScreen.deleteDialog.dismiss();
                return;
            default:
                archivedScreen.deleteDialog.dismiss();
                // As in the unarchive path, positions are read from the unchanged list and rows
                // are removed only after the loop.
                HashSet selected = archivedScreen.adapter.selectedItems;
                ArrayList deleted = new ArrayList();
                Iterator deleteIterator = selected.iterator();
                while (deleteIterator.hasNext()) {
                    Integer position = (Integer) deleteIterator.next();
                    SMSmsgModel message = (SMSmsgModel) archivedScreen.messageList.get(position.intValue());
                    // Each selected conversation is removed in three places: the local row by id,
                    // every local message in its thread, and the thread in the system SMS provider
                    // through its conversations URI.
                    archivedScreen.dbHelper.deleteSmsById(message.getId());
                    archivedScreen.dbHelper.deleteMessagesByThread(message.getThreadId());
                    archivedScreen.getContentResolver().delete(Uri.parse("content://sms/conversations/" + message.getThreadId()), null, null);
                    deleted.add((SMSmsgModel) archivedScreen.messageList.get(position.intValue()));
                }
                archivedScreen.messageList.removeAll(deleted);
                ArchivedAdapter clearedAfterDelete = archivedScreen.adapter;
                clearedAfterDelete.selectedItems.clear();
                clearedAfterDelete.archivedScreen.setSelectionMode(false);
                ArchivedAdapter updatedAfterDelete = archivedScreen.adapter;
                updatedAfterDelete.items = archivedScreen.messageList;
                updatedAfterDelete.notifyDataSetChanged();
                archivedScreen.adapter.clearSelection();
                ArrayList remainingAfterDelete = archivedScreen.messageList;
                // Same test as the empty check in the unarchive branch, written the other way
                // round.
                if (remainingAfterDelete != null && remainingAfterDelete.size() > 0) {
                    archivedScreen.binding.emptyView.setVisibility(View.GONE);
                } else {
                    archivedScreen.binding.emptyView.setVisibility(View.VISIBLE);
                }
                ToastHelper.showShortToast(archivedScreen, archivedScreen.getString(R.string.delete_sucessful));
                MainScreen.reloadRequired = false;
                new MainScreenTask(archivedScreen, 2).execute(new Void[0]);
                return;
        }
    }
}

/*
 * Runs one of three list actions, chosen by the mode fixed at construction: mode 0 removes a
 * number from the system blocked-numbers provider from the blocked screen, mode 1 adds a
 * conversation's number to that provider from the main screen, and any other mode deletes a stored
 * message by id and puts its model back into the main list. The host is cast to BlockedScreen or
 * MainScreen and the target to a Dialog or an SMSmsgModel to match the mode. Each branch then
 * refreshes the shared lists, the adapter and the empty-view visibility. Modes 0 and 1 also set
 * the static MainScreen.reloadRequired flag.
 */
package com.galvimex.textmessages;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.BlockedNumberContract;
import android.view.View;

import com.galvimex.textmessages.model.SMSmsgModel;
import com.galvimex.textmessages.screens.BlockedScreen;
import com.galvimex.textmessages.screens.MainScreen;

import java.util.ArrayList;

public final class BlockNumberClickListener implements View.OnClickListener {
    public final int mode;
    public final BaseThemedActivity host;
    public final Object target;
    public final int position;

    /**
     * Always builds a mode-0 listener; the row is found later by index in blockedList, so the
     * model argument is not kept.
     */
    public BlockNumberClickListener(BlockedScreen blockedScreen, Dialog dialog, int i, SMSmsgModel model) {
        this.mode = 0;
        this.host = blockedScreen;
        this.target = dialog;
        this.position = i;
    }

    /**
     * i2 selects the action, and obj must fit that action's cast: a Dialog for 1, an SMSmsgModel
     * for any value other than 0 and 1.
     */
    public BlockNumberClickListener(MainScreen mainScreen, Object obj, int i, int i2) {
        this.mode = i2;
        this.host = mainScreen;
        this.target = obj;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        int selectionShown;
        int currentMode = this.mode;
        BaseThemedActivity baseThemedActivity = this.host;
        Object obj = this.target;
        int index = this.position;
        switch (currentMode) {
            case 0:
                String[] selectionArgs = new String[1];
                BlockedScreen blockedScreen = (BlockedScreen) baseThemedActivity;
                Dialog dialog = (Dialog) obj;
                // Dismissed before the try, so the dialog closes even when the unblock below
                // throws.
                dialog.dismiss();
                try {
                    // An out-of-range index throws here and is swallowed by the catch, which
                    // leaves both the provider and the list untouched.
                    SMSmsgModel model = (SMSmsgModel) blockedScreen.blockedList.get(index);
                    ContentResolver contentResolver = blockedScreen.getContentResolver();
                    Uri uri = BlockedNumberContract.BlockedNumbers.CONTENT_URI;
                    selectionArgs[0] = model.getPhonenumber();
                    // The selection matches original_number exactly, so only provider rows stored
                    // with the same string as the model's number are deleted.
                    contentResolver.delete(uri, "original_number=?", selectionArgs);
                    // Called after the delete, so the reload sees the provider without the removed
                    // number.
                    SmsThreadLoader.loadBlockedNumbers(blockedScreen);
                    // The list entry is removed only after the provider delete succeeds; a failing
                    // delete skips this through the catch.
                    blockedScreen.blockedList.remove(index);
                    BlockedMessageAdapter blockedMessageAdapter = blockedScreen.adapter;
                    // The adapter is re-pointed at the screen's list before the notify, so it
                    // counts the list without the removed row.
                    blockedMessageAdapter.items = blockedScreen.blockedList;
                    blockedMessageAdapter.notifyDataSetChanged();
                    ArrayList remainingItems = blockedScreen.blockedList;
                    if (remainingItems != null && remainingItems.size() > 0) {
                        blockedScreen.binding.emptyView.setVisibility(View.GONE);
                    } else {
                        blockedScreen.binding.emptyView.setVisibility(View.VISIBLE);
                    }
                    AppUtils.showShortToast(blockedScreen, blockedScreen.getString(R.string.unblock_sucessful));
                    MainScreen.reloadRequired = false;
                    // selectionShown is 1 only when the selection bar is VISIBLE.
                    if (blockedScreen.binding.selectionBar.getVisibility() != View.VISIBLE) {
                        selectionShown = 0;
                    } else {
                        selectionShown = 1;
                    }
                    // leave selection mode once the last unblock is done
                    if (selectionShown != 0) {
                        blockedScreen.setSelectionMode(false);
                        blockedScreen.adapter.notifyDataSetChanged();
                        ArrayList currentItems = blockedScreen.blockedList;
                        if (currentItems != null && currentItems.size() > 0) {
                            blockedScreen.binding.emptyView.setVisibility(View.GONE);
                        } else {
                            blockedScreen.binding.emptyView.setVisibility(View.VISIBLE);
                        }
                    }
                    // Runs after the list and views are updated, whether or not selection mode was
                    // left.
                    new MainScreenTask(blockedScreen, 2).execute(new Void[0]);
                } catch (Exception e) {
                }
                return;
            case 1:
                MainScreen mainScreen = (MainScreen) baseThemedActivity;
                ((Dialog) obj).dismiss();
                ArrayList blockedItems = new ArrayList();
                // index refers to the static MainScreen.conversations list, not to the adapter's
                // filtered items.
                SMSmsgModel blockModel = MainScreen.conversations.get(index);
                ContentValues contentValues = new ContentValues();
                contentValues.put("original_number", blockModel.getPhonenumber());
                // A provider row with only original_number set is enough to block the number.
                mainScreen.getContentResolver().insert(BlockedNumberContract.BlockedNumbers.CONTENT_URI, contentValues);
                blockedItems.add(MainScreen.conversations.get(index));
                SmsThreadLoader.loadBlockedNumbers(mainScreen);
                // Adapter keys are cleared before the list is rebuilt, so no key of the blocked
                // conversation is left behind.
                mainScreen.adapter.uniqueKeys.clear();
                // removeAll drops every element equal to the blocked model, not only the one at
                // index.
                MainScreen.conversations.removeAll(blockedItems);
                // allItems gets its own copy, so later changes to conversations do not alter it.
                mainScreen.adapter.allItems = new ArrayList<>(MainScreen.conversations);
                mainScreen.adapter.updateList(MainScreen.conversations);
                AppUtils.showShortToast(mainScreen, mainScreen.getString(R.string.block_sucessful));
                MainScreen.reloadRequired = true;
                return;
            default:
                SMSmsgModel restoredModel = (SMSmsgModel) obj;
                MainScreen restoreScreen = (MainScreen) baseThemedActivity;
                try {
                    // The delete runs first; if it throws, the outer catch returns before the
                    // model is put back into the list.
                    MainScreen.messageDao.deleteSmsById(restoredModel.getId());
                    ConversationListAdapter conversationListAdapter = restoreScreen.adapter;
                    // The inner try keeps a bad index from stopping the refresh: the insert
                    // failure is only logged and the task still runs.
                    try {
                        conversationListAdapter.items.add(index, restoredModel);
                        conversationListAdapter.notifyItemRangeInserted(index, 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    new MainScreenTask(restoreScreen, 2).execute(new Void[0]);
                    restoreScreen.adapter.updateList(MainScreen.conversations);
                    // While a search query is present, allItems is rebuilt from the loader and the
                    // lower-cased query is applied again; the empty-view handling below is
                    // skipped.
                    if (!MainScreen.binding.searchInput.getText().toString().isEmpty()) {
                        restoreScreen.adapter.allItems = SmsThreadLoader.loadConversationSummaries(restoreScreen);
                        restoreScreen.filterConversations(MainScreen.binding.searchInput.getText().toString().toLowerCase());
                        return;
                    }
                    ArrayList visibleConversations = MainScreen.conversations;
                    // Example: with a non-empty list the empty view becomes INVISIBLE and
                    // extraLayout is shown only if splashEnabled is exactly "yes"; with an empty
                    // or null list extraLayout is hidden and the empty view shown.
                    if (visibleConversations != null && !visibleConversations.isEmpty()) {
                        MainScreen.binding.emptyView.setVisibility(View.INVISIBLE);
                        if (AppSettings.splashEnabled.equals("yes")) {
                            MainScreen.binding.extraLayout.setVisibility(View.VISIBLE);
                            return;
                        } else {
                            MainScreen.binding.extraLayout.setVisibility(View.GONE);
                            return;
                        }
                    }
                    MainScreen.binding.extraLayout.setVisibility(View.GONE);
                    MainScreen.binding.emptyView.setVisibility(View.VISIBLE);
                    return;
                } catch (Exception e) {
                    return;
                }
        }
    }
}

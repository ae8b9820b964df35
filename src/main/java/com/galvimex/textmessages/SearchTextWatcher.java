/*
 * One TextWatcher class serves three screens, chosen by kind. Kind 0 hands the lowercased text to
 * MainScreen.filterConversations. Kind 1 filters NewConversationScreen's contacts and toggles its
 * no-result and send-to-number layouts. Any other kind switches the starred chat's send button
 * icon. Only onTextChanged acts, and target must be the screen type its kind expects or the cast
 * throws ClassCastException.
 */
package com.galvimex.textmessages;

import android.text.Editable;
import android.text.TextWatcher;

import android.view.View;
import com.galvimex.textmessages.model.SMSmsgModel;
import com.galvimex.textmessages.screens.MainScreen;
import com.galvimex.textmessages.screens.NewConversationScreen;
import com.galvimex.textmessages.screens.StarredChatScreen;

import java.util.ArrayList;

public final class SearchTextWatcher implements TextWatcher {
    // 0: main screen search, 1: new conversation search, otherwise: starred chat input
    public final int kind;
    /**
     * Cast in onTextChanged to MainScreen, NewConversationScreen or StarredChatScreen according to
     * kind.
     */
    public final BaseScreen target;

    public SearchTextWatcher(BaseScreen baseScreen, int i) {
        this.kind = i;
        this.target = baseScreen;
    }

    private void onAfterEdit(Editable editable) {
    }

    private void onAfterEditBuffer(Editable editable) {
    }

    private void onAfterEditFinal(Editable editable) {
    }

    private void onBeforeChangeSpan(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void onChangeSpan(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void onChangeCount(int i, int i2, int i3, CharSequence charSequence) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {
            case 0:
                String lowerCase = charSequence.toString().toLowerCase();
                ArrayList conversations = MainScreen.conversations;
                ((MainScreen) this.target).filterConversations(lowerCase);
                return;
            case 1:
                // Spaces are stripped so formatted numbers match, for example "555 12" becomes
                // "55512". Names keep their spaces, so the query "john s" becomes "johns" and no
                // longer matches the name "John Smith".
                String replace = charSequence.toString().toLowerCase().replace(" ", "");
                NewConversationScreen newConversationScreen = (NewConversationScreen) this.target;
                newConversationScreen.getClass();
                try {
                    ChatOpenParams chatOpenParams = newConversationScreen.contactAdapter;
                    if (chatOpenParams != null) {
                        // An empty query restores the full contact list and hides both the
                        // no-result and send-to-number layouts.
                        if (replace.isEmpty()) {
                            chatOpenParams.items.clear();
                            chatOpenParams.items.addAll(chatOpenParams.allItems);
                            chatOpenParams.notifyDataSetChanged();
                            NewConversationScreen.binding.noResultLayout.setVisibility(View.INVISIBLE);
                            NewConversationScreen.binding.sendToNumberLayout.setVisibility(View.INVISIBLE);
                            return;
                        }
                        ChatOpenParams chatOpenParams2 = newConversationScreen.contactAdapter;
                        // items is refilled from allItems here but replaced again below before
                        // notifyDataSetChanged, so only the filtered list reaches the view.
                        chatOpenParams2.items.clear();
                        chatOpenParams2.items.addAll(chatOpenParams2.allItems);
                        ArrayList arrayList = new ArrayList();
                        // Keep contacts whose name or number contains the query
                        for (SMSmsgModel sMSmsgModel : (ArrayList<SMSmsgModel>) newConversationScreen.contacts) {
                            // Matching is a substring test against the lowercased name or number;
                            // a contact with a null name or number throws here. The exception is
                            // swallowed by the catch, which ends the update with layouts
                            // unchanged.
                            if (sMSmsgModel.getPersonname().toLowerCase().contains(replace.toLowerCase()) || sMSmsgModel.getPhonenumber().toLowerCase().contains(replace.toLowerCase())) {
                                arrayList.add(sMSmsgModel);
                            }
                        }
                        ChatOpenParams chatOpenParams3 = newConversationScreen.contactAdapter;
                        chatOpenParams3.getClass();
                        // The matches go through ChatOpenParams.prepareList before display, and
                        // the emptiness test below uses the raw match list.
                        ArrayList preparedList = ChatOpenParams.prepareList(arrayList);
                        chatOpenParams3.items.clear();
                        chatOpenParams3.items.addAll(preparedList);
                        chatOpenParams3.notifyDataSetChanged();
                        if (!arrayList.isEmpty()) {
                            NewConversationScreen.binding.noResultLayout.setVisibility(View.INVISIBLE);
                            NewConversationScreen.binding.sendToNumberLayout.setVisibility(View.INVISIBLE);
                            return;
                        }
                        // The query has already been lowercased, so this tests for any letter a to
                        // z. For example, "abc" shows the no-result layout, while "+123" or "5551"
                        // falls through to the send-to-number offer.
                        if (replace.matches(".*[a-zA-Z].*")) {
                            NewConversationScreen.binding.noResultLayout.setVisibility(View.VISIBLE);
                            NewConversationScreen.binding.sendToNumberLayout.setVisibility(View.INVISIBLE);
                            return;
                        }
                        // No match and the query looks like a number: offer to message it directly
                        NewConversationScreen.binding.noResultLayout.setVisibility(View.INVISIBLE);
                        NewConversationScreen.binding.sendToNumberLayout.setVisibility(View.VISIBLE);
                        // The query appears as both the name and the number because no contact
                        // matched it.
                        NewConversationScreen.binding.numberNameText.setText(replace);
                        NewConversationScreen.binding.numberText.setText(replace);
                        // Listener kind 2 receives the space-stripped query as the number to
                        // message.
                        NewConversationScreen.binding.sendToNumberLayout.setOnClickListener(new MultiActionClickListener(2, newConversationScreen, replace));
                        return;
                    } else {
                        return;
                    }
                } catch (Exception e) {
                    return;
                }
            default:
                String obj2 = charSequence.toString();
                StarredChatScreen starredChatScreen = (StarredChatScreen) this.target;
                // When sending is not allowed, the background resource is set rather than the
                // image, and the image is left as it was.
                if (!ChatScreenChecks.canSendMessages(starredChatScreen)) {
                    starredChatScreen.binding.sendButton.setBackgroundResource(R.drawable.ic_unseleted_send);
                    return;
                } else if (obj2.isEmpty()) {
                    starredChatScreen.binding.sendButton.setImageResource(R.drawable.ic_unseleted_send);
                    return;
                } else {
                    starredChatScreen.binding.sendButton.setImageResource(R.drawable.ic_seleted_send);
                    return;
                }
        }
    }
}

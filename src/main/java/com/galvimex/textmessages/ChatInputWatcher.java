/*
 * Text watcher for a chat screen's message field that copies each edit into ChatScreen.inputText
 * and swaps a send button's icon between its selected and unselected drawables. Only onTextChanged
 * acts, and mode decides which button changes and whether sending permission is checked. Modes 0
 * and 2 update sendButton after asking SmsAccessUtils.canSend, while mode 1 and any other value
 * update sendButtonSecondary with no such check.
 */
package com.galvimex.textmessages;

import android.text.Editable;
import android.text.TextWatcher;

import com.galvimex.textmessages.screens.ChatScreen;

public final class ChatInputWatcher implements TextWatcher
{
    /**
     * Fixed at construction: 0 and 2 pick the primary send button, every other value picks the
     * secondary one.
     */
    public final int mode;
    public final ChatScreen screen;
    
    public ChatInputWatcher(final ChatScreen screen, final int mode) {
        this.mode = mode;
        this.screen = screen;
    }
    
    @Override
    public void afterTextChanged(final Editable editable) {
        final int mode = this.mode;
    }
    
    @Override
    public void beforeTextChanged(final CharSequence charSequence, final int value, final int value2, final int value3) {
        final int mode = this.mode;
    }
    
    @Override
    public void onTextChanged(final CharSequence charSequence, final int length, final int value, final int value2) {
        switch (this.mode) {
            case 0:
            case 2: {
                // inputText is stored before the checks below so the empty test reads the text of
                // this very edit.
                this.screen.inputText = charSequence.toString();
                final ChatScreen chatScreen = this.screen;
                if (!SmsAccessUtils.canSend(chatScreen)) {
                    // When sending is not permitted the unselected drawable is set as the
                    // background, not the image, and the text is not looked at.
                    chatScreen.binding.sendButton.setBackgroundResource(R.drawable.ic_unseleted_send);
                } else if (chatScreen.inputText.isEmpty()) {
                    chatScreen.binding.sendButton.setImageResource(R.drawable.ic_unseleted_send);
                } else {
                    chatScreen.binding.sendButton.setImageResource(R.drawable.ic_seleted_send);
                }
                return;
            }
            case 1:
            default: {
                // This path has no canSend check, so the icon follows only whether the text is
                // empty; typing one character switches it to ic_seleted_send.
                this.screen.inputText = charSequence.toString();
                final ChatScreen chatScreen = this.screen;
                if (chatScreen.inputText.isEmpty()) {
                    chatScreen.binding.sendButtonSecondary.setImageResource(R.drawable.ic_unseleted_send);
                } else {
                    chatScreen.binding.sendButtonSecondary.setImageResource(R.drawable.ic_seleted_send);
                }
                return;
            }
        }
    }
    
    private void hookChangeA(final int n, final int n2, final int n3, final CharSequence charSequence) {
    }
    
    private void hookChangeB(final int n, final int n2, final int n3, final CharSequence charSequence) {
    }
    
    private void hookChangeC(final int n, final int n2, final int n3, final CharSequence charSequence) {
    }
    
    private void hookChangeD(final int n, final int n2, final int n3, final CharSequence charSequence) {
    }
    
    private void hookEditA(final Editable editable) {
    }
    
    private void hookEditB(final Editable editable) {
    }
    
    private void hookEditC(final Editable editable) {
    }
    
    private void hookEditD(final Editable editable) {
    }
}

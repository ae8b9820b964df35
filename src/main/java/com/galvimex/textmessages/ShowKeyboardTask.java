/*
 * A Runnable that shows the soft keyboard for the binding's message input, so it can be posted to
 * run at a later point.
 */
package com.galvimex.textmessages;

import android.widget.EditText;

public final class ShowKeyboardTask implements Runnable {
    public final int caseIndex;
    public final MessageBinding binding;

    public ShowKeyboardTask(MessageBinding binding, int caseIndex) {
        this.caseIndex = caseIndex;
        this.binding = binding;
    }

    @Override
    public final void run() {
        // Every branch makes the same call, so any caseIndex, including one outside 0 and 1, shows
        // the keyboard for messageInput.
        switch (this.caseIndex) {
            case 0:
                EditText editText = this.binding.messageInput;
                KeyboardUtils.showKeyboard(editText);
                break;
            case 1:
                EditText editText2 = this.binding.messageInput;
                KeyboardUtils.showKeyboard(editText2);
                break;
            default:
                EditText editText3 = this.binding.messageInput;
                KeyboardUtils.showKeyboard(editText3);
                break;
        }
    }
}

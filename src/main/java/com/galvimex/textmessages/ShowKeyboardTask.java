package com.galvimex.textmessages;

import android.widget.EditText;

public final class ShowKeyboardTask implements Runnable {
    public final int caseIndex;
    public final CallMsgBinding binding;

    public ShowKeyboardTask(CallMsgBinding binding, int caseIndex) {
        this.caseIndex = caseIndex;
        this.binding = binding;
    }

    @Override
    public final void run() {
        // Every caseIndex, unknown values included, ends in showing the keyboard for the message
        // field.
        switch (this.caseIndex) {
            case 0:
                EditText editText = this.binding.etMsg;
                KeyboardHelper.showKeyboard(editText);
                break;
            case 1:
                EditText editText2 = this.binding.etMsg;
                KeyboardHelper.showKeyboard(editText2);
                break;
            default:
                EditText editText3 = this.binding.etMsg;
                KeyboardHelper.showKeyboard(editText3);
                break;
        }
    }
}

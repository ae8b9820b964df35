package com.galvimex.textmessages;

import android.text.PrecomputedText;

public final class TextPrecomputeChecker extends FontRequestConfig {
    @Override
    public final boolean isPrecomputedText(CharSequence charSequence) {
        // Accepts both platform PrecomputedText and PrecomputedCharSequence; null gives false.
        return charSequence instanceof PrecomputedText ? true : charSequence instanceof PrecomputedCharSequence;
    }
}

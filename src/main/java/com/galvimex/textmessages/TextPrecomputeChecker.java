package com.galvimex.textmessages;

import android.text.PrecomputedText;

import androidx.core.text.PrecomputedTextCompat;

public final class TextPrecomputeChecker extends FontRequestConfig {
    @Override
    public final boolean isPrecomputedText(CharSequence charSequence) {
        // Accepts both platform PrecomputedText and PrecomputedTextCompat; null gives false.
        return charSequence instanceof PrecomputedText ? true : charSequence instanceof PrecomputedTextCompat;
    }
}

package com.galvimex.textmessages;

/**
 * The screen that owns a language list; the list's row clicks (PositionClickListener) record the
 * picked language on it.
 */
public interface LanguageSelectListener {
}

/*
 * Holds the data for one row of the language list. Every field except selected is fixed at
 * construction. selected starts false and is the only field that can change.
 */
package com.galvimex.textmessages;

/**
 * A language the app offers: its name in that language, its code, an English label and a flag
 * icon; selected marks the saved choice.
 */
public final class LanguageItem {
    public final String name;
    public final String code;
    public final String label;
    public final int iconRes;
    public boolean selected;

    public LanguageItem(String name, String code, String label, int iconRes) {
        this.name = name;
        this.code = code;
        this.label = label;
        this.iconRes = iconRes;
    }
}

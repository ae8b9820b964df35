/*
 * Returns the language tag of the first adjusted default locale, such as en-US, or null when the
 * list is empty. build uses it for Accept-Language.
 */
package com.galvimex.textmessages;

import android.os.LocaleList;

public abstract class LocaleHelper {
    public static String getCurrentLocaleTag() {
        LocaleList locales = LocaleList.getAdjustedDefault();
        if (locales.size() > 0) {
            return locales.get(0).toLanguageTag();
        } else {
            return null;
        }
    }
}

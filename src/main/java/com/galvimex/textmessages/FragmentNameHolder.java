package com.galvimex.textmessages;

/**
 * Passes the fragment and string to FragmentHolder unchanged.
 */
public final class FragmentNameHolder extends FragmentHolder {
    public FragmentNameHolder(androidx.fragment.app.OooOOOO fragment, String str) {
        super(fragment, str);
    }
}

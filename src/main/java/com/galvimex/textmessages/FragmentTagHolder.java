package com.galvimex.textmessages;

/**
 * Passes the fragment and string to FragmentHolder unchanged.
 */
public final class FragmentTagHolder extends FragmentHolder {
    public FragmentTagHolder(androidx.fragment.app.OooOOOO fragment, String str) {
        super(fragment, str);
    }
}

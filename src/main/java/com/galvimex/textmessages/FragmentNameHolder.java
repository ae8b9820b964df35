package com.galvimex.textmessages;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.strictmode.Violation;

/**
 * Passes the fragment and string to Violation unchanged.
 */
public final class FragmentNameHolder extends Violation {
    public FragmentNameHolder(Fragment fragment, String str) {
        super(fragment, str);
    }
}

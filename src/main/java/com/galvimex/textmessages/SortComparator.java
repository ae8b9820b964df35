/*
 * One comparator for two list kinds, chosen by kind at construction; it casts its arguments, so
 * each kind works only on lists of the matching model.
 */
package com.galvimex.textmessages;

import com.galvimex.textmessages.model.MessageEach;
import com.galvimex.textmessages.model.SMSmsgModel;

import java.util.Comparator;

/**
 * Orders for loaded lists: kind 5 contacts by name, ignoring case; kind 9 messages by date,
 * oldest first.
 */
public final class SortComparator implements Comparator<Object> {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        if (kind == 5) {
            // CASE_INSENSITIVE_ORDER puts "anna" before "Bob", where plain compareTo would put the
            // uppercase name first.
            return String.CASE_INSENSITIVE_ORDER.compare(((SMSmsgModel) a).getPersonname(), ((SMSmsgModel) b).getPersonname());
        }
        // Every kind other than 5 lands here; Long.compare avoids the overflow that subtracting
        // two dates could give.
        return Long.compare(((MessageEach) a).getDate(), ((MessageEach) b).getDate());
    }
}

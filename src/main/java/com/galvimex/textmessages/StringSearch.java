/*
 * Text splitting on several delimiters and whitespace trimming, both done with plain index scans.
 */
package com.galvimex.textmessages;

import java.util.ArrayList;
import java.util.List;

/**
 * String splitting and trimming as Kotlin's text functions do them.
 */
public final class StringSearch {
    private StringSearch() {
    }

    /**
     * The parts of text between occurrences of any delimiter, empty parts included: "1,,2" with
     * "," gives ["1", "", "2"]. At each position the first matching delimiter wins.
     */
    public static List<String> split(CharSequence text, String[] delimiters) {
        String s = text.toString();
        List<String> parts = new ArrayList<>();
        int start = 0;
        int i = 0;
        while (i <= s.length()) {
            String match = null;
            for (String delimiter : delimiters) {
                // Empty delimiters are skipped, since one would match at every position without
                // moving i and the loop would never end.
                if (!delimiter.isEmpty() && s.startsWith(delimiter, i)) {
                    match = delimiter;
                    break;
                }
            }
            if (match != null) {
                parts.add(s.substring(start, i));
                i += match.length();
                start = i;
            } else {
                i++;
            }
        }
        // The text after the last delimiter is always added, so "a," gives ["a", ""], text with no
        // delimiter gives one part holding the whole text, and empty text gives [""].
        parts.add(s.substring(start));
        return parts;
    }

    /** text without leading and trailing whitespace. */
    public static CharSequence trim(String text) {
        int start = 0;
        // end starts at the last index; for empty text it is -1, both loops are skipped and
        // subSequence(0, 0) returns an empty result.
        int end = text.length() - 1;
        while (start <= end && Character.isWhitespace(text.charAt(start))) {
            start++;
        }
        while (end >= start && Character.isWhitespace(text.charAt(end))) {
            end--;
        }
        // end is inclusive, hence the +1: "  ab " ends with start 2 and end 3 and returns "ab";
        // all-whitespace text ends with start just past end and returns an empty result.
        return text.subSequence(start, end + 1);
    }
}

/*
 * Holds the topic lists of a topics response and compares them as sets, ignoring order. The
 * one-argument constructor supplies an empty encrypted list.
 */
package com.galvimex.textmessages;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

public final class TopicsResponse {
    public final List topics;
    public final List encryptedTopics;

    public TopicsResponse(List list, List list2) {
        ObjectChecks.checkNotNull(list, "topics");
        // Both lists are stored as given, so changes the caller makes to them later show through.
        this.topics = list;
        this.encryptedTopics = list2;
    }

    public TopicsResponse(List list) {
        this(list, Collections.emptyList());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopicsResponse)) {
            return false;
        }
        TopicsResponse topicsResponse = (TopicsResponse) obj;
        // Sizes are checked first, but duplicates can still match: [a, a, b] and [a, b, b] are
        // both size 3 with the set {a, b}, so they compare equal.
        return this.topics.size() == topicsResponse.topics.size() && this.encryptedTopics.size() == topicsResponse.encryptedTopics.size() && new HashSet(this.topics).equals(new HashSet(topicsResponse.topics)) && new HashSet(this.encryptedTopics).equals(new HashSet(topicsResponse.encryptedTopics));
    }

    @Override
    public final int hashCode() {
        // Hashing the same sets that equals compares keeps equal responses hashing alike, whatever
        // the element order.
        return Objects.hash(new Object[]{new HashSet(this.topics), this.encryptedTopics == null ? null : new HashSet(this.encryptedTopics)});
    }

    @Override
    public final String toString() {
        return "GetTopicsResponse: Topics=" + this.topics + ", EncryptedTopics=" + this.encryptedTopics;
    }
}

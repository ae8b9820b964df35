/*
 * Plain holder with two unrelated shapes. The first constructor fills store and key, and the
 * second fills the three report directories, leaving the other fields null. All fields are typed
 * Object, so readers cast them back.
 */
package com.galvimex.textmessages;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A named target in a map store (store, key), or the directories crash reports are filed in.
 * toList turns a possibly null array, as File.listFiles returns, into a list.
 */
public final class MapDispatchTarget {
    public Object store;
    public Object key;
    public Object reportsDir;
    public Object priorityReportsDir;
    public Object nativeReportsDir;

    public MapDispatchTarget(Object store, String key) {
        this.store = store;
        this.key = key;
    }

    public MapDispatchTarget(File reportsDir, File priorityReportsDir, File nativeReportsDir) {
        this.reportsDir = reportsDir;
        this.priorityReportsDir = priorityReportsDir;
        this.nativeReportsDir = nativeReportsDir;
    }

    /**
     * A null array gives the shared immutable empty list. Otherwise the result is a new mutable
     * ArrayList copy, so adding to or removing from it leaves the array as it was.
     */
    public static List toList(Object[] array) {
        return array == null ? Collections.emptyList() : new ArrayList(Arrays.asList(array));
    }
}

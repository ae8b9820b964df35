package com.galvimex.textmessages;

/**
 * An item kept in a GrowableArray.
 */
public interface GrowableArrayItem {
}

package com.galvimex.textmessages;

/**
 * Interface with no methods; BlockedMessageAdapter keeps one in its listener field.
 */
public interface ListItemCallback {
}

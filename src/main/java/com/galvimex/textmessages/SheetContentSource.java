package com.galvimex.textmessages;

/**
 * Supplies the content a SheetController shows.
 */
public interface SheetContentSource {
}

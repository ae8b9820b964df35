/*
 * Pairs a content source with the helper that shows it; both are fixed at construction.
 */
package com.galvimex.textmessages;

/**
 * Shows a source's content with a sheet helper.
 */
public final class SheetController {
    public final SheetContentSource source;
    public final BottomSheetHelper helper;

    public SheetController(SheetContentSource source, BottomSheetHelper helper) {
        this.source = source;
        this.helper = helper;
    }
}

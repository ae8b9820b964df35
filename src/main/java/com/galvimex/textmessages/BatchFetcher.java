/*
 * A Function1 that hands the HashMap it receives to its owner's populateTags or populateProgress,
 * depending on kind, and always returns Unit.
 */
package com.galvimex.textmessages;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Fetches one batch of a relation for the work database: kind 0 the tags, kind 1 the progress.
 */
public final class BatchFetcher implements Function1<HashMap, Unit> {
    public final AppSettings owner;
    public final int kind;

    public BatchFetcher(AppSettings owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(HashMap map) {
        switch (this.kind) {
            case 0:
                this.owner.populateTags(map);
                break;
            // Every kind other than 0 fetches progress.
            default:
                this.owner.populateProgress(map);
                break;
        }
        return Unit.INSTANCE;
    }
}

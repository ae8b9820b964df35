/*
 * Wraps the WorkSpec of one run; id holds the WorkSpec object itself, not a string.
 */
package com.galvimex.textmessages;

import androidx.work.impl.model.WorkSpec;

/**
 * One run of a work spec started by the processor; id is the spec it runs.
 */
public final class WorkSpecInfo {
    public final WorkSpec id;

    public WorkSpecInfo(WorkSpec id) {
        this.id = id;
    }
}

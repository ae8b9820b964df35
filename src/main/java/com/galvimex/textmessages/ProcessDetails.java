/*
 * Value object that describes a process by name, pid, importance and whether it is the default
 * process. Equality and hashing are based on all four fields.
 */
package com.galvimex.textmessages;

import kotlin.jvm.internal.Intrinsics;

public final class ProcessDetails {
    public final String processName;
    public final int pid;
    public final int importance;
    public final boolean isDefaultProcess;

    /**
     * The default-process flag comes first as a parameter but is stored and printed last.
     */
    public ProcessDetails(boolean isDefaultProcess, String processName, int pid, int importance) {
        this.processName = processName;
        this.pid = pid;
        this.importance = importance;
        this.isDefaultProcess = isDefaultProcess;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProcessDetails)) {
            return false;
        }
        ProcessDetails processDetails = (ProcessDetails) obj;
        // Names are compared with Kotlin's null-tolerant areEqual, then pid, importance and the
        // flag; the first mismatch returns false.
        if (Intrinsics.areEqual(this.processName, processDetails.processName)) {
            if (this.pid != processDetails.pid) {
                return false;
            }
            if (this.importance != processDetails.importance) {
                return false;
            }
            return this.isDefaultProcess == processDetails.isDefaultProcess;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Unlike equals, this dereferences processName directly, so a null name throws here. The
        // flag adds 1 or 0 to the combined hash.
        return InteropUtils.combineIntHash(this.importance, InteropUtils.combineIntHash(this.pid, this.processName.hashCode() * 31, 31), 31) + (this.isDefaultProcess ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "ProcessDetails(processName=" + this.processName + ", pid=" + this.pid + ", importance=" + this.importance + ", isDefaultProcess=" + this.isDefaultProcess + ")";
    }
}

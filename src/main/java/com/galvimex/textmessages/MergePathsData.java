/*
 * Immutable description of one merge-paths shape: its name, how its paths are combined and whether
 * it is skipped when drawing.
 */
package com.galvimex.textmessages;

/**
 * How a MergePaths combines its paths (mode), and whether it is hidden.
 */
public final class MergePathsData {
    /** Merge adds the paths; the others combine them as union, difference, intersection, xor. */
    public enum Mode {
        MERGE, ADD, SUBTRACT, INTERSECT, EXCLUDE_INTERSECTIONS
    }

    public final String name;
    public final Mode mode;
    /**
     * When true, the merged result is not drawn.
     */
    public final boolean hidden;

    public MergePathsData(String name, Mode mode, boolean hidden) {
        this.name = name;
        this.mode = mode;
        this.hidden = hidden;
    }
}

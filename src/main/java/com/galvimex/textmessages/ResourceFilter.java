/*
 * Classifies class-path entries by file name. Names ending in ".class", compared
 * case-insensitively, are rejected as code; every other name is accepted as a resource.
 */
package com.galvimex.textmessages;

/**
 * Which files of the class path count as resources: all but class files.
 */
public final class ResourceFilter {
    private ResourceFilter() {
    }

    public static boolean accepts(String name) {
        // For names shorter than six characters the start offset is negative, so regionMatches
        // returns false and the name counts as a resource; "Foo.CLASS" is rejected.
        return !name.regionMatches(true, name.length() - 6, ".class", 0, 6);
    }
}

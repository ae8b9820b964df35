/*
 * Wraps a single final ArcPath reference and has no logic of its own.
 */
package com.galvimex.textmessages;

/**
 * The shadow drawn along one arc of a shape's outline.
 */
public final class LinePath {
    public final ArcPath arc;

    public LinePath(ArcPath arc) {
        this.arc = arc;
    }
}

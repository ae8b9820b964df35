/*
 * One-method interface: layers keep a host and call invalidateSelf on it to get redrawn.
 */
package com.galvimex.textmessages;

/**
 * The drawable that shows a tree of layers; layers ask it to redraw.
 */
public interface LayerHost {
    void invalidateSelf();
}

/*
 * Describes one animation layer and links it to its parent through parentId, so layers can form a
 * tree.
 */
package com.galvimex.textmessages;

/**
 * What one layer of an animation is: its name and id, and the id of its parent layer (-1 none).
 */
public final class BaseLayer {
    public final String name;
    public final long id;
    public final long parentId;

    public BaseLayer(String name, long id, long parentId) {
        this.name = name;
        this.id = id;
        this.parentId = parentId;
    }
}

/*
 * Guideline node that holds only its placement fields, with -1 defaults that mark each placement
 * option as unset.
 */
package com.galvimex.textmessages;

/**
 * A guideline in the layout graph. direction 1 places it along x, any other value along y. It sits
 * leftIndex from the parent's start, else rightIndex from its end (-1 means unset), else at scale
 * times the parent's size.
 */
public class NodeConfig extends LayoutNode {
    public int direction;
    public int leftIndex = -1;
    public int rightIndex = -1;
    /**
     * -1 means no ratio is set, which leaves leftIndex or rightIndex as the placement to use.
     */
    public float scale = -1.0f;
}

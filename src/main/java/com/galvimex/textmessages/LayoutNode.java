/*
 * Plain mutable holder with no logic. x and y start at 0 and the references start as null until
 * they are set.
 */
package com.galvimex.textmessages;

/**
 * A view in the layout graph: its parent (sideA), how it is placed horizontally (portA) and
 * vertically (portB), and its resulting x and y.
 */
public class LayoutNode {
    public LayoutNode sideA;
    public NodeBase portA;
    public NodeBase portB;
    public int x;
    public int y;
}

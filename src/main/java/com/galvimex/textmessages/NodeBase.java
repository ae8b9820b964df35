/*
 * Abstract per-axis placement of one layout node. Each instance owns a start link and an end link
 * created with itself as owner, and subclasses supply the steps that wire, compute, write back and
 * unwire.
 */
package com.galvimex.textmessages;

/**
 * How one layout node is placed along one direction: its start (link) and end (endLink)
 * positions in the layout graph. onLink wires them to other nodes, onEvent works a position out
 * when a source changes, onUpdate writes the result back to the node, and onDetach drops the
 * wiring.
 */
public abstract class NodeBase implements NodeEvent {
    public final LayoutNode layoutNode;
    /**
     * Both links are final and are made at construction, so other nodes can point at them before
     * onLink runs.
     */
    public final NodeLink link = new NodeLink(this);
    public final NodeLink endLink = new NodeLink(this);

    public NodeBase(LayoutNode layoutNode) {
        this.layoutNode = layoutNode;
    }

    public abstract void onLink();

    public abstract void onUpdate();

    public abstract void onDetach();

    /** Whether this direction's size depends on children. */
    public abstract boolean hasChildren();
}

/*
 * Positions a layout node along one axis by wiring its NodeLink into a graph of links. onLink
 * picks a source from sideA's portA (direction 1) or portB (any other direction) using leftIndex
 * or rightIndex, then makes the node's own port links depend on this link. onEvent turns the first
 * source's offset into a scaled position, onUpdate copies the resolved offset into x or y, and
 * onDetach resets the link.
 */
package com.galvimex.textmessages;

public final class NodeLinker extends NodeBase {
    public NodeLinker(LayoutNode node) {
        super(node);
    }

    @Override
    public final void onEvent(NodeEvent type) {
        NodeLink nodeLink = this.link;
        // Nothing happens while unattached or disabled; sources.get(0) relies on onLink having
        // added a source, which each of its branches does. With scale 0.5 and offset 101 the
        // position becomes (int)(50.5 + 0.5) = 51.
        if (!nodeLink.attached || nodeLink.disabled) {
            return;
        }
        // Resolves this link as a fraction of the first source's offset, rounded.
        nodeLink.setPosition((int) ((((NodeConfig) this.layoutNode).scale * ((float) ((NodeLink) nodeLink.sources.get(0)).offset)) + 0.5f));
    }

    @Override
    public final void onDetach() {
        this.link.reset();
    }

    @Override
    public final void onLink() {
        LayoutNode layoutNode = this.layoutNode;
        int leftIndex = ((NodeConfig) layoutNode).leftIndex;
        int rightIndex = ((NodeConfig) layoutNode).rightIndex;
        if (((NodeConfig) layoutNode).direction == 1) {
            NodeLink upperLink = layoutNode.sideA.portA.link;
            NodeLink nodeLink = this.link;
            // leftIndex takes precedence: if set, the link follows the start link at +leftIndex;
            // otherwise a set rightIndex makes it follow the end link at -rightIndex, e.g. 20
            // gives -20; with both -1 it is marked forced and follows the end link with position
            // untouched.
            if (leftIndex != -1) {
                nodeLink.sources.add(upperLink);
                layoutNode.sideA.portA.link.targets.add(nodeLink);
                nodeLink.position = leftIndex;
            } else {
                if (rightIndex != -1) {
                    nodeLink.sources.add(layoutNode.sideA.portA.endLink);
                    layoutNode.sideA.portA.endLink.targets.add(nodeLink);
                    nodeLink.position = -rightIndex;
                } else {
                    nodeLink.forced = true;
                    nodeLink.sources.add(layoutNode.sideA.portA.endLink);
                    layoutNode.sideA.portA.endLink.targets.add(nodeLink);
                }
            }
            // The node's own start and end links become targets of this link and list it as a
            // source.
            linkNode(layoutNode.portA.link);
            linkNode(layoutNode.portA.endLink);
            return;
        }
        // Any direction other than 1 mirrors the branch above using the portB links, and onUpdate
        // then writes y.
        NodeLink upperLink2 = layoutNode.sideA.portB.link;
        NodeLink nodeLink2 = this.link;
        if (leftIndex != -1) {
            nodeLink2.sources.add(upperLink2);
            layoutNode.sideA.portB.link.targets.add(nodeLink2);
            nodeLink2.position = leftIndex;
        } else {
            if (rightIndex != -1) {
                nodeLink2.sources.add(layoutNode.sideA.portB.endLink);
                layoutNode.sideA.portB.endLink.targets.add(nodeLink2);
                nodeLink2.position = -rightIndex;
            } else {
                nodeLink2.forced = true;
                nodeLink2.sources.add(layoutNode.sideA.portB.endLink);
                layoutNode.sideA.portB.endLink.targets.add(nodeLink2);
            }
        }
        linkNode(layoutNode.portB.link);
        linkNode(layoutNode.portB.endLink);
    }

    @Override
    public final void onUpdate() {
        if (((NodeConfig) this.layoutNode).direction == 1) {
            this.layoutNode.x = this.link.offset;
        } else {
            this.layoutNode.y = this.link.offset;
        }
    }

    /**
     * The edge is recorded on both ends, keeping the targets and sources lists consistent with
     * each other.
     */
    public final void linkNode(NodeLink nodeLink) {
        NodeLink nodeLink2 = this.link;
        nodeLink2.targets.add(nodeLink);
        nodeLink.sources.add(nodeLink2);
    }

    @Override
    public final boolean hasChildren() {
        // Always reports no children.
        return false;
    }
}

/*
 * Propagates fixed offsets through a graph of layout links. setPosition fixes one link and
 * notifies its targets, and a target's onEvent acts only once all of its sources are fixed. A link
 * with a single source then fixes itself at that source's offset plus its own position, so offsets
 * flow outward from the links fixed first. Forced links hand this work to their owner instead.
 */
package com.galvimex.textmessages;

import java.util.ArrayList;
import java.util.List;

/**
 * One position of a layout node (a start or an end edge) in the layout graph. It waits for its
 * sources, takes their offset plus position as its own offset, and then tells its targets.
 * attached means all sources are known; disabled means the offset is fixed and takes no further
 * changes. A forced link leaves working out its offset to its owner.
 */
public final class NodeLink implements NodeEvent {
    public final NodeBase owner;
    public final List sources = new ArrayList();
    public final List targets = new ArrayList();
    public boolean attached;
    public boolean disabled;
    public boolean forced;
    public int offset;
    public int position;

    public NodeLink(NodeBase owner) {
        this.owner = owner;
    }

    /** Fixes the offset, once, and tells every target. */
    public void setPosition(int value) {
        // The disabled flag lets only the first call take effect, so targets hear from a link once
        // and a cycle in the graph stops here.
        if (this.disabled) {
            return;
        }
        this.disabled = true;
        this.offset = value;
        for (Object target : this.targets) {
            ((NodeEvent) target).onEvent(this);
        }
    }

    @Override
    public void onEvent(NodeEvent source) {
        // Any source that is not yet fixed means the link keeps waiting; a link with no sources
        // passes straight through.
        for (Object s : this.sources) {
            if (!((NodeLink) s).disabled) {
                return;
            }
        }
        this.attached = true;
        if (this.forced) {
            this.owner.onEvent(this);
            return;
        }
        // With one source the offset is that source's offset plus position, for example 100 + 16 =
        // 116; with several sources and no forcing the link is only marked attached.
        if (this.sources.size() == 1) {
            setPosition(((NodeLink) this.sources.get(0)).offset + this.position);
        }
    }

    /** Drops every link and the offset. */
    public void reset() {
        this.sources.clear();
        this.targets.clear();
        this.attached = false;
        this.disabled = false;
        this.offset = 0;
    }
}

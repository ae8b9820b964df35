/*
 * Marker interface adding no members to PackageNode.
 */
package com.galvimex.textmessages;

public interface TaggedListener extends PackageNode {
}

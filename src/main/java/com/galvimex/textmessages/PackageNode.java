package com.galvimex.textmessages;

/**
 * A node of a package or resource tree; a type only.
 */
public interface PackageNode {
}

/*
 * Holds one shared AttributeNameSet built from six short attribute name strings.
 */
package com.galvimex.textmessages;

public abstract class AttributeKeys {
    public static final AttributeNameSet keys =
            AttributeNameSet.of("nm", "c", "o", "fillEnabled", "r", "hd");
}

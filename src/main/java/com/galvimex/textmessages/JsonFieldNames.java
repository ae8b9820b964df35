/*
 * Keeps one shared AttributeNameSet made of the three keys nm, r and hd.
 */
package com.galvimex.textmessages;

public abstract class JsonFieldNames {
    public static final AttributeNameSet FIELD_NAMES = AttributeNameSet.of("nm", "r", "hd");
}

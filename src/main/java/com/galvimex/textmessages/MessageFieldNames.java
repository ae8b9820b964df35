/*
 * Holds one shared static AttributeNameSet, built once from three fixed names.
 */
package com.galvimex.textmessages;

public abstract class MessageFieldNames {
    public static final AttributeNameSet names;

    static {
        AttributeNameSet names2 = AttributeNameSet.of("nm", "hd", "it");
        names = names2;
    }
}

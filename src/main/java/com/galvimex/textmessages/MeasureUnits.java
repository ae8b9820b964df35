package com.galvimex.textmessages;

public abstract class MeasureUnits {
    /**
     * Shared set of the attribute names "nm", "mm" and "hd".
     */
    public static final AttributeNameSet unitKeys = AttributeNameSet.of("nm", "mm", "hd");
}

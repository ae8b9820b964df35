package com.galvimex.textmessages;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Entries shared by every ConfigProvider, read when the shared configuration is built.
 */
public final class SharedRegistry {
    /**
     * One static map for the whole process; its entries keep insertion order.
     */
    public static final Map entries = new LinkedHashMap();

    private SharedRegistry() {
    }
}

/*
 * A shared ConfigBuilder is built once on interface initialization, and implementers expose an
 * entries map.
 */
package com.galvimex.textmessages;

import java.util.Map;

public interface ConfigProvider {
    ConfigBuilder sharedConfig = createSharedConfig();

    static ConfigBuilder createSharedConfig() {
        Map entries = SharedRegistry.entries;
        return new ConfigBuilder();
    }

    Map getEntries();
}

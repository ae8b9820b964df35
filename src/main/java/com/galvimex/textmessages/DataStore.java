package com.galvimex.textmessages;

/**
 * The installation-id service that performance monitoring reports under.
 */
public interface DataStore {
}

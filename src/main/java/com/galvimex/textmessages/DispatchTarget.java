package com.galvimex.textmessages;

/**
 * Something a Scheduler hands work to.
 */
public interface DispatchTarget {
}

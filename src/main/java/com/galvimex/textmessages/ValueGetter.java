/*
 * Single-method interface whose get returns an Object, so a lambda can implement it.
 */
package com.galvimex.textmessages;

public interface ValueGetter {
    Object get();
}

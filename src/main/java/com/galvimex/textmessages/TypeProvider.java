/*
 * Single-method interface for objects that report a Class through getType.
 */
package com.galvimex.textmessages;

public interface TypeProvider {
    Class getType();
}

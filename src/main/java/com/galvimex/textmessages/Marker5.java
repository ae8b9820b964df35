/*
 * Empty interface with no members; implementing it only marks a type.
 */
package com.galvimex.textmessages;

public interface Marker5 {
}

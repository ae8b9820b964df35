/*
 * Empty marker interface that declares no methods.
 */
package com.galvimex.textmessages;

public interface Marker4 {
}

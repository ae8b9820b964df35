/*
 * Empty interface declaring no methods, usable only as a type tag.
 */
package com.galvimex.textmessages;

public interface Marker2 {
}

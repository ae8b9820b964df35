/*
 * An empty interface with no members, so implementing it adds only the type.
 */
package com.galvimex.textmessages;

public interface Marker {}

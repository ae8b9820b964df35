/*
 * Marker interface with no members, so implementing it adds no methods.
 */
package com.galvimex.textmessages;

public interface Identifiable {
}

/*
 * Declares an interface with no methods or constants.
 */
package com.galvimex.textmessages;

public interface MarkerInterface {
}

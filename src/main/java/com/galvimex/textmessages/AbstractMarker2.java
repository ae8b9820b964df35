/*
 * Empty abstract base class declaring no fields or methods.
 */
package com.galvimex.textmessages;

public abstract class AbstractMarker2 {
}

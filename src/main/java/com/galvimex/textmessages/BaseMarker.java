/*
 * Empty abstract class with no members; subclasses inherit nothing.
 */
package com.galvimex.textmessages;

public abstract class BaseMarker {
}

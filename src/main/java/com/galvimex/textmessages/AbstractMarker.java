/*
 * Empty abstract base with no members; subclasses inherit only its type.
 */
package com.galvimex.textmessages;

public abstract class AbstractMarker {}

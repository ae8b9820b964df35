/*
 * Declares an empty abstract base class; subclasses inherit no members from it.
 */
package com.galvimex.textmessages;

public abstract class PlaceholderBase {
}

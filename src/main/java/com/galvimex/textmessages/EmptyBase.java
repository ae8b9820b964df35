/*
 * Abstract class with no members; subclasses inherit only what Object provides.
 */
package com.galvimex.textmessages;

public abstract class EmptyBase {}

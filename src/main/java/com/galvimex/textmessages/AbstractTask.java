/*
 * Empty abstract base class with no members or behavior.
 */
package com.galvimex.textmessages;

public abstract class AbstractTask {}

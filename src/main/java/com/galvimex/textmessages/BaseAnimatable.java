/*
 * Empty abstract base class that declares no fields or methods.
 */
package com.galvimex.textmessages;

public abstract class BaseAnimatable {}

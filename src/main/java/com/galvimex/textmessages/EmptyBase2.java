package com.galvimex.textmessages;

/**
 * Abstract and without members, so it can only serve as a base class.
 */
public abstract class EmptyBase2 {
}

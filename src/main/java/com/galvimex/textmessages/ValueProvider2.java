/*
 * Single-method interface whose get takes no arguments and returns an untyped Object.
 */
package com.galvimex.textmessages;

public interface ValueProvider2 {
  Object get();
}

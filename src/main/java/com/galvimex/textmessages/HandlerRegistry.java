/*
 * Static array holding one ReflectiveHandler built from the HandlerRegistry class itself.
 */
package com.galvimex.textmessages;

public final class HandlerRegistry {
  public static final EventHandler2[] handlers =
      new EventHandler2[] {new ReflectiveHandler(HandlerRegistry.class)};
}

/*
 * Has no members; loading the class runs ProtoInitA.init() once.
 */
package com.galvimex.textmessages;

public final class RegistryB implements RegistryInterfaceB {
  static {
    ProtoInitA.init();
  }
}

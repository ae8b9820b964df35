/*
 * Has no members; loading the class runs ProtoInitB.init() once.
 */
package com.galvimex.textmessages;

public final class RegistryA implements RegistryInterfaceA {
static {
  ProtoInitB.init();
}
}

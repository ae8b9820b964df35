/*
 * Final subclass of EmptyProtoBase adding no members or behaviour.
 */
package com.galvimex.textmessages;

public final class EmptyProtoImpl extends EmptyProtoBase {
}

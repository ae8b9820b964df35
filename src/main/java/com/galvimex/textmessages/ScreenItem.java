/*
 * Marker interface that adds nothing to ProtoMessageSource and is implemented by ProtoWrapper3.
 */
package com.galvimex.textmessages;

public interface ScreenItem  extends ProtoMessageSource {}

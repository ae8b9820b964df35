package com.galvimex.textmessages;

/**
 * A function of one argument, usable wherever Kotlin expects a (T) -> R.
 */
public interface Function1 extends kotlin.jvm.functions.Function1<Object, Object> {
}

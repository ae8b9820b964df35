/*
 * Empty interface that only inherits the MessageLiteOrBuilder contract and adds no members.
 */
package com.galvimex.textmessages;

public interface ScreenCallbacks extends MessageLiteOrBuilder
{
}

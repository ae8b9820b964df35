package com.galvimex.textmessages;

/**
 * Description of a generated message type's layout, as a message-info factory returns it.
 */
public interface MessageInfo {
}

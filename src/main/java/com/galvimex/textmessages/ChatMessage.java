package com.galvimex.textmessages;

/**
 * One message handed to an EventListener.
 */
public class ChatMessage {
}

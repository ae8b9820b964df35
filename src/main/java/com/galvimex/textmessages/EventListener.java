/*
 * Callback contract taking one ChatMessage and one ChatSession per dispatch call.
 */
package com.galvimex.textmessages;

public interface EventListener {
  void dispatch(ChatMessage message, ChatSession session);
}

package com.galvimex.textmessages;

/**
 * A state handed to listeners together with a result or message, such as whether a work
 * constraint is met (ConstraintState) or not (ConstraintMatch).
 */
public class ChatSession {
}

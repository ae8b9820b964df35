package com.galvimex.textmessages;

/**
 * Settings of a session builder.
 */
public class SessionConfig {
}

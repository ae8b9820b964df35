package com.galvimex.textmessages;

/**
 * The configuration a Session runs with.
 */
public final class Config {
}

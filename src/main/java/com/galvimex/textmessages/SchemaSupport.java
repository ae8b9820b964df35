/*
 * A single eagerly created instance reached through the static field; the private constructor
 * blocks any other.
 */
package com.galvimex.textmessages;

/**
 * Process-wide entry point of the message schema runtime; instance is its only object.
 */
public final class SchemaSupport {
    public static final SchemaSupport instance = new SchemaSupport();

    private SchemaSupport() {
    }
}

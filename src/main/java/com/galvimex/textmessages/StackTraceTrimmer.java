/*
 * One-method contract: take a trace and give back either a shorter array or the same one.
 */
package com.galvimex.textmessages;

/**
 * A way of shortening an over-long stack trace; it returns the trace itself when it is short
 * enough.
 */
public interface StackTraceTrimmer {
    StackTraceElement[] trimStackTrace(StackTraceElement[] trace);
}

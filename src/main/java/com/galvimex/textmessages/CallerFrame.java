/*
 * Lets a suspended frame name its caller, so a stack trace can be rebuilt by following
 * getCallerFrame from frame to frame.
 */
package com.galvimex.textmessages;

/**
 * A frame of a suspended call chain that knows the frame of its caller, for stack traces.
 */
public interface CallerFrame {
    CallerFrame getCallerFrame();
}

package com.galvimex.textmessages;

/**
 * Who opened a screen, as its ScreenDependencies record it.
 */
public interface CallerContext {
}

package com.galvimex.textmessages;

/**
 * The screen a set of ScreenDependencies belongs to.
 */
public interface ScreenHost {
}

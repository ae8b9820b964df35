package com.galvimex.textmessages;

/**
 * A source of a screen's resources that the screen is given.
 */
public interface ResourceProvider extends ResourceSource {
}

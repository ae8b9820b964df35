package com.galvimex.textmessages;

/**
 * Where a session builder takes its values from.
 */
public class BuilderSource {
}

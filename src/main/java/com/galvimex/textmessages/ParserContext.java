package com.galvimex.textmessages;

/**
 * What the parsers of one recorded display list share.
 */
public final class ParserContext {
}

/*
 * Interface that reports whether a source is active and supplies its StaticFlagValue options.
 */
package com.galvimex.textmessages;

public interface ValueSource {

  boolean isActive();

  StaticFlagValue getOptions();

}

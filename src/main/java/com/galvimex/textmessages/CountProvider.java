/*
 * Declares one method through which an implementer reports an integer count.
 */
package com.galvimex.textmessages;

public interface CountProvider {
    int getCount();
}

/*
 * Marker type for child jobs; adds nothing to CallbackHolder.
 */
package com.galvimex.textmessages;

public interface ChildJob extends CallbackHolder {
}

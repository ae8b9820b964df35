/*
 * Annotation type with no elements; without @Retention it gets class retention, so reflection at
 * run time cannot see it.
 */
package com.galvimex.textmessages;

public @interface ScreenTag {
}

/*
 * Empty interface that declares no methods and requires nothing.
 */
package com.galvimex.textmessages;

public interface MarkerInterface2 {
}

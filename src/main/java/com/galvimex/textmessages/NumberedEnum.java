/*
 * Contract for enum constants that report the number they stand for.
 */
package com.galvimex.textmessages;

/**
 * An enum whose constants carry the number they are written as.
 */
public interface NumberedEnum {
    int getNumber();
}

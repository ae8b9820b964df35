package com.galvimex.textmessages;

/**
 * An entry of a dialog-driven list, as DialogActionListener reports its additions and removals.
 */
public class DialogItem {
}

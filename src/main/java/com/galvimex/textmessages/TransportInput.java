package com.galvimex.textmessages;

import com.google.firebase.components.ComponentContainer;

/**
 * The Firebase component container a transport or messaging component is built from.
 */
public interface TransportInput extends ComponentContainer {
}

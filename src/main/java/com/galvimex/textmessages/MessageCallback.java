/*
 * Callback with two methods: onMessage takes an int and a Serializable, and onFinished takes no
 * arguments.
 */
package com.galvimex.textmessages;

import java.io.Serializable;

public interface MessageCallback {
    void onFinished();

    void onMessage(int i, Serializable serializable);
}

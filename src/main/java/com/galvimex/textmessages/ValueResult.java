/*
 * Abstract serializable result exposing a value and whether it succeeded; subclasses define both.
 */
package com.galvimex.textmessages;

import java.io.Serializable;

public abstract class ValueResult implements Serializable {
    public abstract Object getValue();

    public abstract boolean isSuccess();
}

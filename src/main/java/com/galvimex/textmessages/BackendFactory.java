/*
 * Abstract description of a transport backend; newBuilder hands out a fresh no-argument
 * BottomSheetHelper whose priority starts at DEFAULT.
 */
package com.galvimex.textmessages;

/**
 * A transport destination: the backend events go to, their priority and backend extras. Built
 * through newBuilder.
 */
public abstract class BackendFactory {
    public abstract String getBackendName();

    public abstract byte[] getExtras();

    public static BottomSheetHelper newBuilder() {
        return new BottomSheetHelper();
    }
}

/*
 * Single-method handle; calling dispose unregisters whatever it stands for.
 */
package com.galvimex.textmessages;

/**
 * The handle of something registered with a job; dispose removes it.
 */
public interface JobHandle {
    void dispose();
}

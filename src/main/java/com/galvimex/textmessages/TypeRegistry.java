package com.galvimex.textmessages;

/**
 * Looks up a class's ModelProducerV2 and reports whether the class is supported.
 */
public interface TypeRegistry {
    ModelProducerV2 getInfo(Class cls);

    boolean isSupported(Class cls);
}

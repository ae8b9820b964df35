/*
 * A TypeRegistry whose behaviour is chosen by kind. Kind 0 accepts any GeneratedMessageLite
 * subclass but cannot produce message info for it. Kind 1 accepts nothing and rejects every
 * lookup.
 */
package com.galvimex.textmessages;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Kind 0 (defaultInstance) is the registry of generated lite messages; kind 1 supports no class.
 */
public final class BasicTypeRegistry implements TypeRegistry {
    public static final BasicTypeRegistry defaultInstance = new BasicTypeRegistry(0);

    public final int kind;

    public BasicTypeRegistry(int kind) {
        this.kind = kind;
    }

    @Override
    public final MessageInfo getInfo(Class cls) {
        switch (this.kind) {
            case 1:
                throw new IllegalStateException("This should never be called.");
            default:
                // An unsupported class fails here with IllegalArgumentException before the
                // supported case is reached, so callers can tell the two failures apart.
                if (!isSupported(cls)) {
                    throw new IllegalArgumentException("Unsupported message type: " + cls.getName());
                }
                // The schema of a generated message is only reachable inside the protobuf runtime.
                throw new UnsupportedOperationException("Unable to get message info for " + cls.getName());
        }
    }

    @Override
    public final boolean isSupported(Class cls) {
        switch (this.kind) {
            case 1:
                return false;
            // Every kind other than 1 takes this branch, so it behaves like kind 0.
            default:
                return GeneratedMessageLite.class.isAssignableFrom(cls);
        }
    }
}

package com.galvimex.textmessages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * Generated lite message that is the value type of the string-keyed settings map (AppDefaults);
 * it declares no fields, so it carries only unknown fields.
 */
public final class SettingsFactory extends GeneratedMessageLite<SettingsFactory, SettingsFactory.Builder> {
    private static final SettingsFactory DEFAULT_INSTANCE = new SettingsFactory();
    private static volatile Parser<SettingsFactory> parser;

    static {
        GeneratedMessageLite.registerDefaultInstance(SettingsFactory.class, DEFAULT_INSTANCE);
    }

    private SettingsFactory() {
    }

    public static SettingsFactory getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Builder of SettingsFactory; with no fields it only merges and builds.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<SettingsFactory, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    protected Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SettingsFactory();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<SettingsFactory> result = parser;
                if (result == null) {
                    synchronized (SettingsFactory.class) {
                        result = parser;
                        if (result == null) {
                            result = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            parser = result;
                        }
                    }
                }
                return result;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}

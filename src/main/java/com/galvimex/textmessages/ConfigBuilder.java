package com.galvimex.textmessages;

/**
 * Builds the shared configuration of a ConfigProvider.
 */
public final class ConfigBuilder {
}

/*
 * Two separate checks of one WebView feature: platform availability and WebView support.
 */
package com.galvimex.textmessages;

/**
 * A feature that the device's WebView may offer: available on this platform, and enabled by the
 * installed WebView.
 */
public interface FlagProvider {
    boolean isAvailable();

    boolean isEnabled();
}

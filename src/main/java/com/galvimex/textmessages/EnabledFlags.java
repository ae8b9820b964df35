/*
 * The feature list is copied into an unmodifiable hash set when the class initializes, so checks
 * are set lookups. An exception from the factory call fails class initialization.
 */
package com.galvimex.textmessages;

import androidx.webkit.internal.WebViewGlueCommunicator;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The feature names the installed WebView reports, read once when first needed.
 */
public final class EnabledFlags {
    public static final Set<String> enabled = Collections.unmodifiableSet(
            new HashSet<>(Arrays.asList(WebViewGlueCommunicator.getFactory().getWebViewFeatures())));

    private EnabledFlags() {
    }
}

/*
 * Contract that builds a boundary provider for each WebView, lists supported feature names and
 * exposes static boundary calls.
 */
package com.galvimex.textmessages;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public interface WebViewProviderFactory {
    WebViewProviderBoundaryInterface createWebView(WebView webView);

    String[] getSupportedFeatures();

    StaticsBoundaryInterface getStatics();
}

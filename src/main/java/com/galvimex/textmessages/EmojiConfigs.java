/*
 * Looks up the content providers that answer the emoji font action and keeps only those in system
 * apps. It builds an EmojiFontConfig from the first one whose package info can be read. The font
 * request names the provider's authority and package, the fixed query string, and one set holding
 * every signing certificate of that package. FontLoader receives that request together with a new
 * FontRequestConfig.
 */
package com.galvimex.textmessages;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;

import androidx.core.provider.FontRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Finds the emoji font of the device: the system app that answers the emoji font action.
 */
public final class EmojiConfigs {
    public static final String ACTION_LOAD_EMOJI_FONT = "androidx.content.action.LOAD_EMOJI_FONT";
    /**
     * Query string sent to the provider to ask for the emoji font.
     */
    public static final String EMOJI_FONT_QUERY = "emojicompat-emoji-font";

    private EmojiConfigs() {
    }

    /**
     * A configuration that loads the emoji font from the first system provider of the action, or
     * null when the device has none.
     */
    public static EmojiFontConfig resolveProvider(Context context) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> providers = packageManager.queryIntentContentProviders(new Intent(ACTION_LOAD_EMOJI_FONT), 0);
        for (ResolveInfo resolveInfo : providers) {
            ProviderInfo provider = resolveInfo.providerInfo;
            // Skips entries without provider or application info, and any outside a system app.
            if (provider == null || provider.applicationInfo == null
                    || (provider.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                continue;
            }
            List<byte[]> certificates = new ArrayList<>();
            try {
                Signature[] signatures = packageManager.getPackageInfo(provider.packageName, PackageManager.GET_SIGNATURES).signatures;
                if (signatures != null) {
                    for (Signature signature : signatures) {
                        certificates.add(signature.toByteArray());
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                // A package that can no longer be found is skipped, and the next provider is
                // tried.
                continue;
            }
            FontRequest request = new FontRequest(provider.authority, provider.packageName, EMOJI_FONT_QUERY, Collections.singletonList(certificates));
            return new EmojiFontConfig(new FontLoader(context, request, new FontRequestConfig()));
        }
        return null;
    }
}

/*
 * load wraps the caller's ProviderCallback as an EmojiInitCallback, stores it in callback and
 * queues a RunnableTask for this loader on executor. fetch asks the provider for fonts and turns
 * the first one into a FontRequest, throwing on every failure. finish drops callback. Every read
 * and write of callback happens under lock, so finish and the storing step of load never
 * interleave.
 */
package com.galvimex.textmessages;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.provider.FontsContractCompat;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Loads the emoji font from a downloadable-font provider on its executor (RunnableTask kind 12)
 * and reports the built metadata, or the failure, to its callback once.
 */
public final class FontLoader implements FontProvider {
    /**
     * Holds the application context taken in the constructor, so the loader does not keep a
     * shorter-lived context alive.
     */
    public final Context context;
    public final androidx.core.provider.FontRequest request;
    public final FontRequestConfig config;
    public final Object lock = new Object();
    public EmojiInitCallback callback;
    /**
     * Must be assigned before load, which calls execute on it without a null check.
     */
    public ThreadPoolExecutor executor;

    public FontLoader(Context context, androidx.core.provider.FontRequest request, FontRequestConfig config) {
        this.context = context.getApplicationContext();
        this.request = request;
        this.config = config;
    }

    @Override
    public void load(ProviderCallback providerCallback) {
        synchronized (lock) {
            callback = new EmojiInitCallback() {
                @Override
                public void onLoaded(Object metadata) {
                    providerCallback.onLoaded(metadata);
                }

                @Override
                public void onFailure(Throwable error) {
                    providerCallback.onFailed(error);
                }
            };
            executor.execute(new RunnableTask(this, 12));
        }
    }

    /** Asks the provider for the font; a failed request throws. */
    public FontRequest fetch() {
        FontsContractCompat.FontFamilyResult result;
        try {
            // No cancellation signal is passed, so the provider query cannot be cancelled midway.
            result = FontsContractCompat.fetchFonts(context, null, request);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("provider not found", e);
        }
        if (result.getStatusCode() != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
        }
        FontsContractCompat.FontInfo[] fonts = result.getFonts();
        if (fonts == null || fonts.length == 0) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        // Only the first font is used; any others in the result are ignored.
        FontsContractCompat.FontInfo font = fonts[0];
        return new FontRequest(font.getResultCode(), font.getUri(), font.getWeight(), font.isItalic());
    }

    /** Ends the load: the callback is dropped so nothing more is reported. */
    public void finish() {
        synchronized (lock) {
            callback = null;
        }
    }
}

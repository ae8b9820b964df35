/*
 * Stand-in for the Google Mobile Ads SDK, whose API (v20 and later) is not served here: only the
 * members this app calls. No ad server is reached; every load answers "no fill" through the
 * callback the caller passed, on the main thread.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.content.res.Configuration;

public final class AdSize {
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * An anchored banner as wide as asked (in dp): 15% of the screen height in portrait, 10% in
     * landscape, kept between 50 and 90 dp.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        Configuration config = context.getResources().getConfiguration();
        float share = config.orientation == Configuration.ORIENTATION_LANDSCAPE ? 0.10f : 0.15f;
        int height = Math.round(config.screenHeightDp * share);
        return new AdSize(width, Math.max(50, Math.min(90, height)));
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}

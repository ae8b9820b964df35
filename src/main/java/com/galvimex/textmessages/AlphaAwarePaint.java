/*
 * Paint subclass whose compatMode, fixed at construction, picks how setAlpha and setTextLocales
 * behave. The no-arg and blend-mode constructors use mode 0, where alpha is clamped and text
 * locale changes are ignored; any other mode passes both calls straight to Paint.
 */
package com.galvimex.textmessages;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

public final class AlphaAwarePaint extends Paint {

    public AlphaAwarePaint() {
        compatMode = 0;
    }
    public AlphaAwarePaint(PorterDuff.Mode mode) {
        super(1);
        compatMode = 0;
        // The given blend mode is installed as a PorterDuffXfermode once the flags have been
        // passed to Paint.
        setXfermode(new PorterDuffXfermode(mode));
    }
    public AlphaAwarePaint(int flags, int compatMode) {
        super(flags);
        this.compatMode = compatMode;
    }

    private final void ignoreLocales(LocaleList localeList) {}

    public final int compatMode;

    @Override
    public void setAlpha(int alpha) {
        switch (compatMode) {
            case 0:
                // Alpha is clamped to 0..255; below API 30 it is written into the color.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    int color = getColor();
                    // For example, alpha 300 clamps to 255 and color 0x80112233 becomes
                    // 0xFF112233, because only the RGB bits of the old color are kept.
                    setColor(Math.max(0, Math.min(255, alpha)) << 24 | (color & 0xFFFFFF));
                } else {
                    super.setAlpha(Math.max(0, Math.min(255, alpha)));
                }
                break;
        default:
            // Any non-zero mode hands alpha to Paint without clamping.
            super.setAlpha(alpha);
            break;
        }
    }

    @Override
    public void setTextLocales(LocaleList localeList) {
        switch (compatMode) {
            case 0:
                // Mode 0 drops the call, so the paint keeps whatever text locales it already had.
                break;
            default:
                super.setTextLocales(localeList);
                break;
        }
    }
}

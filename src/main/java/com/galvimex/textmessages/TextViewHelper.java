/*
 * Static pass-throughs to TextView's auto-size and font-variation methods. Each method forwards
 * its arguments unchanged and returns the framework's result where there is one.
 */
package com.galvimex.textmessages;

import android.widget.TextView;

public abstract class TextViewHelper {
    public static void setAutoSizePresetSizes(TextView textView, int[] presetSizes, int unit) {
        textView.setAutoSizeTextTypeUniformWithPresetSizes(presetSizes, unit);
    }

    /**
     * Returns the boolean that setFontVariationSettings reports for the given settings string.
     */
    public static boolean setFontVariation(TextView textView, String settings) {
        return textView.setFontVariationSettings(settings);
    }

    public static void setAutoSizeTextTypeUniform(TextView textView, int minSize, int maxSize, int stepGranularity, int unit) {
        textView.setAutoSizeTextTypeUniformWithConfiguration(minSize, maxSize, stepGranularity, unit);
    }

    public static int getAutoSizeGranularity(TextView textView) {
        return textView.getAutoSizeStepGranularity();
    }
}

/*
 * Parses one keyframe from a streaming JSON reader. A static value goes straight to the
 * ValueParser. An animated object is read field by field and becomes a Keyframe with an easing
 * interpolator. Values are scaled by the ValueParser as they are read.
 */
package com.galvimex.textmessages;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;

/**
 * Reads one keyframe. An animated keyframe is an object with its start frame "t", start value "s",
 * end value "e", hold flag "h" and the easing curve's out and in control points "o" and "i"; a
 * static one is just the value. Multi-dimensional values ease all dimensions along one curve here.
 */
public final class SingleKeyframeParser {
    /**
     * The order sets the index selectName returns: t 0, s 1, e 2, o 3, i 4, h 5.
     */
    public static final JsonNames NAMES = JsonNames.of("t", "s", "e", "o", "i", "h");
    /**
     * x maps to index 0 and y to index 1, the two slots of the point array.
     */
    public static final JsonNames POINT_NAMES = JsonNames.of("x", "y");

    private SingleKeyframeParser() {
    }

    public static Keyframe parse(JsonStreamReader reader, AnimationComposition composition, float scale,
                                 ValueParser valueParser, boolean animated, boolean multiDimensional) {
        if (!animated) {
            return new Keyframe(valueParser.parse(reader, scale));
        }
        // Defaults for absent fields: frame 0, null values, no control points and no hold.
        float startFrame = 0.0f;
        Object startValue = null;
        Object endValue = null;
        float[] out = null;
        float[] in = null;
        boolean hold = false;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    startFrame = (float) reader.nextDouble();
                    break;
                case 1:
                    startValue = valueParser.parse(reader, scale);
                    break;
                case 2:
                    endValue = valueParser.parse(reader, scale);
                    break;
                case 3:
                    out = parsePoint(reader);
                    break;
                case 4:
                    in = parsePoint(reader);
                    break;
                case 5:
                    hold = reader.nextInt() == 1;
                    break;
                // Unknown names are skipped so the reader stays aligned on the next name.
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        Interpolator interpolator;
        if (hold) {
            // A held keyframe keeps its start value to the end, so the curve has no effect and a
            // linear one is used.
            endValue = startValue;
            interpolator = new LinearInterpolator();
        } else if (out != null && in != null) {
            // For o {x 0.42, y 0} and i {x 0.58, y 1} this gives PathInterpolator(0.42, 0, 0.58,
            // 1); an x of 1.3 would become 1.0, while y passes unclamped.
            interpolator = new PathInterpolator(clamp(out[0]), out[1], clamp(in[0]), in[1]);
        } else {
            // Falls back to linear when either control point is missing.
            interpolator = new LinearInterpolator();
        }
        // endValue is still null here when the object had no e field and no hold.
        return new Keyframe(composition, startValue, endValue, interpolator, startFrame, null);
    }

    /** Reads a control point {"x": .., "y": ..}; each coordinate may be a number or an array. */
    private static float[] parsePoint(JsonStreamReader reader) {
        // A coordinate missing from the object stays 0.
        float[] point = new float[2];
        reader.beginObject();
        while (reader.hasNext()) {
            int index = reader.selectName(POINT_NAMES);
            if (index < 0) {
                reader.skipValue();
                continue;
            }
            // When peek reports 7 the coordinate is read as a single value; anything else is read
            // as an array.
            if (reader.peek() == 7) {
                point[index] = (float) reader.nextDouble();
            } else {
                reader.beginArray();
                // Only the first element is kept, so {"x":[0.3,0.5],"y":[0.1]} yields {0.3, 0.1}.
                point[index] = (float) reader.nextDouble();
                // Skips the remaining elements so that endArray finds the closing bracket.
                while (reader.hasNext()) {
                    reader.skipValue();
                }
                reader.endArray();
            }
        }
        reader.endObject();
        return point;
    }

    private static float clamp(float value) {
        return Math.max(0.0f, Math.min(1.0f, value));
    }
}

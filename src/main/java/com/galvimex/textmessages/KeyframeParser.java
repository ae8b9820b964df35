/*
 * Reads a keyframe list from a JSON stream and then links neighbouring keyframes. parseKeyframes
 * walks one object, passes the value under the "k" name to SingleKeyframeParser and skips every
 * other name. linkKeyframes then sets end frames and missing end values from the following
 * keyframe, and it may drop the last keyframe. If the stream starts with the token it cannot
 * handle, the composition gets a warning instead of a failure.
 */
package com.galvimex.textmessages;

import java.util.ArrayList;

public abstract class KeyframeParser {

    public static final JsonNames TYPE_KEY = JsonNames.of("k");

    public static ArrayList parseKeyframes(JsonStreamReader reader, AnimationComposition lottieComposition,
                                           float scale, ValueParser valueParser, boolean multiDimensional) {
        ArrayList arrayList = new ArrayList<>();
        // When peek returns 6, no object is read: the warning is recorded and the empty list is
        // returned.
        if (reader.peek() == 6) {
            lottieComposition.addWarning("Lottie doesn't support expressions.");
            return arrayList;
        }
        reader.beginObject();
        while (reader.hasNext()) {
            if (reader.selectName(TYPE_KEY) != 0) {
                reader.skipValue();
            } else if (reader.peek() == 1) {
                reader.beginArray();
                // If the array's first element peeks as 7, the array is read as one keyframe with
                // the fifth argument false. Otherwise every element is parsed with it true.
                if (reader.peek() == 7) {
                    arrayList.add(SingleKeyframeParser.parse(reader, lottieComposition, scale, valueParser, false, multiDimensional));
                } else {
                    while (reader.hasNext()) {
                        arrayList.add(SingleKeyframeParser.parse(reader, lottieComposition, scale, valueParser, true, multiDimensional));
                    }
                }
                reader.endArray();
            } else {
                arrayList.add(SingleKeyframeParser.parse(reader, lottieComposition, scale, valueParser, false, multiDimensional));
            }
        }
        reader.endObject();
        linkKeyframes(arrayList);
        return arrayList;
    }

    public static void linkKeyframes(ArrayList keyframes) {
        int size = keyframes.size();
        for (int i = 0; i < size - 1; i++) {
            // Each keyframe ends where the next one starts and, lacking an end value, takes the next start value.
            Keyframe keyframe = (Keyframe) keyframes.get(i);
            Keyframe nextKeyframe = (Keyframe) keyframes.get(i + 1);
            // For example, keyframes starting at frames 0 and 10 give the first one endFrame 10,
            // and a null endValue on it becomes the second one's startValue.
            keyframe.endFrame = nextKeyframe.startFrame;

            if (keyframe.endValue == null && nextKeyframe.startValue != null) {
                keyframe.endValue = nextKeyframe.startValue;
                // A ComputedKeyframe recomputes once its end value has been filled in.
                if (keyframe instanceof ComputedKeyframe) {
                    ((ComputedKeyframe) keyframe).recompute();
                }
            }
        }

        Keyframe lastKeyframe = (Keyframe) keyframes.get(size - 1);
        // A lone keyframe is kept even when it is incomplete.
        if ((lastKeyframe.startValue == null || lastKeyframe.endValue == null) && keyframes.size() > 1) {
            // An incomplete last keyframe is dropped when others remain.
            keyframes.remove(lastKeyframe);
        }
    }
}

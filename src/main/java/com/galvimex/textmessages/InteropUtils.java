/*
 * Static helpers that build strings, fold values into running hash codes, add up protobuf varint
 * sizes, write pairs into a map or a Bundle, log through android.util.Log and read a binder from a
 * Parcel. None of them keeps state, and each one returns or writes its result in a single call.
 */
package com.galvimex.textmessages;

import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.protobuf.CodedOutputStream;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public abstract class InteropUtils {
    public static StringBuilder concatFive(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    /**
     * Integer.hashCode returns the value itself, so value 5, initial 1 and multiplier 31 give (5 +
     * 1) * 31 = 186; results past the int range wrap silently.
     */
    public static int combineIntHash(int value, int initial, int multiplier) {
        return (Integer.hashCode(value) + initial) * multiplier;
    }

    public static int combineStringHash(int initial, int multiplier, String input) {
        return (input.hashCode() + initial) * multiplier;
    }

    /**
     * Long.hashCode XORs the high and low 32 bits, so value 1L hashes to 1, and with initial 0 and
     * multiplier 31 the result is 31.
     */
    public static int combineLongHash(int initial, long value, int multiplier) {
        return (Long.hashCode(value) + initial) * multiplier;
    }

    public static IObjectWrapper readObjectWrapper(Parcel parcel) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        // The parcel is recycled here, so the caller must not touch it after this returns.
        parcel.recycle();
        return wrapper;
    }

    public static String concatIntToString(int number, String prefix) {
        return new StringBuilder(prefix).append(number).toString();
    }

    public static int sumSerializedSizeInt(int a, int b, int c) {
        // The varint size of a is 1 to 5 bytes: 300 needs 2, so a = 300, b = 3 and c = 4 give 9,
        // while any negative a counts as 5.
        return CodedOutputStream.computeUInt32SizeNoTag(a) + b + c;
    }

    public static void putIntPair(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey) {
        // If both keys are equal, the second value overwrites the first; both ints are boxed to
        // Integer.
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
    }

    public static int sumSerializedSizeLong(int a, int b, int c) {
        return CodedOutputStream.computeUInt32SizeNoTag(a) + b + c;
    }

    public static void checkNotCast(Object object) {
        // Any non-null argument throws, and only null returns normally.
        if (object != null) {
            throw new ClassCastException();
        }
    }

    public static String concatLongToString(long number, String prefix) {
        return new StringBuilder(prefix).append(number).toString();
    }

    public static void logIntMessage(int number, String prefix, String tag) {
        Log.i(tag, new StringBuilder(prefix).append(number).toString());
    }

    public static void putCurrentTime(Bundle outState, String key) {
        outState.putLong(key, System.currentTimeMillis());
    }

    public static String concatFour(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    /**
     * index goes to the bounds check, but the element returned is the one at offset.
     */
    public static Object getFromList(Enum<?> msg, int index, List data, int offset) {
        Objects.checkIndex(index, data.size());
        return data.get(offset);
    }

    public static void logConcatMessage(String first, String second, String tag) {
        // The logged text is second followed by first, and a null first is written as "null".
        Log.i(tag, second.concat(String.valueOf(first)));
    }
}

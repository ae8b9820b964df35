/*
 * Collects unrelated static helpers with a base class for animation listeners whose callbacks do
 * nothing. The helpers cover clamping, task-runner logging, duration formatting, sorting ids,
 * unboxing results and mapping font files. The two providers hand the transport layer its schema
 * version and a boot-time clock.
 */
package com.galvimex.textmessages;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;

import androidx.core.graphics.TypefaceCompatUtil;

import java.nio.MappedByteBuffer;
import java.util.TreeSet;
import java.util.function.LongSupplier;
import java.util.logging.Level;

/**
 * Base of view-animation listeners (each callback does nothing unless overridden), and static
 * helpers: task-runner log lines, range clamping, result boxing and a few values
 * of the generated dependency wiring.
 */
public abstract class CoroutineScopes {
    /** Flags of the generated dependency wiring; no flag is set. */
    public static int initMarker;

    /** Version of the event-store schema the transport database is created with. */
    public static final InstanceProvider versionProvider = () -> Integer.valueOf(7);

    /** Clock of the time since boot, for event upload timing. */
    public static final InstanceProvider secondFactoryProvider = () -> (LongSupplier) SystemClock::elapsedRealtime;

    public void onAnimationStart() {
    }

    public void onAnimationEnd() {
    }

    public void onAnimationRepeat() {
    }

    /**
     * value limited to min..max.
     */
    public static int coerceIn(int value, int min, int max) {
        // An inverted range fails loudly instead of silently returning min or max.
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        // Example: coerceIn(15, 0, 10) returns 10, coerceIn(-3, 0, 10) returns 0, and coerceIn(5,
        // 0, 10) returns 5.
        return value < min ? min : Math.min(value, max);
    }

    /**
     * Logs one step of a task run: the task name, padded message and queue.
     */
    public static void log(TaskNode node, TaskRequest request, String message) {
        // The padded message is formatted only when FINE is enabled, so disabled logging costs
        // just the level check.
        if (TaskRunner.logger.isLoggable(Level.FINE)) {
            // %-22s left-justifies the message in 22 columns so the queue names line up.
            TaskRunner.logger.fine(request.name + " " + String.format("%-22s", message) + ": " + node);
        }
    }

    /**
     * A duration in nanoseconds as a right-aligned string in the largest fitting unit, e.g.
     * " 12 ms".
     */
    public static String formatDuration(long nanos) {
        String text;
        // Integer division truncates toward zero, so negative values subtract half a unit and
        // positive values add it, which rounds half away from zero.
        if (nanos <= -999_500_000) {
            text = ((nanos - 500_000_000) / 1_000_000_000) + " s ";
        } else if (nanos <= -999_500) {
            text = ((nanos - 500_000) / 1_000_000) + " ms";
        } else if (nanos <= 0) {
            text = ((nanos - 500) / 1_000) + " \u00b5s";
        } else if (nanos < 999_500) {
            text = ((nanos + 500) / 1_000) + " \u00b5s";
        } else if (nanos < 999_500_000) {
            // Example: 12_345_678 ns becomes (12_345_678 + 500_000) / 1_000_000 = 12, giving "12
            // ms".
            text = ((nanos + 500_000) / 1_000_000) + " ms";
        } else {
            // The trailing space in "s " gives seconds the same two-character unit width as "ms"
            // and "µs".
            text = ((nanos + 500_000_000) / 1_000_000_000) + " s ";
        }
        // The text is right-aligned in six columns; for example, "12 ms" becomes " 12 ms".
        return String.format("%6s", text);
    }

    /**
     * The ids in ascending order.
     */
    public static IntList sortIds(IntList ids) {
        // The TreeSet also drops duplicates, so [3, 1, 3] becomes [1, 3].
        return new IntList(new TreeSet<>(ids.values));
    }

    /**
     * A completed value as a continuation receives it: a failure is passed on boxed as a Kotlin
     * failed result, any other value as it is.
     */
    public static Object wrapResult(Object value) {
        // Only Failure values are converted, into a failed Kotlin Result holding the same
        // throwable; every other value passes through unchanged.
        if (value instanceof Failure) {
            return kotlin.ResultKt.createFailure(((Failure) value).throwable);
        }
        return value;
    }

    /**
     * Maps a downloaded font file into memory, or null when it cannot be opened.
     */
    public static MappedByteBuffer openFontFile(Context context, Uri file) {
        return (MappedByteBuffer) TypefaceCompatUtil.mmap(context, null, file);
    }
}

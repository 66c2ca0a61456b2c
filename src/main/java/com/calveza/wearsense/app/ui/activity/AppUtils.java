/*
 * Gathers small stateless static helpers: string building and concatenation, logging through
 * android Log and ZLogger, lookup of attribute names to numeric ids, simple int and float
 * arithmetic, and factories for lists, iterators and exceptions. The methods do not call each
 * other, so each can be used alone. Several append to a caller-supplied StringBuilder and so
 * change it as well as returning its text.
 */
package com.calveza.wearsense.app.ui.activity;

import android.util.Log;

import com.realsil.sdk.core.logger.ZLogger;
import com.realsil.sdk.dfu.exception.OtaException;
import com.realsil.sdk.dfu.model.OtaModeInfo;

import kotlin.KotlinNothingValueException;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlinx.coroutines.flow.FlowKt;

public abstract class AppUtils {
    /**
     * The list is appended by its toString, so a list of a and b prints as "[a, b]". A null list
     * prints as "null".
     */
    public static void logDebugWithList(String prefix, List<?> items, String tag) {
        Log.d(tag, new StringBuilder(prefix).append(items).toString());
    }

    public static void logVerboseBoolean(String prefix, boolean b, boolean debug) {
        ZLogger.v(debug, new StringBuilder(prefix).append(b).toString());
    }

    /**
     * Changes the caller's builder before logging it, so the builder still holds the UUID text
     * afterwards. A null uuid throws NullPointerException.
     */
    public static void logFlexibleUuid(UUID uuid, StringBuilder format) {
        format.append(uuid.toString());
        ZLogger.v(format.toString());
    }

    public static String concatStrings(String prefix, String atom) {
        return new StringBuilder(prefix).append(atom).toString();
    }

    // Maps a cycle attribute name to its type id, or -1 if the name is unknown.
    public static int matchTransitionAttributeType(String name) {
        // A String switch throws NullPointerException on null. Matching is case-sensitive, so
        // "RotationX" gives -1. Easing, alpha, curveFit, pathRotate and visibility get different
        // ids here than in matchTransitionKeyType, while the shared rotation, translation, pivot,
        // scale and progress names map to the same values.
        switch (name) {
            case "easing":
                return 420;
            case "rotationX":
                return 308;
            case "rotationY":
                return 309;
            case "rotationZ":
                return 310;
            case "translationX":
                return 304;
            case "translationY":
                return 305;
            case "translationZ":
                return 306;
            case "progress":
                return 315;
            case "pivotX":
                return 313;
            case "pivotY":
                return 314;
            case "scaleX":
                return 311;
            case "scaleY":
                return 312;
            case "alpha":
                return 403;
            case "curveFit":
                return 401;
            case "pathRotate":
                return 416;
            case "visibility":
                return 402;
            default:
                return -1;
        }
    }

    // Maps a key attribute name to its type id, or -1 if the name is unknown.
    public static int matchTransitionKeyType(String name) {
        // Recognises a wider set of names than matchTransitionAttributeType: target, elevation,
        // frame and pivotTarget resolve only here and give -1 there.
        switch (name) {
            case "easing":
                return 317;
            case "rotationX":
                return 308;
            case "rotationY":
                return 309;
            case "rotationZ":
                return 310;
            case "translationX":
                return 304;
            case "translationY":
                return 305;
            case "translationZ":
                return 306;
            case "progress":
                return 315;
            case "pivotX":
                return 313;
            case "pivotY":
                return 314;
            case "scaleX":
                return 311;
            case "scaleY":
                return 312;
            case "target":
                return 101;
            case "elevation":
                return 307;
            case "alpha":
                return 303;
            case "frame":
                return 100;
            case "curveFit":
                return 301;
            case "pathRotate":
                return 316;
            case "visibility":
                return 302;
            case "pivotTarget":
                return 318;
            default:
                return -1;
        }
    }

    /**
     * Scales the difference and then shifts it, with no clamping: interpolate(5, 3, 2, 1) is (5 -
     * 3) * 2 + 1 = 5.
     */
    public static float interpolate(float a, float b, float scale, float offset) {
        return (a - b) * scale + offset;
    }

    /**
     * Adds a and b before subtracting c and d, so subtractSum(10, 5, 3, 2) is 10. Overflow wraps
     * as usual int arithmetic.
     */
    public static int subtractSum(int a, int b, int c, int d) {
        return a + b - c - d;
    }

    /**
     * Adds offset to the string hash and then multiplies, both in int arithmetic that wraps on
     * overflow. A null value throws NullPointerException.
     */
    public static int aggregateHash(String value, int offset, int factor) {
        return (value.hashCode() + offset) * factor;
    }

    /**
     * Logs the formatted text as a warning and returns the exception without throwing it, so the
     * caller has to throw it. The logged text and the exception message are independent.
     */
    public static OtaException logWarningAndCreateOtaException(String pattern, Object[] args, String message, int errorCode) {
        ZLogger.w(String.format(pattern, args));
        return new OtaException(message, errorCode);
    }

    /**
     * The exception is built only if FlowKt.noImpl() returns normally.
     */
    public static KotlinNothingValueException createUnimplementedCollector() {
        FlowKt.noImpl();
        return new KotlinNothingValueException();
    }

    /**
     * Records the formatted line in dst and returns id boxed as an Integer, so the call can stand
     * where a value is expected.
     */
    public static Integer formatAllocationRecord(String pattern, Object[] args, ArrayList<String> dst, int id) {
        dst.add(String.format(pattern, args));
        return id;
    }

    /**
     * Counts back from the size: an offsetFromEnd of 1 returns the last element. An offset of 0,
     * or one above the size, gives an index outside the list.
     */
    public static Object getFromEnd(List<?> values, int offsetFromEnd) {
        return values.get(values.size() - offsetFromEnd);
    }

    /**
     * Yields format, then first, delimiter and second: formatCoordinates(3, 4, "at ", ",") gives
     * "at 3,4".
     */
    public static String formatCoordinates(int first, int second, String format, String delimiter) {
        return new StringBuilder(format).append(first).append(delimiter).append(second).toString();
    }

    public static String appendInt(int value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String prefixThenSelf(String prefix, Object value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String concatThree(String first, String second, String third) {
        return first + second + third;
    }

    public static String concatTwo(String base, String suffix) {
        return base + suffix;
    }

    public static StringBuilder newBuilder(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static StringBuilder makePrefixBuilder(String prefix) {
        return new StringBuilder().append(prefix);
    }

    /**
     * The append helpers below change the passed builder and also return its text, so a later
     * append to the same builder continues after the suffix.
     */
    public static String appendStringAndReturn(StringBuilder prefix, String value, char suffix) {
        prefix.append(value);
        prefix.append(suffix);
        return prefix.toString();
    }

    public static String appendTwoStrings(StringBuilder prefix, String first, String second) {
        prefix.append(first);
        prefix.append(second);
        return prefix.toString();
    }

    public static String appendListAndReturn(StringBuilder prefix, List<?> value, char suffix) {
        prefix.append(value);
        prefix.append(suffix);
        return prefix.toString();
    }

    public static StringBuilder newBuilderWithParts(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder newBuilderOfInts(int first, String separator, int second, String secondSeparator, int third) {
        return new StringBuilder().append(first).append(separator).append(second).append(secondSeparator).append(third);
    }

    /**
     * Replaces any list already stored under key with a fresh empty one and returns that new list
     * for filling. In a LinkedHashMap an existing key keeps its first insertion position.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static ArrayList putNewArrayListOrdered(LinkedHashMap map, Object key) {
        ArrayList result = new ArrayList<>();
        map.put(key, result);
        return result;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static ArrayList putNewArrayList(Map map, Object key) {
        ArrayList result = new ArrayList<>();
        map.put(key, result);
        return result;
    }

    /**
     * The range includes endInclusive: (1, 3) yields 1, 2, 3. When start exceeds the end the
     * iterator is empty, so (3, 1) yields nothing.
     */
    public static IntIterator iterateIntRange(int start, int endInclusive) {
        return new IntRange(start, endInclusive).iterator();
    }

    /**
     * Appends a new OtaModeInfo built from header at the end of dst.
     */
    public static void addCategoryHeader(int header, List<OtaModeInfo> dst) {
        dst.add(new OtaModeInfo(header));
    }

    // Only null can pass; any other value fails the cast.
    public static void checkCastSecondInt(Object receiver) {
        if (receiver != null) {
            throw new ClassCastException();
        }
    }
}

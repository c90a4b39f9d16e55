/*
 * Static helpers that append to a caller-supplied StringBuilder, log, fill collections, parse a
 * map-layer visibility value and mix numbers into a hash.
 */
package com.talvario.sdk;

import com.mapbox.maps.extension.style.layers.properties.generated.Visibility;

import app.delta.UtilHelpers;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Shared helpers for string building, logging and hashing.
 */
public final class SdkUtils2 {

    public static Visibility parseVisibility(Locale locale, String str, String str2, Locale locale2, String str3, char c, char c2) {
        UtilHelpers.throwNpeWithFormattedMessage(locale, str);
        String upperCase = str2.toUpperCase(locale2);
        UtilHelpers.throwNpeWithFormattedMessage(upperCase, str3);
        // valueOf throws IllegalArgumentException when the uppercased text, after replacing c with
        // c2, names no Visibility constant.
        return Visibility.valueOf(upperCase.replace(c, c2));
    }

    /**
     * With an empty builder, j 42 and c 's', this returns "42s", and the builder keeps the
     * appended text.
     */
    public static String code_to_name(StringBuilder sb, long j, char c) {
        sb.append(j);
        sb.append(c);
        return sb.toString();
    }

    public static String appendListAndString(StringBuilder sb, List list, String str) {
        sb.append(list);
        sb.append(str);
        return sb.toString();
    }

    /**
     * Returns a new empty list with capacity i2, while the first list and the map are changed in
     * place.
     */
    public static ArrayList roadsToPairs(ArrayList arrayList, String str, int i, HashMap hashMap, ArrayList arrayList2, int i2) {
        arrayList.add(str);
        hashMap.put(i, arrayList2);
        return new ArrayList<>(i2);
    }

    public static void logConcatenated(String str, String str2, String str3) {
        CLog.i(str3, str + str2);
    }

    /** Appends taskId and message to sb and logs the result under tag. */
    public static void logAppended(StringBuilder sb, int taskId, String message, String tag) {
        sb.append(taskId);
        sb.append(message);
        CLog.i(tag, sb.toString());
    }

    /**
     * For example, j 1, i 2 and i2 31 give (2 + 1) * 31 = 93; large values wrap in int arithmetic.
     */
    public static int combineHash(long j, int i, int i2) {
        return (i + Long.hashCode(j)) * i2;
    }
}

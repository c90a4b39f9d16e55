/*
 * Unrelated static helpers: a list lookup after a y3_2.h call, a map insert that starts a new
 * one-element list, an asynchronous SharedPreferences write, debug logging of a message with a
 * number, and a string-hash mix.
 */
package com.talvario.sdk;

import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.net.host.c0_2;
import app.net.host.y3_2;

public final class SdkUtils {
    public static Object getListItem(c0_2 type, int tag, List list, int offset) {
        y3_2.h(type.name(), tag, list);
        Object obj = list.get(offset);
        return obj;
    }

    public static ArrayList putAndWrap(int key, HashMap map, ArrayList values, int size, String value) {
        map.put(key, values);
        ArrayList newList = new ArrayList(size);
        newList.add(value);
        return newList;
    }

    public static void putBoolean2(SharedPreferences prefs, String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public static void logDebug(String msg, int value, String tag) {
        msg = msg + value;
        Log.d(tag, msg);
    }

    /**
     * For example, "a" (hash 97) with offset 1 and mult 31 gives (97 + 1) * 31 = 3038. Large
     * values wrap in int arithmetic.
     */
    public static int hashCombine(String str, int offset, int mult) {
        return (str.hashCode() + offset) * mult;
    }
}

package com.talvario.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import c2.LogHelper;

import com.talvario.sdk.CLog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Singleton sharedprefs wrapper.
 */
public class Sp {
    private static final String TAG = "Sp";


    /**
     * Cached CMT_prefs instance shared by get(), get(Context) and set(). All three are
     * synchronized on the class, so it is created once.
     */
    private static SharedPreferences sdkPrefs;
    private static final String SDK_PREF_FILE = "CMT_prefs";

    /**
     * Cached cmt_sdk_persisted instance, guarded the same way by getPersisted and setPersisted.
     */
    private static SharedPreferences sdkPrefsPersisted;
    private static final String PERSISTED_PREFS_FILE = "cmt_sdk_persisted";

    /**
     * Deletes a SharedPreference
     */
    public static void deleteSharedPreference(SharedPreferences sp, String k, String tag) {
        // For a missing key nothing is written or logged.
        if (sp.contains(k)) {
            Editor e = sp.edit();
            e.remove(k);
            e.apply();
            CLog.v(tag, "removed k=" + k);
        }
    }

    /**
     * might call {@link Context#getSharedPreferences} on main thread if other methods have not
     * been called first
     */
    public static synchronized SharedPreferences get(Context applicationContext) {
        if (sdkPrefs == null) {
            // Opened through the application context, so the cached instance is not tied to the
            // component passed in.
            sdkPrefs = applicationContext.getApplicationContext().getSharedPreferences(SDK_PREF_FILE, Context.MODE_PRIVATE);
        }
        return sdkPrefs;
    }

    public static boolean getBooleanPreference(SharedPreferences prefs, String k, boolean d) {
        if (prefs != null) {
            try {
                // A value stored under another type makes getBoolean throw; the error is logged
                // and d is returned.
                d = prefs.getBoolean(k, d);
            } catch (Exception e) {
                CLog.e(TAG, "getBooleanPreference", e);
            }
        }
        return d;
    }

    /**
     * Entries that fail to parse are skipped, and entries are not trimmed, so "1, 2,x" gives [1].
     * The result is never null. With no stored value and d null, the split throws, is caught, and
     * an empty list comes back.
     */
    public static List<Integer> getCsvPreferenceAsListOfIntegers(SharedPreferences prefs,
                                                                 String k, String d) {
        ArrayList<Integer> result = new ArrayList<>();

        String csv = prefs.getString(k, d);
        try {
            String[] chunks = csv.split(",");

            for (int i = 0; i < chunks.length; i++) {
                try {
                    Integer val = Integer.parseInt(chunks[i]);
                    result.add(val);
                } catch (NumberFormatException e) {
                    CLog.e(TAG, "Failed to parse " + chunks[i]);
                }
            }
        } catch (Exception e) {
            CLog.e(TAG, "Failed to parse key=" + k + " value=" + csv);
        }

        return result;
    }

    public static List<Short> getCsvPreferenceAsListOfShorts(SharedPreferences prefs,
                                                             String k) {
        // Returns null for null prefs or an absent key. Non-numeric or out-of-range entries are
        // dropped, so "5,40000,7" gives [5, 7].
        if (prefs != null) {
            String csv = prefs.getString(k, null);
            if (csv == null) {
                LogHelper.debug("csv null key=", k, TAG);
                return null;
            }

            try {
                String[] chunks = csv.split(",");
                ArrayList<Short> result = new ArrayList<Short>();

                CLog.v(TAG, "storedValue=" + csv + " length=" + chunks.length);

                for (int i = 0; i < chunks.length; i++) {
                    try {
                        Short val = Short.parseShort(chunks[i]);
                        result.add(val);
                    } catch (NumberFormatException e) {
                        CLog.e(TAG, "Failed to parse " + chunks[i]);
                    }
                }
                return result;
            } catch (Exception e) {
                CLog.e(TAG, "Failed to parse key=" + k + " value=" + csv);
            }
        }
        CLog.v(TAG, "csv: null prefs");
        return null;
    }

    /**
     * Returns a CSV preference as a set of Strings.
     * @param k the key
     * @return Set containing the strings representing the comma separated values, null if prefs is null or no value is stored
     */
    public static Set<String> getCsvPreferenceAsSetOfStrings(SharedPreferences prefs,
                                                             String k) {
        if (prefs != null) {
            String csv = prefs.getString(k, null);
            if (csv == null) {
                LogHelper.debug("csv null key=", k, TAG);
                return null;
            }

            // Trims the whole string and each entry, and duplicates collapse: " a, b ,a" gives {a,
            // b}. An empty stored string gives {""}.
            String[] strings = csv.trim().split(",");
            Set<String> result = new HashSet<String>();
            for (final String string : strings) {
                result.add(string.trim());
            }
            return result;
        }
        CLog.v(TAG, "csv: null prefs");
        return null;
    }

    public static synchronized SharedPreferences getPersisted(Context applicationContext) {
        if (sdkPrefsPersisted == null) {
            sdkPrefsPersisted = applicationContext.getApplicationContext().getSharedPreferences(PERSISTED_PREFS_FILE, Context.MODE_PRIVATE);
        }
        return sdkPrefsPersisted;
    }

    /**
     * An absent or unparseable value keeps d; parseInt(null) also throws NumberFormatException.
     * With prefs present the result is clamped, so "-5" gives 0. With null prefs, d is returned
     * unclamped.
     */
    public static int getPreferenceAsPositiveInteger(SharedPreferences prefs, int d, String k, String def) {
        if (prefs != null) {
            try {
                d = Integer.parseInt(prefs.getString(k, def));
            } catch (NumberFormatException e) {
                // value may have changed format or be missing, swallow it!
            }
            return Math.max(0, d); //never negative
        } else {
            return d;
        }
    }

    /**
     * @return null if neither a stored value nor a default exists, else the parsed short or d
     */
    public static Short getPreferenceAsShort(SharedPreferences prefs, Short d, String k, String def) {
        if (prefs != null) {
            String s = prefs.getString(k, def);
            if (s == null) {
                return null;
            }

            try {
                Short result = Short.parseShort(s);
                return result;
            } catch (NumberFormatException e) {
                return d;
            }
        } else {
            return d;
        }
    }

    /**
     * On any read or parse failure the key is removed, so a corrupt value is logged once instead
     * of failing on every load.
     */
    public static <T> T load(SharedPreferences prefs, String key, Class<T> clazz, String tag) {
        try {
            String json = prefs.getString(key, null);
            if (json == null) {
                return null;
            }
            return GsonHelper.getGson().fromJson(json, clazz);
        } catch (Exception e) {
            CLog.e(tag, "load", e);
            prefs.edit().remove(key).apply();
        }
        return null;
    }

    /**
     * Needs get(Context) to have run first. Returns false when the stored value already equals v;
     * a value of another type is overwritten.
     */
    public static boolean putSharedPreference(String k, boolean v, String tag) {
        SharedPreferences prefs = get();
        if (prefs.contains(k)) {
            boolean currentValue = v;
            try {
                currentValue = prefs.getBoolean(k, v);
                if (currentValue == v) {
                    CLog.v(tag, "put k=" + k + " v=" + v + " (unchanged)");
                    return false;
                }
            } catch (Exception e) { // swallow, old value may have been removed or changed format!
                CLog.w(tag, "putSharedPreference (boolean) [" + k + "," + v + "]");
            }
        }

        Editor e = prefs.edit();
        e.putBoolean(k, v);
        e.apply();
        CLog.v(tag, "put k=" + k + " v=" + v);
        return true;
    }

    public static boolean putSharedPreferenceInt(String k, int v, String tag) {
        SharedPreferences prefs = get();
        if (prefs.contains(k)) {
            int currentValue = v;
            try {
                currentValue = prefs.getInt(k, v);
                if (currentValue == v) {
                    CLog.v(tag, "put k=" + k + " v=" + v + " (unchanged)");
                    return false;
                }
            } catch (Exception e) { // swallow, old value may have been removed or changed format!
                CLog.w(tag, "putSharedPreference (int) [" + k + "," + v + "]");
            }
        }

        Editor e = prefs.edit();
        e.putInt(k, v);
        e.apply();
        CLog.v(tag, "put k=" + k + " v=" + v);
        return true;
    }

    /**
     * Failures are only logged, and the previously stored value stays.
     */
    public static <T> void save(SharedPreferences prefs, String key, T data, Class<T> clazz, String tag) {
        try {
            Gson gson = GsonHelper.getGson();
            prefs.edit().putString(key, gson.toJson(data, clazz)).apply();
        } catch (Exception e) {
            CLog.e(tag, "save", e);
        }
    }

    /**
     * While this is non-null, get(Context) returns it and never opens CMT_prefs.
     */
    public static synchronized void set(SharedPreferences sdkPrefs) {
        if (Sp.sdkPrefs != null) {
            CLog.w(TAG, "Replacing shared preferences");
        }
        Sp.sdkPrefs = sdkPrefs;
    }

    public static synchronized void setPersisted(SharedPreferences prefs) {
        if (sdkPrefsPersisted != null) {
            CLog.w(TAG, "Replacing persisted shared preferences");
        }
        sdkPrefsPersisted = prefs;
    }

    /**
     * we cannot pass in a context so rely on {@link #get(Context)} being called at least once previously
     *
     * @throws java.lang.IllegalArgumentException if {@link #get(Context)} has not been called once already
     */
    public static synchronized SharedPreferences get() {
        if (sdkPrefs == null) {
            throw new IllegalArgumentException("Must use get(Context) at least once before using this method.");
        }
        return sdkPrefs;
    }

    public static long getPreferenceAsLong(SharedPreferences prefs, long d, String k, String def) {
        if (prefs != null) {
            try {
                d = Long.parseLong(prefs.getString(k, def));
            } catch (NumberFormatException e) {
                // value may have changed format or be missing, swallow it!
            }
        }
        return d;
    }

    public static float getPreferenceAsFloat(SharedPreferences prefs, float d, String k, String def) {
        if (prefs != null) {
            try {
                d = Float.parseFloat(prefs.getString(k, def));
            } catch (NumberFormatException | NullPointerException e) {
                // value may have changed format or be missing, swallow it!
            }
        }
        return d;
    }

    public static int getPreferenceAsInteger(SharedPreferences prefs, int d, String k, String def) {
        if (prefs != null) {
            try {
                d = Integer.parseInt(prefs.getString(k, def));
            } catch (NumberFormatException e) {
                // value may have changed format or be missing, swallow it!
            }
        }
        return d;
    }

    /**
     * will skip putting the value if it is the same as the value currently stored
     */
    public static boolean putSharedPreference(String k, String v, String tag) {
        return putSharedPreference(get(), k, v, tag);
    }

    /**
     * will skip putting the value if it is the same as the value currently stored
     */
    public static boolean putSharedPreference(SharedPreferences prefs, String k, String v, String tag) {
        // Null counts as equal to null. Passing null to putString removes the key.
        if (prefs.contains(k)) {
            String currentValue = v;
            try {
                currentValue = prefs.getString(k, null);

                // handle null values
                if ((currentValue != null && currentValue.equals(v)) ||
                        (currentValue == null && v == null)) {
                    CLog.v(tag, "put k=" + k + " v=" + v + " (unchanged)");
                    return false;
                }
            } catch (Exception e) { // swallow, old value may have been removed or changed format!
                CLog.w(tag, "putSharedPreference (string) [" + k + "," + v + "]");
            }
        }

        Editor e = prefs.edit();
        e.putString(k, v);
        e.apply();
        CLog.v(tag, "put k=" + k + " v=" + v);
        return true;
    }

    public static boolean putSharedPreference(String k, long v, String tag) {
        SharedPreferences prefs = get();
        if (prefs.contains(k)) {
            long currentValue = v;
            try {
                currentValue = prefs.getLong(k, v);
                if (currentValue == v) {
                    CLog.v(tag, "put k=" + k + " v=" + v + " (unchanged)");
                    return false;
                }
            } catch (Exception e) { // swallow, old value may have been removed or wrong format
                // shouldn't change so replace any way
                CLog.w(tag, "putSharedPreference (long) [" + k + "," + v + "]");
            }
        }

        Editor e = prefs.edit();
        e.putLong(k, v);
        e.apply();
        CLog.v(tag, "put k=" + k + " v=" + v);
        return true;
    }

    /**
     * @return true if the value was stored, false if it was unchanged
     */
    public static boolean putSharedPreference(String k, float v, String tag) {
        SharedPreferences prefs = get();
        if (prefs.contains(k)) {
            float currentValue = v;
            try {
                currentValue = prefs.getFloat(k, v);
                // The float == comparison means NaN never matches and is always rewritten.
                // Changing 0.0f to -0.0f reports unchanged.
                if (currentValue == v) {
                    CLog.v(tag, "put k=" + k + " v=" + v + " (unchanged)");
                    return false;
                }
            } catch (Exception e) { // swallow, old value may have been removed or wrong format
                // shouldn't change so replace any way
                CLog.w(tag, "putSharedPreference (long) [" + k + "," + v + "]");
            }
        }

        Editor e = prefs.edit();
        e.putFloat(k, v);
        e.apply();
        CLog.v(tag, "put k=" + k + " v=" + v);
        return true;
    }

}

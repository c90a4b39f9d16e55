package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Context lookups over androidx ContextCompat. */
public final class ContextHelper {
    /** The lock ContextCompat-style helpers synchronise on. */
    public static final Object instance = new Object();

    private ContextHelper() {
    }

    /** Colour lookups that honour the context's theme. */
    public static final class ColorStateListHelper {
        private ColorStateListHelper() {
        }

        public static int getColor(Context context, int colorRes) {
            return ContextCompat.getColor(context, colorRes);
        }
    }
}

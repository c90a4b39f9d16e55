/*
 * Static helpers for reading attributes while inflating XML resources. The "IfSet" readers first
 * ask the raw parser whether the attribute is written in the android namespace and return the
 * default when it is not, even if the TypedArray holds a value from a style. The "WithFallback"
 * readers try a primary index and use a secondary index only when the primary gives nothing.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;

import androidx.core.content.res.ComplexColorCompat;

import org.xmlpull.v1.XmlPullParser;

public final class TypedArrayHelper {
    /**
     * Returns an attribute id, not a resolved value: attr when the current theme resolves it to a
     * resource, otherwise fallbackAttr.
     */
    public static int resolveAttribute2(Context context, int attr, int fallbackAttr) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attr, typedValue, true);
        if (typedValue.resourceId != 0) {
            return attr;
        }
        return fallbackAttr;
    }

    public static boolean getBooleanWithFallback(TypedArray typedArray, int index, int fallbackIndex, boolean defaultValue) {
        // The fallback index is read only to serve as the default, so a value at index always
        // wins; with neither set, defaultValue is returned.
        return typedArray.getBoolean(index, typedArray.getBoolean(fallbackIndex, defaultValue));
    }

    /**
     * Returns 0 both when the attribute is absent from the XML and when it is present with no
     * color.
     */
    public static int getColorIfSet(TypedArray typedArray, XmlPullParser xmlPullParser, String str, int index) {
        if (hasAttribute(xmlPullParser, str)) {
            return typedArray.getColor(index, 0);
        }
        return 0;
    }

    public static ComplexColorCompat getComplexColorIfSet(TypedArray typedArray, XmlPullParser xmlPullParser, Resources.Theme theme, String str, int index) {
        ComplexColorCompat complexColorCompat = null;
        if (hasAttribute(xmlPullParser, str)) {
            TypedValue typedValue = new TypedValue();
            typedArray.getValue(index, typedValue);
            // The types 28 to 31 form the platform's inline color range (TYPE_FIRST_COLOR_INT to
            // TYPE_LAST_COLOR_INT), so these values need no resource lookup.
            if (typedValue.type >= 28 && typedValue.type <= 31) {
                // (ComplexColorCompat's constructor is private: TypedArrayUtils wraps the same inline color.)
                return androidx.core.content.res.TypedArrayUtils.getNamedComplexColor(typedArray, xmlPullParser, theme, str, index, 0);
            }
            Resources resources = typedArray.getResources();
            int resourceId = typedArray.getResourceId(index, 0);
            try {
                // A reference to a color state list or gradient resource is inflated against the
                // theme; a failure is logged and then handled by the shared fallback below.
                complexColorCompat = ComplexColorCompat.inflate(resources, resourceId, theme);
            }
            catch (Exception exception) {
                Log.e((String)"ComplexColorCompat", (String)"Failed to inflate ComplexColor.", (Throwable)exception);
            }
            if (complexColorCompat != null) {
                return complexColorCompat;
            }
        }
        return androidx.core.content.res.TypedArrayUtils.getNamedComplexColor(typedArray, xmlPullParser, theme, str, index, 0);
    }

    public static float getFloatIfSet(TypedArray typedArray, XmlPullParser xmlPullParser, String str, int index, float defaultValue) {
        if (hasAttribute(xmlPullParser, str)) {
            return typedArray.getFloat(index, defaultValue);
        }
        return defaultValue;
    }

    public static int getIntIfSet(TypedArray typedArray, XmlPullParser xmlPullParser, String str, int index, int defaultValue) {
        if (hasAttribute(xmlPullParser, str)) {
            return typedArray.getInt(index, defaultValue);
        }
        return defaultValue;
    }

    public static int getResourceIdWithFallback(TypedArray typedArray, int index, int fallbackIndex) {
        return typedArray.getResourceId(index, typedArray.getResourceId(fallbackIndex, 0));
    }

    public static String getStringWithFallback(TypedArray typedArray, int index, int fallbackIndex) {
        String string = typedArray.getString(index);
        if (string == null) {
            return typedArray.getString(fallbackIndex);
        }
        return string;
    }

    public static CharSequence[] getTextArrayWithFallback(TypedArray typedArray, int index, int fallbackIndex) {
        CharSequence[] textArray = typedArray.getTextArray(index);
        if (textArray == null) {
            return typedArray.getTextArray(fallbackIndex);
        }
        return textArray;
    }

    /**
     * Without a theme, values are read from resources only, and theme attribute references are
     * left unresolved; with a theme, both default style arguments are 0, so no default style
     * contributes values.
     */
    public static TypedArray obtainStyledAttributes(Resources resources, Resources.Theme theme, AttributeSet attributeSet, int[] attrs) {
        if (theme == null) {
            return resources.obtainAttributes(attributeSet, attrs);
        }
        return theme.obtainStyledAttributes(attributeSet, attrs, 0, 0);
    }

    public static boolean hasAttribute(XmlPullParser xmlPullParser, String string) {
        // Only android: namespace attributes count; the same name in another namespace, such as
        // app:, reads as absent.
        return xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", string) != null;
    }
}

package theme;

import android.content.Context;
import android.util.TypedValue;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * Reads colors that the current theme gives to attributes (colorOnBackground..., a banner's
 * background attribute), for widgets that are colored in code.
 */
public final class ThemeColors {

    private ThemeColors() {
    }

    /** The theme's color for the attribute; 0 (transparent) when the theme does not set it. */
    @ColorInt
    public static int getColor(Context context, @AttrRes int attr) {
        return resolveColor(context, attr, 0);
    }

    @ColorInt
    public static int resolveColor(Context context, @AttrRes int attr) {
        return resolveColor(context, attr, 0);
    }

    /**
     * The theme's color for the attribute. An attribute that names a color resource (or color
     * state list) gives that resource's color; one the theme does not set gives the color of
     * {@code fallbackColorRes}, or 0 when that is 0 too.
     */
    @ColorInt
    public static int resolveColor(Context context, @AttrRes int attr, @ColorRes int fallbackColorRes) {
        TypedValue value = new TypedValue();
        if (attr != 0 && context.getTheme().resolveAttribute(attr, value, true)) {
            if (value.resourceId != 0) {
                return ContextCompat.getColor(context, value.resourceId);
            }
            return value.data;
        }
        return fallbackColorRes != 0 ? ContextCompat.getColor(context, fallbackColorRes) : 0;
    }
}

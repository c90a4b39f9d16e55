package app.utils;

import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.google.gson.Gson;

/**
 * Small static helpers shared by screens and tasks: the app's Gson, null-safe comparison, and
 * HTML-formatted text with clickable links.
 */
public final class ActivityUtils {

    private static final Gson GSON = new Gson();

    private ActivityUtils() {
    }

    public static Gson getGson() {
        return GSON;
    }

    /** Compares two values, a null value sorting before any other. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static int compareValues(Comparable a, Comparable b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        return a.compareTo(b);
    }

    /** Shows text holding HTML markup, its links opening when tapped. */
    public static void setFormattedText(TextView textView, String html) {
        textView.setText(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}

package viewutil;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Marks views as accessibility headings, so screen readers can jump between the titles of a screen.
 */
public final class ViewHelper {

    private ViewHelper() {
    }

    public static void setAccessibilityHeading(View view, boolean isHeading) {
        ViewCompat.setAccessibilityHeading(view, isHeading);
    }

    public static void setHeading(View view, boolean isHeading) {
        ViewCompat.setAccessibilityHeading(view, isHeading);
    }

    public static void markAsHeading(View view, boolean isHeading) {
        ViewCompat.setAccessibilityHeading(view, isHeading);
    }
}

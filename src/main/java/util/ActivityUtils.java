package util;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

/**
 * Small view and screen helpers shared by the app's widgets.
 */
public final class ActivityUtils {

    public ActivityUtils() {
    }

    /**
     * Shows text that may hold HTML markup (bold parts, links) in the view; links in it open
     * when tapped.
     */
    public static void applyText(TextView textView, String text) {
        textView.setText(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** Density-independent pixels to whole pixels on this screen, e.g. 4 dp is 8 px at 2x. */
    public static int m(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}

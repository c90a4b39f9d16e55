package dt;

import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.google.gson.Gson;

/**
 * Static helpers shared under this name: one Gson for small values kept in parcels and
 * extras, and HTML text with tappable links.
 */
public final class ActivityUtils {

    private static final Gson GSON = new Gson();

    private ActivityUtils() {
    }

    /** The shared Gson instance. */
    public static Gson gson() {
        return GSON;
    }

    /** Shows text that may hold HTML markup; links in it open when tapped. */
    public static void setText(TextView textView, String text) {
        textView.setText(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}

package textutil;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

/**
 * Text helpers of the about screen: text with HTML links that open when tapped, and web addresses
 * in plain text turned into links.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    /** Shows text holding HTML markup in the view; its links open when tapped. */
    public static void applyLinkedText(TextView textView, String html) {
        textView.setText(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** Marks the web addresses in the text as links (the text must be SPANNABLE). */
    public static void styleLinks(Spannable text) {
        Linkify.addLinks(text, Linkify.WEB_URLS);
    }
}

package extensions

import android.widget.TextView
import androidx.core.text.HtmlCompat

/** Shows [html] as styled text (links, bold, line breaks) in this view. */
fun TextView.setHtmlText(html: String) {
    text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
}

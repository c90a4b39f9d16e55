/*
 * Consumes a list of legal documents and renders them as linked HTML in the privacy screen's
 * checkbox description. The text is built from a string resource and the documents, then parsed
 * into spans. Each URL span is replaced by a click-listener span that also receives the activity's
 * analytics hub.
 */
package app.privacy

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.widget.TextView
import app.analytics.user.UploadListenerHub
import app.common2.LegalDocuments
import com.dallenia.safepath.family.core.data.model.LegalDocument
import io.reactivex.rxjava3.functions.Consumer
import app.resources4.StringIds
import com.dallenia.safepath.family.core.activity.privacy.PrivacyStatementActivity
import androidx.core.text.HtmlCompat

class LegalTextBinder(val activity: PrivacyStatementActivity) :
    Consumer<Any> {
    override fun accept(t: Any) {
        val list = t as List<*>
        val textView: TextView = activity.binding.legalCheckboxDescription
        val descriptionId = StringIds.legal_checkbox_description
        val analytics: UploadListenerHub = activity.analytics
        // Entries that are not LegalDocument are dropped before the text is built.
        val html = LegalDocuments.buildLegalText(activity, descriptionId, list.filterIsInstance<LegalDocument>())
        // LinkMovementMethod lets the link spans react to taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.setText(HtmlCompat.fromHtml(html, 0), TextView.BufferType.SPANNABLE)
        // BufferType.SPANNABLE makes the stored text a Spannable, so this cast and the span edits
        // below act on the displayed text.
        val text = textView.text as Spannable
        // Swap each plain URL span for the app's own link span over the same text.
        for (span in text.getSpans(0, text.length, URLSpan::class.java)) {
            val spanStart = text.getSpanStart(span)
            val spanEnd = text.getSpanEnd(span)
            text.removeSpan(span)
            val label = text.subSequence(spanStart, spanEnd).toString()
            text.setSpan(
                LegalDocuments.LegalLinkClickListener(activity, label, span.url, analytics),
                spanStart,
                spanEnd,
                0
            )
        }
    }
}

@file:JvmName("ViewUtilsKt")

package app.device

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat

// Replaces every URL span with a clickable span that reports the URL and hides the underline
fun makeLinksClickable(textView: TextView, onLinkClick: Function1<String, Unit>?) {
  // The span swap happens on this builder, and the result is set back on the TextView at the end.
  val builder = SpannableStringBuilder.valueOf(textView.getText())
  val lastPosition = builder.length;
  val spans = builder.getSpans(0, lastPosition, URLSpan::class.java)
  for (span in spans) {
    // The new span takes the URL span's range before that span is removed, since a removed span no
    // longer reports a start or end.
    builder.setSpan(object: ClickableSpan(){
      override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
      }

      override fun onClick(widget: View) {
        onLinkClick?.invoke(span.url)
      }
    }, builder.getSpanStart(span), builder.getSpanEnd(span), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    builder.removeSpan(span)
  }
  textView.setText(builder)
  // Without this movement method, taps never reach the ClickableSpan.
  textView.movementMethod = LinkMovementMethod.getInstance()
}

/** Extension form of [makeLinksClickable] for callers that call it on the TextView. */
@JvmName("makeLinksClickableOn")
fun TextView.makeLinksClickable(onLinkClick: ((String) -> Unit)?) = makeLinksClickable(this, onLinkClick)

fun View.setButtonClickAction(onClick: Function1<View, Unit>) {
  setOnClickListener { onClick(it) }
  // Report the view to accessibility services as a button
  ViewCompat.setAccessibilityDelegate(this, object: AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
      // Default node info is filled in first, so only the class name is changed afterwards.
      super.onInitializeAccessibilityNodeInfo(host, info)
      info.className = Button::class.java.name
    }
  })

}

/** Same as [setButtonClickAction]: a click action on a view that accessibility reads as a button. */
fun View.setClickListener(onClick: Function1<View, Unit>) = setButtonClickAction(onClick)

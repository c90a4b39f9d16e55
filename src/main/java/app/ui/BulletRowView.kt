/*
 * Inflates a row layout into this view and shows HTML text in its description view with a bullet
 * in front. The constructor finds the description view and wraps it in a binding; setDescription
 * then writes the bulleted text through that binding.
 */
package app.ui

import android.content.Context
import android.text.SpannableString
import android.text.style.BulletSpan
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources4.LayoutIds
import app.resources4.ViewIds
import app.ui.binding2.ConstraintTextBinding

class BulletRowView(context: Context) : ConstraintLayout(context, null, 0) {

    var binding: ConstraintTextBinding

    init {
        // With attachToRoot set to true, inflate returns this view itself, so the later cast to
        // ConstraintLayout holds.
        val view = LayoutInflater.from(context).inflate(LayoutIds.unordered_row_item, this, true)
        val descriptionId = ViewIds.unordered_description_text_view
        // A layout without the description view fails at construction time, and the error names
        // the missing resource.
        val textView = androidx.viewbinding.ViewBindings.findChildViewById(view, descriptionId) as TextView?
        if (textView == null) {
            val resourceName = view.resources.getResourceName(descriptionId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        binding = ConstraintTextBinding(view as ConstraintLayout, textView)
    }

    fun setDescription(description: String) {
        binding.textView.apply {
            // Flag 0 parses the HTML in legacy mode, and the parsed result is copied into a
            // SpannableString so a span can be added to it.
            val textWithBullet = SpannableString(androidx.core.text.HtmlCompat.fromHtml(description, 0)).apply {
                // The bullet span covers the whole text, from 0 to length, with a 20 px gap
                // between the bullet and the text.
                setSpan(BulletSpan(20), 0, length, 0)
            }
            setText(textWithBullet, TextView.BufferType.SPANNABLE)
        }
    }
}

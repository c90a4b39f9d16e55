/*
 * Inflates a numbered row layout into this ConstraintLayout, binds its number and description text
 * views, and styles them from XML attributes. The number is shown through the locale's
 * NumberFormat both at inflation and in setNumber. Size, spacing, description text and text
 * appearance are applied only when an attribute set is given; later calls replace the number or
 * description text.
 */
package com.dallenia.safepath.family.core.component

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textview.MaterialTextView
import app.ui.binding2.NumberedRowItemBinding
import java.text.NumberFormat
import app.resources4.AttrIds
import app.resources4.LayoutIds
import app.resources4.ViewIds
import util.ActivityUtils
import androidx.viewbinding.ViewBindings

class NumberedRowItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs, 0) {

    var binding: NumberedRowItemBinding

    init {
        // With attachToRoot true, inflate returns this view itself, which is why the cast to
        // ConstraintLayout below holds.
        val view = LayoutInflater.from(context).inflate(LayoutIds.numbered_row_item, this, true)

        // Reports the first required child view that the inflated layout lacks
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val descriptionView = ViewBindings.findChildViewById(view, ViewIds.number_description_text_view) as MaterialTextView?
            ?: throw missingView(ViewIds.number_description_text_view)
        val numberView = ViewBindings.findChildViewById(view, ViewIds.number_text_view) as MaterialTextView?
            ?: throw missingView(ViewIds.number_text_view)
        binding = NumberedRowItemBinding(view as ConstraintLayout, descriptionView, numberView)

        // Without attributes, as in construction from code, the texts keep whatever the layout
        // defines.
        attrs?.let {
            val styledAttributes = context.obtainStyledAttributes(it, AttrIds.NumberedRowItemView)
            with(binding) {
                // A missing number attribute falls back to 1; in a US locale the formatter turns
                // 1234 into "1,234".
                val numberNum = styledAttributes.getInteger(AttrIds.NumberedRowItemView_number, 1)
                val formatter = NumberFormat.getInstance()

                numberTextView.text = formatter.format(numberNum)

                // -1 marks "not set". getDimension returns pixels and toInt truncates them, so
                // 0.5px becomes 0 and is still applied.
                val numberViewSize = styledAttributes.getDimension(AttrIds.NumberedRowItemView_numberViewSize, -1F).toInt()
                val numberViewSpacing = styledAttributes.getDimension(AttrIds.NumberedRowItemView_numberViewSpacing, -1F).toInt()

                if (numberViewSize != -1) {
                    // The fresh params hold only the square size, so constraints or margins the
                    // layout gave the number view are not carried over.
                    numberTextView.layoutParams = LayoutParams(
                        numberViewSize,
                        numberViewSize
                    )
                }

                if (numberViewSpacing != -1) {
                    // Copies the existing params, then anchors the description to the number
                    // view's end, vertically aligned with it, with the spacing as its start
                    // margin.
                    numberDescriptionTextView.layoutParams = LayoutParams(numberDescriptionTextView.layoutParams).apply {
                        marginStart = numberViewSpacing
                        startToEnd = numberTextView.id
                        topToTop = numberTextView.id
                        bottomToBottom = numberTextView.id
                    }
                }

                // An absent description becomes empty text rather than null.
                val description = styledAttributes.getString(AttrIds.NumberedRowItemView_numberDescription) ?: ""
                numberDescriptionTextView.text = description

                val descriptionTextAppearance =
                    styledAttributes.getResourceId(AttrIds.NumberedRowItemView_descriptionAppearance, -1)
                if (descriptionTextAppearance != -1) {
                    numberDescriptionTextView.setTextAppearance(descriptionTextAppearance)
                }
            }
            styledAttributes.recycle()
        }
    }

    fun setBoldText(@StringRes stringId: Int) {
        // Parsing the string resource as HTML lets tags such as <b> in it render as bold.
        binding.numberDescriptionTextView.text =
            Html.fromHtml(binding.numberDescriptionTextView.context.getString(stringId), Html.FROM_HTML_MODE_LEGACY)
    }

    fun setNumber(number: Int) {
        val formatter = NumberFormat.getInstance()

        // Uses the same locale formatting as init, so 1000 shows as "1,000" in a US locale.
        binding.numberTextView.text = formatter.format(number)
    }

    fun setNumberDescription(description: String) {
        ActivityUtils.applyText(binding.numberDescriptionTextView, description)
    }
}

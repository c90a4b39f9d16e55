package com.dallenia.safepath.family.core.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import app.device.pxToDp
import com.dallenia.safepath.family.core.R
import app.ui.binding2.SliderCardBinding
import kotlin.math.abs
import kotlin.math.roundToLong

/**
 * A card of the profile screen's bottom sheet (bedtime, calls and texts, devices, history...): an
 * icon, a description line and, under a title, a list of the latest history items that the
 * screen fills through the adapter it sets on [SliderCardBinding.historyList].
 */
class SliderCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: SliderCardBinding = SliderCardBinding.inflate(LayoutInflater.from(context), this)

    init {
        // The card's title and icon come from the layout (android:title, android:icon).
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.SliderCardView, defStyleAttr, 0)
        findViewById<TextView>(R.id.slider_card_title).text = attributes.getText(R.styleable.SliderCardView_android_title)
        binding.sliderCardIcon.setImageDrawable(attributes.getDrawable(R.styleable.SliderCardView_android_icon))
        attributes.recycle()
    }

    /** Shows [description] under the card's title; an empty text hides the line. */
    fun setDescription(description: String?) {
        binding.sliderCardDescription.text = description
        binding.sliderCardDescription.isVisible = !description.isNullOrEmpty()
    }

    /**
     * Hands [items] to the list's adapter; the history part of the card shows only while there is
     * at least one item, and a null list hides it.
     */
    @Suppress("UNCHECKED_CAST")
    fun setHistoryItems(items: List<Any?>?) {
        (binding.historyList.adapter as? ListAdapter<Any?, *>)?.submitList(items)
        binding.historyContainer.isVisible = !items.isNullOrEmpty()
    }

    companion object {
        /**
         * How long the history part takes to grow or shrink to [targetHeight] pixels: 150 ms for
         * every 100 dp of change, so 200 dp takes 300 ms.
         */
        @JvmStatic
        fun getAnimationDuration(view: SliderCardView, targetHeight: Int): Long {
            val change = abs(targetHeight - view.binding.historyContainer.height).toFloat()
            return (pxToDp(view.context, change) / 100f * 150f).roundToLong()
        }
    }
}

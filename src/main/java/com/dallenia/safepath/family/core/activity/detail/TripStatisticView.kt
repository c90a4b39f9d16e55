package com.dallenia.safepath.family.core.activity.detail

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** One count of the trip statistics row (speeding events, phone uses). */
class TripStatisticView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    fun setValue(value: Int) {
        text = value.toString()
    }
}

package com.dallenia.safepath.family.core.component

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * A badge that shows how many alerts (or unread messages) are waiting. No number is shown while
 * the counter is 0 or below; counts above 99 show as "99+".
 */
class AlertView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var alertCounter: Int = 0
        set(value) {
            field = value
            text = when {
                value <= 0 -> ""
                value > 99 -> "99+"
                else -> value.toString()
            }
            contentDescription = if (value > 0) value.toString() else null
        }

    init {
        gravity = Gravity.CENTER
    }
}

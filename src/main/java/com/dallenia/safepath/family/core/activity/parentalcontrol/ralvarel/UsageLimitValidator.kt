/*
 * Checks a typed limit against per-type bounds and reports the result to a ValidationListener
 * instead of returning it. The bounds are read from resources on each access. Both usageType and
 * receiver must be set before any check, or the lateinit access throws.
 */
package com.dallenia.safepath.family.core.activity.parentalcontrol.ralvarel

import app.R
import com.dallenia.safepath.family.core.data.model.UsageType
import provider.ResourceProvider
import res.ResourceUtils
import timber.log.Timber

class UsageLimitValidator(private val resourceProvider: ResourceProvider) {

    lateinit var usageType: UsageType

    /**
     * Data uses a float dimension resource. Text and call use integer resources, widened to
     * Double.
     */
    val maxValue: Double
        get() = when (usageType) {
            UsageType.Data -> ResourceUtils.getFloat(resourceProvider.resources, R.dimen.network_limit_data_max).toDouble()
            UsageType.Text -> resourceProvider.resources.getInteger(R.integer.network_limit_texts_max).toDouble()
            UsageType.Call -> resourceProvider.resources.getInteger(R.integer.network_limit_calls_max).toDouble()
        }

    val minValue: Double
        get() = when (usageType) {
            // Text and call limits have a fixed minimum of 1.
            UsageType.Data -> ResourceUtils.getFloat(resourceProvider.resources, R.dimen.network_limit_data_min).toDouble()
            else -> 1.0
        }

    lateinit var receiver: ValidationListener

    /** The same listener under the name the edit screen assigns it by. */
    var listener: ValidationListener
        get() = receiver
        set(value) {
            receiver = value
        }

    /** The check the edit screen runs on each typed value; the same as [isValidValue]. */
    fun validateValue(value: String) = isValidValue(value)

    fun isValidValue(value: String) {
        try {
            val parsedValue = value.toDouble()
            // The upper bound is checked first, and equal counts as too high. With a maximum of
            // 100, 100 is too high and 99.5 is valid.
            when {
                parsedValue.compareTo(maxValue) >= 0 -> receiver.onValueTooHigh()
                parsedValue.compareTo(minValue) < 0 -> receiver.onValueTooLow()
                else -> receiver.onValueValid()
            }
        } catch (e: NumberFormatException) {
            Timber.e(e)
            receiver.onValueTooHigh()
        }
    }

    interface ValidationListener {
        fun onValueValid()
        fun onValueTooLow()
        fun onValueTooHigh()
    }
}

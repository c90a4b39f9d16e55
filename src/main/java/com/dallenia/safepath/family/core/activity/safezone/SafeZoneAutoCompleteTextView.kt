/*
 * Subclasses the AppCompat auto-complete field only to change its filtering threshold. Its single
 * constructor needs an attribute set, so it can only be created by layout inflation.
 */
package com.dallenia.safepath.family.core.activity.safezone

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

class SafeZoneAutoCompleteTextView : AppCompatAutoCompleteTextView {
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    // Always show suggestions, even for an empty query
    override fun enoughToFilter(): Boolean {
        return true
    }
}

package com.avast.android.ui.view.stepper

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Frame layout that clips its content to its outline.
 */
class ClipOvalFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs, 0) {

    init {
        // Clips children to the view outline, which by default follows the background shape.
        clipToOutline = true
    }
}

/*
 * A text field that takes typed input but draws nothing and hides its cursor. It keeps the
 * insertion point at the end, so input is always added or deleted there.
 */
package com.avast.android.ui.view.codeinput

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText
import view.animation.Attrs

class InvisibleEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : TextInputEditText(context, attrs, Attrs.editTextStyle) {

    init {
        isCursorVisible = false
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        // Every selection change is pushed back to the end, so taps cannot move the insertion
        // point.
        setSelection(text?.length ?: 0)
    }

    override fun onDraw(canvas: Canvas) {
        // draws nothing
    }
}

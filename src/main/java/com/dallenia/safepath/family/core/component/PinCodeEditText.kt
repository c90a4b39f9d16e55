/*
 * Draws a fixed number of PIN slots instead of the typed text. A slot holds a dot once a character
 * has been entered for it, and a line otherwise. The slot width comes from the view width,
 * dotCount and spacingRatio. The line and dot drawables must be set before the first draw.
 */
package com.dallenia.safepath.family.core.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class PinCodeEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    var dotCount: Int = 4
    /**
     * Sets the gap between slots as a multiple of the slot width; 1 makes gaps as wide as slots.
     */
    var spacingRatio: Float = 1f
    private lateinit var line: Drawable
    private lateinit var dot: Drawable

    /** Drawn in the slots not yet typed; the owning screen sets it before the first draw. */
    var lineDrawable: Drawable
        get() = line
        set(value) { line = value; invalidate() }

    /** Drawn in the slots already typed; the owning screen sets it before the first draw. */
    var dotDrawable: Drawable
        get() = dot
        set(value) { dot = value; invalidate() }

    init {
        // Clears the default EditText background so only the slots show.
        setBackgroundResource(0)
    }

    /**
     * Does not call super, so the typed characters themselves are never drawn.
     */
    override fun onDraw(canvas: Canvas?) {
        val totalWidth = width - paddingLeft - paddingRight
        // The n slots and n-1 gaps fill the width: with 300px, 4 slots and ratio 1, 300/(3+4)
        // gives about 42.9px per slot.
        val lineWidth = totalWidth.toFloat() / ((dotCount - 1) * spacingRatio + dotCount)
        val spacing = spacingRatio * lineWidth
        var startX = paddingLeft
        // Vertical middle of the content area, for example 50 for a 100px-high view with no
        // padding.
        val centerY = (height - bottomPaddingOffset - paddingBottom) / 2 + paddingTop

        // Entered positions show a dot, the remaining ones a line
        for (i in 0 until dotCount) {
            // With null text, no slot is drawn.
            text?.let {
                canvas?.apply {
                    if (it.length > i) {
                        val dotCenterX = lineWidth / 2 + startX
                        dot.setBounds(
                            (dotCenterX - dot.intrinsicWidth / 2).toInt(),
                            centerY - dot.intrinsicHeight / 2,
                            (dotCenterX + dot.intrinsicWidth / 2).toInt(),
                            centerY + dot.intrinsicHeight / 2
                        )

                        dot.draw(this)
                    } else {
                        val startY = centerY - line.intrinsicHeight / 2
                        line.setBounds(
                            startX,
                            startY,
                            (startX + lineWidth).toInt(),
                            centerY + line.intrinsicHeight / 2
                        )
                        line.draw(this)
                    }

                    // Truncating each step drops the fraction, so a step of 85.7 advances 85px.
                    startX += (lineWidth + spacing).toInt()
                }
            }
        }
    }
}

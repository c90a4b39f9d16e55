/*
 * Draws a ring gauge: each property setter stores its value and invalidates the view, and onDraw
 * draws the full track circle and then the rounded progress arc inside the padded bounds, reusing
 * the same paints and rectangle on every frame.
 */
package com.dallenia.safepath.family.core.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import app.device.dpToPx

/**
 * A score ring: a full circle in [insideCircleColor] with an arc in [outsideCircleColor] drawn
 * over it clockwise from the top, [outsideCircleAngle] degrees long (a score of 25 of 100 is 90).
 */
class CircleStrokeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val insidePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val outsidePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val bounds = RectF()

    /** Width of both strokes, in pixels. */
    var strokeWidth: Float = dpToPx(context, 4f)
        set(value) {
            field = value
            invalidate()
        }

    @ColorInt
    var insideCircleColor: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    @ColorInt
    var outsideCircleColor: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    /** Length of the arc in degrees, 0 to 360. */
    private var outsideCircleAngle: Float = 0f

    fun getOutsideCircleAngle(): Float = outsideCircleAngle

    fun setOutsideCircleAngle(angle: Float) {
        // Out-of-range angles are clamped, so -10 draws no arc and 400 draws a full circle.
        outsideCircleAngle = angle.coerceIn(0f, 360f)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A stroke is centered on its path, so the oval is pulled in by half the stroke width to
        // keep the stroke inside the padding; with a 4 px stroke in a 100 px view with no padding,
        // the bounds run from 2 to 98.
        val inset = strokeWidth / 2f
        bounds.set(
            paddingLeft + inset,
            paddingTop + inset,
            width - paddingRight - inset,
            height - paddingBottom - inset
        )
        insidePaint.strokeWidth = strokeWidth
        insidePaint.color = insideCircleColor
        canvas.drawOval(bounds, insidePaint)
        // The arc is skipped at 0 degrees; a start of -90 puts it at the top, because Canvas
        // measures angles clockwise from three o'clock.
        if (outsideCircleAngle > 0f) {
            outsidePaint.strokeWidth = strokeWidth
            outsidePaint.color = outsideCircleColor
            canvas.drawArc(bounds, -90f, outsideCircleAngle, false, outsidePaint)
        }
    }
}

package com.dallenia.safepath.family.core.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The family alert countdown ring: a faint full circle with an arc over it that sweeps clockwise
 * from the top as [percent] rises from 0 to 100 (set by the countdown animator, then invalidated).
 */
class SosCountdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** Elapsed share of the countdown, 0 to 100. */
    var percent: Int = 0

    private val strokeWidth = 6f * resources.displayMetrics.density

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@SosCountdownView.strokeWidth
        color = Color.argb(64, 255, 255, 255)
    }

    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@SosCountdownView.strokeWidth
        strokeCap = Paint.Cap.ROUND
        color = Color.WHITE
    }

    private val bounds = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val inset = strokeWidth / 2f
        bounds.set(
            paddingLeft + inset,
            paddingTop + inset,
            width - paddingRight - inset,
            height - paddingBottom - inset
        )
        canvas.drawOval(bounds, trackPaint)
        val sweep = 360f * percent.coerceIn(0, 100) / 100f
        canvas.drawArc(bounds, -90f, sweep, false, arcPaint)
    }
}

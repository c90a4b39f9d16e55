/*
 * Draws a circle that shows either an image cropped to fill it or a line of centred text, over a
 * colour or drawable background, with an optional ring stroke. Each setImage* override calls
 * updateShader, which turns the current drawable into a bitmap shader. onSizeChanged computes the
 * square bounds and the shader matrix that map that bitmap into the circle. Non-empty text removes
 * the image, and a non-null image clears the text, so whichever was set last is drawn.
 */
package com.avast.android.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Paint.ANTI_ALIAS_FLAG
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader.TileMode.CLAMP
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.util.TypedValue
import android.util.TypedValue.COMPLEX_UNIT_DIP
import android.view.View
import android.view.ViewOutlineProvider
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import view.animation.Fonts
import view.animation.Styleables

/**
 * Marks values in the matrix and bounds maths that are pixel offsets.
 */
private typealias Offset = Float


/**
 * Default text size in dp; init converts it to pixels for the current display density.
 */
const val DEFAULT_TEXT_SIZE = 12f

/**
 * The ImageView drawing is replaced by onDraw, which draws only the circles and text built here.
 */
@SuppressLint("RtlHardcoded")
class CircleImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {


    /**
     * The superclass constructor may call setImageDrawable before this class's fields exist;
     * updateShader returns early until init sets this to true.
     */
    private val initialized: Boolean
    private var shader: BitmapShader? = null
    /**
     * Bitmap currently mapped by the shader, or null when text or nothing is shown;
     * updateShaderMatrix does nothing while it is null.
     */
    private var bitmap: Bitmap? = null
    /**
     * Background drawable resource; Resources.ID_NULL means the background colour oval is drawn
     * instead.
     */
    @DrawableRes
    private var backgroundDrawableRes: Int = 0
    private val shaderMatrix: Matrix = Matrix()
    private val bitmapPaint: Paint = Paint(ANTI_ALIAS_FLAG)
    private val strokePaint: Paint = Paint(ANTI_ALIAS_FLAG)
    /**
     * Circle bounds inset by half the stroke width, so the ring's outer edge lies on the circle's
     * edge.
     */
    private val strokeBounds: RectF = RectF()
    private val circleBounds: RectF = RectF()
    private val textPaint: Paint = Paint(ANTI_ALIAS_FLAG)
    private val textBounds: Rect = Rect()
    /**
     * Text to draw; non-empty text makes onDraw take the text branch and skip the image.
     */
    private var text: String = ""
    private val backgroundPaint: Paint = Paint(ANTI_ALIAS_FLAG)

    private val viewBounds: RectF = RectF()


    init {
        // Computes the pixel default, used when the attribute set is null or lacks a text size.
        // For example, 12 dp on a density of 2 gives 24 px.
        var textSize = TypedValue.applyDimension(COMPLEX_UNIT_DIP, DEFAULT_TEXT_SIZE,
                context.resources.displayMetrics).toInt()
        var text = ""
        var textColor = Color.WHITE
        var strokeColor = Color.TRANSPARENT
        var strokeWidth = 0f
        var backgroundColor = Color.TRANSPARENT

        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, Styleables.UI_CircleImageView, 0, 0)
            text = typedArray.getString(Styleables.UI_CircleImageView_uiCircleImageViewText) ?: ""
            textColor = typedArray.getColor(Styleables.UI_CircleImageView_uiCircleImageViewTextColor, Color.WHITE)
            textSize = typedArray.getDimensionPixelSize(Styleables.UI_CircleImageView_uiCircleImageViewTextSize, textSize)
            backgroundColor = typedArray.getColor(Styleables.UI_CircleImageView_uiCircleImageViewBackgroundColor, Color.TRANSPARENT)
            strokeColor = typedArray.getColor(Styleables.UI_CircleImageView_uiCircleImageViewStrokeColor, Color.TRANSPARENT)
            strokeWidth = typedArray.getDimensionPixelSize(Styleables.UI_CircleImageView_uiCircleImageViewStrokeWidth, 0).toFloat()
            typedArray.recycle()
        }

        strokePaint.color = strokeColor
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = strokeWidth


        textPaint.textAlign = Paint.Align.CENTER
        textPaint.color = textColor
        textPaint.textSize = textSize.toFloat()
        textPaint.typeface = resources.getFont(Fonts.font_family_bold)
        this.text = text

        // Measures the initial text now, so its bounds are ready before the first size change or
        // draw.
        updateTextBounds()

        backgroundPaint.color = backgroundColor
        backgroundPaint.style = Paint.Style.FILL

        // From here on, image changes build a shader.
        initialized = true

        // Picks up any image the superclass set from XML while updateShader was still guarded.
        updateShader()
    }


    private fun updateShader() {
        if (!initialized) return

        // Turns the current drawable into a bitmap: a bitmap drawable's own bitmap is reused, and
        // null means no image.
        val bitmap = when (val drawable = drawable) {
            null -> null
            is BitmapDrawable -> drawable.bitmap
            else -> {
                // Other drawables are drawn into a bitmap at their intrinsic size. A drawable
                // without one (a colour, a shape without a size) is drawn into 1 px, which the
                // shader stretches over the circle.
                Bitmap.createBitmap(drawable.intrinsicWidth.coerceAtLeast(1), drawable.intrinsicHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888).also {
                    val canvas = Canvas(it)
                    drawable.setBounds(0, 0, canvas.width, canvas.height)
                    drawable.draw(canvas)
                }
            }
        }
        this.bitmap = bitmap
        // Without an image the paint drops the last image's shader, so that image is not drawn again.
        bitmapPaint.shader = null
        if (bitmap == null) return
        // An image replaces any text, so onDraw draws the image branch.
        text = ""
        // CLAMP repeats edge pixels, but the matrix scales the bitmap to cover the whole circle.
        shader = BitmapShader(bitmap, CLAMP, CLAMP).also {
            bitmapPaint.shader = it
        }
        updateShaderMatrix()
    }


    private fun updateShaderMatrix() {
        // Does nothing until an image exists; updateShader calls this again after setting one.
        val bitmap = bitmap ?: return

        val scale: Float
        val dY: Offset
        val dX: Offset

        // Centre-crop: the shorter side is scaled to the diameter and the longer side is centred.
        // Example: a 100 px circle at (0,0) and a 50x200 bitmap give scale 2, a scaled height of
        // 400 and dY = 0 - 200 + 50 = -150, so the middle 100 rows show.
        if (bitmap.width < bitmap.height) {
            scale = circleBounds.width() / bitmap.width
            dX = circleBounds.left
            dY = circleBounds.top - (bitmap.height * scale / 2) + (circleBounds.width()) / 2
        } else {
            scale = circleBounds.height() / bitmap.height
            dX = circleBounds.left - (bitmap.width * scale / 2) + (circleBounds.width()) / 2
            dY = circleBounds.top
        }
        shaderMatrix.setScale(scale, scale)
        shaderMatrix.postTranslate(dX, dY)
        shader?.setLocalMatrix(shaderMatrix)
    }


    private fun computeCircleBounds(outBounds: RectF) {
        // Size inside the padding; the circle is the largest square that fits, centred along the
        // longer axis. Example: a 200x100 view with no padding gives bounds (50, 0, 150, 100).
        val viewWidth = (width - paddingLeft).toFloat() - paddingRight
        val viewHeight = (height - paddingTop).toFloat() - paddingBottom

        val left: Offset
        val top: Offset

        if (viewWidth > viewHeight) {
            // width is larger, use centered version
            left = (paddingLeft + (viewWidth - viewHeight) / 2)
            top = paddingTop.toFloat()
        } else {
            // height is larger, use centered version
            left = paddingLeft.toFloat()
            top = paddingTop + (viewHeight - viewWidth) / 2
        }
        val diameter = Math.min(viewWidth, viewHeight)
        outBounds.set(left, top, left + diameter, top + diameter)
    }


    /**
     * No text draws background, image, then stroke. Text draws background, text, then stroke, so
     * the stroke is always on top.
     */
    override fun onDraw(canvas: Canvas) {
        val text = this.text
        when {
            text.isNullOrEmpty() -> {
                if (backgroundDrawableRes != Resources.ID_NULL) {
                    // The drawable is resolved again on every draw and sized to the circle's
                    // square, rounded outward to whole pixels.
                    ResourcesCompat.getDrawable(resources, backgroundDrawableRes, context.theme)?.also {

                        val viewRect = Rect()
                        viewBounds.roundOut(viewRect)
                        it.bounds = viewRect
                    }?.draw(canvas)
                } else {
                    canvas.drawOval(viewBounds, backgroundPaint)
                }
                canvas.run {
                    drawOval(circleBounds, bitmapPaint)
                    if (strokePaint.strokeWidth > 0f) {
                        drawOval(strokeBounds, strokePaint)
                    }
                }
            }
            else -> {
                updateTextBounds()
                val textXPos = viewBounds.centerX()
                // Text bounds are measured relative to the baseline, so exactCenterY is negative.
                // Example: bounds from -20 to 0 give -10, which puts the baseline 10 px below
                // centre so the glyphs sit centred.
                val textYPos = viewBounds.centerY() - textBounds.exactCenterY()
                canvas.apply {
                    drawOval(viewBounds, backgroundPaint)
                    drawText(text, textXPos, textYPos, textPaint)
                    if (strokePaint.strokeWidth > 0f) {
                        drawOval(strokeBounds, strokePaint)
                    }
                }
            }
        }
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Circle bounds must be set before updateShaderMatrix, which scales from them. Example:
        // stroke 4 on a 0..100 circle gives stroke bounds 2..98.
        val strokeInset = strokePaint.strokeWidth / 2f
        computeCircleBounds(circleBounds)
        strokeBounds.set(circleBounds)
        strokeBounds.inset(strokeInset, strokeInset)
        updateShaderMatrix()
        // A new provider is needed on each size change because it copies the rectangle when it is
        // built; the outline follows the stroke circle.
        outlineProvider = CircleOutlineProvider(strokeBounds)
        // viewBounds gets the same centred square as circleBounds and is used for the background
        // and text.
        computeCircleBounds(viewBounds)
        updateTextBounds()
    }


    var circleBackgroundColor: Int
        @ColorInt
        get() = backgroundPaint.color
        set(value) {
            backgroundPaint.color = value
            invalidate()
        }


    var circleBackgroundDrawable: Int
        @DrawableRes
        get() = backgroundDrawableRes
        set(value) {
            // Setting Resources.ID_NULL switches back to the background colour.
            backgroundDrawableRes = value
            invalidate()
        }


    /**
     * Each image setter lets ImageView store the image first, so updateShader reads the new
     * drawable.
     */
    override fun setImageBitmap(bm: Bitmap?) {
        super.setImageBitmap(bm)
        updateShader()
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        updateShader()
    }

    override fun setImageResource(resId: Int) {
        super.setImageResource(resId)
        updateShader()
    }


    override fun setImageURI(uri: Uri?) {
        super.setImageURI(uri)
        updateShader()
    }

    var strokeColor: Int
        @ColorInt
        get() = strokePaint.color
        set(value) {
            strokePaint.color = value
            invalidate()
        }

    var strokeWidth: Float
        get() = strokePaint.strokeWidth
        set(value) {
            strokePaint.strokeWidth = value
            invalidate()
        }

    fun setText(text: String?) {
        this.text = text.orEmpty()
        // Only non-empty text drops the image; setImageDrawable(null) runs updateShader, which
        // clears the bitmap shader. Empty or null text leaves any image in place.
        if (!text.isNullOrEmpty()) {
            bitmap = null
            setImageDrawable(null)
        }
        updateTextBounds()
        invalidate()
    }

    fun getText(): String = text


    var textColor: Int
        @ColorInt
        get() = textPaint.color
        set(value) {
            textPaint.color = value
            invalidate()
        }


    var textSize: Float
        get() = textPaint.textSize
        set(value) {
            textPaint.textSize = value
            // Re-measures the text so the vertical centring in onDraw uses the new size.
            updateTextBounds()
            invalidate()
        }


    private fun updateTextBounds() {
        text.orEmpty().run {
            textPaint.getTextBounds(this, 0, this.length, textBounds)
        }
    }

    private class CircleOutlineProvider(rect: RectF) : ViewOutlineProvider() {

        /**
         * Coordinates are truncated to whole pixels when the provider is built, so later changes
         * to the source rectangle do not affect it.
         */
        private val outlineRect = Rect(rect.left.toInt(), rect.top.toInt(), rect.right.toInt(), rect.bottom.toInt())

        override fun getOutline(view: View, outline: Outline) {
            outline.setOval(outlineRect)
        }
    }

}

/*
 * Draws a label inside a bubble: a filled teardrop path with centered text. The constructor sizes
 * it once from the text size. setProgress stores the label and asks for a redraw, and onMeasure
 * reports that fixed size.
 */
package app.seekbar.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import util.ActivityUtils;

public final class IndicatorBubbleView extends View {
    public Context context;
    public String label;
    public float textSize;
    public int textColor;
    public int bubbleColor;
    public Paint paint;
    public Path bubblePath;
    public float bubbleHeight, bubbleWidth;
    public float textHeight;

    public IndicatorBubbleView(Context context, float textSize, int textColor, int bubbleColor) {
        super(context, null, 0);
        this.context = context;
        this.textSize = textSize;
        this.textColor = textColor;
        this.bubbleColor = bubbleColor;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(1);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(textSize);
        Rect bounds = new Rect();
        paint.getTextBounds("1000", 0, 4, bounds);
        // The width comes from the bounds of the sample text "1000" plus ActivityUtils.m(context,
        // 4), raised to at least ActivityUtils.m(context, 36), so it does not change with the
        // label.
        bubbleWidth = bounds.width() + ActivityUtils.m(this.context, 4);
        int minWidth = ActivityUtils.m(this.context, 36);
        if (bubbleWidth < minWidth){
            bubbleWidth = minWidth;
        }
        textHeight = bounds.height();
        // The height is 1.2 times the width; for example, a width of 40 gives 48, leaving 8 below
        // the circle for the point.
        bubbleHeight = bubbleWidth *  1.2f;
        bubblePath = new Path();
        RectF oval = new RectF(0, 0, bubbleWidth, bubbleWidth);
        // The arc starts at 135 degrees and sweeps 270 clockwise around a circle of diameter
        // bubbleWidth, leaving a gap at the bottom. The line to the bottom center and close form
        // the point.
        bubblePath.arcTo(oval, 135, 270);
        bubblePath.lineTo(bubbleWidth / 2, bubbleHeight);
        bubblePath.close();
    }

    @Override
    public void onDraw(Canvas canvas) {
        paint.setColor(bubbleColor);
        canvas.drawPath(bubblePath,paint);
        paint.setColor(textColor);
        // The text is centered horizontally, with its baseline a quarter of the text height below
        // half the bubble height.
        canvas.drawText(label, bubbleWidth / 2, bubbleHeight / 2 + textHeight / 4, paint);
    }

    public void setProgress(String label) {
        this.label = label;
        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension((int) bubbleWidth, (int) bubbleHeight);
    }
}

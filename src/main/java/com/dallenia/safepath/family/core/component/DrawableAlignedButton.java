/*
 * Button that draws an optional icon to the left of its text and shifts both so the icon and text
 * stay centred as one group. The icon's size and gap come from styled attributes.
 */
package com.dallenia.safepath.family.core.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import app.resources4.AttrIds;

public class DrawableAlignedButton extends AppCompatButton {

    public Drawable icon;
    public int iconPadding;
    public int iconHeight;
    public int iconWidth;

    public DrawableAlignedButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.DrawableAlignedButton);
        // Only attributes actually set are visited, so unset ones keep their zero defaults.
        for (int i = 0; i < a.getIndexCount(); ++i) {
            int attr = a.getIndex(i);
            if (attr == AttrIds.DrawableAlignedButton_iconSrc) {
                icon = a.getDrawable(attr);
            } else if (attr == AttrIds.DrawableAlignedButton_iconPadding) {
                iconPadding = a.getDimensionPixelSize(attr, 0);
            } else if (attr == AttrIds.DrawableAlignedButton_iconHeight) {
                iconHeight = a.getDimensionPixelSize(attr, 0);
            } else if (attr == AttrIds.DrawableAlignedButton_iconWidth) {
                iconWidth = a.getDimensionPixelSize(attr, 0);
            }
        }
        a.recycle();

        if (icon != null) {
            // A width or height of zero or less, including an unset attribute, falls back to the
            // drawable's intrinsic size.
            int width = (iconWidth > 0) ? iconWidth : icon.getIntrinsicWidth();
            int height = (iconHeight > 0) ? iconHeight : icon.getIntrinsicHeight();

            iconWidth = width;
            iconHeight = height;
            icon.setBounds(0, 0, width, height);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Shifting everything right by half the icon plus gap recentres the group. With width 200,
        // text 80, icon 24 and gap 8, the text moves 16 px to span 76..156 and the icon lands at
        // 44..68.
        int translateX = (iconWidth + iconPadding) / 2;

        canvas.save();
        canvas.translate(translateX, 0);
        super.onDraw(canvas);

        if (icon != null && !TextUtils.isEmpty(getText())) {
            float textWidth = getPaint().measureText(getText().toString());

            canvas.translate((int) (getWidth() / 2.0f - textWidth / 2.0f - iconWidth - iconPadding),
                    getHeight() / 2 - iconHeight / 2);
            // Copies the button's current drawable state so a state-list icon follows the button's
            // pressed and enabled looks.
            icon.setState(getDrawableState());
            icon.draw(canvas);
        }

        canvas.restore();
    }
}

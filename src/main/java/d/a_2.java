package d;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Applies a style resource to an ImageView after it is inflated: the style's background and image
 * tint replace the view's own, attributes the style leaves out are kept.
 */
public final class a_2 {

    // Sorted ascending, as obtainStyledAttributes requires.
    private static final int[] ATTRS = {android.R.attr.background, android.R.attr.tint};

    private final ImageView view;

    public a_2(ImageView view) {
        this.view = view;
    }

    public void a(int styleRes) {
        TypedArray values = view.getContext().obtainStyledAttributes(styleRes, ATTRS);
        try {
            if (values.hasValue(0)) {
                Drawable background = values.getDrawable(0);
                view.setBackground(background);
            }
            if (values.hasValue(1)) {
                ColorStateList tint = values.getColorStateList(1);
                view.setImageTintList(tint);
            }
        } finally {
            values.recycle();
        }
    }
}

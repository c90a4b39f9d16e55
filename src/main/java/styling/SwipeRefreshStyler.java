package styling;

import android.content.res.TypedArray;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Applies a style resource to a SwipeRefreshLayout: the style's android:colorAccent becomes the
 * spinner colour and its android:colorBackground the spinner's disc. Attributes the style leaves
 * out keep the layout's current colours.
 */
public final class SwipeRefreshStyler {
    private static final int[] ATTRS = {android.R.attr.colorBackground, android.R.attr.colorAccent};

    public final SwipeRefreshLayout view;

    public SwipeRefreshStyler(SwipeRefreshLayout view) {
        this.view = view;
    }

    public void apply(int styleResId) {
        TypedArray a = view.getContext().obtainStyledAttributes(styleResId, ATTRS);
        try {
            if (a.hasValue(1)) {
                view.setColorSchemeColors(a.getColor(1, 0));
            }
            if (a.hasValue(0)) {
                view.setProgressBackgroundColorSchemeColor(a.getColor(0, 0));
            }
        } finally {
            a.recycle();
        }
    }
}

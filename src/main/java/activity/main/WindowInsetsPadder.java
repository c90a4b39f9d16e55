/*
 * Window insets listener kept as two shared instances. Both set the view's top padding to the
 * system bars top inset and return insets whose system bars top is zero, so views further down do
 * not pad for it again. The insetsConsumer instance also returns the incoming insets when the
 * rebuilt ones convert to null.
 */
package activity.main;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.WindowInsetsCompat;

public final class WindowInsetsPadder
implements View.OnApplyWindowInsetsListener {
    public static final WindowInsetsPadder insetsConsumer;
    /**
     * Variant 0 is padding and variant 1 is insetsConsumer. Both are created once in the static
     * block and can be shared across views.
     */
    public static final WindowInsetsPadder padding;
    public final int variant;

    static {
        padding = new WindowInsetsPadder(0);
        insetsConsumer = new WindowInsetsPadder(1);
    }

    public WindowInsetsPadder(int n) {
        this.variant = n;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        switch (this.variant) {
            case 0: {
                WindowInsetsCompat insetsCompat = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, null);
                // 7 = system bars (status bars, navigation bars and caption bar)
                androidx.core.graphics.Insets systemBars = insetsCompat.getInsets(7);
                // Only the top padding changes. For system bars of (0, 24, 0, 48) the view gets
                // top padding 24 and keeps its own left, right and bottom padding.
                view.setPadding(view.getPaddingLeft(), systemBars.top, view.getPaddingRight(), view.getPaddingBottom());
                int sdk = Build.VERSION.SDK_INT;
                WindowInsetsCompat.Builder builder;
                if (sdk >= Build.VERSION_CODES.R) {
                    builder = new WindowInsetsCompat.Builder(insetsCompat);
                } else if (sdk >= Build.VERSION_CODES.Q) {
                    builder = new WindowInsetsCompat.Builder(insetsCompat);
                } else {
                    builder = new WindowInsetsCompat.Builder(insetsCompat);
                }
                // The top inset is consumed by the padding above
                builder.setInsets(7, androidx.core.graphics.Insets.of(systemBars.left, 0, systemBars.right, systemBars.bottom));
                // Continuing the example, the returned system bars are (0, 0, 0, 48): the bottom
                // inset is passed on and the top is marked as used.
                return builder.build().toWindowInsets();
            }
            default: {
                WindowInsetsCompat insetsCompat = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, null);
                // 7 = system bars (status bars, navigation bars and caption bar)
                androidx.core.graphics.Insets systemBars = insetsCompat.getInsets(7);
                view.setPadding(view.getPaddingLeft(), systemBars.top, view.getPaddingRight(), view.getPaddingBottom());
                int sdk = Build.VERSION.SDK_INT;
                WindowInsetsCompat.Builder builder;
                if (sdk >= Build.VERSION_CODES.R) {
                    builder = new WindowInsetsCompat.Builder(insetsCompat);
                } else if (sdk >= Build.VERSION_CODES.Q) {
                    builder = new WindowInsetsCompat.Builder(insetsCompat);
                } else {
                    builder = new WindowInsetsCompat.Builder(insetsCompat);
                }
                // The top inset is consumed by the padding above
                builder.setInsets(7, androidx.core.graphics.Insets.of(systemBars.left, 0, systemBars.right, systemBars.bottom));
                WindowInsets result = builder.build().toWindowInsets();
                // Falls back to the original insets when the rebuilt ones cannot be converted.
                return result != null ? result : windowInsets;
            }
        }
    }
}

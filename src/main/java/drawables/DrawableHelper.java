package drawables;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/** Drawable helpers over androidx DrawableCompat. */
public final class DrawableHelper {
    private DrawableHelper() {
    }

    /** Tinting that works on every API level. */
    public static final class DrawableTintCompat {
        private DrawableTintCompat() {
        }

        public static void setTint(Drawable drawable, int color) {
            DrawableCompat.setTint(drawable, color);
        }
    }
}

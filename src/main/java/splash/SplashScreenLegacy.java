package splash;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;

/**
 * Splash screen before API 31. The launcher's theme draws the splash as its window background;
 * install() swaps it for the theme's plain background colour, so only the first frame shows it.
 */
public class SplashScreenLegacy {

    public final Activity activity;

    public SplashScreenLegacy(Activity activity) {
        this.activity = activity;
    }

    /**
     * Must run before super.onCreate of the activity, like the platform splash screen.
     */
    public void install() {
        TypedArray attributes = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.colorBackground});
        try {
            if (attributes.hasValue(0)) {
                activity.getWindow().setBackgroundDrawable(new ColorDrawable(attributes.getColor(0, 0)));
            }
        } finally {
            attributes.recycle();
        }
    }
}

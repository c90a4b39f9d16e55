package views;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.viewbinding.ViewBindings;

/**
 * Finds a descendant of a bound layout by id for the screens that bind their views by hand. Returns
 * null when no descendant has the id, so the caller can report the missing view.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static <T extends View> T findChildViewById(View rootView, @IdRes int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}

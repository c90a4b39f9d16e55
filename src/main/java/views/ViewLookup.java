package views;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.viewbinding.ViewBindings;

/**
 * Finds the views a generated binding binds. Each lookup searches the descendants of the root
 * (not the root itself) and returns null when no view has the id; the binding then reports the
 * missing id. The result is a plain View that callers cast to the type they bind.
 */
public final class ViewLookup {

    private ViewLookup() {
    }

    public static <T extends View> T findChildViewById(View rootView, @IdRes int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findChildView(View rootView, @IdRes int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static View findChild(View rootView, @IdRes int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static View findView(View rootView, @IdRes int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static View requireView(View rootView, @IdRes int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static View findRequiredView(View rootView, @IdRes int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}

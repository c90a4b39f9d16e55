package app.util;

import android.view.View;

import androidx.annotation.IdRes;

/**
 * Finds the views a generated binding binds (the same lookup as views.ViewBindings): each lookup searches
 * the descendants of the root, not the root itself, and returns null when no view has the id; the
 * binding then reports the missing id.
 */
public final class ViewBindings {

    private ViewBindings() {
    }

    public static <T extends View> T findChildViewById(View rootView, @IdRes int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findChildView(View rootView, @IdRes int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findChild(View rootView, @IdRes int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findView(View rootView, @IdRes int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findById(View rootView, @IdRes int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findOptionalView(View rootView, @IdRes int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findRequiredView(View rootView, @IdRes int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T requireView(View rootView, @IdRes int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }
}

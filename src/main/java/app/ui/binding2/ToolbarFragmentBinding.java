/*
 * Inflates a layout holding a toolbar and a fragment container and checks that both exist. It
 * throws NullPointerException naming the first missing id. The binding keeps only the
 * ConstraintLayout root, which getRoot returns.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.StatusToolbarBinding;
import androidx.viewbinding.ViewBinding;
import app.resources4.LayoutIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ToolbarFragmentBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public static ToolbarFragmentBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false, so the caller must attach the returned
        // root itself.
        View root = inflater.inflate(LayoutIds.view_toolbar_and_fragment, null, false);
        int i = ViewIds.fragment_container;
        // The container is only checked for presence and is not stored in the binding.
        FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(root, i);
        if (fragmentContainer != null) {
            i = ViewIds.toolbar;
            View toolbar = ViewBindings.findChildViewById(root, i);
            if (toolbar != null) {
                // The StatusToolbarBinding result is not stored; the binding keeps only the
                // ConstraintLayout root.
                StatusToolbarBinding.bindToolbarView(toolbar);
                return new ToolbarFragmentBinding((ConstraintLayout) root);
            }
        }
        // i holds the id of the lookup that failed, so the message names either fragment_container
        // or toolbar.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public ToolbarFragmentBinding(ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }
}

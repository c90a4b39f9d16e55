/*
 * Wraps the inflated upgraded-welcome layout so the screen reaches its title, description and
 * button by field. Each inflate overload inflates the layout and then calls bind. Bind finds the
 * three views under the root in order and passes them to the constructor, so a half-filled binding
 * never exists. The fields are final, and instances share nothing.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.avast.android.ui.view.AnchoredButton;
import com.dallenia.safepath.family.core.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding for the layout activity_upgraded_welcome.xml: holds its root and the views the screen uses.
 */
public final class UpgradedWelcomeBinding implements ViewBinding {

    /**
     * Private and returned by getRoot, which narrows ViewBinding's View return type to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView descriptionView;

    @NonNull
    public final MaterialTextView titleView;

    @NonNull
    public final AnchoredButton button;

    public UpgradedWelcomeBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView descriptionView, @NonNull MaterialTextView titleView, @NonNull AnchoredButton button) {
        this.rootView = rootView;
        this.descriptionView = descriptionView;
        this.titleView = titleView;
        this.button = button;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UpgradedWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpgradedWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets its layout parameters apply while keeping the
        // inflated root as the value bind receives. Attaching by hand then needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_upgraded_welcome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the inflated layout; a view missing from it ends in a NullPointerException naming its id. */
    @NonNull
    public static UpgradedWelcomeBinding bind(@NonNull View rootView) {
        // One id variable is reused so the thrown message names the view that was missing. The
        // first absent view in the order below ends the bind.
        int id = 0;
        // The description and title come from upgraded_description and upgraded_title and must be
        // MaterialTextViews. Another view type under either id throws a ClassCastException on
        // assignment.
        id = R.id.upgraded_description;
        MaterialTextView descriptionView = ViewBindings.findChildViewById(rootView, id);
        if (descriptionView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.upgraded_title;
        MaterialTextView titleView = ViewBindings.findChildViewById(rootView, id);
        if (titleView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The field button is filled from the AnchoredButton with id upgraded_welcome_buttons.
        id = R.id.upgraded_welcome_buttons;
        AnchoredButton button = ViewBindings.findChildViewById(rootView, id);
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The cast fails with a ClassCastException when the layout's root is not a
        // ConstraintLayout.
        return new UpgradedWelcomeBinding((ConstraintLayout) rootView, descriptionView, titleView, button);
    }
}

/*
 * Wraps the inflated parental-consent layout so the screen reaches its title, subtitle and
 * try-again button as fields. Each inflate overload inflates the layout and then defers to bind.
 * Bind looks up every view under the root in turn and builds the binding from them, so a binding
 * only exists when all three views were found. Nothing is shared between instances.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.avast.android.ui.view.AnchoredButton;
import com.dallenia.safepath.family.core.R;

/**
 * View binding for the layout activity_parental_consent_needed.xml: holds its root and the views the screen uses.
 */
public final class ActivityParentalConsentNeededBinding implements ViewBinding {

    /**
     * Exposed through getRoot, whose return type is narrowed from View to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    @NonNull
    public final AnchoredButton tryAgainButton;

    public ActivityParentalConsentNeededBinding(@NonNull ConstraintLayout rootView, @NonNull TextView subtitle, @NonNull TextView title, @NonNull AnchoredButton tryAgainButton) {
        this.rootView = rootView;
        this.subtitle = subtitle;
        this.title = title;
        this.tryAgainButton = tryAgainButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityParentalConsentNeededBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityParentalConsentNeededBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is still given with attach false so that its layout parameters shape the
        // root. When attachToParent is true, the root is added by hand and the parent must not be
        // null. Either way bind receives the layout's root, not the parent.
        View root = inflater.inflate(R.layout.activity_parental_consent_needed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the inflated layout; a view missing from it ends in a NullPointerException naming its id. */
    @NonNull
    public static ActivityParentalConsentNeededBinding bind(@NonNull View rootView) {
        // The shared id variable always holds the id being searched, which is what the exception
        // message reports.
        int id = 0;
        id = R.id.subtitle;
        TextView subtitle = ViewBindings.findChildViewById(rootView, id);
        if (subtitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The try-again button is looked up under try_again_anchored_buttons and must be an
        // AnchoredButton. A view of another type under that id fails the assignment with a
        // ClassCastException instead of the null check.
        id = R.id.try_again_anchored_buttons;
        AnchoredButton tryAgainButton = ViewBindings.findChildViewById(rootView, id);
        if (tryAgainButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // A root that is not a ConstraintLayout fails here with a ClassCastException.
        return new ActivityParentalConsentNeededBinding((ConstraintLayout) rootView, subtitle, title, tryAgainButton);
    }
}

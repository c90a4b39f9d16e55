/*
 * Holds the back button, the change profile type button and the title of the parental consent
 * declined screen alongside its root layout. Nothing here inflates or looks up views, so the
 * creator supplies all four to the constructor.
 */
package databinding;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_parental_consent_declined (ParentalConsentDeclinedActivity). The activity
 * looks them up one by one and builds this holder.
 */
public final class ConsentDeclinedBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Button backButton;
    public final Button changeProfileTypeButton;
    public final TextView parentalConsentDeclinedTitle;

    /**
     * Arguments go into the fields unchecked. The two Button parameters can be swapped and still
     * compile, wiring each button to the other's field.
     */
    public ConsentDeclinedBinding(ConstraintLayout root, Button backButton, Button changeProfileTypeButton,
            TextView parentalConsentDeclinedTitle) {
        this.root = root;
        this.backButton = backButton;
        this.changeProfileTypeButton = changeProfileTypeButton;
        this.parentalConsentDeclinedTitle = parentalConsentDeclinedTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}

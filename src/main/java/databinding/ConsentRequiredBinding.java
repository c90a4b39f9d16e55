/*
 * Holds the views of the parental consent screen so its code can reach them through typed final
 * fields instead of repeated lookups; the constructor only stores what it is given and getRoot
 * hands back the ConstraintLayout root.
 */
package databinding;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_consent_required (ParentalConsentRequiredActivity). The activity looks them
 * up one by one and builds this holder.
 */
public final class ConsentRequiredBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Button backButton;
    public final Button deleteProfilesButton;
    public final RecyclerView profilesRecyclerView;
    public final TextView title;

    /**
     * Arguments are positional and backButton and deleteProfilesButton share the Button type, so
     * swapping them compiles and wires each click to the other view.
     */
    public ConsentRequiredBinding(ConstraintLayout root, Button backButton, Button deleteProfilesButton,
            RecyclerView profilesRecyclerView, TextView title) {
        this.root = root;
        this.backButton = backButton;
        this.deleteProfilesButton = deleteProfilesButton;
        this.profilesRecyclerView = profilesRecyclerView;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}

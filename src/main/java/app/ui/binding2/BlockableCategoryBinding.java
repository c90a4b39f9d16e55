package app.ui.binding2;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding of cell_privacy_and_safety_category, a category row switched on or off in place. */
public final class BlockableCategoryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView chevronImageView;
    @NonNull
    public final TextView descriptionTextView;
    @NonNull
    public final SwitchCompat switchButton;
    /** The switch under the name the row's holder uses. */
    @NonNull
    public final SwitchCompat button;
    /** The switch under the name the filters screen's click handler reads. */
    @NonNull
    public final SwitchCompat categorySwitch;

    public BlockableCategoryBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView chevronImageView, @NonNull TextView descriptionTextView, @NonNull SwitchCompat switchButton) {
        this.rootLayout = rootLayout;
        this.chevronImageView = chevronImageView;
        this.descriptionTextView = descriptionTextView;
        this.switchButton = switchButton;
        this.button = switchButton;
        this.categorySwitch = switchButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}

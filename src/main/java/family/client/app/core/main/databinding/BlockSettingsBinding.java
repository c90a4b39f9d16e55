/*
 * Holds the block settings dialog's views as final fields set once in the constructor. The
 * constructor stores each argument as given, with no null checks, so a view missing from the
 * lookup stays null until a caller uses that field. getRoot returns the outer ConstraintLayout
 * with its own type, so callers need no cast from View.
 */
package family.client.app.core.main.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_dialog_block_settings (BlockSettingsDialogActivity). The screen looks them up itself and builds this holder.
 */
public final class BlockSettingsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView descriptionTextView;
    public final TextView titleTextView;
    public final ImageView iconImageView;
    public final Guideline guideline;

    public BlockSettingsBinding(ConstraintLayout root, TextView descriptionTextView, TextView titleTextView, ImageView iconImageView, Guideline guideline) {
        this.root = root;
        this.descriptionTextView = descriptionTextView;
        this.titleTextView = titleTextView;
        this.iconImageView = iconImageView;
        this.guideline = guideline;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}

/*
 * Holds the views of the overlay permission screen's layout, each passed in once and kept in final
 * fields. getRoot returns the ConstraintLayout that contains the others. The toolbar is held as
 * its own ToolbarBinding, whose root view is the toolbar.
 */
package app.family.core.common.main.databinding;

import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/** View binding of activity_overlay_permission. */
public final class OverlayPermissionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final Guideline guidelineEndVertical;
    @NonNull
    public final Guideline guidelineStartVertical;
    @NonNull
    public final Button overlayPermissionButton;
    @NonNull
    public final TextView overlayPermissionDescription;
    /**
     * A TextView rather than a Button, so only TextView behaviour such as a click listener applies
     * to it.
     */
    @NonNull
    public final TextView overlayPermissionSetLaterButton;
    @NonNull
    public final TextView overlayPermissionTitle;
    @NonNull
    public final ToolbarBinding toolbar;

    /**
     * Only stores the references: it finds no views, so the caller must pass views from one
     * inflated layout.
     */
    public OverlayPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guidelineEndVertical,
            @NonNull Guideline guidelineStartVertical, @NonNull Button overlayPermissionButton,
            @NonNull TextView overlayPermissionDescription, @NonNull TextView overlayPermissionSetLaterButton,
            @NonNull TextView overlayPermissionTitle, @NonNull ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.guidelineEndVertical = guidelineEndVertical;
        this.guidelineStartVertical = guidelineStartVertical;
        this.overlayPermissionButton = overlayPermissionButton;
        this.overlayPermissionDescription = overlayPermissionDescription;
        this.overlayPermissionSetLaterButton = overlayPermissionSetLaterButton;
        this.overlayPermissionTitle = overlayPermissionTitle;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

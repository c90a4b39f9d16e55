package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import app.ui.binding2.SliderSettingsBinding;

/**
 * Views of activity_profile_details (ProfileDetailsActivity): the bottom sheet with the slider
 * cards, its scroll view, the fade over the map and the map's recenter and style buttons. The
 * activity looks them up and builds this holder.
 */
public final class ProfileDetailsBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final SliderSettingsBinding bottomSheetConstraintLayout;
    public final NestedScrollView bottomSheetNestedScrollView;
    public final View fadeView;
    public final ImageView mapRecenterImageView;
    public final ImageView mapStyleImageView;
    /** The map style button, as the map toggle listener reads it (= mapStyleImageView). */
    public final ImageView mapStyleButton;

    public ProfileDetailsBinding(CoordinatorLayout root, SliderSettingsBinding bottomSheetConstraintLayout,
            NestedScrollView bottomSheetNestedScrollView, View fadeView, ImageView mapRecenterImageView,
            ImageView mapStyleImageView) {
        this.root = root;
        this.bottomSheetConstraintLayout = bottomSheetConstraintLayout;
        this.bottomSheetNestedScrollView = bottomSheetNestedScrollView;
        this.fadeView = fadeView;
        this.mapRecenterImageView = mapRecenterImageView;
        this.mapStyleImageView = mapStyleImageView;
        this.mapStyleButton = mapStyleImageView;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}

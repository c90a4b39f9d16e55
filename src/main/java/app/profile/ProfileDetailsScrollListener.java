/*
 * Expands the profile details bottom sheet to full height when the watched view scrolls while the
 * sheet is half expanded. Scroll offsets are ignored, so any scroll event triggers the check.
 */
package app.profile;

import android.view.View;

import app.delta.UtilHelpers;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dallenia.safepath.family.core.activity.profile.ProfileDetailsActivity;

public final class ProfileDetailsScrollListener implements View.OnScrollChangeListener {
    public final ProfileDetailsActivity activity;

    @Override
    public final void onScrollChange(View view, int i, int i2, int i3, int i4) {
        ProfileDetailsActivity profileDetailsActivity = this.activity;
        ProfileDetailsActivity.Companion companion = ProfileDetailsActivity.Companion;
        UtilHelpers.checkParameterNotNull(profileDetailsActivity, "this$0");
        // The behavior may not exist yet; then the scroll changes nothing.
        BottomSheetBehavior bottomSheetBehavior = profileDetailsActivity.bottomSheetBehavior;
        boolean z = false;
        // 6 is BottomSheetBehavior.STATE_HALF_EXPANDED; in any other state the sheet is left as it
        // is.
        if (bottomSheetBehavior != null && bottomSheetBehavior.getState() == 6) {
            z = true;
        }
        if (z) {
            if (bottomSheetBehavior != null) {
                // 3 is BottomSheetBehavior.STATE_EXPANDED, so a half-expanded sheet opens fully on
                // the first scroll.
                bottomSheetBehavior.setState(3);
            }
        }
    }

    public ProfileDetailsScrollListener(ProfileDetailsActivity profileDetailsActivity) {
        this.activity = profileDetailsActivity;
    }
}

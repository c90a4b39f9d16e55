/*
 * Callback given to the map annotation manager. When onDone fires, it hides the recenter button on
 * the profile details screen. Both branches of the index switch call hideRecenterButton, so the
 * index does not change what happens.
 */
package app.profile;

import app.map.AnnotationManager;
import com.dallenia.safepath.family.core.activity.profile.ProfileDetailsActivity;

public final class ProfileDetailsCallback implements AnnotationManager.Callback2 {
    public final int index;
    public final ProfileDetailsActivity activity;

    /**
     * The index is stored for the switch in onDone, but every value leads to the same call.
     */
    public ProfileDetailsCallback(ProfileDetailsActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onDone() {
        switch (index) {
            case 0:
                ProfileDetailsActivity activity = this.activity;
                ProfileDetailsActivity.Companion companion = ProfileDetailsActivity.Companion;
                // Throws if the activity reference is null, before the button is touched.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.hideRecenterButton();
                return;
            default:
                ProfileDetailsActivity activity2 = this.activity;
                ProfileDetailsActivity.Companion companion2 = ProfileDetailsActivity.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity2, "this$0");
                activity2.hideRecenterButton();
                return;
        }
    }
}

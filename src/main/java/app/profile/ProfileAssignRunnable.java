/*
 * An RxJava Action run when a device has been moved to another profile. It logs the device and the
 * new profile id, redraws the profile list through showProfiles using the new id and the current
 * view-model profile's id, then posts ProfileAssignSelectRunnable with the stored position to the
 * list's RecyclerView.
 */
package app.profile;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.FrameBinding;
import com.dallenia.safepath.family.core.activity.profile.ProfileAssignActivity;
import com.dallenia.safepath.family.core.data.model.Profile;

public final class ProfileAssignRunnable implements io.reactivex.rxjava3.functions.Action {
    public final ProfileAssignActivity activity;
    public final Profile profile;
    public final int position;

    public ProfileAssignRunnable(ProfileAssignActivity activity2, Profile profile2, int position2) {
        this.activity = activity2;
        this.profile = profile2;
        this.position = position2;
    }

    @Override
    public final void run() {
        ProfileAssignActivity activity2 = this.activity;
        Profile profile2 = this.profile;
        int i = this.position;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity2, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profile2, "$profile");
        timber.log.Timber.Forest logger = timber.log.Timber.Forest;
        StringBuilder builder = new StringBuilder("device:");
        // The udid is preferred, and deviceId is used only when the udid is null.
        String deviceUdid = activity2.deviceUdid;
        logger.d(builder.append(deviceUdid == null ? activity2.deviceId : deviceUdid).append(" changed to new profile:").append(profile2.getId()).toString());
        Profile profile3 = activity2.getViewModel().getProfile();
        // With no current profile, showProfiles is skipped, but the selection is still posted
        // below.
        if (profile3 != null) {
            Number id = profile2.getId();
            // Profile ids are Numbers. A null id throws here instead of failing in longValue.
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(id, "profile.id");
            long longValue = id.longValue();
            Number id2 = profile3.getId();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(id2, "it.id");
            activity2.showProfiles(longValue, id2.longValue());
        }
        FrameBinding frameBinding = activity2.binding;
        if (frameBinding != null) {
            ((RecyclerView) frameBinding.frameHolder).post(new ProfileAssignSelectRunnable(activity2, i));
        } else {
            // A null binding throws out of run, so the Completable that runs this Action fails.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}

/*
 * Drives DiffUtil for the profile list. Profiles are the same row when their ids match and
 * unchanged when the profiles are equal. The old side is read live from adapter.profiles, so the
 * diff must be calculated before that list is replaced with newProfiles.
 */
package app.family.ui;

import androidx.recyclerview.widget.DiffUtil;

import com.dallenia.safepath.family.core.data.model.TrackerProfile;

import java.util.List;
import java.util.Objects;

public final class TrackerProfileDiffCallback extends DiffUtil.Callback {

    public final TrackerProfileAdapter adapter;
    public final List<TrackerProfile> newProfiles;

    public TrackerProfileDiffCallback(TrackerProfileAdapter adapter, List<TrackerProfile> newProfiles) {
        this.adapter = adapter;
        this.newProfiles = newProfiles;
    }

    /** Called by the DiffUtil to decide whether two object represent the same Item */
    @Override
    public final boolean areItemsTheSame(int oldProfilePos, int newProfilePos) {
        // Objects.equals stops a null id on either side from throwing; two null ids count as the
        // same profile.
        return Objects.equals(adapter.profiles.get(oldProfilePos).getId(), newProfiles.get(newProfilePos).getId());
    }

    @Override
    public final int getOldListSize() {
        return adapter.profiles.size();
    }

    @Override
    public final boolean areContentsTheSame(int oldProfilePos, int newProfilePos) {
        TrackerProfile oldProfile = adapter.profiles.get(oldProfilePos);
        TrackerProfile newProfile = newProfiles.get(newProfilePos);

        return Objects.equals(oldProfile, newProfile);
    }

    @Override
    public final int getNewListSize() {
        return newProfiles.size();
    }

} // end class TrackerProfileDiffCallback

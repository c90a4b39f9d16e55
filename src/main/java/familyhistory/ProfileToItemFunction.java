/*
 * Turns a profile into a filter row item marked as selected when its id matches the adapter's
 * selectedProfileId, and flagged separately when it is the current profile passed in.
 */
package familyhistory;

import com.dallenia.safepath.family.core.data.model.Profile;

import java.util.function.Function;

import app.family.ui.HistoryProfileFilterAdapter;

public final class ProfileToItemFunction implements Function {
    public final FamilyHistoryFragment owner;
    public final Profile profile;

    @Override
    public final Object apply(Object obj) {
        FamilyHistoryFragment familyHistoryFragment = this.owner;
        Profile profile = this.profile;
        Profile profile2 = (Profile) obj;
        // Example: if selectedProfileId is 7 and the current profile's id is 3, the profile with
        // id 7 gets (true, false) and the profile with id 3 gets (false, true).
        return new HistoryProfileFilterAdapter.HistoryProfileItem(profile2, familyHistoryFragment.profileAdapter.selectedProfileId == profile2.getId().longValue(), profile2.getId().equals(profile.getId()));
    }

    public ProfileToItemFunction(FamilyHistoryFragment familyHistoryFragment, Profile profile) {
        this.owner = familyHistoryFragment;
        this.profile = profile;
    }
}

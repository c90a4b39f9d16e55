/*
 * Sorts each parental-control category passed to accept into the caller's platform list or
 * category list, as a ProfileBlockable that carries the category id as a string and the category's
 * state. For categories switched Off or Unmanaged, it also removes the matching entries from the
 * profile's time limits and reward time limits. ProfileUpdateFunction passes in a stream already
 * filtered by ViewTypeFilter and two fresh lists, then stores those lists on the profile, so they
 * are filled here and read only after the stream ends.
 */
package parentalcontrol;

import app.callback.FilterPredicate;

import com.dallenia.safepath.family.core.data.model.Profile;
import com.dallenia.safepath.family.core.data.model.ProfileBlockable;
import com.dallenia.safepath.family.core.data.model.ProfileBlockableState;
import com.dallenia.safepath.family.core.data.model.ProfileReward;
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlCategory;
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlCategoryUtils;

import predicates.TimeLimitPredicate;

import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

public final class CategoryBlockConsumer implements Consumer {
    public final ParentalControlHelper helper;
    public final List platforms;
    public final List categories;
    public final Profile profile;

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        ParentalControlHelper parentalControlHelper = this.helper;
        List platforms = this.platforms;
        List categories = this.categories;
        Profile profile = this.profile;
        ParentalControlCategory parentalControlCategory = (ParentalControlCategory) obj;
        Objects.requireNonNull(parentalControlHelper);
        // Id 42 becomes the string "42", the same form used to match time limits below.
        ProfileBlockable profileBlockable = new ProfileBlockable(String.valueOf(parentalControlCategory.getId()), parentalControlCategory.getState());
        if (ParentalControlCategoryUtils.isCategoryPlatform(parentalControlCategory.getId())) {
            platforms.add(profileBlockable);
        } else {
            categories.add(profileBlockable);
        }
        // Pruning is skipped when there is no profile or no time limits. A non-null profile is
        // assumed to have data, because getData() is not checked.
        if (!(profile == null || profile.getData().getTimeLimits() == null || profile.getData().getTimeLimits().isEmpty())) {
            if (parentalControlCategory.getState() == ProfileBlockableState.Off || parentalControlCategory.getState() == ProfileBlockableState.Unmanaged) {
                profile.getData().getTimeLimits().removeIf(new TimeLimitPredicate(String.valueOf(parentalControlCategory.getId()), 3));
            }
        }
        if (profile != null) {
            ProfileReward reward = profile.getData().getReward();
            // Reward limits are pruned even when the profile's own list was empty or null, so this
            // check is separate from the one above.
            if (reward != null && reward.getTimeLimits() != null && (parentalControlCategory.getState() == ProfileBlockableState.Off || parentalControlCategory.getState() == ProfileBlockableState.Unmanaged)) {
                reward.getTimeLimits().removeIf(new FilterPredicate(String.valueOf(parentalControlCategory.getId()), 1));
            }
        }
    }

    public CategoryBlockConsumer(ParentalControlHelper helper, List platforms, List categories, Profile profile) {
        this.helper = helper;
        this.platforms = platforms;
        this.categories = categories;
        this.profile = profile;
    }
}

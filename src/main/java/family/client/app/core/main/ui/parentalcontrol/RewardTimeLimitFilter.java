package family.client.app.core.main.ui.parentalcontrol;

import com.dallenia.safepath.family.core.data.model.ProfileRewardTimeLimit;

import java.time.LocalDate;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;

/** True for a reward time limit on exactly the given date whose blockable is in the set. */
public final class RewardTimeLimitFilter implements Predicate<ProfileRewardTimeLimit> {
    public final LocalDate date;
    public final Set<?> blockables;

    public RewardTimeLimitFilter(LocalDate date, Set<?> blockables) {
        this.date = date;
        this.blockables = blockables;
    }

    @Override
    public boolean test(ProfileRewardTimeLimit timeLimit) {
        return Objects.equals(timeLimit.getDate(), date) && blockables.contains(timeLimit.getBlockable());
    }
}

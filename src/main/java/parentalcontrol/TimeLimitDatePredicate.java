/*
 * Matches reward time limits that fall on the given date and whose blockable is in the given set;
 * both conditions must hold. Because the date is compared with Objects.equals, a null date matches
 * only entries that also have a null date.
 */
package parentalcontrol;

import com.dallenia.safepath.family.core.data.model.ProfileRewardTimeLimit;

import java.time.LocalDate;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;

public final class TimeLimitDatePredicate implements Predicate {
    public final LocalDate date;
    public final Set blockables;

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        LocalDate localDate = this.date;
        Set set = this.blockables;
        ProfileRewardTimeLimit profileRewardTimeLimit = (ProfileRewardTimeLimit) obj;
        return Objects.equals(profileRewardTimeLimit.getDate(), localDate) && set.contains(profileRewardTimeLimit.getBlockable());
    }

    public TimeLimitDatePredicate(LocalDate date, Set blockables) {
        this.date = date;
        this.blockables = blockables;
    }
}

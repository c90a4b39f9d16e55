package family.client.app.core.main.ui.parentalcontrol;

import com.dallenia.safepath.family.core.data.model.ProfileTimeLimit;

import java.time.LocalDate;
import java.util.function.Predicate;

/** True for a time limit that applies on the given date's day of the week. */
public final class ActiveTimeLimitFilter implements Predicate<ProfileTimeLimit> {
    public final LocalDate date;

    public ActiveTimeLimitFilter(LocalDate date) {
        this.date = date;
    }

    @Override
    public boolean test(ProfileTimeLimit timeLimit) {
        return timeLimit.getDays() != null && timeLimit.getDays().contains(date.getDayOfWeek());
    }
}

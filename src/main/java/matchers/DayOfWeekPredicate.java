package matchers;

import com.dallenia.safepath.family.core.data.model.ProfileTimeLimit;

import java.time.DayOfWeek;
import java.util.List;
import java.util.function.Predicate;

/**
 * Day matchers, selected by {@code kind}: 4 a time limit that applies on the given day of the week.
 */
public final class DayOfWeekPredicate implements Predicate<Object> {

    public final DayOfWeek day;
    public final int kind;

    public DayOfWeekPredicate(DayOfWeek day, int kind) {
        this.day = day;
        this.kind = kind;
    }

    @Override
    public boolean test(Object item) {
        switch (kind) {
            case 4:
                List<DayOfWeek> days = ((ProfileTimeLimit) item).getDays();
                return days != null && days.contains(day);
            default:
                throw new IllegalStateException("Unknown matcher kind " + kind);
        }
    }
}

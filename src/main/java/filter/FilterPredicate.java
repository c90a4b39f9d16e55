package filter;

import com.dallenia.safepath.family.core.data.model.ProfileRewardTimeLimit;
import com.dallenia.safepath.family.core.data.model.ProfileTimeLimit;

import java.util.Collection;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * The rewards screen's time-limit filters, selected by {@code kind}:
 * 2 a reward time limit granted for the given day (a LocalDate);
 * 3 a time limit whose blockable is not among the given ones (the blockables already rewarded).
 */
public final class FilterPredicate implements Predicate<Object> {

    public final Object value;
    public final int kind;

    public FilterPredicate(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public boolean test(Object item) {
        switch (kind) {
            case 2:
                return Objects.equals(((ProfileRewardTimeLimit) item).getDate(), value);
            case 3:
                return !((Collection<?>) value).contains(((ProfileTimeLimit) item).getBlockable());
            default:
                throw new IllegalStateException("Unknown filter kind " + kind);
        }
    }
}

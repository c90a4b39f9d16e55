package predicates;

import com.dallenia.safepath.family.core.data.model.ProfileTimeLimit;
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlCategory;

import java.util.Objects;
import java.util.function.Predicate;

/**
 * True for a time limit on the given category. {@link #kind} 1 takes the category itself, kind 3
 * its id as text; both match a limit whose blockable is the category id ("12" for id 12).
 */
public final class TimeLimitPredicate implements Predicate<ProfileTimeLimit> {
    public final Object category;
    public final int kind;

    public TimeLimitPredicate(Object category, int kind) {
        this.category = category;
        this.kind = kind;
    }

    @Override
    public boolean test(ProfileTimeLimit timeLimit) {
        String id;
        if (this.kind == 1) {
            id = String.valueOf(((ParentalControlCategory) this.category).getId());
        } else {
            id = (String) this.category;
        }
        return Objects.equals(timeLimit.getBlockable(), id);
    }
}

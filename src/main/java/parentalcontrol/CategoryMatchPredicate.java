/*
 * Predicate over ProfileBlockable values that matches the one whose id equals a category's id in
 * string form; for example, category 7 matches id "7". Unless ignoreFilterLevel is set, the
 * category must also be visible for the OnRequest filter level. That check does not depend on the
 * element, so when it fails nothing matches.
 */
package parentalcontrol;

import com.dallenia.safepath.family.core.data.model.ProfileBlockable;
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlCategory;
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ProfileAgeGroup;

import java.util.Objects;
import java.util.function.Predicate;

public final class CategoryMatchPredicate implements Predicate {
    public final ParentalControlCategory category;
    public final boolean ignoreFilterLevel;

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        ParentalControlCategory parentalControlCategory = this.category;
        boolean ignoreFilterLevel = this.ignoreFilterLevel;
        return Objects.equals(((ProfileBlockable) obj).getId(), String.valueOf(parentalControlCategory.getId())) && (ignoreFilterLevel || parentalControlCategory.isVisibleForFilterLevel(ProfileAgeGroup.OnRequest));
    }

    public CategoryMatchPredicate(ParentalControlCategory category, boolean ignoreFilterLevel) {
        this.category = category;
        this.ignoreFilterLevel = ignoreFilterLevel;
    }
}

/*
 * Three shared predicates over unrelated inputs: resource names that carry the geocoding
 * implementation class prefix, profile time limits shorter than twelve hours, and enabled limit
 * configurations.
 */
package geocoding;

import com.dallenia.safepath.family.core.data.model.LimitConfiguration;
import com.dallenia.safepath.family.core.data.model.ProfileTimeLimit;

import java.util.function.Predicate;

public final class FilterPredicate implements Predicate<Object> {
    public static final FilterPredicate GEOCODING_CLASS_FILTER = new FilterPredicate(0);
    public static final FilterPredicate SHORT_DURATION_FILTER = new FilterPredicate(1);
    public static final FilterPredicate ENABLED_FILTER = new FilterPredicate(2);
    // Selects which of the filters this instance applies.
    public final int type;

    public FilterPredicate(int type) {
        this.type = type;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        switch (this.type) {
            case 0:
                return ((String) obj).startsWith("geocoding_implementation_class_");
            case 1:
                ProfileTimeLimit limit = (ProfileTimeLimit) obj;
                // The limit must be strictly below 720 minutes: 11 h 59 min passes, but exactly 12
                // h does not.
                return limit.getDuration().toMinutes() < 12 * 60;
            default:
                // Type codes other than 0 and 1 land here, and the object must be a
                // LimitConfiguration.
                return ((LimitConfiguration) obj).getEnabled();
        }
    }
}

package app.callback;

import com.dallenia.safepath.family.core.data.model.Geofence;
import com.dallenia.safepath.family.core.data.model.LegalDocument;
import com.dallenia.safepath.family.core.data.model.ProfileRewardTimeLimit;
import com.dallenia.safepath.family.core.data.model.ProfileTimeLimit;

import java.util.Collection;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * The list filters of several screens, selected by {@code kind}:
 * 0 a legal document of the given type (About screen);
 * 1 a reward time limit on the given blockable id ("12" for category 12), pruned when that
 * category stops being blocked;
 * 2 a reward time limit granted for the given day (a LocalDate; rewards screen);
 * 3 a time limit whose blockable is not among the given ones (the blockables already rewarded);
 * 4 a safe zone other than the given one, by id (the unique-name check while editing a zone).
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
            case 0:
                return ((LegalDocument) item).getType() == value;
            case 1:
                return Objects.equals(((ProfileRewardTimeLimit) item).getBlockable(), value);
            case 2:
                return Objects.equals(((ProfileRewardTimeLimit) item).getDate(), value);
            case 3:
                return !((Collection<?>) value).contains(((ProfileTimeLimit) item).getBlockable());
            case 4:
                return !Objects.equals(((Geofence) item).getId(), ((Geofence) value).getId());
            default:
                throw new IllegalStateException("Unknown filter kind " + kind);
        }
    }
}

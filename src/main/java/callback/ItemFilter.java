/*
 * Supplies java.util.function.Predicate instances that filter model objects, with kind choosing
 * the comparison and target holding the value captured for it. Kinds 0 to 2 keep items that match
 * target, kinds 3 and 4 keep items that do not, and any other kind keeps off-time entries whose
 * type is listed in target. Item and target are cast per branch, so both must have the types the
 * chosen kind expects.
 */
package callback;

import com.dallenia.safepath.family.core.data.model.Geofence;
import com.dallenia.safepath.family.core.data.model.LegalDocument;
import com.dallenia.safepath.family.core.data.model.LegalDocumentType;
import com.dallenia.safepath.family.core.data.model.ProfileOffTime;
import com.dallenia.safepath.family.core.data.model.ProfileRewardTimeLimit;
import com.dallenia.safepath.family.core.data.model.ProfileTimeLimit;

import java.time.LocalDate;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Predicate whose test is selected by {@code kind}; {@code target} is the value items are compared with.
 */
public final class ItemFilter implements Predicate {
    public final int kind;
    public final Object target;

    @Override
    public final boolean test(Object item) {
        switch (kind) {
            case 0:
                {
                    LegalDocumentType type = (LegalDocumentType) target;
                    LegalDocument document = (LegalDocument) item;
                    // Here == compares references, so the document's type must be the very same
                    // object as target.
                    return document.getType() == type;
                }
            case 1:
                {
                    String blockable = (String) target;
                    // equals is called on the item's blockable, so an item with a null blockable
                    // throws NullPointerException, while a null target just never matches.
                    return ((ProfileRewardTimeLimit) item).getBlockable().equals(blockable);
                }
            case 2:
                {
                    LocalDate date = (LocalDate) target;
                    ProfileRewardTimeLimit limit = (ProfileRewardTimeLimit) item;
                    // Objects.equals treats two nulls as equal, so a null target keeps the limits
                    // that have no date.
                    return Objects.equals(limit.getDate(), date);
                }
            case 3:
                {
                    Set blockables = (Set) target;
                    ProfileTimeLimit limit = (ProfileTimeLimit) item;
                    // Keeps only limits whose blockable is absent from the set; an empty set keeps
                    // every item.
                    return !blockables.contains(limit.getBlockable());
                }
            case 4:
                {
                    Geofence geofence = (Geofence) target;
                    // Drops only items whose id equals target's id; e.g. items with ids 3 and 7
                    // and a target with id 3 leave just 7.
                    return !((Geofence) item).getId().equals(geofence.getId());
                }
            default:
                // The default branch is reached by kind 5 or any other value, including negatives.
                return ((List) target).contains(((ProfileOffTime) item).getType());
        }
    }

    public ItemFilter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}

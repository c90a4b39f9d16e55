/*
 * Stateless shared predicate that keeps a category only when its view type is 2, 3 or 4.
 * ProfileUpdateFunction applies it before CategoryBlockConsumer, so categories with other view
 * types never reach the profile's lists.
 */
package parentalcontrol;

import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlCategory;

import java.util.function.Predicate;

public final class ViewTypeFilter implements Predicate {
    public static final ViewTypeFilter INSTANCE = new ViewTypeFilter();

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        ParentalControlCategory parentalControlCategory = (ParentalControlCategory) obj;
        return parentalControlCategory.getViewType() == 3 || parentalControlCategory.getViewType() == 2 || parentalControlCategory.getViewType() == 4;
    }
}

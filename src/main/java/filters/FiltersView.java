package filters;

import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlCategory;

/**
 * The filters screen as its category list sees it: the adapter's view holders call back into it when a
 * category row is tapped (FiltersActivity implements it).
 */
public interface FiltersView {

    /** Opens the sheet that changes the state of {@code category}, shown at adapter {@code position}. */
    void showCategoryStateSheet(int position, ParentalControlCategory category);
}

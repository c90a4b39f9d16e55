package filters;

import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlCategory;

/**
 * The filters screen as its category list sees it: the adapter's view holders call back into it when a
 * category row is tapped (FiltersActivity implements it).
 */
public interface FiltersView {

    /** Opens the sheet that changes the state of {@code category}, shown at adapter {@code position}. */
    void showCategoryStateSheet(int position, ParentalControlCategory category);

    /** Opens the information sheet (name and description) of the category at adapter {@code position}. */
    void showInfoSheet(int position);

    /** Expands the row at adapter {@code position} to show its restriction details, or collapses it when already expanded. */
    void showRestrictionsDetails(int position);
}

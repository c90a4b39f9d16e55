/*
 * Orders objects in one of two ways chosen by kind. Kind 0 compares RenleTraListItem values by
 * whether a RenleTraAdapter marks them selected, and any other kind compares them by a series of
 * key selectors in turn. data must hold the adapter or the selector array to match.
 */
package app.family.ui;

import kotlin.jvm.functions.Function1;
import app.utils.ActivityUtils;
import com.dallenia.safepath.family.core.data.model.RenleTraListItem;

import java.util.Comparator;

public final class SortKeyComparator implements Comparator {
    public final int kind;
    public final Object data;

    public SortKeyComparator(Object data, int kind) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (this.kind) {
            case 0:
                {
                    RenleTraAdapter adapter = (RenleTraAdapter) this.data;
                    RenleTraListItem first = (RenleTraListItem) o1;
                    RenleTraListItem second = (RenleTraListItem) o2;
                    int firstRank = adapter.isSelected(first) ? 1 : 0;
                    // Unselected items rank 0 and selected ones 1, so selected items sort last;
                    // for example, a selected first item and an unselected second give 1 - 0 = 1.
                    return firstRank - (adapter.isSelected(second) ? 1 : 0);
                }
            default:
                {
                    Function1[] selectors = (Function1[]) this.data;
                    int result = 0;
                    // The first selector whose values differ decides the order.
                    for (Function1 selector : selectors) {
                        int comparison = ActivityUtils.compareValues((Comparable) selector.invoke(o1), (Comparable) selector.invoke(o2));
                        if (comparison != 0) {
                            result = comparison;
                            break;
                        }
                    }
                    // An empty selector array, or keys that are equal for every selector, gives 0.
                    return result;
                }
        }
    }
}

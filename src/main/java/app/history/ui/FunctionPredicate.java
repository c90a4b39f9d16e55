package app.history.ui;

import com.dallenia.safepath.family.core.activity.parentalcontrol.customfilter.CustomFiltersActivity;

import java.util.Comparator;
import java.util.function.Predicate;

import app.timelimits.adapter.RewardsWrapper;
import ss.l_2;
import timelimit.TimeLimitViewModel;

/**
 * Adapts a function to Predicate. Every type makes the same call; the type only tells apart the
 * places that create it.
 */
public final class FunctionPredicate implements Predicate {
    public final int type;
    public final l_2 function;

    public FunctionPredicate(l_2 function, int type) {
        this.type = type;
        this.function = function;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object p) {
        switch (this.type) {
            case 0:
                l_2 tmp0 = this.function;
                // The function must return a non-null Boolean. Any other value makes the cast
                // throw, and null makes unboxing throw.
                return ((Boolean) tmp0.invoke(p)).booleanValue();
            case 1:
                l_2 tmp02 = this.function;
                return ((Boolean) tmp02.invoke(p)).booleanValue();
            case 2:
                l_2 tmp03 = this.function;
                return ((Boolean) tmp03.invoke(p)).booleanValue();
            case 3:
                l_2 tmp04 = this.function;
                CustomFiltersActivity.Companion companion = CustomFiltersActivity.Companion;
                return ((Boolean) tmp04.invoke(p)).booleanValue();
            case 4:
                l_2 tmp05 = this.function;
                return ((Boolean) tmp05.invoke(p)).booleanValue();
            case 5:
                l_2 tmp06 = this.function;
                return ((Boolean) tmp06.invoke(p)).booleanValue();
            case 6:
                l_2 tmp07 = this.function;
                Comparator<RewardsWrapper> comparator = TimeLimitViewModel.categoryComparator;
                return ((Boolean) tmp07.invoke(p)).booleanValue();
            case 7:
                l_2 tmp08 = this.function;
                return ((Boolean) tmp08.invoke(p)).booleanValue();
            case 8:
                l_2 tmp09 = this.function;
                return ((Boolean) tmp09.invoke(p)).booleanValue();
            case 9:
                l_2 tmp010 = this.function;
                return ((Boolean) tmp010.invoke(p)).booleanValue();
            // Covers type 10 and any value outside 0 to 9.
            default:
                l_2 tmp011 = this.function;
                return ((Boolean) tmp011.invoke(p)).booleanValue();
        }
    }
}

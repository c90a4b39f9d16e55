/*
 * Adapts a Kotlin one-argument function into a java.util.function.Predicate: test passes the
 * object to the function and unboxes the Boolean it returns. The type code picks one of eleven
 * cases, and every case ends in that same call, so the result depends only on the function held.
 * One class serves many call sites this way, each passing its own code.
 */
package app.history.ui;

import com.dallenia.safepath.family.core.activity.parentalcontrol.customfilter.CustomFiltersActivity;

import java.util.Comparator;
import java.util.function.Predicate;

import app.timelimits.adapter.RewardsWrapper;
import kotlin.jvm.functions.Function1;
import timelimit.TimeLimitViewModel;

public final class FunctionPredicate implements Predicate {
    public final int type;
    public final Function1 function;

    public FunctionPredicate(Function1 function, int type) {
        this.type = type;
        this.function = function;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object p) {
        // Codes above 9 fall through to the default case, which behaves like the rest.
        switch (this.type) {
            case 0:
                Function1 tmp0 = this.function;
                // The function must return a non-null Boolean. A null fails on unboxing, and any
                // other type fails with a ClassCastException.
                return ((Boolean) tmp0.invoke(p)).booleanValue();
            case 1:
                Function1 tmp02 = this.function;
                return ((Boolean) tmp02.invoke(p)).booleanValue();
            case 2:
                Function1 tmp03 = this.function;
                return ((Boolean) tmp03.invoke(p)).booleanValue();
            case 3:
                Function1 tmp04 = this.function;
                CustomFiltersActivity.Companion companion = CustomFiltersActivity.Companion;
                return ((Boolean) tmp04.invoke(p)).booleanValue();
            case 4:
                Function1 tmp05 = this.function;
                return ((Boolean) tmp05.invoke(p)).booleanValue();
            case 5:
                Function1 tmp06 = this.function;
                return ((Boolean) tmp06.invoke(p)).booleanValue();
            case 6:
                Function1 tmp07 = this.function;
                Comparator<RewardsWrapper> comparator = TimeLimitViewModel.categoryComparator;
                return ((Boolean) tmp07.invoke(p)).booleanValue();
            case 7:
                Function1 tmp08 = this.function;
                return ((Boolean) tmp08.invoke(p)).booleanValue();
            case 8:
                Function1 tmp09 = this.function;
                return ((Boolean) tmp09.invoke(p)).booleanValue();
            case 9:
                Function1 tmp010 = this.function;
                return ((Boolean) tmp010.invoke(p)).booleanValue();
            default:
                Function1 tmp011 = this.function;
                return ((Boolean) tmp011.invoke(p)).booleanValue();
        }
    }
}

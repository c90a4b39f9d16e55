package familyhistory;

import app.device.Quadruple;
import io.reactivex.rxjava3.functions.Predicate;

/**
 * Lets a finished family history load through only when it carries day selector data:
 * HistoryLoadConsumer reads the days from it without a null check.
 */
public final class HistoryLoadFilter implements Predicate<Quadruple<?, ?, ?, ?>> {
    public static final HistoryLoadFilter INSTANCE = new HistoryLoadFilter();

    @Override
    public boolean test(Quadruple<?, ?, ?, ?> result) {
        return result.fourth != null;
    }
}

package parentalcontrol;

import com.dallenia.safepath.family.core.activity.parentalcontrol.filters.FiltersActivity;

import api.error.ErrorMapper;
import io.reactivex.rxjava3.functions.Consumer;
import timber.log.Timber;

/**
 * Errors of the filter save: kind 0 (doOnError) logs the failure, kind 1 (the subscriber) shows
 * it to the user as its error type.
 */
public final class FilterResultConsumer implements Consumer<Throwable> {
    public final FiltersActivity activity;
    public final int kind;

    public FilterResultConsumer(FiltersActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void accept(Throwable error) {
        if (kind == 0) {
            Timber.e(error);
        } else {
            activity.showError(ErrorMapper.errorTypeOf(error));
        }
    }
}

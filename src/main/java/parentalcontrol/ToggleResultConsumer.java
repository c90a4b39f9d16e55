package parentalcontrol;

import com.dallenia.safepath.family.core.activity.parentalcontrol.filters.FiltersActivity;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Subscribe side of the category load: the loading view shows until the load ends (the activity's
 * DispatchRunnable kind 22 hides it). showSwitchMessage is true for a level the user picked and
 * false for the first load; the loading view shows in both cases.
 */
public final class ToggleResultConsumer implements Consumer<Disposable> {
    public final FiltersActivity activity;
    public final boolean showSwitchMessage;

    public ToggleResultConsumer(FiltersActivity activity, boolean showSwitchMessage) {
        this.activity = activity;
        this.showSwitchMessage = showSwitchMessage;
    }

    @Override
    public final void accept(Disposable disposable) {
        activity.setLoadingVisible(true, null);
    }
}

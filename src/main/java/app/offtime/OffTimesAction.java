/*
 * RxJava Action that runs one of two steps on an OffTimesActivity, chosen by the id given at
 * construction. Id 0 reloads the off times; any other id calls showProgressDialog(false, null)
 * through the activity's BaseActivity type.
 */
package app.offtime;

import com.dallenia.safepath.family.core.activity.parentalcontrol.offtime.OffTimesActivity;

import io.reactivex.rxjava3.functions.Action;
import presentation.BaseActivity;

public final class OffTimesAction implements Action {
    // selects which of the two actions run() performs
    public final int actionId;
    public final OffTimesActivity activity;

    public OffTimesAction(OffTimesActivity offTimesActivity, int i) {
        this.actionId = i;
        this.activity = offTimesActivity;
    }

    @Override
    public final void run() {
        // Only 0 is matched; every other value, negative or large, takes the default branch.
        switch (this.actionId) {
            case 0:
                this.activity.loadOffTimes();
                return;
            default:
                BaseActivity baseActivity = this.activity;
                baseActivity.showProgressDialog(false, null);
                return;
        }
    }
}

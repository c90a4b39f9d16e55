/*
 * Toggles the activity's loading indicator around a subscription: kind 0 receives the Subscription
 * and shows the indicator, and any other kind receives the Throwable and hides it.
 */
package timelimit;

import com.dallenia.safepath.family.core.activity.parentalcontrol.timelimit.main.TimeLimitsActivity;

import presentation.BaseActivity;
import io.reactivex.rxjava3.functions.Consumer;
import org.reactivestreams.Subscription;

public final class TimeLimitsErrorConsumer implements Consumer {
    public final int kind;
    public final TimeLimitsActivity activity;

    @Override
    public final void accept(Object obj) {
        if (kind != 0) {
            BaseActivity baseActivity = activity;
            Throwable error = (Throwable) obj;
            // Only the indicator is changed; the error is neither logged nor shown here.
            baseActivity.setLoadingVisible(false, null);
            return;
        }
        BaseActivity baseActivity = activity;
        Subscription subscription = (Subscription) obj;
        baseActivity.setLoadingVisible(true, null);
    }

    public TimeLimitsErrorConsumer(TimeLimitsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}

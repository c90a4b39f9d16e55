/*
 * Runs one of four completion callbacks as an RxJava Action, where the integer code decides both
 * the effect and the type that target is cast to: a Kotlin callback, a ProfileDetailsActivity, a
 * SliderCardsViewContainer or a ProfileDevicesActivity. The flag changes meaning per code,
 * choosing enable versus disable, unpause versus pause, or whether to hide a loading indicator. A
 * target that does not match its code throws ClassCastException when run.
 */
package account.settings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.dallenia.safepath.family.core.activity.profile.ProfileDetailsActivity;
import com.dallenia.safepath.family.core.activity.profile.SliderCardsViewContainer;
import com.dallenia.safepath.family.core.activity.profile.device.ProfileDevicesActivity;

import analytics.AnalyticsEvent2;
import core.R;
import presentation.BaseActivity;
import app.device.SnackbarUtils;

public final class ActivityActionRunnable implements io.reactivex.rxjava3.functions.Action {
    // Selects which completion callback this instance runs.
    public final int action;

    public final boolean flag;

    public final Object target;

    public ActivityActionRunnable(boolean flag, Object target, int action) {
        this.action = action;
        this.flag = flag;
        this.target = target;
    }

    /**
     * Shortcut for the profile pause callback: the code is fixed to 1, so flag is read as
     * "unpaused".
     */
    public ActivityActionRunnable(ProfileDetailsActivity profileDetailsActivity, boolean flag) {
        this.action = 1;
        this.target = profileDetailsActivity;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                boolean enabled = this.flag;
                kotlin.jvm.functions.Function0 onSuccess = (kotlin.jvm.functions.Function0) this.target;
                // The text is built from pieces, so true gives "Home Base " + "en" + "abled" =
                // "Home Base enabled" and false gives "Home Base disabled"; the callback runs
                // after logging.
                timber.log.Timber.d("Home Base " + (enabled ? "en" : "dis") + "abled");
                onSuccess.invoke();
                return;
            case 1:
                ProfileDetailsActivity profileDetailsActivity = (ProfileDetailsActivity) this.target;
                boolean unpaused = this.flag;
                AnalyticsEvent2 analyticsEvent = new AnalyticsEvent2(13);
                // Both branches tag the event with PauseType "Profile"; only a pause, not an
                // unpause, is also reported to the rating engine.
                if (unpaused) {
                    analyticsEvent.put("PauseType", "Profile");
                    profileDetailsActivity.getAnalytics().logEventWithProperties("UnPauseSuccess", analyticsEvent);
                } else {
                    analyticsEvent.put("PauseType", "Profile");
                    profileDetailsActivity.getAnalytics().logEventWithProperties("PauseSuccess", analyticsEvent);
                    profileDetailsActivity.getApptentiveRatingEngine().logEvent("PauseSuccess");
                }
                // The vpn_delay_snackbar message is shown after either outcome, anchored on the
                // binding's root CoordinatorLayout.
                SnackbarUtils snackbarUtils = SnackbarUtils.INSTANCE;
                CoordinatorLayout coordinatorLayout = profileDetailsActivity.getBinding().root;
                String string = profileDetailsActivity.getString(R.string.vpn_delay_snackbar);
                snackbarUtils.makeSnackbar(coordinatorLayout, string);
                return;
            case 2:
                boolean hideLoading = this.flag;
                SliderCardsViewContainer sliderCardsViewContainer = (SliderCardsViewContainer) this.target;
                // With flag false, or when the container's activity is not a BaseActivity, nothing
                // happens.
                if (hideLoading) {
                    AppCompatActivity activity = sliderCardsViewContainer.activity;
                    if (activity instanceof BaseActivity) {
                        ((BaseActivity) activity).setLoadingVisible(false, null);
                        return;
                    }
                    return;
                }
                return;
            default:
                boolean hideDevicesLoading = this.flag;
                ProfileDevicesActivity profileDevicesActivity = (ProfileDevicesActivity) this.target;
                if (hideDevicesLoading) {
                    profileDevicesActivity.setLoadingVisible(false, null);
                    return;
                }
                return;
        }
    }
}

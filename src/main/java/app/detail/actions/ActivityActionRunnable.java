/*
 * Runs one of five steps as an RxJava Action, picked by variant: variant 0 logs device pause or
 * unpause analytics on DeviceDetailsActivity, 1 routes HomeBaseAutoAssignDevicesActivity to its
 * next screen, 2 logs the location-alert toggle and reloads ZensaLorActivity, 3 finishes the
 * reward time-limit edit, and any other value logs notification settings on
 * ProfileSettingsFragment. The target given to the constructor is cast to the type the chosen
 * branch expects, so pairing a variant with the wrong target throws ClassCastException when run is
 * called. The boolean flag means something different in each branch.
 */
package app.detail.actions;

import android.app.Application;

import com.dallenia.safepath.family.core.activity.detail.DeviceDetailsActivity;
import com.dallenia.safepath.family.core.activity.homebase.HomeBaseAutoAssignDevicesActivity;
import com.dallenia.safepath.family.core.activity.minovik.zensalor.ZensaLorActivity;
import com.dallenia.safepath.family.core.activity.reward.EditProfileRewardTimeLimitActivity;
import com.dallenia.safepath.family.core.data.model.dashboard.RewardViewType;

import analytics.AnalyticsEvent2;
import core.R;
import app.apptentive.ApptentiveEventLogger;
import family.reward.listeners.TimeRewardManager;
import app.profile.settings.ProfileSettingsFragment;
import app.ui.ActivityResumeTooltip;

public final class ActivityActionRunnable implements io.reactivex.rxjava3.functions.Action {
  /**
   * Its meaning depends on variant: resumed state, auto-assign setting, alert state, whether to
   * set a result, or notification state.
   */
  public final boolean flag;
  // Selects which action body runs
  public final int variant;
  /**
   * The activity or fragment the chosen branch acts on; it is stored untyped and cast inside run.
   */
  public final Object target;

  public ActivityActionRunnable(Object target, boolean flag, int variant) {
    this.variant = variant;
    this.target = target;
    this.flag = flag;
  }

  @Override
  public final void run() {
    AnalyticsEvent2 analyticsParams;

    switch (this.variant) {
      case 0:
        boolean resumed = this.flag;
        DeviceDetailsActivity deviceDetailsActivity = (DeviceDetailsActivity) this.target;
        // True logs an unpause; false logs a pause, which is also reported to the rating engine
        // below.
        if (resumed) {
          analyticsParams = new AnalyticsEvent2(13);
          analyticsParams.put("PauseType", "Device");
          deviceDetailsActivity.getAnalytics().logEvent("UnPauseSuccess", analyticsParams);
        } else {
          AnalyticsEvent2 pauseParams = new AnalyticsEvent2(13);
          pauseParams.put("PauseType", "Device");
          deviceDetailsActivity.getAnalytics().logEvent("PauseSuccess", pauseParams);
          ApptentiveEventLogger apptentiveEventLogger = deviceDetailsActivity.apptentiveRatingEngine;
          apptentiveEventLogger.logEvent("PauseSuccess");
        }
        break;
      case 1:
        boolean autoAssign = this.flag;
        HomeBaseAutoAssignDevicesActivity homeBaseAutoAssignDevicesActivity =
            (HomeBaseAutoAssignDevicesActivity) this.target;
        timber.log.Timber.i("Homebase is set to auto-assign: " + autoAssign);
        // The next screen is chosen from the switch's current checked state, while the flag is
        // only written to the log.
        if (homeBaseAutoAssignDevicesActivity.getBinding().autoAssignSwitch.isChecked()) {
          homeBaseAutoAssignDevicesActivity.startActivityByType(
              R.string.HomeBaseOnboardingCompleteActivity);
        } else {
          homeBaseAutoAssignDevicesActivity.startActivityByType(
              R.string.HomeBaseNewDeviceWarningActivity);
        }
        break;
      case 2:
        boolean alertsEnabled = this.flag;
        ZensaLorActivity zensaLorActivity = (ZensaLorActivity) this.target;
        zensaLorActivity
            .getAnalytics()
            .logEvent(
                alertsEnabled
                    ? "ScheduledLocationAlertEnabledBtn"
                    : "ScheduledLocationAlertDisabledBtn");
        zensaLorActivity.loadZensaLor();
        break;
      case 3:
        boolean setResult = this.flag;
        EditProfileRewardTimeLimitActivity editProfileRewardTimeLimitActivity =
            (EditProfileRewardTimeLimitActivity) this.target;
        editProfileRewardTimeLimitActivity.setLoadingVisible(false, null);
        TimeRewardManager viewModel = editProfileRewardTimeLimitActivity.getViewModel();
        // Each removed reward view is reported with true and each updated one with false. Each
        // list is cleared after reporting so that a later run does not report the same views
        // again.
        if (!viewModel.removedRewardViews.isEmpty()) {
          for (RewardViewType rewardViewType : viewModel.removedRewardViews) {
            viewModel.trackRewardEvent(rewardViewType, true);
          }
          viewModel.removedRewardViews.clear();
        }
        if (!viewModel.updatedRewardViews.isEmpty()) {
          for (RewardViewType rewardViewType : viewModel.updatedRewardViews) {
            viewModel.trackRewardEvent(rewardViewType, false);
          }
          viewModel.updatedRewardViews.clear();
        }
        // Result code 6 is set only when the flag is true; otherwise the activity finishes with
        // whatever result it already had.
        if (setResult) {
          editProfileRewardTimeLimitActivity.setResult(6);
        }
        // The tooltip is built from the Application rather than the activity, which is finished
        // right afterwards.
        Application application = editProfileRewardTimeLimitActivity.getApplication();
        String string = editProfileRewardTimeLimitActivity.getString(R.string.vpn_delay_snackbar);
        new ActivityResumeTooltip(application, string, null, null).show();
        editProfileRewardTimeLimitActivity.finish();
        break;
      // Reached for variant 4 and any other value outside 0 to 3.
      default:
        boolean notificationsEnabled = this.flag;
        ProfileSettingsFragment profileSettingsFragment = (ProfileSettingsFragment) this.target;
        String event;
        if (notificationsEnabled) {
          event = "ReceiveMyOwnNotifEnabled";
        } else {
          event = "ReceiveMyOwnNotifDisabled";
        }
        profileSettingsFragment.getAnalytics().logEvent(event);
        profileSettingsFragment.getAnalytics().logEvent("EditProfileSuccess");
        break;
    }
  }

  /**
   * Fixes variant at 1, so run always takes the home-base auto-assign branch.
   */
  public ActivityActionRunnable(boolean flag, HomeBaseAutoAssignDevicesActivity target) {
    this.variant = 1;
    this.flag = flag;
    this.target = target;
  }
}

/*
 * An RxJava Action that hides the loading indicator of the given DeviceDetailsActivity; both
 * switch branches make the same setLoadingVisible(false, null) call, so the variant does not
 * change what run does.
 */
package app.detail.actions;

import com.dallenia.safepath.family.core.activity.detail.DeviceDetailsActivity;

public final class ActivityDismissRunnable implements io.reactivex.rxjava3.functions.Action {
  // Selects which action body runs
  public final int variant;
  public final DeviceDetailsActivity activity;

  public ActivityDismissRunnable(DeviceDetailsActivity activity, int variant) {
    this.variant = variant;
    this.activity = activity;
  }

  @Override
  public final void run() {
    switch (this.variant) {
      case 0:
        this.activity.setLoadingVisible(false, null);
        return;
      default:
        this.activity.setLoadingVisible(false, null);
        return;
    }
  }
}

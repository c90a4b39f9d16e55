/*
 * Records a success analytics event and then closes the safe zone screen, as an RxJava Action; the
 * event name depends on the variant.
 */
package app.safezone;

import com.dallenia.safepath.family.core.activity.safezone.SafeZoneManagementActivity;

import io.reactivex.rxjava3.functions.Action;

public final class SafeZoneFinishRunnable implements Action {
  public final int variant;
  public final SafeZoneManagementActivity activity;

  public SafeZoneFinishRunnable(SafeZoneManagementActivity safeZoneManagementActivity, int i) {
    this.variant = i;
    this.activity = safeZoneManagementActivity;
  }

  @Override
  public final void run() {
    // Variant 0 tracks SafezoneEditSuccess; any other value tracks SafezoneDeleteSuccess. Both
    // then finish the activity.
    switch (this.variant) {
      case 0: {
        SafeZoneManagementActivity activity1 = this.activity;
        activity1.analytics.trackEvent("SafezoneEditSuccess");
        activity1.finish();
        return;
      }
      default: {
        SafeZoneManagementActivity activity1 = this.activity;
        activity1.analytics.trackEvent("SafezoneDeleteSuccess");
        activity1.finish();
        return;
      }
    }
  }
}

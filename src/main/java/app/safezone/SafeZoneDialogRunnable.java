/*
 * Hides the safe zone screen's loading indicator when run as an RxJava Action, calling
 * setLoadingVisible(false, null) through the BaseActivity type.
 */
package app.safezone;

import com.dallenia.safepath.family.core.activity.safezone.SafeZoneManagementActivity;

import io.reactivex.rxjava3.functions.Action;

import presentation.BaseActivity;

public final class SafeZoneDialogRunnable implements Action {
  public final int variant;
  public final SafeZoneManagementActivity activity;

  public SafeZoneDialogRunnable(SafeZoneManagementActivity safeZoneManagementActivity, int i) {
    this.variant = i;
    this.activity = safeZoneManagementActivity;
  }

  @Override
  public final void run() {
    // Variant 0 and every other value take branches with the same effect.
    switch (this.variant) {
      case 0: {
        BaseActivity base = this.activity;
        base.setLoadingVisible(false, null);
        return;
      }
      default: {
        BaseActivity base = this.activity;
        base.setLoadingVisible(false, null);
        return;
      }
    }
  }
}

/*
 * Finishes the safe zone management screen whenever the dialog it listens to is dismissed, however
 * the dismissal came about.
 */
package app.safezone;

import android.app.Activity;
import android.content.DialogInterface;

import com.dallenia.safepath.family.core.activity.safezone.SafeZoneManagementActivity;

public final class SafeZoneDismissListener implements DialogInterface.OnDismissListener {
  public final int variant;
  public final SafeZoneManagementActivity activity;

  public SafeZoneDismissListener(SafeZoneManagementActivity safeZoneManagementActivity, int i) {
    this.variant = i;
    this.activity = safeZoneManagementActivity;
  }

  @Override
  public final void onDismiss(DialogInterface dialog) {
    // Variant 0 and every other value take the same path, so the screen closes for any dialog this
    // listener is attached to.
    switch (this.variant) {
      case 0: {
        Activity activity1 = this.activity;
        activity1.finish();
        return;
      }
      default: {
        Activity activity1 = this.activity;
        activity1.finish();
        return;
      }
    }
  }
}

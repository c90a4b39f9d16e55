/*
 * Handles clicks on four controls of the safe zone screen, picking the behavior by variant. The
 * variants start locating through a permission flow, clear the name field, save the zone or show
 * the name suggestions.
 */
package app.safezone;

import android.os.Build;
import android.view.View;

import com.dallenia.safepath.family.core.activity.safezone.SafeZoneAutoCompleteTextView;
import com.dallenia.safepath.family.core.activity.safezone.SafeZoneLocator;
import com.dallenia.safepath.family.core.activity.safezone.SafeZoneManagementActivity;



import java.util.Objects;

public final class SafeZoneButtonClickListener implements View.OnClickListener {
  public final int variant;
  public final SafeZoneManagementActivity activity;

  public SafeZoneButtonClickListener(SafeZoneManagementActivity safeZoneManagementActivity, int i) {
    this.variant = i;
    this.activity = safeZoneManagementActivity;
  }

  @Override
  public final void onClick(View view) {
    switch (this.variant) {
      case 0: {
        SafeZoneManagementActivity activity1 = this.activity;
        // If permission is already granted the zones load at once; otherwise the request path
        // depends on the platform version.
        if (activity1.locator.hasLocationPermission()) {
          activity1.loadSafeZones();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
          activity1.subscribeToState();
        } else {
          SafeZoneLocator locator1 = activity1.locator;
          if (locator1.permissionChecker.shouldShowPermissionRationale(locator1.activity, locator1.rxPermissions.get())) {
            // The first action continues to subscribeToState and the second shows the
            // permission-denied message. Both are SafeZonePermissionAction variants, with variant
            // numbers matching its switch.
            activity1.locationDisclosureDialog.showLocationDisclosure(new SafeZonePermissionAction(activity1, 2), new SafeZonePermissionAction(activity1, 0), true);
          } else {
            activity1.subscribeToState();
          }
        }
        return;
      }
      case 1:
        ((SafeZoneAutoCompleteTextView) this.activity.binding.nameInput).setText("");
        return;
      case 2: {
        SafeZoneManagementActivity activity1 = this.activity;
        activity1.saveSafeZone();
        return;
      }
      default: {
        SafeZoneManagementActivity activity1 = this.activity;
        Objects.requireNonNull(activity1);
        if (view.isAttachedToWindow()) {
          ((SafeZoneAutoCompleteTextView) activity1.binding.nameInput).showDropDown();
        }
        return;
      }
    }
  }
}

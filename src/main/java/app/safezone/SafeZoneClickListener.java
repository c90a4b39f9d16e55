/*
 * Handles two map screen clicks: one toggles the map style between streets and hybrid, the other
 * clears the address text.
 */
package app.safezone;

import android.view.View;
import android.widget.ImageView;

import app.common2.KeyboardUtilsKt;

import app.map2.MapController;
import app.map2.MapStyle;

import com.dallenia.safepath.family.core.activity.safezone.SafeZoneManagementActivity;

public final class SafeZoneClickListener implements View.OnClickListener {
  public final int variant;
  public final SafeZoneManagementActivity activity;

  public SafeZoneClickListener(SafeZoneManagementActivity safeZoneManagementActivity, int i) {
    this.variant = i;
    this.activity = safeZoneManagementActivity;
  }

  @Override
  public final void onClick(View view) {
    switch (this.variant) {
      case 0: {
        SafeZoneManagementActivity activity1 = this.activity;
        // The style only changes once the map is ready, and the style button is then disabled;
        // this listener does not enable it again. The keyboard is hidden in both cases.
        if (activity1.mapController.isReady()) {
          MapController map = activity1.mapController.map;
          MapStyle style = map.getStyle();
          MapStyle streets = MapStyle.Streets;
          // Streets becomes Hybrid; any other current style, Hybrid included, becomes Streets.
          map.setStyle(style == streets ? MapStyle.Hybrid : streets);
          ((ImageView) activity1.binding.mapStyleButton).setEnabled(false);
        }
        KeyboardUtilsKt.hideKeyboard(activity1);
        return;
      }
      default: {
        SafeZoneManagementActivity activity1 = this.activity;
        activity1.setAddressText(null);
        return;
      }
    }
  }
}

/*
 * Opens the safe zone name suggestions dropdown when the name field gains focus.
 */
package app.safezone;

import android.view.View;

import com.dallenia.safepath.family.core.activity.safezone.SafeZoneAutoCompleteTextView;
import com.dallenia.safepath.family.core.activity.safezone.SafeZoneManagementActivity;

import java.util.Objects;

public final class SafeZoneFocusListener implements View.OnFocusChangeListener {
  public final SafeZoneManagementActivity activity;

  public SafeZoneFocusListener(SafeZoneManagementActivity safeZoneManagementActivity) {
    this.activity = safeZoneManagementActivity;
  }

  @Override
  public final void onFocusChange(View view, boolean hasFocus) {
    SafeZoneManagementActivity activity1 = this.activity;
    Objects.requireNonNull(activity1);
    // Losing focus does nothing. The dropdown is only requested while the view is attached to a
    // window, so focus changes on a detached view are ignored.
    if (view.isAttachedToWindow() && hasFocus) {
      ((SafeZoneAutoCompleteTextView) activity1.binding.nameInput).showDropDown();
    }
  }
}

/*
 * When the keyboard Go action is used with non-empty search text, shows the clear icon. It then
 * publishes a valid location state carrying the typed address and the current camera centre to the
 * location stream's results subject.
 */
package app.safezone;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import app.location.LocationStream;

import app.map2.LatLng;

import com.dallenia.safepath.family.core.activity.safezone.SafeZoneAutoCompleteTextView;
import com.dallenia.safepath.family.core.activity.safezone.SafeZoneManagementActivity;

import java.util.Objects;

public final class SafeZoneEditorActionListener implements TextView.OnEditorActionListener {
  public final SafeZoneManagementActivity activity;

  public SafeZoneEditorActionListener(SafeZoneManagementActivity safeZoneManagementActivity) {
    this.activity = safeZoneManagementActivity;
  }

  @Override
  public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    SafeZoneManagementActivity activity1 = this.activity;
    Objects.requireNonNull(activity1);
    // Any other action, or an empty search field, changes nothing.
    if (actionId == EditorInfo.IME_ACTION_GO && ((SafeZoneAutoCompleteTextView) activity1.binding.searchInput).getText().toString().length() > 0) {
      ((ImageView) activity1.binding.searchClearIcon).setVisibility(View.VISIBLE);
      String s = ((SafeZoneAutoCompleteTextView) activity1.binding.searchInput).getText().toString();
      LocationStream stream = activity1.locationStream;
      LatLng latLng = activity1.mapController.getCameraTarget();
      Objects.requireNonNull(stream);
      if (!TextUtils.isEmpty(s)) {
        LocationStream.LocationState state = new LocationStream.LocationState();
        state.address = s;
        state.isValid = true;
        // The details hold the map's camera target, not a position looked up for the address, so
        // the published point is wherever the map is centered.
        state.details = latLng;
        stream.results.onNext(state);
      }
    }
    // Returning false reports the action as not handled, so the text view's default handling for
    // it still runs.
    return false;
  }
}

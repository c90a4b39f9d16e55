/*
 * Handles four clicks on the trip details screen, chosen by variant: toggling the map style,
 * cycling the bottom sheet, opening the drive score screen and opening the occupant type screen.
 * Each branch reads state held by the activity, such as its trip annotation manager, profile id
 * and family event. The last two branches hand a destination to launchCommand.
 */
package app.detail.actions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dallenia.safepath.family.core.activity.detail.TripDetailsActivity;
import com.dallenia.safepath.family.core.data.model.FamilyEvent;
import com.dallenia.safepath.family.core.data.model.drive.Trip;

import java.util.Iterator;

import app.map2.MapController;
import app.map2.MapStyle;
import app.navigation2.DriveScoreDestination;
import app.navigation2.OccupantTypeDestination;
import app.map.TripMarker;
import com.dallenia.safepath.family.core.data.model.drive.TripEvent;

public final class TripDetailsClickListener implements View.OnClickListener {
  public final TripDetailsActivity activity;
  // Selects which click action runs
  public final int variant;

  public TripDetailsClickListener(TripDetailsActivity tripDetailsActivity, int variant) {
    this.variant = variant;
    this.activity = tripDetailsActivity;
  }

  @Override
  public final void onClick(View view) {
    switch (this.variant) {
      case 0:
        {
          TripDetailsActivity tripDetailsActivity = this.activity;
          // Find the first selected annotation, if any
          Iterator iterator =
              tripDetailsActivity.tripAnnotationManager.getTripEventMarkerAnnotationManager().annotations.values().iterator();
          // Stays null when no TripMarker's event is selected, and that null is then stored as the
          // selected trip event id; only the first selected marker found is used.
          Object selected = null;
          while (iterator.hasNext()) {
            Object candidate = iterator.next();
            if (candidate instanceof TripMarker
                && ((TripEvent) ((TripMarker) candidate).getTripEvent().first).isSelected()) {
              selected = candidate;
              break;
            }
          }
          TripMarker selectedAnnotation =
              selected instanceof TripMarker ? (TripMarker) selected : null;
          tripDetailsActivity.setSelectedTripEventId(
              selectedAnnotation != null ? selectedAnnotation.getMarkerId() : null);
          MapController map = tripDetailsActivity.tripAnnotationManager.map;
          // Streets switches to Hybrid, and any other style, including null, switches to Streets;
          // with no map the style is left unchanged, yet the button below is still disabled.
          if (map != null) {
            MapStyle style = map.getStyle();
            MapStyle streets = MapStyle.Streets;
            map.setStyle(style == streets ? MapStyle.Hybrid : streets);
          }
          tripDetailsActivity.getBinding().mapStyleImageView.setEnabled(false);
          break;
        }
      case 1:
        {
          BottomSheetBehavior bottomSheetBehavior = this.activity.getBottomSheetBehavior();
          if (bottomSheetBehavior != null) {
            // 3 = expanded, 4 = collapsed, 6 = half expanded
            int state = bottomSheetBehavior.getState();
            // Expanded or collapsed moves to half expanded, half expanded moves to collapsed, and
            // any other state, such as dragging or settling, is left as is.
            if (state != 3 && state != 4) {
              if (state == 6) {
                bottomSheetBehavior.setState(4);
              }
            } else {
              bottomSheetBehavior.setState(6);
            }
          }
          break;
        }
      case 2:
        {
          TripDetailsActivity tripDetailsActivity = this.activity;
          // The screen's profile id (UNKNOWN_PROFILE_ID when the intent carried none).
          long profileId = tripDetailsActivity.profileId;
          // Unlike the default branch, the id is passed on without going through the resolver.
          tripDetailsActivity.launchCommand(
              new DriveScoreDestination(profileId));
          break;
        }
      default:
        {
          TripDetailsActivity tripDetailsActivity = this.activity;
          TripProfileResolver resolver = tripDetailsActivity.getTripDetailViewModel();
          long profileId = tripDetailsActivity.profileId;
          FamilyEvent<Trip> familyEvent = tripDetailsActivity.familyEvent;
          // The resolver combines the screen's profile id with the trip's family event to choose
          // the id passed to the occupant type destination.
          long resolvedProfileId = resolver.resolveProfileId(profileId, familyEvent);
          tripDetailsActivity.launchCommand(
              new OccupantTypeDestination(resolvedProfileId));
          break;
        }
    }
  }
}

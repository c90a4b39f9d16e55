package app.detail.actions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dallenia.safepath.family.core.activity.detail.TripDetailsActivity;
import com.dallenia.safepath.family.core.data.model.FamilyEvent;
import com.dallenia.safepath.family.core.data.model.drive.Trip;

import java.util.Iterator;

import map.InteractiveMap;
import app.map2.MapStyle;
import app.navigation2.DriveScoreDestination;
import app.navigation2.OccupantTypeDestination;
import overlay.SelectableAnnotation;

/**
 * Handles one button per variant; any value above 2 runs the occupant-type branch.
 */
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
              tripDetailsActivity.getTripMap().annotationManager.annotations.values().iterator();
          Object selected = null;
          while (iterator.hasNext()) {
            Object candidate = iterator.next();
            if (candidate instanceof SelectableAnnotation
                && ((SelectableAnnotation) candidate).isSelected()) {
              selected = candidate;
              break;
            }
          }
          SelectableAnnotation selectedAnnotation =
              selected instanceof SelectableAnnotation ? (SelectableAnnotation) selected : null;
          // Recorded before the style switch; it is null when no annotation is selected.
          tripDetailsActivity.selectedAnnotationId =
              selectedAnnotation != null ? selectedAnnotation.getId() : null;
          InteractiveMap map = tripDetailsActivity.getTripMap().map;
          if (map != null) {
            MapStyle style = map.getStyle();
            MapStyle streets = MapStyle.Streets;
            // Toggles between Streets and Hybrid; any style other than Streets becomes Streets.
            map.setStyle(style == streets ? MapStyle.Hybrid : streets);
          }
          // Disabled even when the map is null and no style change happened.
          tripDetailsActivity.getBinding().mapStyleButton.setEnabled(false);
          break;
        }
      case 1:
        {
          BottomSheetBehavior bottomSheetBehavior = this.activity.bottomSheetBehavior;
          if (bottomSheetBehavior != null) {
            // 3 = expanded, 4 = collapsed, 6 = half expanded
            int state = bottomSheetBehavior.getState();
            // States 3 and 4 both pass 6, state 6 passes 4, and any other state passes nothing.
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
          // Unboxing a null profileId throws NullPointerException here, before any navigation
          // starts.
          long profileId = tripDetailsActivity.profileId.longValue();
          tripDetailsActivity.navigator.launch(
              tripDetailsActivity, new DriveScoreDestination(profileId));
          break;
        }
      default:
        {
          TripDetailsActivity tripDetailsActivity = this.activity;
          TripProfileResolver resolver = tripDetailsActivity.getTripDetailViewModel();
          long profileId = tripDetailsActivity.profileId.longValue();
          FamilyEvent<Trip> familyEvent = tripDetailsActivity.familyEvent;
          // The occupant screen receives the id returned by resolveProfileId rather than the
          // activity's profileId directly.
          long resolvedProfileId = resolver.resolveProfileId(profileId, familyEvent);
          tripDetailsActivity.navigator.launch(
              tripDetailsActivity, new OccupantTypeDestination(resolvedProfileId));
          break;
        }
    }
  }
}

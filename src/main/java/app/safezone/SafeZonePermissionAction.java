/*
 * Kotlin no-argument callbacks whose target type and effect depend on the variant. Variant 0 shows
 * the location-permission-denied message, variant 2 continues to the permission request, and any
 * other variant opens the photo picker of a profile creation fragment.
 */
package app.safezone;

import app.resources4.StringIds;

import com.dallenia.safepath.family.core.activity.safezone.SafeZoneManagementActivity;

import app.profile.settings.ProfileCreateFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class SafeZonePermissionAction implements Function0<Unit> {
  public final int variant;
  public final Object target;

  public SafeZonePermissionAction(Object obj, int i) {
    this.variant = i;
    this.target = obj;
  }

  @Override
  public final Unit invoke() {
    switch (this.variant) {
      case 0: {
        SafeZoneManagementActivity activity = (SafeZoneManagementActivity) this.target;
        activity.showMessageDialog(activity.getString(StringIds.location_permission_feature_denied));
        return Unit.INSTANCE;
      }
      case 2: {
        // The user continued past the location rationale: go on to the permission request.
        ((SafeZoneManagementActivity) this.target).subscribeToState();
        return Unit.INSTANCE;
      }
      // Variant 1 also lands here, so its target must be a ProfileCreateFragment; a safe zone
      // activity would fail this cast.
      default:
        ((ProfileCreateFragment) this.target).mAvatarPresenter.pickPhoto();
        return Unit.INSTANCE;
    }
  }
}

/*
 * Acts as one RxJava Consumer whose behaviour is chosen by caseId, which is fixed at construction,
 * so one class serves several subscriptions of the safe-zone management activity. Each case casts
 * the emitted value to the type it expects: a Throwable for the address error, nothing for the two
 * loading cases, a permission-name-to-Permission map for the location request, and a Boolean
 * otherwise. Every branch acts only on the stored activity.
 */
package app.safezone;

import com.dallenia.safepath.family.core.activity.safezone.SafeZoneManagementActivity;
import com.tbruyelle.rxpermissions3.Permission;

import java.util.Map;

import app.locationdialog.LocationPermissionDialogFragment;
import app.resources4.StringIds;
import timber.log.Timber;


public final class SafeZoneManagementConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final int caseId;
    public final SafeZoneManagementActivity activity;

    public SafeZoneManagementConsumer(SafeZoneManagementActivity safeZoneManagementActivity, int i) {
        this.caseId = i;
        this.activity = safeZoneManagementActivity;
    }

    @Override
    public final void accept(Object obj) {
        Permission permission;
        int i = this.caseId;
        SafeZoneManagementActivity safeZoneManagementActivity = this.activity;
        // Any caseId other than 0 to 3 falls to the default branch, which expects a Boolean; a
        // different emitted type makes the cast throw ClassCastException.
        switch (i) {
            case 0:
                Throwable th = (Throwable) obj;
                Timber.e(th);
                // A failed lookup is logged and then reported to the activity as a null address
                // text.
                safeZoneManagementActivity.setAddressText(null);
                return;
            case 1:
                safeZoneManagementActivity.setLoadingVisible(true, null);
                return;
            // Cases 1 and 2 do the same thing: show the loading indicator with a null second
            // argument.
            case 2:
                safeZoneManagementActivity.setLoadingVisible(true, null);
                return;
            case 3:
                Map map = (Map) obj;
                // Only the fine-location entry is checked; a map without it leaves the screen
                // unchanged.
                permission = (Permission) map.get("android.permission.ACCESS_FINE_LOCATION");
                if (permission != null) {
                    if (!permission.granted) {
                        // Denied without a rationale goes to subscribeToState, denied with a
                        // rationale shows the denied-feature message, and granted skips both and
                        // loads the safe zones.
                        if (!permission.shouldShowRequestPermissionRationale) {
                            safeZoneManagementActivity.subscribeToState();
                            return;
                        } else {
                            safeZoneManagementActivity.showMessageDialog(safeZoneManagementActivity.getString(StringIds.location_permission_feature_denied));
                            return;
                        }
                    }
                    safeZoneManagementActivity.loadSafeZones();
                    return;
                }
                return;
            default:
                // A false value shows nothing; a null value would make the unboxing throw
                // NullPointerException.
                Boolean shouldShowDialog = (Boolean) obj;
                if (shouldShowDialog) {
                    LocationPermissionDialogFragment dialogFragment = new LocationPermissionDialogFragment();
                    dialogFragment.dismissListener = new SafeZoneLocationCallback(safeZoneManagementActivity);
                    dialogFragment.show(safeZoneManagementActivity.getSupportFragmentManager(), LocationPermissionDialogFragment.TAG);
                    return;
                }
                return;
        }
    }
}

/*
 * Action with a kind switch and three untyped slots whose meaning depends on kind. Kind 0 is the
 * success step of a device removal: owner1 is the DeviceRemover, owner2 the optional callback, and
 * owner3 the Device. Other kinds bind a map annotation and add its locations to a bounds builder.
 */
package dialogs;

import android.widget.Toast;

import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.DeviceType;
import com.dallenia.safepath.family.core.data.model.Profile;

import java.util.List;
import java.util.Objects;

import analytics.AnalyticsEvent2;
import io.reactivex.rxjava3.functions.Action;
import app.map.MapAnnotation;
import app.map2.LatLngBoundsBuilder;
import app.resources4.StringIds;

public final class Task implements Action {
    public final int kind;
    public final Object owner1;
    public final Object owner2;
    public final Object owner3;

    public Task(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.owner1 = first;
        this.owner2 = second;
        this.owner3 = third;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                DeviceRemover remover = (DeviceRemover) this.owner1;
                DeviceRemover.RemovalCallback callback = (DeviceRemover.RemovalCallback) this.owner2;
                Device device = (Device) this.owner3;
                Objects.requireNonNull(remover);
                if (callback != null) {
                    // onStart runs here, after the update has completed.
                    callback.onStart();
                }
                Profile localProfile = remover.profileService.getLocalProfile();
                AnalyticsEvent2 analyticsEvent2 = new AnalyticsEvent2(13);
                // Role is null when there is no local profile; AvatarType carries the device's
                // image URL.
                analyticsEvent2.put("Role", localProfile != null ? localProfile.getType().name() : null);
                analyticsEvent2.put("AvatarType", device.getImageUrl());
                remover.tracker.notifySuccess("RemoveMemberSuccess", analyticsEvent2);
                // Phones, feature phones and wearables get the general success toast, trackers get
                // their own message, and any other type shows no toast.
                if (device.getType() == DeviceType.SmartPhone || device.getType() == DeviceType.FeaturePhone || device.getType() == DeviceType.Wearable) {
                    Toast.makeText(remover.context, StringIds.device_detail_delete_success, Toast.LENGTH_LONG).show();
                    return;
                } else if (device.getType() == DeviceType.Tracker) {
                    Toast.makeText(remover.context, StringIds.device_detail_delete_success_tracker, Toast.LENGTH_LONG).show();
                    return;
                } else {
                    return;
                }
            default:
                MapAnnotation annotation = (MapAnnotation) this.owner1;
                Object item = this.owner2;
                LatLngBoundsBuilder latLngBoundsBuilder = (LatLngBoundsBuilder) this.owner3;
                annotation.bind(item);
                // locations is read after bind, so it reflects any change bind makes.
                List list = annotation.locations;
                latLngBoundsBuilder.include(list);
                return;
        }
    }
}

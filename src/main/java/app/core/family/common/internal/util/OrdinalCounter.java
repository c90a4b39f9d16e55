package app.core.family.common.internal.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import app.events.KeyedValue;
import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.shared.data.model.NotificationWear;
import com.google.android.gms.wearable.Asset;

import org.greenrobot.eventbus.EventBus;

/**
 * Helpers the event handlers share: the device's label in texts, the watch picture, sending to the
 * watch, and telling open screens that the safe zones changed.
 */
public final class OrdinalCounter {

    private OrdinalCounter() {
    }

    /** The device's name; a device without one is called by its type. */
    public static String getDeviceLabel(Context context, Device device) {
        String name = device.getName();
        if (name != null && !name.isEmpty()) {
            return name;
        }
        return device.getType() != null ? device.getType().toString() : "";
    }

    /** The bitmap as a PNG asset for the wearable. */
    public static Asset createAsset(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Asset.createFromBytes(out.toByteArray());
    }

    public static void sendWearNotification(Context context, NotificationWear notificationWear, Asset photo, Asset icon) {
        // The watch takes one picture per notification: the photo, else the icon. Without either,
        // WearableSender sends nothing.
        wearable2.WearableSender.sendDataAndAsset(context, notificationWear, photo != null ? photo : icon, null);
    }

    /** The safe zone list screen reloads on this event. */
    public static void notifySafeZonesChanged(Context context) {
        EventBus.getDefault().post(new KeyedValue("SAFEZONES_REFRESHED", null));
    }
}

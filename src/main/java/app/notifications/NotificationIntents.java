/*
 * Static helpers that wrap intents in immutable PendingIntents and build the call and SMS actions
 * notifications attach. Each PendingIntent gets a random request code from one shared Random, so
 * intents that differ only in extras are normally kept apart instead of matching and having their
 * extras replaced under FLAG_UPDATE_CURRENT. Call and SMS numbers come from the device data when
 * it holds one, else from the profile, in E.164 format. Without a number the dialer or messaging
 * screen opens empty.
 */
package app.notifications;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import app.device.ActivityIntents;
import app.resources4.DrawableRes;
import app.resources4.StringIds;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.dallenia.safepath.family.core.broadcast.DismissReceiver;
import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.PhoneNumberData;
import com.dallenia.safepath.family.core.data.model.Profile;

import java.util.Random;

public final class NotificationIntents {
    public static final Random random = new Random();

    public static PendingIntent getActivityIntent(Context context, Intent intent) {
        // Apps targeting Android 12 or later must state mutability; FLAG_UPDATE_CURRENT replaces
        // the extras of an equal existing intent.
        return PendingIntent.getActivity(context, random.nextInt(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /** The pending intent that opens the activity the intent names (as getActivityIntent). */
    public static PendingIntent createPendingIntent(Context context, Intent intent) {
        return getActivityIntent(context, intent);
    }

    public static PendingIntent getBroadcastIntent(Context context, Intent intent) {
        return PendingIntent.getBroadcast(context, random.nextInt(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * The id extra is 1 whatever tag is passed.
     */
    public static Intent createDismissIntent(Context context, String tag) {
        Intent intent = new Intent(context, DismissReceiver.class);
        intent.putExtra("EXTRA_NOTIFICATION_TAG", tag);
        intent.putExtra("EXTRA_NOTIFICATION_ID", 1);
        return intent;
    }

    /**
     * The call opens without animation (false).
     */
    public static androidx.core.app.NotificationCompat.Action createCallAction(Context context, Device device, Profile profile) {
        return new androidx.core.app.NotificationCompat.Action(
                DrawableRes.ic_notification_action_call,
                context.getString(StringIds.notification_action_call),
                createCallIntent(context, device, profile, false)
        );
    }

    public static androidx.core.app.NotificationCompat.Action createSmsAction(Context context, Device device, Profile profile) {
        String title = context.getString(StringIds.notification_action_sms);
        Intent intent;
        // Only devices whose data is PhoneNumberData can supply a number; for the others the SMS
        // screen opens with no recipient.
        if (device.getData() instanceof PhoneNumberData) {
            Phonenumber.PhoneNumber number = ((PhoneNumberData) device.getData()).getPhoneNumber() != null ? ((PhoneNumberData) device.getData()).getPhoneNumber() : profile.getPhoneNumber() != null ? profile.getPhoneNumber() : null;
            // E.164 is "+", the country code and the national number: country code 1 with
            // 2025550123 gives "+12025550123".
            intent = number != null ? ActivityIntents.createSmsIntent(context, PhoneNumberUtil.getInstance().format(number, PhoneNumberUtil.PhoneNumberFormat.E164), "") : ActivityIntents.createSmsIntent(context, "", "");
        } else {
            intent = ActivityIntents.createSmsIntent(context, "", "");
        }
        return new androidx.core.app.NotificationCompat.Action(DrawableRes.ic_notification_action_chat, title,
                getActivityIntent(context, intent));
    }

    /**
     * animate only matters when a number was found; the empty-number intents pass false.
     */
    public static PendingIntent createCallIntent(Context context, Device device, Profile profile, boolean animate) {
        Intent intent;
        if (device.getData() instanceof PhoneNumberData) {
            // the device's own number wins over the profile's
            Phonenumber.PhoneNumber number = ((PhoneNumberData) device.getData()).getPhoneNumber() != null ? ((PhoneNumberData) device.getData()).getPhoneNumber() : profile.getPhoneNumber() != null ? profile.getPhoneNumber() : null;
            if (number != null) {
                intent = ActivityIntents.createPhoneIntent(PhoneNumberUtil.getInstance().format(number, PhoneNumberUtil.PhoneNumberFormat.E164), animate);
            } else {
                intent = ActivityIntents.createPhoneIntent("", false);
            }
        } else {
            intent = ActivityIntents.createPhoneIntent("", false);
        }

        return getActivityIntent(context, intent);
    }
}

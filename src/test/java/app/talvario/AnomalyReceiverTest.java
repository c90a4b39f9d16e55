/*
 * Feeds AnomalyReceiver a service-notification broadcast built in the drive SDK's format and
 * checks the notification it posts. The id from the broadcast, 42, is the id looked up in the
 * shadow NotificationManager. The notification's text must be the type's name, and its content
 * intent must target MainActivity.
 */
package app.talvario;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.dallenia.safepath.family.core.activity.main.MainActivity;
import com.talvario.sdk.ServiceNotificationReceiver;
import com.talvario.sdk.types.ServiceNotificationType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The drive SDK's service notification, as the SDK broadcasts it: shown, and opening the main screen. */
@RunWith(RobolectricTestRunner.class)
public class AnomalyReceiverTest {

    @Test
    public void showsTheNotificationThatOpensTheMainScreen() {
        Context app = RuntimeEnvironment.getApplication();
        // The first constant of the notification type enum is picked and sent as a Parcelable
        // extra.
        ServiceNotificationType type = ServiceNotificationType.values()[0];
        Intent broadcast = new Intent("com.talvario.action.SERVICE_NOTIFICATION").setPackage(app.getPackageName())
                .putExtra(ServiceNotificationReceiver.EXTRA_NOTIFICATION_TYPE, (android.os.Parcelable) type)
                .putExtra(ServiceNotificationReceiver.EXTRA_NOTIFICATION_ID, 42);
        // onReceive is called directly; the broadcast never goes through the system.
        new AnomalyReceiver().onReceive(app, broadcast);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 42 comes from EXTRA_NOTIFICATION_ID, so finding the notification here shows the
        // receiver posts under the broadcast's id.
        Notification shown = shadowOf(manager).getNotification(42);
        assertNotNull(shown);
        // No description of its own: the type's name is the text.
        assertEquals(type.name(), shadowOf(shown).getContentText().toString());
        // getSavedIntent returns the intent the PendingIntent was built from, so its target
        // component can be checked.
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
    }
}

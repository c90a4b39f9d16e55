package testsupport;

import android.content.ContentResolver;
import android.provider.Settings;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSettings;

/**
 * Settings.Secure as on a phone, which has an ANDROID_ID (Robolectric's has none, so the app's
 * AppUtils.getDeviceId would make up a new random id on each call). Use with
 * {@code @Config(shadows = ShadowSecureOfAPhone.class)}.
 */
@Implements(Settings.Secure.class)
public class ShadowSecureOfAPhone extends ShadowSettings.ShadowSecure {

    public static final String ANDROID_ID = "9774d56d682e549c";

    @Implementation
    protected static String getString(ContentResolver resolver, String name) {
        String value = ShadowSettings.ShadowSecure.getStringForUser(resolver, name, 0);
        return value == null && Settings.Secure.ANDROID_ID.equals(name) ? ANDROID_ID : value;
    }
}

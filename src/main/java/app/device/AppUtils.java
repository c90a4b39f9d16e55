/*
 * Static helpers for device identity, build version properties, a debug flag, URL checks and
 * resource URIs. Each call reads fresh from the system, the assets or the resources; nothing is
 * cached.
 */
package app.device;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Patterns;
import android.webkit.URLUtil;

import app.resources4.BooleanResources;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Properties;
import java.util.UUID;

public final class AppUtils {

    public static String randomUuid(){
        return UUID.randomUUID().toString();
    }

    /**
     * When ANDROID_ID is present, it is hashed into a name-based UUID, so the same ANDROID_ID
     * always gives the same string. When it is absent, a random UUID is returned instead, and that
     * value differs on every call.
     */
    public static String getDeviceId(Context context) {
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (deviceId != null) {
            deviceId = UUID.nameUUIDFromBytes(deviceId.getBytes(Charset.defaultCharset())).toString();
        } else {
            deviceId = AppUtils.randomUuid();
        }
        return deviceId;
    }

    public static String getDeviceModel(){
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // trim drops the separating space when either part is empty. For example, an empty model
        // gives just the manufacturer.
        return (manufacturer + " " + model).trim();
    }

    public static String getVersionDetailed(Context context) {
        return readVersionProperty(context, "VERSION_DETAILED");
    }

    public static String getVersionProduct(Context context) {
        return readVersionProperty(context, "VERSION_PRODUCT");
    }

    /**
     * Reads the version.properties asset and returns the value for @key
     * @param context context used to open the asset
     * @param key name of the property to obtain value
     * @return "" on failure, the property value for @key otherwise
     */
    public static String readVersionProperty(Context context, String key) {
        // The empty string also serves as the default for a missing key, so a missing asset, an
        // unreadable asset and an absent key all return it.
        String value = "";
        try (InputStream inputStream =
                    context.getResources().getAssets().open("version.properties")) {
            Properties prop = new Properties();
            prop.load(inputStream);
            value = prop.getProperty(key, value);
        } catch (IOException ex) {
            timber.log.Timber.e(ex, "failed to get key:%s from file:%s", new Object[]{key,
                    "version.properties"});
        }
        return value;
    }

    /**
     * @return the debug_enabled boolean resource.
     */
    public static boolean isDebugEnabled(Context context) {
        return context.getResources().getBoolean(BooleanResources.debug_enabled);
    }

    /**
     *
     * @param url url for validation
     * @return true for valid url
     */
    public static boolean isValidUrl(String url) {
        // Both the pattern and URLUtil must accept the string; passing only one of the two checks
        // is not enough.
        return Patterns.WEB_URL.matcher(url).matches() && URLUtil.isValidUrl(url);
    }

    public static Uri getResourceUri(Context context, int resourceId){
        Resources resources = context.getResources();
        return new Uri.Builder()
                .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(resources.getResourcePackageName(resourceId))
                .appendPath(resources.getResourceTypeName(resourceId))
                .appendPath(resources.getResourceEntryName(resourceId))
                .build();
    }
}

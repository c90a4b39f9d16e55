package testsupport;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the push vendor's token (Firebase Cloud Messaging needs Google's servers, which no test
 * reaches): messaging.FcmTokenFetcher answers as on a phone whose FCM registration has already come
 * through, and a sign-out deletes it. Turned on for all tests in src/test/resources/robolectric.properties.
 */
@Implements(className = "messaging.FcmTokenFetcher")
public class ShadowFcmTokenFetcher {

    public static final String TOKEN = "fcm-token-of-this-phone";

    /** Whether the signed-out session's token was deleted. */
    public static boolean deleted;

    @Implementation
    public static String getToken() {
        return TOKEN;
    }

    @Implementation
    public static void deleteToken() {
        deleted = true;
    }
}

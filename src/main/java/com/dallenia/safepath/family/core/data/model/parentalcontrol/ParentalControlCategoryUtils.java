/*
 * Static helpers for parental control: range checks that sort a numeric id into category, platform
 * and privacy-and-safety groups, a check on the Facebook and Instagram states, and a Glide request
 * builder for category icons.
 */
package com.dallenia.safepath.family.core.data.model.parentalcontrol;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.dallenia.safepath.family.core.data.model.ProfileBlockableState;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.glide.MarkerUrlCache;
import app.glide.CachedFileTarget;

public final class ParentalControlCategoryUtils {
    /**
     * Returns true when exactly one of Facebook (id 64) and Instagram (id 66) is Off. A platform
     * missing from the list keeps a null state, which counts as not Off. So Facebook Off with
     * Instagram missing gives true, and both Off gives false. If an id appears twice, the last
     * entry wins.
     */
    public static boolean checkFacebookAndInstagramConditions(List<ParentalControlCategory> platforms) {
        ProfileBlockableState facebook = null;
        ProfileBlockableState instagram = null;
        for (ParentalControlCategory platform : platforms) {
            if (isFacebookPlatform(platform.getId())) {
                facebook = platform.getState();
            } else if (isInstagramPlatform(platform.getId())) {
                instagram = platform.getState();
            }
        }
        return ((facebook != ProfileBlockableState.Off) && (instagram == ProfileBlockableState.Off)) ||
                ((instagram != ProfileBlockableState.Off) && (facebook == ProfileBlockableState.Off));
    }

    public static RequestBuilder<Drawable> getIconRequestBuilder(RequestManager requestManager, String iconBaseUrl, String iconName, int iconRefreshInterval) {
        // Returns null when either the base URL or the icon name is null or empty, so callers must
        // check the result before using it.
        if (TextUtils.isEmpty(iconBaseUrl) || TextUtils.isEmpty(iconName)) {
            return null;
        }

        // A base of B and a name of foo give B/ic_foo.png. Locale.ROOT keeps the formatting the
        // same whatever the device locale is.
        String completeUrl = iconBaseUrl + String.format(Locale.ROOT, ICON_PATH_FORMAT, iconName);

        MarkerUrlCache cache = MarkerUrlCache.shared;
        // The interval is in seconds, so 60 becomes 60000 ms.
        long expiryInMilli = TimeUnit.SECONDS.toMillis(iconRefreshInterval);

        RequestBuilder<Drawable> requestBuilder = requestManager.load(completeUrl);
        // Only icons with a positive refresh interval get the cache handling
        if (expiryInMilli > 0L) {
            requestBuilder.skipMemoryCache(MarkerUrlCache.urls.contains(completeUrl));
            requestBuilder.addListener(new CachedFileTarget<>(requestManager, completeUrl, expiryInMilli));
        }
        return requestBuilder;
    }

    //region Private methods
    private ParentalControlCategoryUtils() {
    }
    //endregion

    //region Constants
    private static final String ICON_PATH_FORMAT = "/ic_%s.png";
    //endregion

    //region Public methods
    public static boolean isCategory(int id) {
        // Accepts ids 2 to 63 and 192 to 255. Ids 0, 1 and all negative ids fail.
        return ((id >= 2) && (id <= 62)) || ParentalControlCategoryUtils.isPrivacyAndSafetyCategory(id) || (id == 63);
    }

    public static boolean isCategoryPlatform(int id) {
        // Covers 64 to 191 and everything from 256 up. This never overlaps isCategory, whose upper
        // range stops at 255.
        return ((id >= 64) && (id <= 191)) || (id >= 256);
    }

    public static boolean isFacebookPlatform(int id) {
        return id == 64;
    }

    public static boolean isGoogleSafeSearchCategory(int id) {
        return id == 193;
    }

    public static boolean isInstagramPlatform(int id) {
        return id == 66;
    }

    public static boolean isPrivacyAndSafetyCategory(int id) {
        return (id >= 192) && (id <= 255);
    }

    public static boolean isYouTubeRestrictedCategory(int id) {
        return id == 194;
    }
    //endregion
}

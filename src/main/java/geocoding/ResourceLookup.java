/*
 * Looks up a string resource by a name built at run time from a prefix and a provider id.
 */
package geocoding;

import android.content.Context;

public final class ResourceLookup {
    public static String getStringByName(Context context, String providerId, String prefix) {
        try {
            // The name is the prefix followed by providerId; for example, prefix a_ and id b give
            // a_b. An unknown name yields id 0, getString then throws, and the catch returns an
            // empty string.
            return context.getString(context.getResources().getIdentifier(prefix + providerId, "string", context.getPackageName()));
        } catch (Exception unused) {
            return "";
        }
    }
}

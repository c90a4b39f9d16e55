/*
 * Migration for build version 7.8.0 that copies the profiles and geofences objects of the passed
 * JSON into shared preferences as text, under prefs_profiles and prefs_safezones.
 */
package app.migration

import app.resources4.BaseApplication
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.dallenia.safepath.family.core.data.model.BuildVersion

class ProfilesGeofencesMigration : BuildMigration() {

    override fun getVersion(): BuildVersion =
        BuildVersion.from(7, 8, 0)

    override fun migrate(jsonElement: JsonElement) {
        val jsonObject: JsonObject = jsonElement.asJsonObject

        if (jsonObject.has("profiles")) {
            copyToPrefs(jsonObject, "profiles", "prefs_profiles")
            jsonObject.remove("profiles")
        }

        if (jsonObject.has("geofences")) {
            copyToPrefs(jsonObject, "geofences", "prefs_safezones")
            // Unlike profiles, geofences stays in the document as an explicit JSON null instead of
            // being removed.
            jsonObject.add("geofences", JsonNull.INSTANCE)
        }
    }

    /**
     * The named member must be a JSON object, or getAsJsonObject throws.
     */
    fun copyToPrefs(jsonObject: JsonObject, memberName: String, prefsKey: String) {
        val sharedPreferences = BaseApplication.instance.component.sharedPreferencesProvider.get()
        val member = jsonObject.getAsJsonObject(memberName)

        sharedPreferences.edit().putString(prefsKey, member.toString()).apply()
    }

    override fun apply2() {}
}

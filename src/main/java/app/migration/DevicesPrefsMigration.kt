/*
 * Migration for build version 7.7.0 that takes the "devices" object out of the passed JSON
 * document, changing it in place, and keeps it as text in shared preferences.
 */
package app.migration

import app.resources4.BaseApplication
import com.google.gson.JsonElement
import com.dallenia.safepath.family.core.data.model.BuildVersion

class DevicesPrefsMigration : BuildMigration() {

    override fun getVersion(): BuildVersion =
        BuildVersion.from(7, 7, 0)

    // Moves the stored devices into the shared preferences
    override fun migrate(jsonElement: JsonElement) {
        val jsonObject = jsonElement.asJsonObject
        if (jsonObject.has("devices")) {
            val sharedPreferences = BaseApplication.instance.component.sharedPreferencesProvider.get()
            val devices = jsonObject.getAsJsonObject("devices")
            // The object is stored as JSON text under prefs_devices before it is removed; apply
            // writes asynchronously.
            sharedPreferences.edit().putString("prefs_devices", devices.toString()).apply()
            jsonObject.remove("devices")
        }
    }

    override fun apply2() {}
}

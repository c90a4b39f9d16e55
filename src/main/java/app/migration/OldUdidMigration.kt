/*
 * Migration for build version 7.0.0 that moves one device in the JSON devices map from the
 * device's Android ID key to the udid passed in, editing the document in place.
 */
package app.migration

import android.content.Context
import android.provider.Settings
import app.device.AppUtils
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.dallenia.safepath.family.core.data.model.BuildVersion
import jonathanfinerty.once.Once
import timber.log.Timber

class OldUdidMigration(context: Context, val ownUdid: String) : BuildMigration() {

    val oldUdid: String = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        ?: AppUtils.randomUuid()

    override fun getVersion(): BuildVersion =
        BuildVersion.from(7, 0, 0)

    // Moves the device stored under the Android ID to the own udid
    override fun migrate(jsonElement: JsonElement) {
        val jsonObject = jsonElement.asJsonObject
        if (jsonObject.has("devices") && jsonObject.get("devices").asJsonObject.has(oldUdid)) {
            Timber.d("Found device with oldUdid and migrated it to newUdid")
            val devicesObject = jsonObject.get("devices").asJsonObject
            val deviceJsonObject = devicesObject.get(oldUdid).asJsonObject
            // The entry's udid property is rewritten to match its new key, and any entry already
            // stored under ownUdid is replaced by this one.
            deviceJsonObject.addProperty("udid", ownUdid)
            devicesObject.remove(oldUdid)
            devicesObject.add(ownUdid, deviceJsonObject)
            jsonObject.add("devices", devicesObject)
            // The privacy check tag is marked done only when a device was actually moved.
            Once.markDone("ONCE_CHECK_PRIVACY_STATEMENT")
        }
    }

    override fun apply2() {}
}

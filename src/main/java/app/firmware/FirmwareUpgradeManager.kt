/*
 * Decides whether a home base may take new firmware, and from which source. Two candidate versions
 * are compared with the version the home base reports: a cloud version cached as JSON in
 * SharedPreferences, and an embedded version described by string resources. downloadFirmware
 * refreshes the cloud copy from the back end. The constructor's services, event bus and file store
 * are carried for the Rx helper classes, which reach them through this object.
 */
package app.firmware

import android.content.Context
import android.content.SharedPreferences
import app.common2.HomeBaseSettings
import app.network.api.NetworkService
import app.resources4.ArrayResources
import app.resources4.StringIds
import com.google.gson.Gson
import com.dallenia.safepath.family.core.data.model.VersionData
import com.dallenia.safepath.family.core.data.model.isGreaterThan
import com.dallenia.safepath.family.core.data.service.FamilyService
import java.util.concurrent.locks.ReentrantLock

class FirmwareUpgradeManager(
        val context: Context,
        @JvmField val sharedPreferences: SharedPreferences,
        @JvmField val gson: Gson,
        val homeBaseService: NetworkService,
        val eventBus: org.greenrobot.eventbus.EventBus,
        @JvmField val upgradeFileProcessor: FirmwareFileStore,
        val homeBaseHelper: HomeBaseSettings
) {
    /**
     * Fair lock, so waiting threads get it in roughly the order they asked. No method in this
     * class takes it.
     */
    @JvmField
    val lock: ReentrantLock = ReentrantLock(true)

    fun isUpgradeAllowed(homeBaseVersion: VersionData, hardwareFw: String): Boolean {
        timber.log.Timber.i("version: %s firmware name: %s", homeBaseVersion.version, hardwareFw)
        // The home base must run at least defaultFirmwareVersion and report a hardware firmware
        // name listed in the required-names array. A version below it is refused whatever the
        // hardware.
        return if (homeBaseVersion.isGreaterThan(defaultFirmwareVersion) || homeBaseVersion == defaultFirmwareVersion)
            hardwareFw in context.resources.getStringArray(ArrayResources.home_base_required_hardware_firmware_names)
        else
            false
    }

    fun getCloudFirmwareVersion(): VersionData? {
        val jsonObject: String? = sharedPreferences.getString("PREFS_CLOUD_FIRMWARE_VERSION", null)

        // Null means no cloud version has been cached yet. Malformed JSON makes Gson throw
        // instead.
        return if (jsonObject == null) null else gson.run {
            fromJson<VersionData>(jsonObject, VersionData::class.java).also {
                timber.log.Timber.i("Downloaded firmware version is %s", it)
            }
        }
    }

    fun getEmbeddedFirmwareVersion(): VersionData {
        val fwName = context.getString(StringIds.home_base_firmware_name)
        val fwId = context.resources.getIdentifier(fwName, "raw", context.packageName)
        // getIdentifier returns 0 when no raw resource has that name, so a wrong name fails here.
        // Only the resource's presence is checked, not its contents.
        if (fwId == 0) {
            throw IllegalStateException("HB firmware name in constants.xml is not proper!")
        }

        val fwVersion = context.getString(StringIds.home_base_firmware_version)
        return VersionData(fwName, fwVersion)
    }

    fun isCloudVersionNewer(homeBaseVersion: VersionData): Boolean {
        val cloudVersion = getCloudFirmwareVersion()
        timber.log.Timber.i("cloud version: %s", cloudVersion?.version)
        // Cloud firmware wins only if it is cached and beats both the home base and the embedded
        // version. The embedded lookup runs, and can throw, only after the first two tests pass.
        return cloudVersion != null && cloudVersion.isGreaterThan(homeBaseVersion) && cloudVersion.isGreaterThan(getEmbeddedFirmwareVersion())
    }

    fun isEmbeddedVersionNewer(homeBaseVersion: VersionData): Boolean {
        val embeddedVersion = getEmbeddedFirmwareVersion()
        timber.log.Timber.i("embedded version: %s", embeddedVersion.version)
        return embeddedVersion.isGreaterThan(homeBaseVersion)
    }

    /**
     * Downloads the cloud firmware when the back end lists a firmware version newer than the one
     * stored (or none is stored yet); the download stores the file and then its version. Blocks.
     */
    fun downloadFirmware(service: FamilyService) {
        // blockingGet waits on the calling thread and rethrows the call's error.
        val cloudVersion = service.getVersions().blockingGet().firmware
        val storedVersion = getCloudFirmwareVersion()
        // An equal version skips the download; only a strictly greater one, or no cached one,
        // triggers it.
        if (storedVersion == null || cloudVersion.isGreaterThan(storedVersion)) {
            service.downloadSettings(cloudVersion).blockingAwait()
        } else {
            timber.log.Timber.i("Stored firmware %s is current", storedVersion.version)
        }
    }

    companion object {

        /**
         * Minimum home base version for upgrades. Its empty name matches how VersionUpgradeMapper
         * builds home base versions.
         */
        @JvmField val defaultFirmwareVersion = VersionData("", "3.2")
    }
}

/*
 * Decides whether to offer a Home Base firmware update for a reported Version and wraps the answer
 * in a Single<Boolean>.
 */
package app.homebase

import com.dallenia.safepath.family.core.data.model.VersionData
import com.dallenia.safepath.homebase.data.model.Version
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class FirmwareCompatibilityFunction<T : Any, R : Any>(
  private val viewModel: HomeBaseSetupViewModel2
): Function<T, R> {

  override fun apply(version: T): R {
    val manager = viewModel.upgradeFirmwareManager
    // The local version gets an empty first field. A missing hardware firmware becomes an empty
    // string.
    val localHardwareVersion = VersionData("", (version as Version).firmware)
    val embeddedHardwareVersion = version.hardware?.firmware ?: ""
    val compatibleUpdate = manager.isUpgradeAllowed(localHardwareVersion, embeddedHardwareVersion)
    // An update needs an allowed upgrade plus a newer cloud or embedded version. Because &&
    // short-circuits, the two newer-version checks are skipped when the upgrade is not allowed.
    val update = compatibleUpdate && (manager.isCloudVersionNewer(localHardwareVersion) ||
        manager.isEmbeddedVersionNewer(localHardwareVersion))
    return Single.just(update) as R
  }
}

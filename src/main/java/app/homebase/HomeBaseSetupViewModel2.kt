/*
 * Holds the services the Home Base setup flow needs: network, family, permissions, location,
 * firmware upgrade and hotspot settings. HostFirmwareFunction and FirmwareCompatibilityFunction
 * read its public fields directly instead of going through methods. Instances are built from an
 * activity component by the companion factory.
 */
package app.homebase

import androidx.lifecycle.ViewModel
import app.common2.HomeBaseSettings
import app.firmware.FirmwareUpgradeManager
import javax.inject.Provider
import app.location.LocationRepository
import app.network.api.NetworkService
import app.bootstrap.AppPermissions
import com.dallenia.safepath.family.core.data.service.FamilyService
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.rxjava3.core.Single

class HomeBaseSetupViewModel2(
  val homeBaseService: NetworkService,
  val parentalControlsService: FamilyService,
  val runtimePermissionsManager: AppPermissions,
  val rxPermissions: Provider<RxPermissions>,
  val locationManager: LocationRepository,
  val upgradeFirmwareManager: FirmwareUpgradeManager,
  val hotspotInfo: HomeBaseSettings
): ViewModel() {

  /** Checks the device's location settings for a request (LocationRepository.requestCurrentLocation). */
  val locationSettingsClient: LocationRepository
    get() = locationManager

  /**
   * Asks the Home Base network service for the setting at the client name and port held in the
   * hotspot settings. The result arrives as a Single.
   */
  fun fetchHomeBaseStatus(): Single<String> {
    return homeBaseService.fetchSetting(hotspotInfo.clientName, hotspotInfo.port)
  }

  companion object {
    /** Builds the setup view model for one screen from its component (RxPermissions are per screen). */
    @JvmStatic
    fun of(component: app.di.ActivityComponentImpl): HomeBaseSetupViewModel2 {
      // Each app-level dependency is fetched once from its provider here. rxPermissions is passed
      // as the Provider itself, so it is resolved only when a caller invokes get().
      val app = component.appComponent
      return HomeBaseSetupViewModel2(
        app.homeBaseServiceProvider.get(),
        app.familyServiceProvider.get(),
        app.appPermissionsProvider.get(),
        component.rxPermissionsProvider,
        app.locationRepositoryProvider.get(),
        app.firmwareUpgradeManagerProvider.get(),
        app.homeBaseSettingsProvider.get())
    }
  }
}

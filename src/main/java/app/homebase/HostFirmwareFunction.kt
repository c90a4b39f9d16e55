/*
 * Maps a host address to a Single<Boolean>. It fetches the firmware version from that host, then
 * checks update compatibility with FirmwareCompatibilityFunction.
 */
package app.homebase

import com.dallenia.safepath.homebase.data.model.Version
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class HostFirmwareFunction<T : Any, R : Any>(
  private val viewModel: HomeBaseSetupViewModel2
): Function<T, R> {

  override fun apply(t: T): R {
    return viewModel.homeBaseService.fetchVersion(t as String)
        .flatMap(FirmwareCompatibilityFunction<Version, Single<Boolean>>(viewModel)) as R
  }
}

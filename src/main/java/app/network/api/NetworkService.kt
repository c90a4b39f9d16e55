/*
 * Declares the RxJava contract for a per-device network API, where every method takes the device
 * id first. Wifi networks are addressed by network id for fetch, remove, update and network data
 * reads, and creation returns the new Wifi. Settings are addressed by an integer id and are read
 * back as plain strings. Lookups and creation return Single, while remove, upload and updates
 * return Completable, which carries only success or an error.
 */
package app.network.api

import com.dallenia.safepath.homebase.data.model.NetworkData
import com.dallenia.safepath.homebase.data.model.Version
import com.dallenia.safepath.homebase.data.model.Wifi
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.io.File

interface NetworkService {

    fun fetchWifi(deviceId: String, networkId: String): Single<Wifi>

    fun removeWifi(deviceId: String, networkId: String): Completable

    fun uploadWifiConfig(deviceId: String, file: File): Completable

    fun fetchVersion(deviceId: String): Single<Version>

    fun createWifi(
        deviceId: String, ssid: String, password: String, securityType: String, isHidden: Boolean
    ): Single<Wifi>

    fun fetchNetworkData(
        deviceId: String,
        networkId: String,
    ): Single<List<NetworkData>>

    fun fetchStatus(deviceId: String): Single<String>

    fun fetchSetting(deviceId: String, settingId: Int): Single<String>

    fun updateSetting(
        deviceId: String,
        settingId: Int,
        settingValue: String,
        deviceController: String
    ): Completable

    /**
     * Every field, including status, restrictions and the guest timeout and timer, is passed as a
     * String, so any number or flag formatting is left to the caller.
     */
    fun updateWifi(
        deviceId: String,
        networkId: String,
        ssid: String,
        password: String,
        securityType: String,
        status: String,
        restrictions: String,
        guestSSID: String,
        guestTimeout: String,
        guestTimer: String,
        guestPassword: String
    ): Completable
}

/*
 * Wraps the home base's HTTP API and a UDP discovery helper as Rx streams. Each public method
 * makes one homeBaseApi call, hands the Retrofit Response to a small private mapper that turns it
 * into a value, an empty Completable or an error, and logs any error with Timber. updateSetting
 * alone chains two steps: it resolves a target through fetchSetting, then sends the update under a
 * RetryCounter that resubscribes on a ConnectException. The client holds only its two constructor
 * dependencies, so calls need no set order.
 */
package app.network.api

import app.discovery.PongDiscoverer
import api.homebase.HomeBaseApi
import com.dallenia.safepath.homebase.data.model.CuuIdResponse
import com.dallenia.safepath.homebase.data.model.NetworkData
import com.dallenia.safepath.homebase.data.model.ProvisionResponse
import com.dallenia.safepath.homebase.data.model.QueryVersionResponse
import com.dallenia.safepath.homebase.data.model.QueryWifiResponse
import com.dallenia.safepath.homebase.data.model.RebootResponse
import com.dallenia.safepath.homebase.data.model.ScanWifiResponse
import com.dallenia.safepath.homebase.data.model.UploadFirmwareResponse
import com.dallenia.safepath.homebase.data.model.Version
import com.dallenia.safepath.homebase.data.model.Wifi
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromSingle
import okhttp3.RequestBody
import okhttp3.MultipartBody
import retrofit2.Response
import timber.log.Timber
import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Locale

class HomeBaseClient(
    private val pingPongUdpBroadcast: PongDiscoverer,
    private val homeBaseApi: HomeBaseApi
) : NetworkService {

    /**
     * VersionResultMapper is used with map, so a failed or empty response surfaces as a thrown
     * exception that Rx delivers as onError.
     */
    override fun fetchVersion(
        host: String
    ): Single<Version> = homeBaseApi
        .fetchVersion(host, "1.0")
        .map(VersionResultMapper(host))
        .doOnError { Timber.w(it) }

    /**
     * Emits the circleUUID from the fetchCircleUuid call, and fails when the response is
     * unsuccessful or lacks that field.
     */
    override fun fetchStatus(
        host: String
    ): Single<String> = homeBaseApi
        .fetchCircleUuid(host, "1.0", "android")
        .flatMap(CuuIdResultMapper(host))
        .doOnError { Timber.w(it) }

    override fun fetchWifi(
        host: String,
        localToken: String
    ): Single<Wifi> = homeBaseApi
        .fetchWifi(host, localToken)
        .flatMap(WifiQueryMapper)
        .doOnError { Timber.w(it) }

    /**
     * defer postpones pingPongUdpBroadcast.fetch until subscription, so each subscriber starts its
     * own lookup rather than sharing one made at call time.
     */
    override fun fetchSetting(
        localIp: String,
        setting: Int
    ): Single<String> = io.reactivex.rxjava3.core.Single.defer<String> { pingPongUdpBroadcast.fetch(localIp) }
        .map(AppendIntSuffix(setting))
        .doOnError(LogErrorConsumer)

    override fun fetchNetworkData(
        host: String,
        token: String
    ): Single<List<NetworkData>> = homeBaseApi
        .scanWifi(host, token)
        .flatMap(WifiScanMapper(host, token))
        .doOnError { Timber.w(it) }

    /**
     * Completes only when the response is successful and its result reads "success" in any letter
     * case.
     */
    override fun removeWifi(
        host: String,
        localToken: String
    ): Completable = homeBaseApi
        .removeWifi(host, localToken)
        .flatMapCompletable(RebootResultMapper(host, localToken))
        .doOnError { Timber.w(it) }

    override fun createWifi(
        host: String,
        ssid: String,
        password: String,
        token: String,
        enableEncryption: Boolean
    ): Single<Wifi> {
        var encodedPassword = password
        // If the UTF-8 encoder is unavailable, the exception is only logged and the raw password
        // still goes through the replacements below.
        try {
            val utf8 = "UTF-8"
            encodedPassword = URLEncoder.encode(encodedPassword, utf8)
            Timber.v("Encoded URL parameter")
        } catch (e: UnsupportedEncodingException) {
            Timber.w(e)
        }
        // URLEncoder uses form encoding, which turns spaces into "+" and leaves "*" as is, while a
        // literal "+" was already encoded as %2B; for example "a b*" becomes "a+b*" and then
        // "a%20b%2A".
        encodedPassword =
            encodedPassword.replace("+", "%20")
        encodedPassword =
            encodedPassword.replace("*", "%2A")

        // Only the password is encoded; ssid is passed as given, and the Wi-Fi in the response is
        // what the Single emits.
        return homeBaseApi
            .createWifi(
                host, ssid, encodedPassword,
                enableEncryption, token
            )
            .flatMap(WifiUpdateMapper(host, token))
            .doOnError { Timber.w(it) }
    }

    override fun updateSetting(
        localIp: String,
        setting: Int,
        value: String,
        localToken: String
    ): Completable {
        // The string from fetchSetting, the discovered value with ":setting" appended, is used as
        // the host for the update request.
        return fetchSetting(
            localIp,
            setting
        ).flatMapCompletable { host: String ->
            // Insert a colon after every two characters and drop the trailing one
            var formattedValue = Regex("(.{2})").replace(value, "$0:")
            // Only even-length values end with a colon: "AABBCC" becomes "AA:BB:CC:" and is
            // trimmed to "AA:BB:CC", "ABC" becomes "AB:C" unchanged, and an empty value stays
            // empty.
            if (formattedValue.endsWith(":")) {
                formattedValue = formattedValue.substring(0, formattedValue.length - 1)
            }
            // A new RetryCounter is made for each update, so its attempt count is never shared
            // across calls; retryWhen resubscribes the Single, which re-sends the request, and the
            // wrapper discards the Single's value.
            CompletableFromSingle(
                homeBaseApi
                    .updateSetting(
                        host, "1.0", formattedValue, localToken
                    )
                    .retryWhen(RetryCounter())
            )
        }.doOnError { Timber.w(it) }
    }

    /**
     * serialNumber is passed to homeBaseApi second, ahead of the tokens, unlike its position here;
     * completion needs a successful response whose result reads "success" in any case.
     */
    override fun updateWifi(
        host: String,
        hwAccessToken: String,
        hwRefreshToken: String,
        localToken: String,
        serialNumber: String,
        circleId: String,
        ssid: String,
        password: String,
        security: String,
        encryption: String,
        channel: String
    ): Completable = homeBaseApi.updateWifi(
        host,
        serialNumber,
        hwAccessToken,
        hwRefreshToken,
        localToken,
        circleId,
        ssid,
        password,
        security,
        encryption,
        channel,
        "1.0"
    ).flatMapCompletable(ProvisionResultMapper(host, circleId))
        .doOnError { Timber.w(it) }

    override fun uploadWifiConfig(
        host: String,
        firmwareFile: File
    ): Completable {
        // The file becomes the request body with type application/octet-stream; OkHttp reads it
        // when the request is written.
        val msg = with(RequestBody.Companion) { firmwareFile.asRequestBody(OCTET_STREAM) }
        // The form field "uploadedfile" and file name "firmware.bin" are sent whatever the local
        // file is called.
        val part = MultipartBody.Part.Companion
            .createFormData("uploadedfile", "firmware.bin", msg)

        return homeBaseApi.uploadFirmware(host, part).flatMapCompletable(
            FirmwareUpdateMapper(
                host
            )
        ).doOnError { Timber.w(it) }
    }

    /**
     * A body of another type fails the cast with ClassCastException, which also ends the stream as
     * an error.
     */
    private class VersionResultMapper(val localIp: String) : Function<Response<*>, Version> {
        override fun apply(t: Response<*>): Version {
            val result = t.body() as QueryVersionResponse?
            if (!t.isSuccessful() || result == null) {
                throw Exception("Failed to query firmware version from $localIp")
            }
            return result.version
        }
    }

    private class FirmwareUpdateMapper(val localIp: String) : Function<Response<*>, Completable> {
        override fun apply(t: Response<*>): Completable {
            val result = t.body() as UploadFirmwareResponse?
            val resultText = result?.result?.lowercase(Locale.ROOT)
            return if (t.isSuccessful() && resultText == "success") {
                CompletableEmpty.INSTANCE
            } else Completable.error(Exception("Failed to execute firmware update from $localIp"))
        }
    }

    /**
     * For example "abc" with setting 3 gives "abc:3".
     */
    private class AppendIntSuffix(private val setting: Int) : Function<String, String> {
        override fun apply(t: String): String {
            return "$t:$setting"
        }
    }

    private class WifiScanMapper(
        val localIp: String,
        val token: String
    ) : Function<Response<*>, Single<List<NetworkData>>> {
        override fun apply(t: Response<*>): Single<List<NetworkData>> {
            val result = t.body() as ScanWifiResponse?
            val networkData = result?.scan
            // Both t.isSuccessful() and a non-null scan list are required. An empty list still succeeds.
            if (t.isSuccessful() && networkData != null) {
                return Single.just(networkData)
            } else {
                return Single.error(Exception("Failed to scan wifi networks from $localIp with token=$token"))
            }
        }
    }

    private class RebootResultMapper(
        val localIp: String,
        val localToken: String
    ) : Function<Response<*>, Completable> {
        override fun apply(t: Response<*>): Completable {
            // Same rule as the firmware upload: a successful status plus a result equal to
            // "success" in any case, with a null body failing.
            val result = t.body() as RebootResponse?

            val resultText = result?.result?.lowercase(Locale.ROOT)
            return if (t.isSuccessful() && resultText == "success") CompletableEmpty.INSTANCE else {
                Completable.error(Exception("Failed to reboot $localIp with localToken=$localToken"))
            }
        }
    }

    private object WifiQueryMapper : Function<Response<*>, Single<Wifi>> {
        override fun apply(t: Response<*>): Single<Wifi> {
            val result = t.body() as QueryWifiResponse?
            val wifi = result?.wifi
            // Success needs both t.isSuccessful() and a non-null wifi. Either one missing leads to the
            // failure branch.
            return if (t.isSuccessful() && wifi != null) Single.just(wifi) else Single.error(Exception("Failed to query WiFi status"))
        }
    }

    private class CuuIdResultMapper(val localIp: String) : Function<Response<*>, Single<String>> {
        override fun apply(t: Response<*>): Single<String> {
            val result = t.body() as CuuIdResponse?
            val cuuid = result?.circleUUID

            // A null circleUUID fails even when t.isSuccessful() holds.
            return if (t.isSuccessful() && cuuid != null) {
                Single.just(cuuid)
            } else {
                Single.error(Exception("Failed to query CUUID from $localIp"))
            }
        }
    }

    private class WifiUpdateMapper(
        val localIp: String,
        val token: String
    ) : Function<Response<*>, Single<Wifi>> {
        override fun apply(t: Response<*>): Single<Wifi> {
            // Reads the same response shape as the Wi-Fi query; the wifi found here is what
            // createWifi emits.
            val result = t.body() as QueryWifiResponse?
            val wifi = result?.wifi
            return if (t.isSuccessful() && wifi != null) Single.just(wifi) else Single.error(
                Exception("Failed to update wifi from $localIp with token=$token")
            )
        }
    }

    /**
     * Used by fetchSetting in place of an inline lambda, it logs errors the same way as the other
     * methods.
     */
    private object LogErrorConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            Timber.w(throwable)
        }
    }

    private class ProvisionResultMapper(
        val localIp: String,
        val circleId: String
    ) : Function<Response<*>, Completable> {
        override fun apply(t: Response<*>): Completable {
            val result = t.body() as ProvisionResponse?
            val resultText = result?.result?.lowercase(Locale.ROOT)
            // A null body fails through both the result and the resultText checks.
            return if (t.isSuccessful() && result != null && resultText == "success") {
                CompletableEmpty.INSTANCE
            } else {
                Completable.error(Exception("Failed to provision $localIp with cuuid=$circleId"))
            }
        }
    }

    companion object {
        /**
         * Built once and shared by every firmware upload.
         */
        val OCTET_STREAM = with(okhttp3.MediaType.Companion) { "application/octet-stream".toMediaType() }
    }
}

package app.network.api

import app.discovery.PongDiscoverer
import app.network.homebase.HomeBaseApi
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
import dr.b_2
import dr.u_2
import fr.e_2
import fr.k_2
import kr.f_2
import kr.i_2
import mt.b0_2
import mt.x_2
import ru.w_2
import vu.a_2
import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Locale

class HomeBaseClient(
    private val pingPongUdpBroadcast: PongDiscoverer,
    private val homeBaseApi: HomeBaseApi
) : NetworkService {

    override fun fetchVersion(
        host: String
    ): u_2<Version> = homeBaseApi
        .fetchVersion(host, "1.0")
        .s(VersionResultMapper(host))
        .g { a_2.a.n(it) }

    override fun fetchStatus(
        host: String
    ): u_2<String> = homeBaseApi
        .fetchCircleUuid(host, "1.0", "android")
        .l(CuuIdResultMapper(host))
        .g { a_2.a.n(it) }

    override fun fetchWifi(
        host: String,
        localToken: String
    ): u_2<Wifi> = homeBaseApi
        .fetchWifi(host, localToken)
        .l(WifiQueryMapper)
        .g { a_2.a.n(it) }

    override fun fetchSetting(
        localIp: String,
        setting: Int
    ): u_2<String> = pr.a_2<String> { pingPongUdpBroadcast.fetch(localIp) }
        .s(AppendIntSuffix(setting))
        .g(LogErrorConsumer)

    override fun fetchNetworkData(
        host: String,
        token: String
    ): u_2<List<NetworkData>> = homeBaseApi
        .scanWifi(host, token)
        .l(WifiScanMapper(host, token))
        .g { a_2.a.n(it) }

    override fun removeWifi(
        host: String,
        localToken: String
    ): b_2 = homeBaseApi
        .removeWifi(host, localToken)
        .m(RebootResultMapper(host, localToken))
        .o { a_2.a.n(it) }

    override fun createWifi(
        host: String,
        ssid: String,
        password: String,
        token: String,
        enableEncryption: Boolean
    ): u_2<Wifi> {
        // If encoding throws, the unencoded password still goes through both replacements below.
        var encodedPassword = password
        try {
            val utf8 = "UTF-8"
            encodedPassword = URLEncoder.encode(encodedPassword, utf8)
            a_2.a.l("Encoded URL parameter")
        } catch (e: UnsupportedEncodingException) {
            a_2.a.n(e)
        }
        // URLEncoder uses form encoding and turns a space into "+". A literal "+" was already
        // escaped as "%2B", so every "+" left here came from a space.
        encodedPassword =
            encodedPassword.replace("+", "%20")
        // URLEncoder leaves "*" unescaped. Example: "a b*" encodes to "a+b*" and ends as
        // "a%20b%2A".
        encodedPassword =
            encodedPassword.replace("*", "%2A")

        return homeBaseApi
            .createWifi(
                host, ssid, encodedPassword,
                enableEncryption, token
            )
            .l(WifiUpdateMapper(host, token))
            .g { a_2.a.n(it) }
    }

    override fun updateSetting(
        localIp: String,
        setting: Int,
        value: String,
        localToken: String
    ): b_2 {
        // The host passed on is the fetched value with ":" and the setting number appended by
        // AppendIntSuffix.
        return fetchSetting(
            localIp,
            setting
        ).m { host: String ->
            // Insert a colon after every two characters and drop the trailing one
            var formattedValue = Regex("(.{2})").replace(value, "$0:")
            // Example: "AABBCC" becomes "AA:BB:CC:" and is trimmed to "AA:BB:CC". An odd length
            // such as "AABBC" gives "AA:BB:C" with no trailing colon. An empty value stays empty.
            if (formattedValue.endsWith(":")) {
                formattedValue = formattedValue.substring(0, formattedValue.length - 1)
            }
            // A fresh RetryCounter for each call keeps the attempt count from carrying over to
            // later updates.
            i_2(
                homeBaseApi
                    .updateSetting(
                        host, "1.0", formattedValue, localToken
                    )
                    .z(RetryCounter())
            )
        }.x()
    }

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
    ): b_2 = homeBaseApi.updateWifi(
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
    ).m(ProvisionResultMapper(host, circleId))
        .o { a_2.a.n(it) }

    override fun uploadWifiConfig(
        host: String,
        firmwareFile: File
    ): b_2 {
        val msg = b0_2.Companion.a(firmwareFile, OCTET_STREAM)
        // The part is always named "uploadedfile" and the file "firmware.bin", whatever
        // firmwareFile is called.
        val part = x_2.c_2.c
            .b("uploadedfile", "firmware.bin", msg)

        return homeBaseApi.uploadFirmware(host, part).m(
            FirmwareUpdateMapper(
                host
            )
        ).o { a_2.a.n(it) }
    }

    private class VersionResultMapper(val localIp: String) : k_2<w_2<*>, Version> {
        override fun apply(t: w_2<*>): Version {
            // This cast is unchecked, so a body of another type throws ClassCastException. Unlike
            // the other mappers, failure here is thrown rather than returned.
            val result = t.b as QueryVersionResponse?
            if (!t.a() || result == null) {
                throw Exception("Failed to query firmware version from $localIp")
            }
            return result.version
        }
    }

    private class FirmwareUpdateMapper(val localIp: String) : k_2<w_2<*>, b_2> {
        override fun apply(t: w_2<*>): b_2 {
            val result = t.b as UploadFirmwareResponse?
            val resultText = result?.result?.toLowerCase(Locale.ROOT)
            // Lowercasing with Locale.ROOT makes the match case-insensitive without device-locale
            // rules, so "SUCCESS" also passes. A missing response or result field fails.
            return if (t.a() && resultText == "success") {
                f_2.a
            } else b_2.s(Exception("Failed to execute firmware update from $localIp"))
        }
    }

    private class AppendIntSuffix(private val setting: Int) : k_2<String, String> {
        override fun apply(t: String): String {
            return "$t:$setting"
        }
    }

    private class WifiScanMapper(
        val localIp: String,
        val token: String
    ) : k_2<w_2<*>, u_2<List<NetworkData>>> {
        override fun apply(t: w_2<*>): u_2<List<NetworkData>> {
            val result = t.b as ScanWifiResponse?
            val networkData = result?.scan
            // Both t.a() and a non-null scan list are required. An empty list still succeeds.
            if (t.a() && networkData != null) {
                return u_2.r(networkData)
            } else {
                return u_2.k(Exception("Failed to scan wifi networks from $localIp with token=$token"))
            }
        }
    }

    private class RebootResultMapper(
        val localIp: String,
        val localToken: String
    ) : k_2<w_2<*>, b_2> {
        override fun apply(t: w_2<*>): b_2 {
            val result = t.b as RebootResponse?

            val resultText = result?.result?.toLowerCase(Locale.ROOT)
            // The same case-insensitive "success" check as FirmwareUpdateMapper.
            return if (t.a() && resultText == "success") f_2.a else {
                b_2.s(Exception("Failed to reboot $localIp with localToken=$localToken"))
            }
        }
    }

    private object WifiQueryMapper : k_2<w_2<*>, u_2<Wifi>> {
        override fun apply(t: w_2<*>): u_2<Wifi> {
            val result = t.b as QueryWifiResponse?
            val wifi = result?.wifi
            // Success needs both t.a() and a non-null wifi. Either one missing leads to the
            // failure branch.
            return if (t.a() && wifi != null) u_2.r(wifi) else u_2.k(Exception("Failed to query WiFi status"))
        }
    }

    private class CuuIdResultMapper(val localIp: String) : k_2<w_2<*>, u_2<String>> {
        override fun apply(t: w_2<*>): u_2<String> {
            val result = t.b as CuuIdResponse?
            val cuuid = result?.circleUUID

            // A null circleUUID fails even when t.a() holds.
            return if (t.a() && cuuid != null) {
                u_2.r(cuuid)
            } else {
                u_2.k(Exception("Failed to query CUUID from $localIp"))
            }
        }
    }

    private class WifiUpdateMapper(
        val localIp: String,
        val token: String
    ) : k_2<w_2<*>, u_2<Wifi>> {
        override fun apply(t: w_2<*>): u_2<Wifi> {
            val result = t.b as QueryWifiResponse?
            val wifi = result?.wifi
            return if (t.a() && wifi != null) u_2.r(wifi) else u_2.k(
                Exception("Failed to update wifi from $localIp with token=$token")
            )
        }
    }

    private object LogErrorConsumer : e_2<Throwable> {
        override fun accept(throwable: Throwable) {
            a_2.a.n(throwable)
        }
    }

    private class ProvisionResultMapper(
        val localIp: String,
        val circleId: String
    ) : k_2<w_2<*>, b_2> {
        override fun apply(t: w_2<*>): b_2 {
            val result = t.b as ProvisionResponse?
            val resultText = result?.result?.toLowerCase(Locale.ROOT)
            // The body must be present and its result must read "success" in any letter case.
            return if (t.a() && result != null && resultText == "success") {
                f_2.a
            } else {
                b_2.s(Exception("Failed to provision $localIp with cuuid=$circleId"))
            }
        }
    }

    companion object {
        /**
         * Media type of the firmware part built in uploadWifiConfig.
         */
        val OCTET_STREAM = mt.w_2.d.a("application/octet-stream")
    }
}

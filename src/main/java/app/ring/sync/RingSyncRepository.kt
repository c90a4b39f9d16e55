package app.ring.sync

import android.content.SharedPreferences

import com.talvario.sdk.c_2
import com.dallenia.safepath.family.core.data.model.Account
import com.dallenia.safepath.family.core.data.model.AuthenticationResult
import com.dallenia.safepath.family.core.data.model.BuildVersion
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.DeviceStatus
import com.dallenia.safepath.family.core.data.model.DeviceType
import com.dallenia.safepath.family.core.data.model.SmartPhoneData
import com.dallenia.safepath.family.core.data.model.migration.RefreshTokensResult
import com.dallenia.safepath.family.core.data.service.AccountService2
import com.dallenia.safepath.family.core.data.service.AppSettings
import com.dallenia.safepath.family.core.data.service.AuthService
import com.dallenia.safepath.family.core.data.service.DeviceService
import com.dallenia.safepath.family.core.exception.RepositoryException

import api.auth.RefreshTokenApi
import errors.ErrorMapper
import api.error.ErrorType
import api.service.AccountApi

import app.common2.PostLoginSync
import app.common2.SmartPhoneDataFactory
import app.devicedata.DeviceUpdateConsumer
import app.profile.TaskRunnable

import dr.b_2
import dr.h_2
import dr.u_2

import fr.e_2
import fr.k_2

import session.SessionManager

import kr.f_2
import kr.o_2

import lr.d1_2

import mr.p_2

import ru.w_2

/**
 * ringSyncHelper.syncInProgress is set true by some failures and cleared by any mapped error
 * except legal-documents acceptance.
 */
class RingSyncRepository(
    val ringAuthApi: RefreshTokenApi,
    val authService: AuthService,
    val accountService: AccountService2,
    val deviceService: DeviceService,
    val accountApi: AccountApi,
    val smartPhoneDataBuilder: SmartPhoneDataFactory,
    val clientConfigurationService: AppSettings,
    val sessionManager: SessionManager,
    val ownUdid: String,
    val sharedPreferences: SharedPreferences,
    val ringSyncHelper: PostLoginSync,
    val minimumSupportedVersion: BuildVersion,
) : RingSyncApi {

    /**
     * Every failure ends as a RepositoryException. A success with no body is CLIENT_ERROR, a code
     * in getBlockedHours() is AUTH_ERROR, and anything else goes through toRepositoryError.
     */
    override fun refreshRingToken(refreshToken: String): u_2<RefreshTokensResult> {
        return ringAuthApi.refreshTokens(refreshToken)
            .l(k_2 { result: w_2<RefreshTokensResult> ->
                if (result.a()) {
                    timber.log.Timber.w("Refresh token of Ring was successful")

                    if (result.b != null) {
                        return@k_2 u_2.r(result.b)
                    } else {
                        // This path skips toRepositoryError, so syncInProgress is left unchanged.
                        return@k_2 u_2.k<RefreshTokensResult>(RepositoryException(ErrorType.CLIENT_ERROR))
                    }
                } else {
                    timber.log.Timber.w("Refresh token of Ring was not successful")
                    val errorCode: Int = result.a.d
                    // These response codes are reported as authentication errors
                    if (clientConfigurationService.getBlockedHours().contains(errorCode)) {
                        // Like the CLIENT_ERROR path, this skips toRepositoryError: no logging and
                        // no change to syncInProgress.
                        return@k_2 u_2.k<RefreshTokensResult>(RepositoryException(ErrorType.AUTH_ERROR))
                    }
                    return@k_2 u_2.k<RefreshTokensResult>(
                        toRepositoryError(
                            RepositoryException(
                                result
                            )
                        )
                    )
                }
            }).u(k_2 { t: Throwable -> u_2.k<RefreshTokensResult>(toRepositoryError(t)) })
    }

    /**
     * Authentication is saved before the account is created. Devices are refreshed only after
     * account creation, and accountSyncedTask comes last.
     */
    override fun syncRing(token: String): b_2 {
        return o_2(
            pr.k_2(accountApi.syncAccount(token),
                k_2 { result: w_2<AuthenticationResult> ->
                    if (result.a()) {
                        timber.log.Timber.w("Ring Sync was successful")
                        if (result.b != null) {
                            val data: AuthenticationResult = authService.handleAuthResponse(result).d()
                            sessionManager.saveAuthentication(data)
                            val account = Account.from(data.getAccountId())
                            return@k_2 f_2.a
                                .e(accountService.createAccount(account)
                                    .e(refreshDevices())
                                    .n(TaskRunnable.accountSyncedTask))
                        } else {
                            // A success with no body skips toRepositoryError, so syncInProgress is
                            // not cleared.
                            return@k_2 b_2.s(RepositoryException(ErrorType.CLIENT_ERROR))
                        }
                    } else {
                        timber.log.Timber.w("Ring Sync was not successful")
                        return@k_2 b_2.s(toRepositoryError(RepositoryException(result)))
                    }
                }),
            k_2 { t: Throwable -> b_2.s(toRepositoryError(t)) })
    }

    /**
     * Each list the service emits is re-filtered through DeviceFilter, so only outdated
     * smartphones remain.
     */
    override fun getDevices(profileId: Long): h_2<List<Device>> {
        return deviceService.observeDevicesByProfile(profileId)
            .n(k_2 { devices: List<Device> ->
                d1_2(h_2.o(devices)
                    .h(DeviceFilter(this)))
            })
    }

    /**
     * A failed account refresh flags the sync as in progress. Watching device changes is chained
     * after the refresh.
     */
    override fun refreshDevices(): b_2 {
        return accountService.refresh().o(e_2 { throwable: Throwable ->
            ringSyncHelper.syncInProgress = true
            b_2.s(throwable)
        })
            .e(p_2(
                deviceService.observeDeviceChanges(ownUdid, DeviceUpdateConsumer(this, 1))
                    .q(SyncErrorHandler(this))
                    .g(SyncSuccessConsumer(this))
            ))
    }

    override fun hideWhatsNewBanner() {
        c_2.d(sharedPreferences, "showWhatsNewBanner", false)
    }

    override fun hideAdditionalInfo() {
        c_2.d(sharedPreferences, "showAdditionalInfo", false)
    }

    /**
     * Only confirmed smartphones can be outdated. Any other status or type returns false.
     */
    override fun isOutdatedSmartPhone(device: Device): Boolean {
        var smartPhoneUpdateRequired = false
        if (DeviceStatus.CONFIRMED == device.status && DeviceType.SmartPhone == device.type) {
            val smartPhoneData = device.data as? SmartPhoneData
            val productVersionString = smartPhoneData?.productVersion
            // An empty product version is treated as requiring an update
            smartPhoneUpdateRequired = true
            // A null product version also enters here, because null?.isEmpty() is null, not true.
            if (productVersionString?.isEmpty() != true) {
                var productVersion: BuildVersion? = null
                try {
                    productVersion = BuildVersion.parse(productVersionString)
                } catch (formatException: NumberFormatException) {
                    timber.log.Timber.w(
                        formatException,
                        "Invalid product version"
                    )
                }
                // An unparsable version leaves productVersion null, so the device counts as up to
                // date.
                smartPhoneUpdateRequired =
                    productVersion != null && productVersion < minimumSupportedVersion
            }
        }
        return smartPhoneUpdateRequired
    }

    /**
     * The result is built from the mapped ErrorType alone. A legal-documents acceptance error
     * leaves syncInProgress as it was.
     */
    private fun toRepositoryError(t: Throwable): Throwable {
        timber.log.Timber.e(t)
        val errorType = ErrorMapper.errorTypeOf(t)
        val throwable: Throwable = RepositoryException(errorType)
        if (errorType != ErrorType.LEGAL_DOCUMENTS_ACCEPTANCE) {
            ringSyncHelper.syncInProgress = false
        }
        timber.log.Timber.w(throwable)
        return throwable
    }

    override fun isWhatsNewBannerShown(): Boolean {
        return sharedPreferences.getBoolean("showWhatsNewBanner", false)
    }

    override fun isAdditionalInfoShown(): Boolean {
        return sharedPreferences.getBoolean("showAdditionalInfo", false)
    }
}

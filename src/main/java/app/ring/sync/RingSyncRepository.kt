/*
 * Runs the Ring account sync and keeps the local account and device store current.
 * refreshRingToken and syncRing turn HTTP responses into RepositoryException errors through
 * toRepositoryError. A successful sync saves the session, creates the account and then calls
 * refreshDevices, which refreshes the account, then the devices, then this phone's own record. The
 * ringSyncHelper.syncInProgress flag is set and cleared along these error paths.
 * SyncSuccessConsumer sets two preference flags that the hide and is*Shown methods clear and read.
 */
package app.ring.sync

import android.content.SharedPreferences

import com.talvario.sdk.PreferenceHelpers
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
import api.error.ErrorMapper
import api.error.ErrorType
import api.service.AccountApi

import app.common2.PostLoginSync
import app.common2.SmartPhoneDataFactory
import app.devicedata.DeviceUpdateConsumer
import app.profile.TaskRunnable

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

import session.SessionManager

import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty
import io.reactivex.rxjava3.internal.operators.completable.CompletableResumeNext

import io.reactivex.rxjava3.internal.operators.flowable.FlowableToListSingle

import io.reactivex.rxjava3.internal.operators.maybe.MaybeIgnoreElementCompletable

import retrofit2.Response

/**
 * ownUdid selects this phone's record in refreshDevices. sharedPreferences holds the what's-new
 * and additional-info flags. minimumSupportedVersion is the threshold that isOutdatedSmartPhone
 * compares against.
 */
class RingSyncRepository(
    val ringAuthApi: RefreshTokenApi,
    val authService: AuthService,
    val accountService: AccountService2,
    val deviceService: DeviceService,
    val accountApi: AccountApi,
    @JvmField val smartPhoneDataBuilder: SmartPhoneDataFactory,
    val clientConfigurationService: AppSettings,
    val sessionManager: SessionManager,
    val ownUdid: String,
    val sharedPreferences: SharedPreferences,
    val ringSyncHelper: PostLoginSync,
    val minimumSupportedVersion: BuildVersion,
) : RingSyncApi {

    /**
     * A 2xx response with a body yields that body, and a 2xx response without a body gives
     * CLIENT_ERROR. Every error, including those raised inside the flatMap, then passes through
     * toRepositoryError in onErrorResumeNext, so it is logged and remapped a second time there.
     */
    override fun refreshRingToken(refreshToken: String): Single<RefreshTokensResult> {
        return ringAuthApi.refreshTokens(refreshToken)
            .flatMap(Function { result: Response<RefreshTokensResult> ->
                if (result.isSuccessful()) {
                    timber.log.Timber.w("Refresh token of Ring was successful")

                    if (result.body() != null) {
                        return@Function Single.just(result.body()!!)
                    } else {
                        return@Function Single.error<RefreshTokensResult>(RepositoryException(ErrorType.CLIENT_ERROR))
                    }
                } else {
                    timber.log.Timber.w("Refresh token of Ring was not successful")
                    val errorCode: Int = result.code()
                    // These response codes are reported as authentication errors
                    if (clientConfigurationService.getBlockedHours().contains(errorCode)) {
                        // This AUTH_ERROR skips the inner toRepositoryError call, but it still
                        // reaches the outer onErrorResumeNext, where ErrorMapper decides its final
                        // type.
                        return@Function Single.error<RefreshTokensResult>(RepositoryException(ErrorType.AUTH_ERROR))
                    }
                    return@Function Single.error<RefreshTokensResult>(
                        toRepositoryError(
                            RepositoryException(
                                result
                            )
                        )
                    )
                }
            }).onErrorResumeNext(Function { t: Throwable -> Single.error<RefreshTokensResult>(toRepositoryError(t)) })
    }

    /**
     * On a 2xx response with a body, this stores the authentication, creates the account and
     * refreshes the devices, and it runs TaskRunnable.accountSyncedTask only after all of that
     * completes. Every failure, including one from the device refresh, ends in toRepositoryError
     * through CompletableResumeNext. That call clears syncInProgress unless the type is
     * LEGAL_DOCUMENTS_ACCEPTANCE.
     */
    override fun syncRing(token: String): Completable {
        return CompletableResumeNext(
            io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable(accountApi.syncAccount(token),
                Function { result: Response<AuthenticationResult> ->
                    if (result.isSuccessful()) {
                        timber.log.Timber.w("Ring Sync was successful")
                        if (result.body() != null) {
                            // blockingGet waits on the thread that runs this mapper. If
                            // handleAuthResponse fails, the rethrown error fails the flatMap and
                            // goes to the resume handler.
                            val data: AuthenticationResult = authService.handleAuthResponse(result).blockingGet()
                            sessionManager.saveAuthentication(data)
                            val account = Account.from(data.getAccountId())
                            // refreshDevices() builds its Completable while this chain is
                            // assembled, but that Completable is subscribed only after
                            // createAccount completes.
                            return@Function CompletableEmpty.INSTANCE
                                .andThen(accountService.createAccount(account)
                                    .andThen(refreshDevices())
                                    .doOnComplete(TaskRunnable.accountSyncedTask))
                        } else {
                            return@Function Completable.error(RepositoryException(ErrorType.CLIENT_ERROR))
                        }
                    } else {
                        timber.log.Timber.w("Ring Sync was not successful")
                        return@Function Completable.error(toRepositoryError(RepositoryException(result)))
                    }
                }),
            Function { t: Throwable -> Completable.error(toRepositoryError(t)) })
    }

    /**
     * Each list the store emits is re-emitted holding only the devices that isOutdatedSmartPhone
     * flags. For example, a confirmed smartphone below the minimum version plus a device of
     * another type yields a one-element list, and an empty list stays empty.
     */
    override fun getDevices(profileId: Long): Flowable<List<Device>> {
        return deviceService.observeDevicesByProfile(profileId)
            .flatMapSingle(Function { devices: List<Device> ->
                FlowableToListSingle(Flowable.fromIterable(devices)
                    .filter(DeviceFilter(this)))
            })
    }

    /**
     * A failed account refresh sets syncInProgress to true and stops the chain before the device
     * steps, and the error still propagates. When the account refresh succeeds, the own-device
     * Maybe runs SyncSuccessConsumer on an emitted device and SyncErrorHandler on failure. Its
     * element is then dropped, so callers see only completion or an error.
     */
    override fun refreshDevices(): Completable {
        return accountService.refresh().doOnError(Consumer { throwable: Throwable ->
            ringSyncHelper.syncInProgress = true
            Completable.error(throwable)
        })
            // This phone's own record is fetched into the store first (as RegisterJobIntentService does):
            // the device call edits the stored copy.
            .andThen(deviceService.refresh()).andThen(MaybeIgnoreElementCompletable(
                deviceService.observeDeviceChanges(ownUdid, DeviceUpdateConsumer(this, 1) as java.util.function.Consumer<Device>)
                    .onErrorResumeNext(SyncErrorHandler(this))
                    .doOnSuccess(SyncSuccessConsumer(this))
            ))
    }

    /**
     * Writes false over the flag that SyncSuccessConsumer sets after a successful own-device
     * fetch.
     */
    override fun hideWhatsNewBanner() {
        PreferenceHelpers.putBoolean(sharedPreferences, "showWhatsNewBanner", false)
    }

    override fun hideAdditionalInfo() {
        PreferenceHelpers.putBoolean(sharedPreferences, "showAdditionalInfo", false)
    }

    /**
     * Only confirmed smartphones can be flagged. Among those, an empty version gives true, and a
     * version whose parse throws NumberFormatException gives false. A parsed version below
     * minimumSupportedVersion gives true, and an equal or higher one gives false.
     */
    override fun isOutdatedSmartPhone(device: Device): Boolean {
        var smartPhoneUpdateRequired = false
        if (DeviceStatus.CONFIRMED == device.status && DeviceType.SmartPhone == device.type) {
            val smartPhoneData = device.data as? SmartPhoneData
            val productVersionString = smartPhoneData?.productVersion
            // An empty product version is treated as requiring an update
            smartPhoneUpdateRequired = true
            // A null version string, which also occurs when data is not SmartPhoneData, enters
            // this branch as well and is passed to BuildVersion.parse.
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
                smartPhoneUpdateRequired =
                    productVersion != null && productVersion < minimumSupportedVersion
            }
        }
        return smartPhoneUpdateRequired
    }

    /**
     * Logs the raw error, wraps its mapped ErrorType in a new RepositoryException and clears
     * syncInProgress for every type except LEGAL_DOCUMENTS_ACCEPTANCE. For that type the flag
     * keeps its current value.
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

    /**
     * A missing key reads as false, so neither flag reports shown until something writes true,
     * such as SyncSuccessConsumer.
     */
    override fun isWhatsNewBannerShown(): Boolean {
        return sharedPreferences.getBoolean("showWhatsNewBanner", false)
    }

    override fun isAdditionalInfoShown(): Boolean {
        return sharedPreferences.getBoolean("showAdditionalInfo", false)
    }
}

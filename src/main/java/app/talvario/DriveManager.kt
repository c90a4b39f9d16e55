/*
 * Starts and manages a third-party driving SDK for the app. initSdk() initialises the SDK once per
 * process, canSetup() combines six readiness checks with the SDK flag, and setup() uses that
 * answer together with an account id built from the account and profile to authenticate,
 * re-authenticate or tear down. The two flags in the companion object are shared by every
 * instance. The last authenticated account id is kept in sharedPreferences, so a later setup() can
 * tell whether the signed-in account changed. Authentication and deauthorisation go through
 * emitter-backed observers that turn SDK responses into completion or error.
 */
package app.talvario

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import androidx.core.content.edit
import app.device.LocationSharingChecker as DeviceLocationChecker
import app.location.LocationServicesChecker
import app.device.SchedulerProvider
import app.resources4.BaseApplication
import com.talvario.sdk.AppConfiguration
import com.talvario.sdk.DefaultCoreEnv
import com.talvario.sdk.NonStartManager
import com.talvario.sdk.Sdk
import com.talvario.sdk.UserManager
import com.talvario.sdk.types.Configuration
import com.dallenia.safepath.family.core.data.model.DeviceType
import com.dallenia.safepath.family.core.data.model.DriveAuthentication
import com.dallenia.safepath.family.core.data.service.AccountService2
import com.dallenia.safepath.family.core.data.service.DevicePlanLimits
import com.dallenia.safepath.family.core.data.service.DeviceService
import com.dallenia.safepath.family.core.data.service.DriveService
import com.dallenia.safepath.family.core.data.service.ProfileService
import session.SessionManager
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Log tag shared by this manager and both observers; each log call is preceded by Timber.tag(TAG),
 * since a Timber tag applies only to the next log call.
 */
internal const val TAG = "DriveSDK"

class DriveManager(
    private val context: Context,
    val sharedPreferences: SharedPreferences,
    private val pricePlanService: DevicePlanLimits,
    private val accountService: AccountService2,
    private val profileService: ProfileService,
    private val deviceService: DeviceService,
    private val driveService: DriveService,
    private val cmtDrivingServiceConfiguration: DriveServiceConfiguration,
    private val schedulerProvider: SchedulerProvider,
    @JvmField val sessionManager: SessionManager,
    private val deviceLocationUtils: DeviceLocationChecker
) {
    /** The same preferences as sharedPreferences (accountsettings.MultiActionRunnable clears the drive account id through it). */
    @JvmField
    val preferences: SharedPreferences = sharedPreferences

    /**
     * Set by initSdk() only while still null; isSetup reads its authentication state and
     * teardown() resets it.
     */
    @JvmField var userManager: UserManager? = null
    /**
     * Filled by initSdk() only when null, then customised with the app's service configuration.
     */
    @JvmField var configuration: Configuration? = null

    /** The app's service configuration for the SDK (CmtAuthEmitter and CmtConfigCallable read it). */
    @JvmField
    val cmtConfig: DriveServiceConfiguration = cmtDrivingServiceConfiguration

    /**
     * Emits true only when all six sources emit true and the SDK has already been initialised; any
     * source error becomes false through onErrorReturnItem, so callers never see a failure. The
     * combiner receives values in zip order, so the first callable's result is logged as
     * hasSession and the third's as hasConfig.
     */
    fun canSetup(): io.reactivex.rxjava3.core.Single<Boolean> = io.reactivex.rxjava3.core.Single.zip(
        io.reactivex.rxjava3.core.Single.fromCallable(CmtConfigCallable(this, 0)),
        io.reactivex.rxjava3.core.Single.fromCallable<Boolean> {
            BaseApplication.instance.packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_GYROSCOPE)
        },
        io.reactivex.rxjava3.core.Single.fromCallable(CmtConfigCallable(this, 1)),
        pricePlanService.allowsDrive(DeviceType.SmartPhone),
        profileService.getOwnAsync()
            .map { it.isVisible && it.data?.isDriveEnabled ?: false },
        deviceService.loadCurrentDevice()
            .map { it.isDefault && LocationServicesChecker.isLocationServicesEnabled(context) },
        io.reactivex.rxjava3.functions.Function6<Boolean, Boolean, Boolean, Boolean, Boolean, Boolean, Boolean> { hasSession, hasGyroscope, hasConfig, pricePlanAllows, profileAllows, deviceAllows: Boolean ->
            timber.log.Timber.tag(TAG)
            timber.log.Timber.d("can setup: hasSession $hasSession, hasGyroscope $hasGyroscope, hasConfig $hasConfig, pricePlanAllows $pricePlanAllows, profileAllows $profileAllows, deviceAllows $deviceAllows, isSdkInitialized ${sdkInitialized.get()}")
            hasSession && hasGyroscope && hasConfig && pricePlanAllows && profileAllows && deviceAllows && sdkInitialized.get()
        }).onErrorReturnItem(false)

    /**
     * Only logs: it prints the current isSetup value and then one warning per non-start reason the
     * SDK reports, changing no state.
     */
    fun checkSettings() {
        timber.log.Timber.tag(TAG)
        timber.log.Timber.d("checkSettings (isSetup: $isSetup)")
        NonStartManager
            .get(DefaultCoreEnv(BaseApplication.instance.applicationContext))
            .nonStartReasons.forEach { reason ->
                timber.log.Timber.tag(TAG)
                timber.log.Timber.w("error ${reason.name}")
            }
    }

    /**
     * Each call rechecks the price plan, so a plan that does not allow driving skips
     * initialisation, and once sdkInitialized is set repeated calls do nothing. The SDK work runs
     * synchronously inside flatMapCompletable, on whatever scheduler the caller subscribes on,
     * before the empty completable is returned.
     */
    fun initSdk(): io.reactivex.rxjava3.core.Completable =
        pricePlanService.allowsDrive(DeviceType.SmartPhone)
            .flatMapCompletable { isCmtAllowed: Boolean ->
                when {
                    !isCmtAllowed -> {
                        timber.log.Timber.tag(TAG)
                        timber.log.Timber.d("CMT not started. Drive not allowed in price plan.")
                        io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE
                    }
                    sdkInitialized.get() -> {
                        timber.log.Timber.tag(TAG)
                        timber.log.Timber.d("CMT already initialized.")
                        io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE
                    }
                    else -> {
                        timber.log.Timber.tag(TAG)
                        timber.log.Timber.d("init CMT SDK")

                        Sdk.init(context, CMT_APP_TAG)
                        // Set straight after Sdk.init so canSetup(), setup() and refreshDrives()
                        // treat the SDK as ready; teardown() does not clear it.
                        sdkInitialized.set(true)

                        if (userManager == null) {
                            userManager = UserManager.get(context)
                        }

                        if (configuration == null) {
                            configuration = AppConfiguration.getConfiguration(context)
                        }
                        // The SDK starts its recording service and reaches its server through the app's service configuration.
                        configuration?.customizeService(cmtDrivingServiceConfiguration)

                        io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE
                    }
                }
            }

    /**
     * Runs only when the SDK is initialised and no account setup has happened yet, otherwise it
     * completes at once. Both flags are read when setup() is called, not when it is subscribed.
     */
    fun setup(): io.reactivex.rxjava3.core.Completable =
        when (!accountReady.get() && sdkInitialized.get()) {
            true -> {
                // Errors from the whole chain are swallowed by the always-true predicate, so a
                // failed check or authentication completes normally. accountReady is set as soon
                // as the three values arrive, before any authentication, so later setup() calls
                // return empty until teardown() clears it. The id joins uaid and profile id: uaid
                // 42 and profile 7 give "42_7".
                io.reactivex.rxjava3.internal.operators.completable.CompletableOnErrorComplete(
                    io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable(
                        io.reactivex.rxjava3.core.Single.zip(
                            io.reactivex.rxjava3.core.Single.zip(accountService.get().firstOrError(), profileService.getOwnAsync()) { account, profile ->
                                "${account.uaid}_${profile.id}"
                            },
                            canSetup(),
                            io.reactivex.rxjava3.internal.operators.single.SingleFromCallable<Boolean> { isSetup },
                            io.reactivex.rxjava3.functions.Function3<String, Boolean, Boolean, Triple<String, Boolean, Boolean>> { builtDriveAccountId, canSetup, isSetup ->
                                accountReady.set(true)
                                Triple(builtDriveAccountId, canSetup, isSetup)
                            }
                        ),
                        io.reactivex.rxjava3.functions.Function<Triple<String, Boolean, Boolean>, io.reactivex.rxjava3.core.Completable> { (accountId, isAppAllowed, isUserAuthenticated) ->
                            when {
                                // Decision table: allowed but not authenticated authenticates;
                                // allowed and authenticated keeps the session unless the account
                                // changed; not allowed but authenticated tears down; neither does
                                // nothing.
                                isAppAllowed && !isUserAuthenticated ->
                                    authenticate(accountId)
                                isAppAllowed && isUserAuthenticated -> {
                                    // Compares with the id stored by authenticate(); with nothing
                                    // stored getString gives null, which never equals the built
                                    // id, so the device is torn down and authenticated again.
                                    // Example: stored "42_7" and built "42_8" lead to teardown,
                                    // then authenticate.
                                    if (accountId != sharedPreferences.getString(CMT_PREFERENCE_KEY, null)) {
                                        teardown().andThen(authenticate(accountId))
                                    } else {
                                        io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE
                                    }
                                }
                                !isAppAllowed && isUserAuthenticated ->
                                    teardown()
                                else -> {
                                    io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE
                                }
                            }
                        }
                    ),
                    io.reactivex.rxjava3.internal.functions.Functions.alwaysTrue()
                )
            }
            false -> {
                io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE
            }
        }

    /**
     * Deauthorises through TeardownObserver. Only on successful completion are the user manager
     * reset, the stored account id removed, accountReady cleared for a new setup() and the service
     * configuration cleared; on error that state stays. UserManager.get(context) is called
     * directly, so deauthorisation is requested even while the userManager field is null.
     */
    fun teardown(): io.reactivex.rxjava3.core.Completable {
        timber.log.Timber.tag(TAG)
        timber.log.Timber.d("teardown (isSetup: $isSetup)")
        return io.reactivex.rxjava3.internal.operators.completable.CompletableCreate { deauthorizeResult ->
            UserManager.get(context).deauthorize(TeardownObserver(this, deauthorizeResult))
        }.doOnComplete {
            userManager?.reset()
            sharedPreferences.edit { remove(CMT_PREFERENCE_KEY) }
            accountReady.set(false)
            cmtDrivingServiceConfiguration.clear()
        }.subscribeOn(schedulerProvider.ioScheduler())
    }

    /**
     * The schedulers the drive work runs on (AccountServiceImpl2 runs initSdk() on them).
     */
    val schedulers: SchedulerProvider
        get() = schedulerProvider

    /**
     * Asks the SDK to fetch the drive results from its server (FetchNewResultsWorker), once the
     * SDK is initialised and the account is set up; otherwise it completes without doing
     * anything.
     */
    fun refreshDrives(): io.reactivex.rxjava3.core.Completable =
        io.reactivex.rxjava3.core.Completable.fromAction {
            // Both checks are made when the action runs on the io scheduler, not when
            // refreshDrives() is called.
            if (sdkInitialized.get() && isSetup) {
                com.talvario.sdk.FetchNewResultsWorker.enqueue(context)
            }
        }.subscribeOn(schedulerProvider.ioScheduler())

    /** Why the drive SDK is being started; it is logged with the start. */
    enum class StartType {
        Permissions
    }

    /**
     * Starts the drive SDK without waiting (the permission screen routes on at once): initSdk(),
     * then setup() once the SDK is initialised. Failures are only logged.
     */
    fun start(type: StartType) {
        timber.log.Timber.tag(TAG)
        timber.log.Timber.d("start ($type)")
        // setup() is deferred because it reads sdkInitialized when called; calling it directly
        // would read the flag before initSdk() sets it and return an empty completable on a first
        // start.
        initSdk()
            .andThen(io.reactivex.rxjava3.core.Completable.defer { setup() })
            .subscribeOn(schedulerProvider.ioScheduler())
            .subscribe({}, { timber.log.Timber.w(it) })
    }

    /**
     * False while initSdk() has not yet filled userManager.
     */
    val isSetup: Boolean
        get() = userManager?.isAuthenticated ?: false

    /**
     * Refreshes the device first, then fetches a drive authentication for the account and hands
     * its code to CmtAuthEmitter. Only on completion is the account id stored under
     * CMT_PREFERENCE_KEY, which setup() later compares to detect an account change; a failed
     * authentication stores nothing.
     */
    fun authenticate(accountId: String): io.reactivex.rxjava3.core.Completable =
        deviceService.refresh().andThen(driveService.getDriveAuthentication(accountId)).flatMapCompletable { authentication: DriveAuthentication ->
            val deviceCode = authentication.code
            val context = BaseApplication.instance.applicationContext
            timber.log.Timber.tag(TAG)
            timber.log.Timber.d("setup (isSetup: $isSetup)")
            io.reactivex.rxjava3.core.Completable.create(CmtAuthEmitter(this, context, deviceCode, accountId)).doOnComplete {
                timber.log.Timber.tag(TAG)
                timber.log.Timber.d("CMT account setup ")
                sharedPreferences.edit { putString(CMT_PREFERENCE_KEY, accountId) }
            }.subscribeOn(schedulerProvider.ioScheduler())
        }

    companion object {
        private const val CMT_APP_TAG = "cmt_tag"
        private const val CMT_PREFERENCE_KEY = "PREFS_LOGGED_IN_DRIVE_ACCOUNT_ID"

        /**
         * Held in the companion object, so both flags are shared by every DriveManager in the
         * process; accountReady is set by setup() and cleared by teardown().
         */
        val sdkInitialized = AtomicBoolean(false)
        val accountReady = AtomicBoolean(false)
    }
}

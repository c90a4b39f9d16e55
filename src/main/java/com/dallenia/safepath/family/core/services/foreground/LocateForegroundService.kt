package com.dallenia.safepath.family.core.services.foreground

import android.content.Context
import android.content.Intent
import android.location.Location
import androidx.work.WorkManager
import app.common2.SmartPhoneDataFactory
import app.device.SchedulerProvider
import app.dispatch.DispatchingCallback
import app.functions.MultiCaseMapper
import app.resources4.BaseApplication
import callback.ResultConsumer
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.command.LocateCommand
import com.dallenia.safepath.family.core.data.service.AppSettings
import com.dallenia.safepath.family.core.data.service.DeviceService
import com.dallenia.safepath.family.core.workers.location.LocateWorker
import com.google.android.gms.location.LocationRequest
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import timber.log.Timber
import org.reactivestreams.Publisher
import parentalcontrol.SwitchFunction
import java.util.concurrent.TimeUnit

/**
 * Answers a locate command (LocateCommandNotificationHandler starts it with the command in a
 * Bundle under EXTRA_LOCATE_COMMAND): tracks this phone's location, and with each fix refreshes
 * the phone's smart phone data, sets the location on it and patches this device (userId) through
 * locationSource. A patch that conflicts is retried after a device refresh (RetryHandler). After a
 * successful patch the service keeps going while someone still observes the location, each time
 * rescheduling the LocateWorker timeout; otherwise it stops. A failed patch stops it too.
 */
class LocateForegroundService : ForegroundLocationService() {

    lateinit var prefs: AppSettings
    lateinit var locationSource: DeviceService
    lateinit var smartPhoneDataFactory: SmartPhoneDataFactory
    lateinit var schedulers: SchedulerProvider
    lateinit var userId: String
    lateinit var timeoutSchedule: TimeoutSchedule

    /** Seconds without a successful patch after which LocateWorker stops the service. */
    @JvmField var timeoutSeconds: Long = DEFAULT_TIMEOUT_SECONDS
    var command: LocateCommand? = null
    var lastLocation: Location? = null
    val disposables = CompositeDisposable()

    override fun onCreate() {
        val appComponent = BaseApplication.instance.appComponent
        prefs = appComponent.appSettingsProvider.get()
        locationSource = appComponent.deviceServiceProvider.get()
        smartPhoneDataFactory = appComponent.smartPhoneDataFactoryProvider.get()
        schedulers = appComponent.schedulerProviderProvider.get()
        userId = appComponent.ownUdidProvider.get()
        permissions = appComponent.appPermissionsProvider.get()
        timeoutSchedule = TimeoutSchedule(this)
        super.onCreate()
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    override fun getLocationProviderType(): LocationProviderType = LocationProviderType.FUSED

    /**
     * The command's interval (seconds) spaces the fixes, 10 s when it names none; its numUpdates
     * caps how many come, unlimited when it names none.
     */
    override fun createLocationRequest(): LocationRequest {
        val intervalMillis = TimeUnit.SECONDS.toMillis((command?.interval ?: DEFAULT_INTERVAL_SECONDS).toLong())
        val request = LocationRequest.create()
        request.setPriority(priority)
        request.setInterval(intervalMillis)
        request.setFastestInterval(intervalMillis / 2)
        command?.numUpdates?.let { if (it > 0) request.setNumUpdates(it) }
        return request
    }

    override fun handleStart(intent: Intent?) {
        val bundle = intent?.getBundleExtra(EXTRA_LOCATE_COMMAND)
        @Suppress("DEPRECATION")
        command = bundle?.get(EXTRA_LOCATE_COMMAND) as? LocateCommand
        // A command asking for several spaced fixes keeps the service at least that long.
        val interval = command?.interval
        val numUpdates = command?.numUpdates
        if (interval != null && numUpdates != null && interval.toLong() * numUpdates > timeoutSeconds) {
            timeoutSeconds = interval.toLong() * numUpdates
        }
        Timber.i("locate start | command interval:%s numUpdates:%s | timeout %s s", interval, numUpdates, timeoutSeconds)
        // Armed right away too, so the service also stops when no patch ever goes through.
        scheduleTimeout(applicationContext, timeoutSeconds)
    }

    override fun getLogTag(): String = "LocateService"

    override fun onLocationReceived(location: Location) {
        lastLocation = location
        updateLocation()
    }

    /** Patches this device's smart phone data with the last fix; does nothing before the first. */
    fun updateLocation() {
        val location = lastLocation ?: return
        val device = locationSource.get(userId)
        if (device == null) {
            Timber.w("own device %s not found | stopping", userId)
            stopLocating()
            return
        }
        val retryHandler = RetryHandler(this)
        val patch: Maybe<Device> = smartPhoneDataFactory.buildSmartPhoneData(device)
            .flatMapMaybe { data -> SwitchFunction(this, location, 7).apply(data) as Maybe<Device> }
            .flatMapSingle { patched -> MultiCaseMapper(this, location, 14).apply(patched) as Single<Device> }
            .retryWhen { errors: Flowable<Throwable> ->
                errors.flatMap { error: Throwable -> DispatchingCallback(retryHandler, 15).apply(error) as Publisher<*> }
            }
        disposables.add(
            patch.subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
                .subscribe(DispatchingCallback(this, 15), ResultConsumer(this, 17))
        )
    }

    /** Ends this locate session: no timeout stays scheduled and the service stops. */
    fun stopLocating() {
        cancelLocateRequests(applicationContext)
        stopSelf()
    }

    /** Counts the patch conflicts of one update; DispatchingCallback retries the first two. */
    class RetryHandler(@JvmField val service: LocateForegroundService) {
        @JvmField
        var attempts = 0
    }

    /** Arms the LocateWorker timeout once a patch went through, then hands the device on. */
    class TimeoutSchedule(private val service: LocateForegroundService) {
        fun start(device: Device): Single<Device> {
            scheduleTimeout(service.applicationContext, service.timeoutSeconds)
            return Single.just(device)
        }
    }

    companion object {
        const val EXTRA_LOCATE_COMMAND = "EXTRA_LOCATE_COMMAND"
        private const val DEFAULT_TIMEOUT_SECONDS = 60L
        private const val DEFAULT_INTERVAL_SECONDS = 10
        private const val TAG_LOCATE_REQUEST = "locate_request_worker_tag"

        /** (Re)starts the timeout after which LocateWorker stops the service. */
        @JvmStatic
        fun scheduleTimeout(context: Context, timeoutSeconds: Long) {
            LocateWorker.scheduler.enqueueLocateRequest(context, timeoutSeconds)
        }

        @JvmStatic
        fun cancelLocateRequests(context: Context) {
            WorkManager.getInstance(context).cancelUniqueWork(TAG_LOCATE_REQUEST)
        }

        @JvmStatic
        fun stopLocate(context: Context) {
            cancelLocateRequests(context)
            context.stopService(Intent(context, LocateForegroundService::class.java))
        }
    }
}

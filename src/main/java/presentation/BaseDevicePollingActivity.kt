/*
 * Base activity that keeps a profile's device list refreshed by polling while the screen is
 * active. observePollingSupport runs a background check whose result pair decides whether polling
 * starts and whether content refreshes. startDevicesPolling ties a timer stream to
 * refreshDevicesByProfileId, and refresh errors go to PollingCancellationHandler before being
 * turned into completion. EventBus device events mark trackable devices Live and start polling if
 * none is running. onPause unregisters, clears one-shot work, stops every profile device's retry
 * timer and stops polling, so each resume must start these again.
 */
package presentation

import android.os.Handler
import android.os.Looper
import app.background2.BackgroundTask
import app.callback.DispatchRunnable
import app.callback.DispatchRunnable2
import app.common2.DeviceCallback
import app.common2.TrackingStatus
import app.events.DeviceHolder
import app.polling.TimedDispatchRunnable
import app.profile.DeviceLocationManager
import app.refresh.RefreshEvent
import com.dallenia.safepath.family.core.data.model.Device
import java.time.Instant
import javax.inject.Inject
import org.greenrobot.eventbus.ThreadMode

abstract class BaseDevicePollingActivity : BaseProfileActivity() {

    @Inject
    lateinit var profileLocationViewModel: DeviceLocationManager

    @Inject
    lateinit var glideRequests: com.bumptech.glide.RequestManager

    /** The client configuration, set by subclasses before super.onCreate. */
    lateinit var configurationService: com.dallenia.safepath.family.core.data.service.AppSettings

    /**
     * Holds one-shot subscriptions; onPause clears it and onDestroy disposes it, after which
     * anything added is disposed at once.
     */
    val disposables4: io.reactivex.rxjava3.disposables.CompositeDisposable = io.reactivex.rxjava3.disposables.CompositeDisposable()
    /**
     * Holds only the polling subscription; a size of zero is how callers tell that polling is not
     * running, so it is cleared rather than disposed to allow a restart.
     */
    private val pollingDisposables: io.reactivex.rxjava3.disposables.CompositeDisposable = io.reactivex.rxjava3.disposables.CompositeDisposable()

    /**
     * Set by PollingCancellationHandler when it posts its delayed task; while it is non-null,
     * later errors schedule nothing.
     */
    var pollingCancellationTimer: androidx.activity.j_2? = null
    val handler = Handler(Looper.getMainLooper())

    override fun onDestroy() {
        super.onDestroy()
        disposables4.dispose()
        pollingDisposables.dispose()
    }

    fun observePollingSupport() {
        val single = io.reactivex.rxjava3.internal.operators.single.SingleFromCallable(BackgroundTask(this, 2) as java.util.concurrent.Callable<Pair<Boolean, Boolean>>)
            .subscribeOn(schedulerProvider.ioScheduler())
            .observeOn(schedulerProvider.mainThreadScheduler())
        // Errors from the check are only logged; neither polling nor a refresh happens then.
        val observer = io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver<Pair<Boolean, Boolean>>(
            { pollingDeviceSupportsPair ->
                val (needed, partially) = pollingDeviceSupportsPair
                // The pollingDisposables size check keeps repeated checks from stacking a second
                // polling timer.
                if (needed && pollingDisposables.size() <= 0) {
                    startDevicesPolling()
                }
                if (partially) {
                    refreshContent()
                }
            },
            ErrorLogger,
        )
        single.subscribe(observer)
        // Added after subscribing so that a pause or destroy cancels a check that is still
        // pending.
        disposables4.add(observer)
    }

    fun startRetryTimer(device: Device, initial: Boolean) {
        timber.log.Timber.d("start retry timer|device: ${device.udid}")
        // Each time the filter calls back with a device, a locate command is sent for that device.
        profileLocationViewModel.deviceFilter.startRetryTimer(
            device,
            initial,
            object : DeviceCallback { override fun onDeviceSelected(deviceData: Device) {
            timber.log.Timber.d("onNext|device: ${deviceData.udid}")
            fetchDeviceLocation(deviceData)
        } })
    }

    fun stopRetryTimer(device: Device) {
        timber.log.Timber.d("stop retry timer|device: ${device.udid}")
        profileLocationViewModel.deviceFilter.clearState(device)
    }

    fun fetchDeviceLocation(device: Device) {
        val completable = profileLocationViewModel.deviceFilter.sendLocateCommand(device)
            .subscribeOn(schedulerProvider.ioScheduler())
            .observeOn(schedulerProvider.mainThreadScheduler())
        val observer = io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver(
            { t ->
                timber.log.Timber.w(t)
                // A failed locate marks the device ConnectionLost with no location.
                profileLocationViewModel.deviceFilter.updateStatus(TrackingStatus.ConnectionLost, device, null)
            },
            DispatchRunnable2(device, 3),
        )
        completable.subscribe(observer)
        disposables4.add(observer)
    }

    fun startDevicesPolling() {
        timber.log.Timber.d("start devices polling")

        // onErrorComplete turns a failed refresh into completion inside flatMapCompletable, so one
        // bad tick does not end the polling stream.
        pollingDisposables.add(
            profileLocationViewModel.deviceFilter.createPollingTimer()
                .flatMapCompletable { _ ->
                    val startDate = Instant.now()
                    profileLocationViewModel.profileService.refreshDevicesByProfileId(profileId)
                        .doOnComplete(TimedDispatchRunnable(this, startDate, 1))
                        .doOnError(PollingCancellationHandler(this))
                        .onErrorComplete()
                }
                .subscribeOn(schedulerProvider.ioScheduler())
                .observeOn(schedulerProvider.mainThreadScheduler())
                .subscribe(DispatchRunnable(this, 3), PollingErrorLogger)
        )
    }

    fun stopDevicesPolling() {
        timber.log.Timber.d("stop devices polling")
        // clear keeps the container usable, so a later startDevicesPolling can add to it again.
        pollingDisposables.clear()
    }

    abstract fun onConnectionStatusChanged(status: TrackingStatus, device: Device)
    abstract fun refreshContent()
    abstract fun refreshDeviceList()

// region EventBus

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DeviceHolder) {
        val deviceData = event.device
        timber.log.Timber.d("LocationResponseEvent received|device: ${deviceData.udid}")

        // Devices not allowed continuous tracking are ignored and neither change status nor start
        // polling.
        if (profileLocationViewModel.isContinuousTrackingAllowed(deviceData)) {
            onConnectionStatusChanged(TrackingStatus.Live, deviceData)
            if (pollingDisposables.size() <= 0) {
                startDevicesPolling()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Guarded because BaseProfileActivity.onStop also unregisters, and that second call is
        // then skipped.
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this)
        }

        disposables4.clear()

        // Stops the retry timer of every device in the profile, not only the ones that started
        // one.
        profileLocationViewModel.getAllByProfile(profileId)
            .forEach { stopRetryTimer(it) }

        stopDevicesPolling()
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshEvent) {
        // Any other event type is ignored.
        when (event.type) {
            "DEVICES_REFRESHED" -> {
                refreshContent()
                refreshDeviceList()
            }
            "SAFEZONES_REFRESHED" -> refreshContent()
        }
    }

// endregion

    private object PollingErrorLogger : io.reactivex.rxjava3.functions.Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            timber.log.Timber.e(throwable)
        }
    }

    private object ErrorLogger : io.reactivex.rxjava3.functions.Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            timber.log.Timber.e(throwable)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}

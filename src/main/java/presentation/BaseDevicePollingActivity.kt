package presentation

import android.os.Handler
import android.os.Looper
import app.background2.BackgroundTask
import app.callback.DispatchRunnable
import app.callback.DispatchRunnable2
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
    lateinit var glideRequests: com.bumptech.glide.q_2

    private val disposables4: er.b_2 = er.b_2()
    /**
     * Polling subscriptions are held apart from the support-check and location-request ones.
     */
    private val pollingDisposables: er.b_2 = er.b_2()

    var pollingCancellationTimer: androidx.activity.j_2? = null
    /**
     * This uses the main looper, so the cancellation timer posted by PollingCancellationHandler
     * runs on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())

    override fun onDestroy() {
        super.onDestroy()
        disposables4.dispose()
        pollingDisposables.dispose()
    }

    fun observePollingSupport() {
        val single = pr.o_2(BackgroundTask(this, 2))
            .D(schedulerProvider.io())
            .t(schedulerProvider.ui())
        val observer = jr.f_2<Pair<Boolean, Boolean>>(
            { pollingDeviceSupportsPair ->
                val (needed, partially) = pollingDeviceSupportsPair
                // Polling starts only when it is needed and the polling container reports none.
                // onEvent(DeviceHolder) uses the same guard against a second timer.
                if (needed && pollingDisposables.f() <= 0) {
                    startDevicesPolling()
                }
                // Partial support only refreshes content, whether or not polling started.
                if (partially) {
                    refreshContent()
                }
            },
            ErrorLogger,
        )
        single.a(observer)
        disposables4.a(observer)
    }

    fun startRetryTimer(device: Device, initial: Boolean) {
        vu.a_2.a.a("start retry timer|device: ${device.udid}")
        profileLocationViewModel.deviceFilter.startRetryTimer(
            device,
            initial
        ) { deviceData ->
            vu.a_2.a.a("onNext|device: ${deviceData.udid}")
            fetchDeviceLocation(deviceData)
        }
    }

    fun stopRetryTimer(device: Device) {
        vu.a_2.a.a("stop retry timer|device: ${device.udid}")
        profileLocationViewModel.deviceFilter.stopRetryTimer(device)
    }

    fun fetchDeviceLocation(device: Device) {
        val completable = profileLocationViewModel.deviceFilter.requestLocation(device)
            .E(schedulerProvider.io())
            .w(schedulerProvider.ui())
        val observer = jr.e_2(
            { t ->
                vu.a_2.a.n(t)
                // A failed request logs the error and marks the device ConnectionLost.
                profileLocationViewModel.deviceFilter.updateStatus(TrackingStatus.ConnectionLost, device, null)
            },
            DispatchRunnable2(device, 3),
        )
        completable.d(observer)
        disposables4.a(observer)
    }

    fun startDevicesPolling() {
        vu.a_2.a.a("start devices polling")

        pollingDisposables.a(
            profileLocationViewModel.deviceFilter.pollingTimer()
                .m { _ ->
                    val startDate = Instant.now()
                    // Each tick refreshes the devices of the profileId read from the intent in
                    // onCreate.
                    profileLocationViewModel.profileService.refreshDevicesByProfileId(profileId)
                        .n(TimedDispatchRunnable(this, startDate, 1))
                        .o(PollingCancellationHandler(this))
                        .x()
                }
                .E(schedulerProvider.io())
                .w(schedulerProvider.ui())
                .C(DispatchRunnable(this, 3), PollingErrorLogger)
        )
    }

    fun stopDevicesPolling() {
        vu.a_2.a.a("stop devices polling")
        pollingDisposables.d()
    }

    abstract fun onConnectionStatusChanged(status: TrackingStatus, device: Device)
    abstract fun refreshContent()
    abstract fun refreshDeviceList()

// region EventBus

    @gu.k_2(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DeviceHolder) {
        val deviceData = event.device
        vu.a_2.a.a("LocationResponseEvent received|device: ${deviceData.udid}")

        if (profileLocationViewModel.isDeviceEligible(deviceData)) {
            onConnectionStatusChanged(TrackingStatus.Live, deviceData)
            // An eligible device is shown as Live and restarts polling only if none is held.
            if (pollingDisposables.f() <= 0) {
                startDevicesPolling()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if (eventBus.f(this)) {
            eventBus.o(this)
        }

        disposables4.d()

        // Retry timers are stopped for every device of the profile, and polling stops, so neither
        // keeps running while paused.
        profileLocationViewModel.getDevicesByProfile(profileId)
            .forEach { stopRetryTimer(it) }

        stopDevicesPolling()
    }

    @gu.k_2(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshEvent) {
        // Other event types are ignored. A safe zone refresh does not reload the device list.
        when (event.type) {
            "DEVICES_REFRESHED" -> {
                refreshContent()
                refreshDeviceList()
            }
            "SAFEZONES_REFRESHED" -> refreshContent()
        }
    }

// endregion

    private object PollingErrorLogger : fr.e_2<Throwable> {
        override fun accept(throwable: Throwable) {
            vu.a_2.a.e(throwable)
        }
    }

    private object ErrorLogger : fr.e_2<Throwable> {
        override fun accept(throwable: Throwable) {
            vu.a_2.a.e(throwable)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}

package com.dallenia.safepath.family.core.services.foreground

import android.content.Context
import android.content.Intent
import android.location.Location
import androidx.core.content.ContextCompat
import app.device.SchedulerProvider
import app.family.ui.TaskRunner
import app.resources4.BaseApplication
import com.dallenia.safepath.family.core.data.service.DeviceService
import com.google.android.gms.location.LocationRequest
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Gets one fresh fix for the device status (RegisterJobIntentService starts it once the device is
 * registered with location shared): with the first location, TaskRunner (case 12) sends the smart
 * phone data, which carries that location, and the service stops; if sending fails,
 * DispatchingCallback (case 16) queues PatchDeviceDataWorker to send it later, and the service
 * stops as well.
 */
class StatusLocationForegroundService : ForegroundLocationService() {

    lateinit var deviceService: DeviceService
    lateinit var schedulers: SchedulerProvider
    @JvmField
    val disposables = CompositeDisposable()
    private var sent = false

    override fun onCreate() {
        val appComponent = BaseApplication.instance.appComponent
        deviceService = appComponent.deviceServiceProvider.get()
        schedulers = appComponent.schedulerProviderProvider.get()
        permissions = appComponent.appPermissionsProvider.get()
        super.onCreate()
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    override fun getLocationProviderType(): LocationProviderType = LocationProviderType.FUSED

    override fun createLocationRequest(): LocationRequest {
        val request = LocationRequest.create()
        request.setPriority(priority)
        request.setInterval(INTERVAL_MILLIS)
        request.setFastestInterval(INTERVAL_MILLIS / 2)
        request.setNumUpdates(1)
        return request
    }

    override fun handleStart(intent: Intent?) {
        sent = false
    }

    override fun getLogTag(): String = "StatusLocation"

    override fun onLocationReceived(location: Location) {
        // Only the first fix is sent; the request asks for one, but a late duplicate is ignored.
        if (!sent) {
            sent = true
            TaskRunner(this, 12).run()
        }
    }

    companion object {
        private const val INTERVAL_MILLIS = 5_000L

        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, StatusLocationForegroundService::class.java)
            intent.action = "START"
            ContextCompat.startForegroundService(context, intent)
        }
    }
}

/*
 * Ties device-admin callbacks to the app's singleton component: getters read strings and ids from
 * BaseApplication, while lifecycle callbacks start the VPN, queue background jobs or run a device
 * update. createDeviceObservable chains two observeDeviceChanges calls. The first passes
 * DeviceConsumer.SET_UNINSTALL_ATTEMPT, and each Device it emits triggers a second call with
 * DeviceConsumer.CLEAR_UNINSTALL_ATTEMPT. TaskRunnable.deviceStatusResetTask runs once the whole
 * chain completes. onDisabled is the only caller shown, and it blocks its thread on that chain.
 */
package admin

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.device.AppUtils
import app.homebase.DeviceConsumer
import app.profile.TaskRunnable
import app.resources4.BaseApplication
import app.resources4.R
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.service.DeviceService
import com.dallenia.safepath.family.core.helpers.parentalcontrol.VpnManager
import com.dallenia.safepath.family.core.jobintentservice.DeviceJobIntentService
import com.dallenia.safepath.family.core.jobintentservice.status.PatchDataJobIntentService
import com.dallenia.safepath.family.device.admin.api.AdminPermissionsManagerHandler
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function
import jr.BlockingSubscriber
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty
import androidx.core.app.JobIntentService
import io.reactivex.rxjava3.internal.util.ExceptionHelper
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * vpnManager is read only in onEnabled.
 */
class AdminHandler(val vpnManager: VpnManager) : AdminPermissionsManagerHandler {

    fun createDeviceObservable(): Completable {
        val component = BaseApplication.instance.component
        val authManager = component.getAuthManager()

        // When logged out, CompletableEmpty completes at once without touching deviceService, so
        // onDisabled returns immediately and deviceStatusResetTask does not run, since
        // doOnComplete is attached only to the other branch.
        if (!authManager.isLoggedIn()) {
            Timber.i("Device is not logged in")
            return CompletableEmpty.INSTANCE
        }

        val deviceService = component.deviceService.get()
        val deviceId = component.ownUdidProvider.get()

        // DeviceMapper maps each emission of the first stream to a second update.
        // flatMapCompletable completes only after the first stream and every inner Completable
        // finish; an error from either ends the chain with that error.
        return deviceService.observeDeviceChanges(deviceId, DeviceConsumer.SET_UNINSTALL_ATTEMPT as java.util.function.Consumer<Device>)
            .flatMapCompletable(DeviceMapper(deviceService, deviceId))
            .doOnComplete(TaskRunnable.deviceStatusResetTask)
    }

    override val className: String get() {
        return BaseApplication.instance.getString(R.string.DeviceAdminReceiver)
    }

    override val ownUdid: String get() {
        return AppUtils.getDeviceId(BaseApplication.instance)
    }

    override val appName: String get() {
        return BaseApplication.instance.getString(R.string.app_name_long)
    }

    override val deviceAdminDisableRequestPopupText: String get() {
        return BaseApplication.instance.getString(R.string.device_admin_disable_request_popup)
    }

    override val deviceAdminDescription: String get() {
        return BaseApplication.instance.getString(R.string.device_admin_description)
    }

    /**
     * Each event goes to the engine returned by component.createAnalyticsEngine() on that call.
     */
    override fun onAnalyticsEvent(analyticsEvent: String) {
        BaseApplication.instance.component.createAnalyticsEngine().track(analyticsEvent)
    }

    override fun onDisabled() {
        Timber.i("onDisabled")
        val result = runCatching {
            val completable = createDeviceObservable()
            val unit = TimeUnit.SECONDS
            // The subscriber works as a latch: count reaching zero marks a terminal event, and
            // error holds the failure, if any.
            val subscriber = BlockingSubscriber<Any>()
            completable.subscribe(subscriber)
            // Waits up to ten seconds; on timeout the subscription is disposed and the result is false
            var completed = false
            run await@{
                // A count of zero means the Completable already terminated during subscribe, as in
                // the logged-out empty case, so no wait is needed.
                if (subscriber.count != 0L) {
                    try {
                        if (!subscriber.await(10L, unit)) {
                            subscriber.dispose()
                            return@await
                        }
                    } catch (e: InterruptedException) {
                        subscriber.dispose()
                        throw ExceptionHelper.wrapOrThrow(e)
                    }
                }
                // This is reached after a timely terminal event, or straight away; a stored stream
                // error is rethrown here so runCatching records it.
                val error = subscriber.error
                if (error != null) {
                    throw ExceptionHelper.wrapOrThrow(error)
                }
                completed = true
            }
            completed
        }
        // Failures from the wait, an interruption or the stream are logged rather than propagated,
        // so the callback itself does not throw them.
        Timber.e(result.exceptionOrNull())
    }

    override fun onPasswordChanged() {
        // A password change only queues the patch-data job; no work runs on the calling thread
        // here.
        PatchDataJobIntentService.enqueuePatchData(BaseApplication.instance)
    }

    override fun onEnabled(context: Context, ownUdid: String) {
        // The VPN is restarted only when isChildVpnActive reports true.
        if (vpnManager.isChildVpnActive) {
            vpnManager.startVpn()
        }

        val intent = Intent(context, DeviceJobIntentService::class.java)
        intent.action = "ACTION_UPDATE_CACHED"
        intent.putExtra("EXTRA_DEVICE_UDID", ownUdid)
        // 10004 is the job id JobIntentService uses to group this work; DeviceJobIntentService
        // receives the action string and the udid extra.
        JobIntentService.enqueueWork(context, DeviceJobIntentService::class.java, 10004, intent)
    }

    override fun onReceive(broadcastReceiver: BroadcastReceiver) {
        // The receiver argument is unused; each broadcast makes the component inject its
        // dependencies into this handler again.
        BaseApplication.instance.component.inject(this)
    }

    /**
     * The emitted Device is ignored, so every emission causes the same CLEAR_UNINSTALL_ATTEMPT
     * update for the captured deviceId. ignoreElement turns that result into a Completable that
     * only signals finish or error.
     */
    private class DeviceMapper(private val deviceService: DeviceService, private val deviceId: String) : Function<Device, Completable> {
        override fun apply(device: Device): Completable {
            return deviceService.observeDeviceChanges(deviceId, DeviceConsumer.CLEAR_UNINSTALL_ATTEMPT as java.util.function.Consumer<Device>).ignoreElement()
        }
    }
}

/*
 * Runs the Home Base search screen. onResume, unless navigating is set, shows a searching or
 * firmware-updating text and spins the status image. When no router is confirmed yet, it also
 * fetches the router setting with retries and maps it through HostVersionMapper. The
 * subscription's start, end, completion and error go to FindActivityFlagConsumer,
 * FindActivityRunnable kind 0, DispatchRunnable kind 12 and FindActivityThrowableConsumer. A
 * FIRMWARE_UPGRADE_STARTED event swaps the text and sets firmwareUpdating. handleProvisionError
 * then reads firmwareUpgrade, wifiFlow and firmwareUpdating to pick the error type, cancels the
 * result and opens the failure screen.
 */
package com.dallenia.safepath.family.core.activity.homebase

import android.app.Activity
import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.lifecycle.ViewModelProvider
import app.analytics.user.UploadListenerHub
import app.common2.ToolbarHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.callback.DismissHandler
import app.callback.DispatchRunnable
import com.dallenia.safepath.family.core.data.model.HomeBaseConnectErrorType
import com.dallenia.safepath.homebase.data.exception.MultipleHWException
import com.dallenia.safepath.homebase.data.exception.NoHWFoundException
import com.dallenia.safepath.homebase.data.exception.WrongHWException
import app.ui.binding2.FindHomeBinding
import app.di.ActivityComponentImpl
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.events.BaseEvent
import app.firmware.HostVersionMapper
import app.firmware.RetryErrors
import app.homebase.FindActivityFlagConsumer
import app.homebase.FindActivityRunnable
import app.homebase.FindActivityThrowableConsumer
import app.homebase.HomeBaseViewModel
import app.homebase.RouterOnlineCheckMapper
import timber.log.Timber
import org.greenrobot.eventbus.ThreadMode
import resources.DrawableIds
import app.resources4.StringIds
import app.resources4.StyleResources
import app.device.SchedulerProvider
import analytics.AnalyticsEvent2 as EventActivityInfo
import presentation.BaseResumeActivity
import androidx.core.view.ViewCompat

class HomeBaseFindActivity : BaseResumeActivity() {

    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var schedulerProvider: SchedulerProvider

    /** The screen's schedulers, under the name the provisioning start (DispatchRunnable kind 12) reads. */
    fun getRxSchedulers(): SchedulerProvider = schedulerProvider
    lateinit var analytics: UploadListenerHub
    lateinit var eventBus: EventBus

    /**
     * While true, back presses are swallowed and onResume neither resets the text nor starts
     * another search.
     */
    var navigating = false
    @JvmField val disposables = CompositeDisposable()
    /**
     * Set only by the FIRMWARE_UPGRADE_STARTED event and never reset here. In handleProvisionError
     * it selects FIRMWARE for failures that are not MultipleHWException, and outside the
     * firmware-upgrade branch also not WrongHWException or NoHWFoundException.
     */
    var firmwareUpdating = false
    /**
     * Read from EXTRA_FIRMWARE_UPGRADE and false when absent. It picks the firmware text in
     * onResume, and when wifiFlow is false it sends handleProvisionError down the branch that logs
     * no analytics.
     */
    @JvmField var firmwareUpgrade = false
    var wifiFlow: Boolean = false
    val binding: FindHomeBinding by lazy {
        FindHomeBinding.inflate(layoutInflater)
    }
    /**
     * Created on first read in onResume, so viewModelFactory must already be assigned by onCreate
     * or the lateinit read throws.
     */
    val viewModel: HomeBaseViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[HomeBaseViewModel::class.java]
    }

    // Back press is ignored while navigating
    override fun onBackPressed() {
        if (!navigating) {
            super.onBackPressed()
        }
    }

    /**
     * The injected fields are assigned before super.onCreate, so they are already set while the
     * base class's onCreate runs; analytics and analyticsEventLogger come from the same accessor.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val component = activityComponent as ActivityComponentImpl
        notificationHelper = component.appComponent.notificationHelper()
        analyticsEventLogger = component.appComponent.analyticsEventLogger()
        viewModelFactory = component.appComponent.viewModelFactoryProvider.get()
        schedulerProvider = component.appComponent.schedulerProviderProvider.get()
        analytics = component.appComponent.analyticsEventLogger()
        eventBus = component.appComponent.eventBusProvider.get()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        firmwareUpgrade = intent.getBooleanExtra("EXTRA_FIRMWARE_UPGRADE", false)
        wifiFlow = intent.getBooleanExtra("EXTRA_WIFI", false)
        // Paired with unregister in onDestroy. EventBus keeps a reference to each registered
        // subscriber, so without that call the destroyed activity would stay reachable and keep
        // receiving events.
        eventBus.register(this)
        ViewCompat.setAccessibilityHeading(binding.titleText, true)
    }

    override fun afterContentViewSet() {
        ToolbarHelper(this).apply {
            colorRes = StyleResources.SafePath_Toolbar_ColorH_ColorC
            applyToolbar()
        }
    }

    override fun onDestroy() {
        eventBus.unregister(this)
        disposables.dispose()
        super.onDestroy()
    }

    /**
     * Receives every BaseEvent on the main thread, but only the FIRMWARE_UPGRADE_STARTED message
     * acts. Putting the literal first keeps a null message from throwing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BaseEvent) {
        if ("FIRMWARE_UPGRADE_STARTED" == event.message) {
            // Router is updating its firmware, display proper status
            firmwareUpdating = true
            binding.titleText.text = getString(StringIds.home_base_firmware_update_title)
            binding.descriptionText.text = getString(StringIds.home_base_firmware_updating_description)
            ToolbarHelper(this).apply {
                colorRes = StyleResources.SafePath_Toolbar_ColorH_ColorC
                applyToolbar()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (!navigating) {
            // Example: with EXTRA_FIRMWARE_UPGRADE true the firmware update title and updating
            // description show, otherwise the find title and searching description show.
            val (title, description) = if (firmwareUpgrade) {
                getString(StringIds.home_base_firmware_update_title) to
                    getString(StringIds.home_base_firmware_updating_description)
            } else {
                getString(StringIds.home_base_find_title) to
                    getString(StringIds.home_base_searching_description)
            }
            binding.titleText.text = title
            binding.descriptionText.text = description
            binding.mainImage.setImageResource(DrawableIds.ic_home_base_change_status)
            // One full turn every 5000 ms around the image's center (0.5 of width and height). It
            // repeats without end, and the linear interpolator keeps the speed constant.
            binding.mainImage.animation = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
                duration = 5000
                repeatCount = Animation.INFINITE
                interpolator = LinearInterpolator()
            }

            // blockingGet waits on the calling thread for the answer. With a router already
            // confirmed, no search starts and the error dialog below is shown instead.
            if (!viewModel.homeBaseHelper.hasConfirmedRouter(null).blockingGet()) {
                // The manager supplies the service and the client name and port that the fetch
                // uses. retryWhen resubscribes to fetchSetting whenever the RetryErrors handler
                // emits, and HostVersionMapper turns the fetched setting into the Completable
                // whose completion reaches DispatchRunnable.
                val firmwareManager = viewModel.upgradeFirmwareManager
                // subscribeOn puts the version check on the io scheduler. observeOn moves
                // everything from doOnSubscribe onward to the main thread. The subscription goes into
                // disposables so onDestroy disposes it.
                disposables.add(firmwareManager.homeBaseService
                    .fetchSetting(firmwareManager.homeBaseHelper.clientName, firmwareManager.homeBaseHelper.port)
                    .retryWhen(RetryErrors())
                    .flatMapCompletable(HostVersionMapper(firmwareManager))
                    .subscribeOn(schedulerProvider.ioScheduler())
                    .observeOn(schedulerProvider.mainThreadScheduler())
                    .doOnSubscribe(FindActivityFlagConsumer(this))
                    .doFinally(FindActivityRunnable(this, 0))
                    .subscribe(DispatchRunnable(this, 12), FindActivityThrowableConsumer(this)))
            }
            else {
                showMessageDialog(getString(StringIds.app_name), getString(StringIds.error_server), DismissHandler(this, 6))
            }
        }
    }

    companion object {
        const val DEFAULT_INT = 0

        @JvmStatic
        fun handleProvisionError(activity: HomeBaseFindActivity, e: Throwable) {
            Timber.e(e, "Failed to provision Home Base.")
            val (connectErrorType, errorType) =
                if (activity.firmwareUpgrade && !activity.wifiFlow) {
                    if (e is MultipleHWException) {
                        HomeBaseConnectErrorType.MULTIPLE_HARDWARE to null
                    }
                    else if (activity.firmwareUpdating) {
                        HomeBaseConnectErrorType.FIRMWARE to null
                    }
                    else {
                        HomeBaseConnectErrorType.GENERAL to null
                    }
                }
                else {
                    when (e) {
                        is MultipleHWException -> HomeBaseConnectErrorType.MULTIPLE_HARDWARE to "OtherHomeBase"
                        is WrongHWException, is NoHWFoundException -> HomeBaseConnectErrorType.GENERAL to "DeviceNotFound"
                        else ->
                        {
                            if (activity.firmwareUpdating) {
                                HomeBaseConnectErrorType.FIRMWARE to "Firmware"
                            }
                            else {
                                HomeBaseConnectErrorType.GENERAL to "Other"
                            }
                        }
                    }
                }
            // Only the outer else branch produces an errorType, so the HomeBaseConnectionError
            // event is sent only when the firmware-upgrade-without-wifi case does not apply.
            if (errorType != null) {
                val info = EventActivityInfo(13)
                info.put("ErrorType", errorType)
                activity.analytics.notifySuccess("HomeBaseConnectionError", info)
            }
            // The activity's own intent is returned with RESULT_CANCELED, then the failure screen
            // receives the chosen HomeBaseConnectErrorType under EXTRA_HOME_BASE_ERROR.
            activity.setResult(Activity.RESULT_CANCELED, activity.intent)
            activity.startActivityByType(StringIds.HomeBaseConnectFailedActivity, Bundle().apply {
                putSerializable("EXTRA_HOME_BASE_ERROR", connectErrorType)
            }, -1)
        }
    }

}

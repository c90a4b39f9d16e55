/*
 * Waits for the phone to be back on the Wi-Fi network named by the EXTRA_SSID intent extra, then
 * requests a Home Base provision bundle from the view model. While the screen is resumed, a
 * main-looper handler gets ReconnectToWiFiRunnable posts two seconds apart; onPause drops every
 * pending post and onResume queues a fresh one. startProvisioningIfReady either schedules another
 * check or, guarded by provisioningStarted, subscribes to fetchProvisionBundle on the IO scheduler
 * and observes the results on the main thread. The subscription is held in a CompositeDisposable
 * that onDestroy disposes, and dependencies come from the activity component before super.onCreate
 * runs.
 */
package com.dallenia.safepath.family.core.activity.homebase

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.format.DateUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.callback.DispatchRunnable as DispatchAction
import androidx.core.view.ViewCompat
import app.analytics.user.UploadListenerHub as Settings
import app.ui.binding2.DashboardItemBinding
import app.di.ActivityComponentImpl
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.homebase.HomeBaseViewModel
import app.homebase.ProvisionErrorConsumer
import app.homebase.ProvisionSuccessConsumer
import app.homebase.ReconnectToWiFiRunnable
import timber.log.Timber
import res.R
import presentation.BaseActivity
import app.device.SchedulerProvider
import app.device.SnackbarUtils
import app.binding.StatusToolbarBinding
import androidx.viewbinding.ViewBindings
import wifi.ActivityUtils
import java.util.concurrent.atomic.AtomicBoolean

class HomeBaseReconnectToWiFiActivity : BaseActivity() {
    companion object {
        /**
         * 2 × 1000 ms gives 2000 ms between a resume or reschedule and the check it posts.
         */
        private const val RECONNECTION_DELAY = 2 * DateUtils.SECOND_IN_MILLIS
    }

    /**
     * Assigned in onCreate from the app component, like the two fields below; reading any of them
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var schedulerProvider: SchedulerProvider

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var settings: Settings

    /**
     * Created on first use, which must come after onCreate has assigned viewModelFactory, or the
     * lateinit read throws.
     */
    private val viewModel: HomeBaseViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(HomeBaseViewModel::class.java)
    }

    /**
     * Filled from the intent extra in onCreate, and it stays empty when that extra is absent.
     */
    private var networkSsid: String = ""
    /**
     * Every reconnect check is posted here, so one removeCallbacksAndMessages(null) call cancels
     * all of them.
     */
    private val uiHandler = Handler(Looper.getMainLooper())
    private val disposables = CompositeDisposable()
    /**
     * Provisioning gate: while it is false, compareAndSet lets only one ready call through.
     */
    val provisioningStarted = AtomicBoolean(false)

    /**
     * The same flag, under the name the reconnect error dialog's dismissal (DismissDispatcher kind 1)
     * clears: after a failed provisioning, Retry can start it again.
     */
    @JvmField val errorDialogShown: AtomicBoolean = provisioningStarted

    lateinit var binding: DashboardItemBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        (faqNavigator as ActivityComponentImpl).also {
            notificationHelper = it.appComponent.notificationHelper()
            analyticsEventLogger = it.appComponent.analyticsEventLogger()
            schedulerProvider = it.appComponent.schedulerProviderProvider.get()
            viewModelFactory = it.appComponent.viewModelFactoryProvider.get()
            settings = it.appComponent.analyticsEventLogger()
        }
        super.onCreate(savedInstanceState)

        networkSsid = intent.getStringExtra("EXTRA_SSID") ?: ""

        val view = layoutInflater.inflate(R.layout.activity_home_base_reconnect_to_wifi, null, false)
        // Id of the view being looked up, reported if it is missing from the layout
        var missingId = R.id.description_text_view
        // Views are looked up one at a time in nesting order; the first null result skips to the
        // throw below, with missingId still naming that view.
        val descriptionTextView = ViewBindings.findChildViewById<TextView>(view, missingId)
        if (descriptionTextView != null) {
            missingId = R.id.main_image
            val mainImage = ViewBindings.findChildViewById<ImageView>(view, missingId)
            if (mainImage != null) {
                missingId = R.id.title_text_view
                val titleTextView = ViewBindings.findChildViewById<TextView>(view, missingId)
                if (titleTextView != null) {
                    missingId = R.id.toolbar
                    val toolbarView = ViewBindings.findChildViewById<View>(view, missingId)
                    if (toolbarView != null) {
                        // A view under R.id.toolbar that is not a Toolbar makes this cast throw.
                        val toolbar = toolbarView as Toolbar
                        binding = DashboardItemBinding(
                            view as ConstraintLayout,
                            descriptionTextView,
                            mainImage,
                            titleTextView,
                            StatusToolbarBinding(toolbar, toolbar, 10),
                            2
                        )
                        setContentView(binding.root)

                        (binding.viewD as TextView).text = getString(R.string.home_base_reconnect_to_wifi_description, networkSsid)

                        ViewCompat.setAccessibilityHeading(binding.viewE as TextView, true)
                        return
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, a layout without main_image
        // leaves missingId at R.id.main_image, and the message names that id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing cancels a provisioning request that is still running, so its consumers receive
        // nothing after destruction.
        disposables.dispose()
    }

    /**
     * super is not called, so Back leaves the activity open and only shows a snackbar naming the
     * network.
     */
    override fun onBackPressed() {
        SnackbarUtils.createSnackbar(binding.root, getString(R.string.home_base_reconnect_to_wifi_back_description, networkSsid))
    }

    override fun onPause() {
        super.onPause()
        // Clears every queued check so none runs while the screen is paused.
        uiHandler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // Each resume restarts polling, with the first check after RECONNECTION_DELAY.
        uiHandler.postDelayed(ReconnectToWiFiRunnable(this, 0), RECONNECTION_DELAY)
    }

    override fun afterContentViewSet() {
        //no-op
    }

    // Keeps polling the Wi-Fi connection while the screen is resumed
    fun scheduleReconnectCheck() {
        // Reposts only while resumed; after a pause, polling starts again only from onResume.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            uiHandler.postDelayed(ReconnectToWiFiRunnable(this, 1), RECONNECTION_DELAY)
        } else {
            uiHandler.removeCallbacks(ReconnectToWiFiRunnable(this, 1))
        }
    }

    // Provisions the Home Base once, as soon as the phone is back on the expected network
    fun startProvisioningIfReady() {
        val currentSsid = ActivityUtils.detectCurrentNetworkSSID(this)
        // The comparison is case-sensitive and a null current SSID never matches; for example,
        // "Home" against "home" counts as a different network.
        val isCurrentNetworkExpectedNetwork = currentSsid != null && currentSsid.equals(networkSsid, false)

        // If any condition fails (wrong SSID, not on the device network, or not resumed), another
        // check is scheduled and the method returns without provisioning.
        if (!isCurrentNetworkExpectedNetwork || !ActivityUtils.isCurrentNetworkDeviceNetwork(this) || !lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            scheduleReconnectCheck()
            return
        }

        // Only the call that flips the flag from false to true starts provisioning; later calls do
        // nothing until the flag is cleared.
        if (provisioningStarted.compareAndSet(false, true)) {
            Timber.i("Provisioning Home Base")

            // The loading indicator is shown before the request; DispatchAction kind 13 runs in
            // doFinally after success, error or disposal.
            setLoadingVisible(true, null)
            disposables.add(viewModel.fetchProvisionBundle(
                getString(R.string.home_base_profile_name),
                getString(R.string.home_base_device_name),
                networkSsid
            ).subscribeOn(schedulerProvider.ioScheduler()).observeOn(schedulerProvider.mainThreadScheduler()).doFinally(DispatchAction(this, 13)).subscribe(
                ProvisionSuccessConsumer(this),
                ProvisionErrorConsumer(this)))
        }
    }
}

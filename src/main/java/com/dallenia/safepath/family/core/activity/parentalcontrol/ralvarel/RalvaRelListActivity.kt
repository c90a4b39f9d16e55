/*
 * Shows a profile's data, text and call usage. It reloads profile updates together with carrier
 * usage on every resume. The combined stream is kept in one CompositeDisposable:
 * UsageStatsConsumer handles each pair, UsageStatsAfterNextConsumer runs after it, and
 * ErrorConsumer handles failures. Tapping a usage bar logs an event, clears
 * showDefaultDeviceOnlyDialog and opens the editor for that type. That flag survives activity
 * recreation through the saved instance state.
 */
package com.dallenia.safepath.family.core.activity.parentalcontrol.ralvarel

import app.analytics.user.UploadListenerHub
import android.icu.text.DecimalFormat
import android.os.Bundle
import androidx.compose.ui.platform.RxHelpers
import androidx.lifecycle.ViewModelProvider
import app.R
import com.dallenia.safepath.family.core.data.model.UsageType
import databinding.ActivityNetworkLimitsLimitListBinding
import app.changepassword.DismissDispatcher
import extensions.visible
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.BiFunction
import javax.inject.Inject
import ralvarel.RalvaRelViewModel
import limitslist.UsageStatsAfterNextConsumer
import limitslist.UsageStatsConsumer
import ralvarel.ErrorConsumer
import navigation.destinations.RalvaRelEditDestination
import navigation.destinations.ProfileDetailsDestination
import app.common2.ToolbarHelper
import presentation.BaseProfileActivity

@Suppress("TooManyFunctions")
class RalvaRelListActivity : BaseProfileActivity() {

    /**
     * Disposed in onDestroy. The reload subscription is swapped in and out of this container.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    /** The same container, for the usage load ProfileDevicesConsumer starts. */
    val compositeDisposable: CompositeDisposable
        get() = disposables

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analytics: UploadListenerHub

    /**
     * Lazy because viewModelFactory is only injected in onCreate. Touching viewModel earlier would
     * hit an uninitialized lateinit.
     */
    val viewModel: RalvaRelViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(RalvaRelViewModel::class.java)
    }

    val binding: ActivityNetworkLimitsLimitListBinding by lazy {
        ActivityNetworkLimitsLimitListBinding.inflate(layoutInflater)
    }

    override fun afterContentViewSet() {
        ToolbarHelper(this).apply {
            setTitleRes(R.string.network_limits_title)
            homeAsUpEnabled = true
        }.applyToolbar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate and before any use of viewModel or analytics.
        activityComponent.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.title.visible(true)
        binding.title.setTitle(getString(R.string.network_limits_list_title))
        binding.title.setTitleVisibility(true)
        // Each bar opens the editor for its own usage type.
        binding.dataProgressBar.setOnClickListener { onUsageTypeClicked(UsageType.Data) }
        binding.textProgressBar.setOnClickListener { onUsageTypeClicked(UsageType.Text) }
        binding.callProgressBar.setOnClickListener { onUsageTypeClicked(UsageType.Call) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // After dispose, the container also disposes anything added to it later, so a late reload
        // cannot leak.
        disposables.dispose()
    }

    override fun onResume() {
        super.onResume()
        analytics.notifyEvent("NetworkLimitPgView ", null)
        // Runs on every resume, so returning from the editor refreshes the shown usage.
        reload()
    }

    /** Loads the profile and its carrier usage again (on resume, and after a dialog of this screen closes). */
    fun reload() {
        // The previous load follows profile updates forever: it is replaced, not doubled.
        usageLoad?.let { disposables.remove(it) }
        // combineLatest emits only once both sources have emitted. The usage is fetched once from
        // the stored profile, and each later profile update re-emits with that same usage.
        usageLoad = (
            RxHelpers.d(
                Observable.combineLatest(
                    viewModel.profileService.getProfileWithUpdates(profileId),
                    viewModel.profileService.getProfileById(profileId).flatMap(viewModel.carrierUsageService::getCarrierUsage).toObservable(),
                    BiFunction { profile, stats -> profile to stats }
                ),
                schedulerProvider
            )
                .doAfterNext(UsageStatsAfterNextConsumer(this))
                .subscribe(UsageStatsConsumer(this), ErrorConsumer(this))
        )
        // The not-null assertion holds because usageLoad was assigned just above.
        disposables.add(usageLoad!!)
    }

    /**
     * Holds only the latest load, so reload can take it out of disposables before adding a new
     * one.
     */
    private var usageLoad: io.reactivex.rxjava3.disposables.Disposable? = null

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the flag so a recreated activity keeps whether the dialog should still show.
        outState.putBoolean(DEFAULT_DEVICE_ONLY_DIALOG_KEY, showDefaultDeviceOnlyDialog)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Defaults to false if the key is absent from the restored bundle.
        showDefaultDeviceOnlyDialog = savedInstanceState.getBoolean(DEFAULT_DEVICE_ONLY_DIALOG_KEY, false)
    }

    fun onUsageTypeClicked(usageType: UsageType) {
        when (usageType) {
            UsageType.Data -> analytics.notifyFailure("DataLimitBtn")
            UsageType.Text -> analytics.notifyFailure("TextLimitBtn")
            UsageType.Call -> analytics.notifyFailure("CallLimitBtn")
        }
        // Cleared before opening an editor, so returning to this screen does not show the dialog.
        showDefaultDeviceOnlyDialog = false
        launchCommand(RalvaRelEditDestination(profileId, usageType))
    }

    /**
     * Closing this dialog goes through DismissDispatcher with this activity and the id 3.
     */
    fun showNoDataDialog(deviceName: String) = showMessageDialog(
        title = getString(R.string.network_limits_no_data_title),
        message = getString(R.string.network_limits_no_data_text, deviceName),
        listener = DismissDispatcher(this, 3)
    )

    fun onAddLimitClicked() = launchCommand(ProfileDetailsDestination(profileId))

    /** The no-data dialog was closed: with no usage to show the screen closes. */
    fun handleDialogDismissed() = finish()

    /**
     * Starts true. Only opening an editor or restoring false from saved state clears it.
     */
    var showDefaultDeviceOnlyDialog = true

    companion object {
        /**
         * Shows at most two fraction digits: 1.456 becomes "1.46" and 2.0 becomes "2".
         */
        val decimalFormat = DecimalFormat("#.##")
        private const val DEFAULT_DEVICE_ONLY_DIALOG_KEY = "DEFAULT_DEVICE_ONLY_DIALOG"
    }
}

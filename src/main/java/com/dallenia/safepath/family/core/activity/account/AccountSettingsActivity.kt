/*
 * Shows the account settings screen and wires its rows and the HomeBase section to account, device
 * and profile services through RxJava chains that work on the io scheduler and deliver on the main
 * thread. onCreate gets services from the activity component, reads whether the current profile is
 * an admin, binds account info and sets up the rows. For admins, onResume loads the router device
 * and the HomeBase state, and sets the enable or disable toggle. setHomeBaseEnabled and
 * scheduleVerification change or poll the HomeBase, and setHomeBaseControlsEnabled locks or
 * unlocks the section's controls. All subscriptions share one CompositeDisposable, which is
 * cleared in onDestroy.
 */
package com.dallenia.safepath.family.core.activity.account

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import account.settings.AccountInfoBinder
import account.settings.AccountSettingsClickListener
import account.settings.AccountSettingsOptionClickListener
import account.settings.ActivityActionRunnable
import account.settings.AdminProfileFilter
import account.settings.AccountServices
import account.settings.DeviceCircleLoader
import account.settings.HomeBaseHideConsumer
import account.settings.HomeBasePolling
import account.settings.HomeBaseSyncMapper
import account.settings.HomeBaseUiUpdater
import account.settings.ProfileModeUpdater
import account.settings.ProfilesCombiner
import account.settings.AccountSettingsDelayRunnable
import account.settings.RouterDeviceFinder
import app.click.ActionClickListener
import app.click.ClickDispatcher
import com.dallenia.safepath.family.core.data.model.InternetMode
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.service.ClientConfigurationService
import com.dallenia.safepath.family.core.data.service.DeviceService
import com.dallenia.safepath.homebase.data.exception.NoHWFoundException
import databinding.ActivityAccountSettingsBinding
import databinding.HbSectionBinding
import app.di.ActivityComponentImpl
import api.error.ErrorMapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import timber.log.Timber
import res.R
import app.device.SchedulerProvider
import app.common2.ToolbarHelper
import app.analytics.user.UploadListenerHub
import presentation.BaseResumeActivity

class AccountSettingsActivity : BaseResumeActivity() {

    lateinit var analytics: UploadListenerHub

    lateinit var schedulerProvider: SchedulerProvider

    lateinit var viewModel: AccountServices

    lateinit var clientConfigurationService: ClientConfigurationService

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    val binding: ActivityAccountSettingsBinding by lazy {
        ActivityAccountSettingsBinding.inflate(layoutInflater)
    }

    /**
     * Set in onCreate once the content view exists. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var hbBinding: HbSectionBinding
    /**
     * Decides whether the admin-only rows, listeners and HomeBase loading in onCreate and onResume
     * are set up.
     */
    var isAdminProfile: Boolean = false

    /**
     * Holds every subscription this screen makes so that onDestroy can cancel them together.
     */
    val disposables = CompositeDisposable()

    /**
     * Every lateinit field is assigned before super.onCreate, and every later method reads them.
     * Moving a use above this block throws UninitializedPropertyAccessException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // field injection from the activity component
        val component = activityComponent as ActivityComponentImpl
        component.appComponent.sessionManager()
        analyticsEventLogger = component.appComponent.analytics()
        analytics = component.appComponent.analytics()
        schedulerProvider = component.appComponent.schedulerProviderProvider.get()
        viewModel = AccountServices(
            component.appComponent.accountServiceProvider.get(),
            component.appComponent.deviceServiceProvider.get() as DeviceService,
            component.appComponent.profileServiceProvider.get(),
            component.appComponent.homeBaseServiceProvider.get(),
            component.appComponent.parentalControlsServiceProvider.get(),
            component.appComponent.homeBaseSettingsProvider.get()
        )
        clientConfigurationService =
            component.appComponent.clientConfigurationServiceProvider.get() as ClientConfigurationService

        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        hbBinding = binding.homeBaseSection

        // blockingGet waits on the calling thread for the current profile. The value must be known
        // before the branch below and before onResume runs.
        isAdminProfile = viewModel.profileService.getCurrentProfile().map(AdminProfileFilter).blockingGet()
        ViewCompat.setAccessibilityHeading(hbBinding.textView, true)
        ViewCompat.setAccessibilityHeading(binding.accountTextView, true)
        ViewCompat.setAccessibilityHeading(binding.generalTextView, true)

        // firstElement takes only the first account emission. Later changes do not rebind the
        // views.
        disposables.add(viewModel.accountService.get().firstElement()
            .observeOn(schedulerProvider.mainThreadScheduler())
            .subscribeOn(schedulerProvider.ioScheduler())
            .subscribe(AccountInfoBinder(this)))

        // Non-admins keep option 1. For admins this listener is replaced further down, because
        // setOnClickListener keeps only the last listener.
        binding.layoutSecurity.setOnClickListener(AccountSettingsOptionClickListener(this, 1))
        if (isAdminProfile) {
            binding.layoutChangePassword.setOnClickListener(AccountSettingsOptionClickListener(this, 2))
            binding.layoutPrivacy.setOnClickListener(AccountSettingsClickListener(this, 2))

            // AppSettings.isCheckInEnabled() reads general.changePasswordEnabled and
            // isPremiumUser() reads general.accountPrivacyEnabled (AppConfigService).
            binding.layoutChangePassword.visibility =
                if (clientConfigurationService.isCheckInEnabled()) View.VISIBLE else View.GONE
            binding.layoutPushNotifications.visibility = View.GONE

            binding.layoutPrivacy.visibility =
                if (!clientConfigurationService.isPremiumUser()) View.GONE else View.VISIBLE
            binding.layoutSecurity.setOnClickListener(AccountSettingsOptionClickListener(this, 3))
        }

    }

    override fun afterContentViewSet() {
        val toolbarHelper = ToolbarHelper(this)
        toolbarHelper.setTitleRes(R.string.account_settings_toolbar_title)
        toolbarHelper.homeAsUpEnabled = true
        toolbarHelper.applyToolbar()
    }

    /**
     * clear cancels the pending work but leaves the composite usable, unlike dispose.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()
        analytics.trackPageView("AccountSettingsPgView", null)
        // The listeners and the subscription are added again on every resume. Each resume adds one
        // more subscription to disposables until onDestroy.
        if (isAdminProfile) {
            binding.layoutPushNotifications.setOnClickListener(AccountSettingsClickListener(this, 0))
            hbBinding.rebootLayout.setOnClickListener(AccountSettingsOptionClickListener(this, 0))
            hbBinding.removeLayout.setOnClickListener(AccountSettingsClickListener(this, 1))
            analytics.trackEvent("AccountSettingsLoopIssue")
            // The first device list is narrowed to the router and then loaded through
            // DeviceCircleLoader. If the finder yields nothing, the chain completes without
            // updating or hiding the section. An error from any step, the sync included, reaches
            // HomeBaseHideConsumer and is then logged.
            disposables.add(viewModel.deviceService.observeDevices()
                .firstElement()
                .flatMap(RouterDeviceFinder.ROUTER_FINDER)
                .flatMap(DeviceCircleLoader(viewModel))
                .observeOn(schedulerProvider.mainThreadScheduler())
                .subscribeOn(schedulerProvider.ioScheduler())
                .doOnSuccess(HomeBaseUiUpdater(this))
                .flatMapCompletable(HomeBaseSyncMapper(this))
                .doOnError(HomeBaseHideConsumer(this))
                .subscribe({ }, { t -> Timber.e(t) }))
            updateHomeBaseButton()
        }
    }

    /**
     * The toggle is chosen by the home profile's mode. Any mode other than None shows the disable
     * label with ClickDispatcher code 3. None shows the enable label with ActionClickListener code
     * 4. If no profile is emitted, the button stays as it was.
     */
    fun updateHomeBaseButton() {
        disposables.add(viewModel.getHomeProfile()
            .observeOn(schedulerProvider.mainThreadScheduler())
            .subscribeOn(schedulerProvider.ioScheduler())
            .subscribe({ homeProfile ->
                if (homeProfile.data.mode != InternetMode.None) {
                    hbBinding.disableTextView.setText(R.string.account_settings_hb_disable)
                    hbBinding.disableLayout.setOnClickListener(ClickDispatcher(this, homeProfile, 3))
                } else {
                    hbBinding.disableTextView.setText(R.string.account_settings_hb_enable)
                    hbBinding.disableLayout.setOnClickListener(ActionClickListener(this, homeProfile, 4))
                }
            }, { t -> Timber.e(t) }))
    }

    /**
     * getHomeProfile is subscribed twice, and the pair of results goes to ProfileModeUpdater.
     * toSingle turns an empty result into an error, which ToggleErrorHandler reports. The loading
     * view appears on subscribe. doFinally runs delay code 3 after success, error or disposal.
     */
    fun setHomeBaseEnabled(profile: Profile, enable: Boolean, callback: () -> Unit) {
        val completable = Single.zip(
            viewModel.getHomeProfile().toSingle(),
            viewModel.getHomeProfile().toSingle(),
            ProfilesCombiner.PAIR
        ).flatMapCompletable(ProfileModeUpdater(viewModel, profile, enable))
            .observeOn(schedulerProvider.mainThreadScheduler())
            .subscribeOn(schedulerProvider.ioScheduler())
            .doOnSubscribe { setLoadingVisible(true, null) }
            .doFinally(AccountSettingsDelayRunnable(this, 3))
        disposables.add(completable.subscribe(ActivityActionRunnable(enable, callback, 0), ToggleErrorHandler(enable, this)))
    }

    /**
     * The Completable is cold and is not added to disposables here. The caller subscribes to it
     * and owns that subscription. One stopSignal is shared by every subscription to the returned
     * value.
     */
    fun scheduleVerification(delayMs: Long): Completable {
        // polling stops as soon as this subject emits
        val stopSignal = PublishSubject.create<Any>()
        // Emits 1 to 17: the first after delayMs, then one every 30 s. With delayMs = 60000 the
        // last poll fires at 60000 + 16 × 30000 = 540000 ms. concatMapCompletable runs each poll
        // only after the previous one has finished.
        return Observable.intervalRange(1, 17, delayMs, 30000, TimeUnit.MILLISECONDS)
            .takeUntil(stopSignal)
            .concatMapCompletable(HomeBasePolling(viewModel, stopSignal))
            .observeOn(schedulerProvider.mainThreadScheduler())
            .subscribeOn(schedulerProvider.ioScheduler())
            .doOnSubscribe(StartVerificationLogger)
            .doOnError { t ->
                setHomeBaseControlsEnabled(false)
                Timber.e(t)
                // A NoHWFoundException gets the reboot error dialog. Every other error goes
                // through ErrorMapper to showError.
                if (t is NoHWFoundException) {
                    showMessageDialog(getString(R.string.account_settings_hb_reboot_error_title),
                        getString(R.string.account_settings_hb_reboot_error_message))
                } else {
                    showError(ErrorMapper.errorTypeOf(t))
                }
            }
            .doOnComplete(AccountSettingsDelayRunnable(this, 0))
    }

    /**
     * Only logs when the polling starts. Has no state.
     */
    object StartVerificationLogger : Consumer<Disposable> {
        override fun accept(t: Disposable) {
            Timber.i("Starting periodic verification of the HomeBase.")
        }
    }

    /**
     * Builds the log message from the flag, for example "Home Base enabling failed" when enabling
     * is true, and then shows the mapped error on the activity.
     */
    class ToggleErrorHandler(
        private val enabling: Boolean,
        private val activity: AccountSettingsActivity)
        : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Timber.e(t, "Home Base " + (if (enabling) "en" else "dis") + "abling failed")
            activity.showError(ErrorMapper.errorTypeOf(t))
        }
    }

    /**
     * Layouts become unclickable rather than disabled, while the two Wi-Fi text views are disabled
     * outright. The reboot and disable labels share one color picked by the flag.
     */
    fun setHomeBaseControlsEnabled(enabled: Boolean) {
        hbBinding.pairWifiLayout.isClickable = enabled
        hbBinding.updateWifiLayout.isClickable = enabled
        hbBinding.disableLayout.isClickable = enabled
        hbBinding.rebootLayout.isClickable = enabled
        hbBinding.pairWithWifiTextView.isEnabled = enabled
        hbBinding.updateWifiTextView.isEnabled = enabled

        val iconResId = if (enabled)
            R.color.O else
                R.color.C_50
        hbBinding.rebootTextView.setTextColor(getColor(iconResId))
        hbBinding.disableTextView.setTextColor(getColor(iconResId))
    }

    companion object {
        @JvmField
        var isHomeBaseCheckPending: Boolean = false

        /** Set while a HomeBase reboot is being verified; the HomeBase controls stay disabled meanwhile. */
        @JvmField
        var debugMode: Boolean = false
    }

}

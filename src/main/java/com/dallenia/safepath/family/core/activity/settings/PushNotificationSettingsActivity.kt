/*
 * Shows six switches, one per push notification type, and keeps each switch matched to the
 * account's notification set. onCreate reads the account once, blocking, from the view model's
 * account service. It checks each switch whose PushNotificationSetting the account contains, and
 * only then attaches that switch's listener. A toggle runs onSettingChanged, which builds an
 * update Completable through PushNotificationUpdater on the I/O scheduler and shows loading while
 * it runs. On failure it logs, shows the error and flips the switch back without starting another
 * update. All update subscriptions are held in disposables and cleared in onDestroy.
 */
package com.dallenia.safepath.family.core.activity.settings

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import accountsettings.NotificationSettingsViewModel
import accountsettings.PushNotificationUpdater
import accountsettings.SettingRequestAction
import actions.ActivityAction
import com.dallenia.safepath.family.core.data.model.Account
import com.dallenia.safepath.family.core.data.model.notification.PushNotificationSetting
import databinding.NotificationSettingsBinding
import api.error.ErrorMapper
import app.di.ActivityComponentImpl
import timber.log.Timber
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.StyleResources
import app.resources4.ViewIds
import app.device.SchedulerProvider
import presentation.BaseActivity
import app.common2.ToolbarHelper
import app.binding.StatusToolbarBinding

class PushNotificationSettingsActivity : BaseActivity() {

    /**
     * Must be set before viewModel is first read, because the lazy delegate uses it; onCreate
     * assigns it before super.onCreate.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var schedulerProvider: SchedulerProvider
    /**
     * Created on first access through a ViewModelProvider scoped to this activity, so a
     * configuration change gets back the same instance.
     */
    val viewModel: NotificationSettingsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(NotificationSettingsViewModel::class.java)
    }
    /**
     * Cleared in onDestroy; clear disposes the held observers but leaves the container able to
     * accept new ones.
     */
    val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    /**
     * ViewBinding
     */
    val binding: NotificationSettingsBinding by lazy {
        // Runs on the first access of binding, which is setContentView(binding.root) in onCreate.
        // The five divider views are only checked for presence and are not kept in the binding.
        val view = layoutInflater.inflate(LayoutIds.activity_push_notification_settings, null, false)
        // id holds the view currently being looked up, so the throw at the end names the missing
        // one; for example, it holds ViewIds.time_limit_reached_switch when that switch is absent.
        var id = ViewIds.home_base_needs_attention_divider_view
        if ((androidx.viewbinding.ViewBindings.findChildViewById(view, id) as View?) != null) {
            id = ViewIds.home_base_needs_attention_switch
            val needsAttentionSwitch = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as SwitchCompat?
            if (needsAttentionSwitch != null) {
                id = ViewIds.home_base_offline_divider_view
                if ((androidx.viewbinding.ViewBindings.findChildViewById(view, id) as View?) != null) {
                    id = ViewIds.home_base_offline_switch
                    val offlineSwitch = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as SwitchCompat?
                    if (offlineSwitch != null) {
                        id = ViewIds.home_base_removed_divider_view
                        if ((androidx.viewbinding.ViewBindings.findChildViewById(view, id) as View?) != null) {
                            id = ViewIds.home_base_removed_switch
                            val removedSwitch = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as SwitchCompat?
                            if (removedSwitch != null) {
                                id = ViewIds.new_admin_app_setup_switch
                                val newAdminAppSwitch = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as SwitchCompat?
                                if (newAdminAppSwitch != null) {
                                    id = ViewIds.new_device_on_network_divider_view
                                    if ((androidx.viewbinding.ViewBindings.findChildViewById(view, id) as View?) != null) {
                                        id = ViewIds.new_device_on_network_switch
                                        val newDeviceSwitch = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as SwitchCompat?
                                        if (newDeviceSwitch != null) {
                                            id = ViewIds.time_limit_divider_view
                                            if ((androidx.viewbinding.ViewBindings.findChildViewById(view, id) as View?) != null) {
                                                id = ViewIds.time_limit_reached_switch
                                                val timeLimitSwitch = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as SwitchCompat?
                                                if (timeLimitSwitch != null) {
                                                    id = ViewIds.toolbar
                                                    val toolbarView = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as View?
                                                    if (toolbarView != null) {
                                                        StatusToolbarBinding.bindToolbarView(toolbarView)
                                                        // return@lazy yields the binding from the lazy
                                                        // block; leaving the nested ifs without returning
                                                        // reaches the throw instead.
                                                        return@lazy NotificationSettingsBinding(view as ConstraintLayout,
                                                                needsAttentionSwitch, offlineSwitch, removedSwitch,
                                                                newAdminAppSwitch, newDeviceSwitch, timeLimitSwitch)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        // Because this runs inside lazy, the exception surfaces at the first access of binding in
        // onCreate, and a failed initializer is not cached, so the next access runs it again.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun afterContentViewSet() {
        with(ToolbarHelper(this)) {
            colorRes = StyleResources.SafePath_Toolbar_ColorH_ColorC
            title = resources.getString(StringIds.push_notification_settings_title)
            homeAsUpEnabled = true
            applyToolbar()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // viewModelFactory in particular must be assigned here, before anything reads viewModel.
        val component = activityComponent as ActivityComponentImpl
        baseDependency = component.appComponent.baseDependency()
        analyticsEventLogger = component.appComponent.analytics()
        viewModelFactory = component.appComponent.viewModelFactoryProvider.get()
        schedulerProvider = component.appComponent.schedulerProviderProvider.get()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // blockingFirst waits on the main thread for the first account value. It throws if the
        // stream fails or ends with no value, and the cast expects that value to be an Account.
        val account = viewModel.accountService.get().blockingFirst() as Account
        binding.timeLimitReachedSwitch.apply {
            // isChecked is set before the listener is attached, so the initial value never
            // triggers an update request; the other five switches follow the same order.
            isChecked = account.data.notifications.contains(PushNotificationSetting.TimeLimit)
            setOnCheckedChangeListener { button, checked ->
                onSettingChanged(button, PushNotificationSetting.TimeLimit, checked)
            }
        }
        binding.homeBaseRemovedSwitch.apply {
            isChecked = account.data.notifications.contains(PushNotificationSetting.Removed)
            setOnCheckedChangeListener { button, checked ->
                onSettingChanged(button, PushNotificationSetting.Removed, checked)
            }
        }
        binding.homeBaseOfflineSwitch.apply {
            isChecked = account.data.notifications.contains(PushNotificationSetting.Offline)
            setOnCheckedChangeListener { button, checked ->
                onSettingChanged(button, PushNotificationSetting.Offline, checked)
            }
        }
        binding.homeBaseNeedsAttentionSwitch.apply {
            isChecked = account.data.notifications.contains(PushNotificationSetting.NeedAttention)
            setOnCheckedChangeListener { button, checked ->
                onSettingChanged(button, PushNotificationSetting.NeedAttention, checked)
            }
        }
        binding.newDeviceOnNetworkSwitch.apply {
            isChecked = account.data.notifications.contains(PushNotificationSetting.NewDevice)
            setOnCheckedChangeListener { button, checked ->
                onSettingChanged(button, PushNotificationSetting.NewDevice, checked)
            }
        }
        binding.newAdminAppSetupSwitch.apply {
            isChecked = account.data.notifications.contains(PushNotificationSetting.NewAdminApp)
            setOnCheckedChangeListener { button, checked ->
                onSettingChanged(button, PushNotificationSetting.NewAdminApp, checked)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    fun onSettingChanged(button: CompoundButton, setting: PushNotificationSetting, isChecked: Boolean) {
        // zip subscribes to the account stream twice and pairs items by position, so the first
        // Pair holds the first account from each subscription. PushNotificationUpdater, given
        // isChecked, the setting and the view model, maps that pair to the Completable that
        // performs the update.
        val completable = io.reactivex.rxjava3.core.Flowable.zip(viewModel.accountService.get(), viewModel.accountService.get(), io.reactivex.rxjava3.functions.BiFunction { first: Account, second: Account -> Pair(first, second) })
                .flatMapCompletable(PushNotificationUpdater(isChecked, setting, viewModel))
                .subscribeOn(schedulerProvider.ioScheduler())
                .observeOn(schedulerProvider.mainThreadScheduler())
                .doOnSubscribe { setLoadingVisible(true, null) }
                .doFinally(SettingRequestAction(this, 0))
        // The error consumer comes first and the completion action, ActivityAction with this
        // setting, comes second. doFinally above runs SettingRequestAction after completion, error
        // or disposal.
        val observer = io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver({ error: Throwable ->
            Timber.e(error, "Failed to update setting ${getString(setting.displayName)}")
            showError(ErrorMapper.errorTypeOf(error))
            // The listener is removed before reverting, so restoring the previous state does not
            // call onSettingChanged and start a second request. For example, if turning Offline on
            // fails, the switch returns to off and a fresh listener for Offline is attached.
            button.setOnCheckedChangeListener(null)
            button.isChecked = !isChecked
            button.setOnCheckedChangeListener { btn, checked ->
                onSettingChanged(btn, setting, checked)
            }
        }, ActivityAction(this, setting, 5))
        completable.subscribe(observer)
        // Adding the observer lets the clear in onDestroy cancel an update that is still pending.
        disposables.add(observer)
    }
}

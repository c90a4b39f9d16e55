/*
 * Routes taps from many screens through one View.OnClickListener. Each instance holds a target
 * object and an integer actionId, and onClick casts the target to the screen type that case
 * expects before running that screen's handler. Most cases open another screen, either by type
 * with a Bundle of extras, by a URI intent or by a navigation destination, and several log an
 * analytics event first. Cases 9, 10 and 19 build an RxJava Completable that works on a background
 * scheduler, reports on the main thread and registers its observer with the activity's
 * disposables. A target paired with the wrong actionId fails its cast.
 */
package app.ui.clicks

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import app.callback.DispatchRunnable2 as CompleteAction
import app.callback.DispatchRunnable as TerminateAction
import com.dallenia.safepath.family.core.activity.helpcenter.HelpCenterActivity
import com.dallenia.safepath.family.core.activity.history.DaySelectorViewContainer
import com.dallenia.safepath.family.core.activity.history.LocationHistoryActivity
import com.dallenia.safepath.family.core.activity.history.daySelectorRecyclerView
import com.dallenia.safepath.family.core.activity.homebase.HomeBaseConnectFailedActivity
import com.dallenia.safepath.family.core.activity.homebase.HomeBaseConnectHotspotActivity
import com.dallenia.safepath.family.core.activity.homebase.HomeBaseConnectRouterActivity
import com.dallenia.safepath.family.core.activity.homebase.HomeBaseConnectSuccessActivity
import com.dallenia.safepath.family.core.activity.homebase.HomeBaseConnectWifiActivity
import com.dallenia.safepath.family.core.activity.homebase.HomeBaseDeviceListActivity
import com.dallenia.safepath.family.core.activity.homebase.HomeBaseEnterWiFiPasswordActivity
import com.dallenia.safepath.family.core.activity.homebase.HomeBaseIntroductionActivity
import com.dallenia.safepath.family.core.activity.homebase.HomeBaseNewDeviceWarningActivity
import com.dallenia.safepath.family.core.activity.homebase.HomeBaseOfflineActivity
import com.dallenia.safepath.family.core.activity.homebase.HomeBaseOnboardingCompleteActivity
import com.dallenia.safepath.family.core.activity.homebase.HomeBasePairWiFiBackupActivity
import com.dallenia.safepath.family.core.activity.homebase.HomeBasePlugInActivity
import com.dallenia.safepath.family.core.activity.homebase.HomeBaseProfileExplanationActivity
import com.dallenia.safepath.family.core.activity.homebase.HomeBaseUpdateWifiCredentialsSuccessActivity
import com.dallenia.safepath.family.core.activity.homebase.PairedWifiMapper
import com.dallenia.safepath.family.core.activity.invite.FeaturePhoneConfirmCodeActivity
import com.dallenia.safepath.family.core.activity.invite.InviteSuccessActivity
import com.dallenia.safepath.family.core.activity.invite.ParentalConsentActivity
import com.dallenia.safepath.family.core.activity.invite.ParentalConsentDeclinedActivity
import com.dallenia.safepath.family.core.activity.invite.ParentalConsentRequiredActivity
import com.dallenia.safepath.family.core.activity.invite.SmartPhoneOrFeaturePhoneActivity
import com.dallenia.safepath.family.core.activity.main.MainActivity
import com.dallenia.safepath.family.core.activity.weldenor.EditWeldeNorActivity
import com.dallenia.safepath.family.core.activity.parentalcontrol.ralvarel.RalvaRelEditActivity
import com.dallenia.safepath.family.core.activity.parentalcontrol.ralvarel.RalvaRelListActivity
import com.dallenia.safepath.family.core.activity.parentalcontrol.offtime.OffTimesActivity
import com.dallenia.safepath.family.core.activity.parentalcontrol.offtime.onboarding.OffTimeOnboardingActivity
import com.dallenia.safepath.family.core.component.dayselector.DaySelectorRecyclerView
import com.dallenia.safepath.family.core.data.model.DeviceType
import com.dallenia.safepath.family.core.data.model.ProfileDevice
import com.dallenia.safepath.family.core.data.model.RouterConfiguration
import com.dallenia.safepath.family.core.data.model.RouterData
import com.dallenia.safepath.family.core.data.model.UsageType
import com.dallenia.safepath.family.core.data.model.WhiteListUrl
import app.dayselector.VisibilityState
import functions.ZipFunctions
import app.homebase.AssignDevicesMapper
import app.homebase.DeviceListAction2 as DeviceListAction
import app.homebase.DeviceListAssignConsumer
import app.homebase.DeviceListAssignErrorConsumer
import app.homebase.DeviceListTask
import app.homebase.DisableVpnDialogBuilder
import app.homebase.EnterPasswordErrorConsumer
import app.homebase.EnterPasswordLoadingConsumer
import app.homebase.PairingRetryPredicate as PairingAttemptHandler
import homebase.RetryCondition
import app.homebase.WifiPasswordPairFunction
import app.homebase.WifiProvisionFunction
import app.invite.ConfirmCodeErrorHandler
import invite.ConfirmCodeLoadingConsumer
import invite.ConfirmCodeTerminateAction
import app.invite.FeaturePhoneConfirmRunnable as ConfirmSuccessHandler
import app.invite.DeleteDialogConfigurer
import app.invite.LocationPermissionPopup as FeaturePhoneDialogConfigurer
import app.map2.MapStyle
import app.navigation3.OffTimeDetailsDestination
import app.navigation3.OffTimesDestination
import app.resources4.StringIds
import utils.ActivityUtils

/** Click listener that runs one of several screens' click handlers, chosen by [actionId]. */
class ClickDispatcher(
    @JvmField val target: Any?,
    @JvmField val actionId: Int,
) : View.OnClickListener {
    /**
     * The actionId alone picks the branch, and the target is cast without a check, so a mismatched
     * pair throws ClassCastException on the first tap. Any id outside 0 to 28 reaches the final
     * else branch.
     */
    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                // The validator's current value is read at click time and passed straight to its
                // own listener, so the listener always sees the value as it is when the view is
                // tapped.
                val validator = target as RalvaRelValidator
                validator.validationListener.invoke(validator.currentValue())
            }
            1 -> {
                val activity = target as HelpCenterActivity
                activity.analytics.notifyFailure("NavFAQ")
                val bundle = Bundle()
                // The page title is resolved from resources on each tap, so it follows the current
                // locale; the URL goes in as a serializable enum value rather than a string.
                bundle.putString("TITLE", activity.getString(StringIds.faq_page_title))
                bundle.putSerializable("EXTRA_URL", WhiteListUrl.FAQ)
                bundle.putBoolean("EXTRA_SHOW_SPINNER", true)
                activity.startActivityByTypeWithFlags(StringIds.WebViewActivity, bundle, -1)
            }
            2 -> {
                val container = target as DaySelectorViewContainer
                // A disabled container ignores taps entirely. When enabled, the arrow toggles
                // between the two visibility states checked below; any other state also leaves the
                // view as it is.
                if (container.enabled) {
                    if ((container.binding.daySelectorRecyclerView as DaySelectorRecyclerView).state ==
                        VisibilityState.Hidden
                    ) {
                        // The list is made visible before its slide-down animation starts, so the
                        // animation plays on a view that is already shown. The arrow view turns
                        // with it.
                        container.binding.daySelectorRecyclerView.visibility = View.VISIBLE
                        container.binding.daySelectorRecyclerView.startAnimation(container.slideDown)
                        (container.binding.thirdView as View).startAnimation(container.rotateCcw180)
                        container.analytics.notifyFailure("DaySelectorArrowPressed")
                    } else if ((container.binding.daySelectorRecyclerView as DaySelectorRecyclerView).state ==
                        VisibilityState.Showing
                    ) {
                        // Hiding goes through collapse() rather than being done inline; the same
                        // analytics event is logged for opening and for closing.
                        container.collapse()
                        container.analytics.notifyFailure("DaySelectorArrowPressed")
                    }
                }
            }
            3 -> {
                val activity = target as LocationHistoryActivity
                // Taps that arrive before the map is ready do nothing, and the style and the
                // button are left unchanged.
                if (activity.locationHistoryAnnotationManager.isMapReady()) {
                    val mapController = activity.locationHistoryAnnotationManager.map
                    val style = mapController.style
                    // Streets becomes Hybrid, and any other style, Hybrid included, becomes
                    // Streets.
                    mapController.style = if (style == MapStyle.Streets) {
                        MapStyle.Hybrid
                    } else {
                        MapStyle.Streets
                    }
                    // After a toggle the style button is disabled; this handler never turns it
                    // back on.
                    activity.binding.mapStyleImageView.isEnabled = false
                }
            }
            4 -> {
                val activity = target as HomeBaseConnectFailedActivity
                val bundle = Bundle()
                bundle.putBoolean("EXTRA_WIFI", true)
                // The EXTRA_WIFI flag goes into a fresh Bundle, so no extras from the failed
                // screen are carried over.
                activity.startActivityByTypeWithFlags(StringIds.HomeBaseConnectHotspotActivity, bundle, -1)
            }
            5 -> {
                val activity = target as HomeBaseConnectHotspotActivity
                // The help link comes from a string resource and is opened with an ACTION_VIEW
                // intent, which leaves it to whichever app handles that URI.
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(activity.getString(StringIds.home_base_connect_hotspot_password_not_working_link)),
                    ),
                )
            }
            6 -> {
                (target as HomeBaseConnectRouterActivity)
                    .startActivityByType(StringIds.HomeBasePairWithWifiActivity)
            }
            7 -> {
                val activity = target as HomeBaseConnectSuccessActivity
                // The current intent's extras are passed on unchanged, so anything set earlier in
                // this flow reaches the backup screen. The same pattern is used in cases 15 and
                // 17.
                activity.startActivityByTypeWithFlags(
                    StringIds.HomeBasePairWiFiBackupActivity,
                    activity.intent.extras,
                    -1,
                )
            }
            8 -> {
                val activity = target as HomeBaseConnectWifiActivity
                // When a VPN is active, the dialog is shown in place of the next step, so the find
                // screen opens only once no VPN is detected.
                if (ActivityUtils.isVpnActive(activity)) {
                    activity.showDialog(DisableVpnDialogBuilder)
                } else {
                    activity.startActivityByType(StringIds.HomeBaseFindActivity)
                }
            }
            9 -> {
                val activity = target as HomeBaseDeviceListActivity
                // The selected devices are the values of the adapter's map. Every device of the
                // activity not found among them, compared with equals through contains, becomes
                // unselected, so each device lands in exactly one of the two lists.
                val selectedDevices = activity.listAdapter.selectedDevices.values.toList()
                val unselectedDevices = ArrayList<ProfileDevice>()
                unselectedDevices.addAll(activity.devices.filter { !selectedDevices.contains(it) })
                val disposables = activity.disposables
                val viewModel = activity.viewModel
                val profileId = activity.profileId.toLong()
                // Both lists are captured here, before the request is built, so later selection
                // changes do not affect a request already in flight.
                val profileDevices = io.reactivex.rxjava3.core.Single.zip(
                    viewModel.profileService.getProfile(profileId),
                    viewModel.profileService.getProfile(profileId),
                    ZipFunctions.COMBINE_PROFILE_DEVICES,
                )
                // The mapper gets the selected devices, the view model and the unselected devices.
                // It turns the zipped profile data into the Completable that does the assignment,
                // which runs only after the zip succeeds.
                val assignMapper = AssignDevicesMapper(selectedDevices, viewModel, unselectedDevices)
                // The order of operators matters: work is subscribed on the background scheduler,
                // while doOnSubscribe, doFinally and both callbacks run on the main thread because
                // they come after observeOn.
                val assignCompletable = io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable(profileDevices, assignMapper)
                    .subscribeOn(activity.schedulerProvider.background())
                    .observeOn(activity.schedulerProvider.mainThread())
                    .doOnSubscribe(DeviceListAssignConsumer(activity))
                    .doFinally(DeviceListTask(activity, 2))
                val onComplete = DeviceListAction(activity, 2)
                val onError = DeviceListAssignErrorConsumer(activity)
                // CallbackCompletableObserver takes the error consumer first and the completion
                // action second. Exactly one of them runs for each subscription.
                val observer = io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver(onError, onComplete)
                assignCompletable.subscribe(observer)
                // Adding the observer to the activity's disposables means that clearing that
                // container cancels the request and its callbacks.
                disposables.add(observer)
            }
            10 -> {
                val activity = target as HomeBaseEnterWiFiPasswordActivity
                // The password is read once, when tapped, and is fixed into the provisioning
                // function below.
                val password = activity.binding.passwordView.password
                val disposables = activity.disposables
                val viewModel = activity.viewModel
                val ssid = activity.ssid
                val token = activity.token
                // Provisioning first fetches the Home Base setting using the helper's client name
                // and port. The flat map then hands the result to WifiProvisionFunction together
                // with the SSID, the password and the token.
                val homeBase = viewModel.homeBaseService.fetchSetting(viewModel.homeBaseHelper.clientName, viewModel.homeBaseHelper.port)
                val pairFunction = WifiProvisionFunction<String, io.reactivex.rxjava3.core.CompletableSource>(viewModel, ssid, password, token)
                val pairCompletable = io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable(homeBase, pairFunction)
                val pollViewModel = activity.viewModel
                val pollToken = activity.token
                // One counter shared by the stop predicate and the retry condition below, so
                // attempts counted while polling also limit the retries.
                val attempts = kotlin.jvm.internal.Ref.IntRef()
                val homeBaseFlowable = pollViewModel.homeBaseService
                    .fetchSetting(pollViewModel.homeBaseHelper.clientName, pollViewModel.homeBaseHelper.port)
                    .toFlowable()
                // For each fetched setting this mapper, given the token, produces a Publisher of
                // Wifi states; concatMap subscribes to them one at a time, in order.
                val provisionMapper = WifiPasswordPairFunction<String, org.reactivestreams.Publisher<com.dallenia.safepath.homebase.data.model.Wifi>>(pollViewModel, pollToken)
                // The Wi-Fi state is fetched again each time the last answer is in (host lookup,
                // then the state), until the pairing check below stops it.
                val provisionFlowable = homeBaseFlowable.concatMap(provisionMapper, 2)
                // repeat() resubscribes to the whole chain whenever it completes, and each
                // resubscription fetches the setting again, since it starts from a Single turned
                // into a Flowable.
                val provisionSource = provisionFlowable.repeat()
                // takeUntil lets the Wifi value that satisfies the predicate through and then
                // completes the polling stream.
                val attemptHandler = PairingAttemptHandler<com.dallenia.safepath.homebase.data.model.Wifi>(attempts)
                val handledSource = provisionSource.takeUntil(attemptHandler)
                // takeLast(1) keeps only the final Wifi value seen before the stream completes, so
                // the mapper later receives just the last state.
                val pairing = handledSource.takeLast(1)
                val retryCondition = RetryCondition(attempts, 2)
                // retryUntil resubscribes after an error until RetryCondition, built on the same
                // counter and the number 2, returns true. After that the error goes to the error
                // consumer.
                val retried = pairing.retryUntil(retryCondition)
                // firstElement turns the result into a Maybe; if the stream completes without a
                // value, the Maybe is empty.
                val pairingResult = retried.firstElement()
                val resultMapper = PairedWifiMapper
                // andThen subscribes to the polling chain only after provisioning completes. An
                // error in provisioning ends the whole Completable, so polling never starts.
                val pairedCompletable = pairCompletable.andThen(io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatMapCompletable(pairingResult, resultMapper))
                val subscribedCompletable = pairedCompletable.subscribeOn(activity.schedulerProvider.background())
                // The loading consumer runs on subscribe and the terminate action runs on
                // completion, on error or on dispose, all on the main thread.
                val observedCompletable = subscribedCompletable.observeOn(activity.schedulerProvider.mainThread())
                    .doOnSubscribe(EnterPasswordLoadingConsumer(activity))
                    .doFinally(TerminateAction(activity, 11))
                val onComplete = CompleteAction(activity, 11)
                val onError = EnterPasswordErrorConsumer(activity)
                // As in case 9, the error consumer comes first and the completion action second;
                // the observer is kept in the activity's disposables.
                val observer = io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver(onError, onComplete)
                observedCompletable.subscribe(observer)
                disposables.add(observer)
            }
            11 -> {
                val activity = target as HomeBaseIntroductionActivity
                // The shop URL comes from the router configuration, and the string resource is the
                // fallback whenever that value is null.
                var shopUrl = activity.appSettings
                    .getDeviceConfiguration(RouterConfiguration::class.java)
                    .shopUrl
                if (shopUrl == null) {
                    shopUrl = activity.getString(StringIds.home_base_introduction_call_link_default_url)
                }
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(shopUrl))
                // If no installed app can handle the intent, the tap does nothing instead of
                // throwing ActivityNotFoundException.
                if (intent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(intent)
                }
            }
            12 -> {
                val activity = target as HomeBaseNewDeviceWarningActivity
                val intent = Intent(activity, MainActivity::class.java)
                // With SINGLE_TOP and CLEAR_TOP, an existing MainActivity in the task is brought
                // forward and the screens above it are removed, so no second copy is created. Case
                // 14 does the same.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                activity.startActivity(intent)
            }
            13 -> {
                val activity = target as HomeBaseOfflineActivity
                val activityType = StringIds.HomeBaseUpdateWiFiCredentialsActivity
                val bundle = Bundle()
                // The local token and UDID of the offline device are passed on, and the
                // home-base-flow flag is set to false for the credentials screen.
                bundle.putString("EXTRA_LOCAL_TOKEN", (activity.device?.data as RouterData).localToken)
                bundle.putString("EXTRA_DEVICE_UDID", activity.device?.udid)
                bundle.putBoolean("EXTRA_HOME_BASE_FLOW", false)
                activity.startActivityByTypeWithFlags(activityType, bundle, -1)
            }
            14 -> {
                val activity = target as HomeBaseOnboardingCompleteActivity
                val intent = Intent(activity, MainActivity::class.java)
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                activity.startActivity(intent)
            }
            15 -> {
                val activity = target as HomeBasePairWiFiBackupActivity
                // The event is logged before navigating, and the extras of the current intent are
                // forwarded.
                activity.analytics.notifyFailure("WifiBackupExplanationBtn")
                activity.startActivityByTypeWithFlags(
                    StringIds.HomeBaseChooseWiFiActivity,
                    activity.intent.extras,
                    -1,
                )
            }
            16 -> {
                (target as HomeBasePlugInActivity)
                    .startActivityByType(StringIds.HomeBaseConnectRouterActivity)
            }
            17 -> {
                val activity = target as HomeBaseProfileExplanationActivity
                activity.startActivityByTypeWithFlags(
                    StringIds.FiltersActivity,
                    activity.intent.extras,
                    -1,
                )
            }
            18 -> {
                (target as HomeBaseUpdateWifiCredentialsSuccessActivity).finishAffinity()
            }
            19 -> {
                val activity = target as FeaturePhoneConfirmCodeActivity
                // The code typed in the field is trimmed of leading and trailing whitespace before
                // it is sent.
                val code = (activity.binding.contentView as EditText).text.toString().trim()
                val disposables = activity.disposables
                val viewModel = activity.viewModel
                val udid = activity.deviceUdid
                // refreshDevice runs only if confirmCode completes; when the code is rejected, the
                // error reaches the error handler and the refresh is skipped. Loading, finally and
                // the callbacks run on the main thread.
                val confirmCompletable = viewModel.deviceService.confirmCode(udid, code)
                    .andThen(viewModel.deviceService.refreshDevice(udid))
                    .subscribeOn(viewModel.schedulerProvider.background())
                    .observeOn(viewModel.schedulerProvider.mainThread())
                    .doOnSubscribe(ConfirmCodeLoadingConsumer(activity))
                    .doFinally(ConfirmCodeTerminateAction(activity, 1))
                val onComplete = ConfirmSuccessHandler(activity, 1)
                val onError = ConfirmCodeErrorHandler(activity)
                val observer = io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver(onError, onComplete)
                confirmCompletable.subscribe(observer)
                // The observer is tracked in the activity's disposables, in the same way as in
                // cases 9 and 10.
                disposables.add(observer)
            }
            20 -> {
                val activity = target as InviteSuccessActivity
                activity.analytics.notifyFailure("AddMoreDeviceBtn")
                val bundle = Bundle()
                // When there is no profile, EXTRA_PROFILE_ID is left out, while the flags and the
                // provision identifier are always set.
                activity.profile?.let {
                    bundle.putLong("EXTRA_PROFILE_ID", it.id.toLong())
                }
                bundle.putBoolean("EXTRA_ONBOARDING_FLOW", activity.onboardingFlow)
                bundle.putBoolean("EXTRA_ADD_MORE_DEVICES_FLOW", true)
                bundle.putBoolean("EXTRA_FROM_MAIN", activity.fromMain)
                bundle.putString("EXTRA_PROVISION_IDENTIFIER", activity.provisionIdentifier)
                // blockingGet waits for the service's answer before the next screen is chosen.
                // When feature phones are allowed, the user first picks a phone type; otherwise
                // the smartphone invite opens directly.
                if (activity.deviceService.allows(DeviceType.FeaturePhone).blockingGet()) {
                    activity.startActivityByTypeWithFlags(StringIds.SmartPhoneOrFeaturePhoneActivity, bundle, -1)
                } else {
                    activity.startActivityByTypeWithFlags(StringIds.InviteSmartphoneActivity, bundle, -1)
                }
            }
            21 -> {
                val activity = target as ParentalConsentActivity
                activity.analytics.notifyFailure("ParentalControlConsentDeclinedBtn")
                // When the notification flag is set, the required-consent screen opens and this
                // activity stays on the stack; otherwise the declined screen opens and this
                // activity finishes.
                if (activity.parentalConsentNotification) {
                    activity.launchActivity(StringIds.ParentalConsentRequiredActivity, null)
                } else {
                    val bundle = Bundle()
                    bundle.putBoolean("IS_HOME_BASE_FLOW", activity.isHomeBaseFlow)
                    activity.startActivityByTypeWithFlags(StringIds.ParentalConsentDeclinedActivity, bundle, -1)
                    activity.finish()
                }
            }
            22 -> {
                val activity = target as ParentalConsentDeclinedActivity
                activity.startActivityByType(StringIds.AddMemberProfileActivity)
                // Finishing after the start removes this screen from the back stack, so Back from
                // the profile screen does not come back here.
                activity.finish()
            }
            23 -> {
                val activity = target as ParentalConsentRequiredActivity
                activity.analytics.notifyFailure("ProfileRemoveBtn")
                // The dialog is built with the activity, and tapping only logs the event and shows
                // it; the deletion itself depends on the dialog.
                activity.showDialog(DeleteDialogConfigurer(activity))
            }
            24 -> {
                val activity = target as SmartPhoneOrFeaturePhoneActivity
                activity.analytics.notifyFailure("NonInstallAppBtn")
                // blockingGet waits for the answer: when another feature phone is allowed, a
                // dialog is shown, and otherwise the upselling flow opens.
                if (activity.smartPhoneService.allowsMore(DeviceType.FeaturePhone).blockingGet()) {
                    activity.showDialog(FeaturePhoneDialogConfigurer(activity))
                } else {
                    activity.startActivityByType(StringIds.FeaturePhonesUpsellingFlow)
                }
            }
            25 -> {
                (target as EditWeldeNorActivity).saveTimePeriod()
            }
            26 -> {
                (target as RalvaRelEditActivity).saveValue()
            }
            27 -> {
                (target as RalvaRelListActivity).onUsageTypeClicked(UsageType.Text)
            }
            28 -> {
                val activity = target as OffTimesActivity
                activity.analytics.notifyFailure("OffTimeCreateIconBtn")
                // The details destination is built from the current profile ID, and the event is
                // logged before launching it.
                activity.launchCommand(OffTimeDetailsDestination(activity.profileId))
            }
            else -> {
                // Every actionId not matched above ends here, so the target must be an
                // OffTimeOnboardingActivity.
                val activity = target as OffTimeOnboardingActivity
                activity.analytics.notifyFailure("OffTimeBtn")
                val viewModel = activity.viewModel
                val profileId = activity.profileId
                // If the helper reports an off time on another profile, the list of off times
                // opens; otherwise the details screen opens to create one.
                if (viewModel.offTimesHelper.hasOtherProfileOffTime(profileId)) {
                    val destination = OffTimesDestination(activity.profileId)
                    activity.launchCommand(destination)
                } else {
                    val destination = OffTimeDetailsDestination(activity.profileId)
                    activity.launchCommand(destination)
                }
            }
        }
    }
}

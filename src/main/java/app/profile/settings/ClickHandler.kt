/*
 * Runs one of many screen-specific click behaviours, picked by the integer action given at
 * construction and applied to a target whose type depends on that action. Each branch casts target
 * to the type it expects, so a wrong action-to-target pairing throws ClassCastException only when
 * the view is clicked. Typical branches read state off the target and then navigate, open a
 * dialog, log an analytics event, or start an Rx request whose observer joins the target's
 * disposables so it can be cancelled with it. Any action outside 0 to 23 goes to the
 * block-settings OK handler.
 */
package app.profile.settings

import callbacks.ErrorDialogFunction
import app.quests.ReminderLimitDialog
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.dashboard4.ActionsDashboardViewHolder
import app.dashboard4.DashboardListViewHolder
import app.dashboard4.DriveScoreViewHolder
import app.dashboard4.InfoCardViewHolder
import app.dashboard4.RenleTraCard
import app.dashboard4.RewardsDashboardViewHolder
import app.dashboard4.TimeLimitDashboardViewHolder
import com.amazonaws.mobileconnectors.s3.transferutility.StringHelpers
import com.google.i18n.phonenumbers.NumberParseException
import com.dallenia.safepath.family.core.activity.invite.ChooseAvatarActivity
import com.dallenia.safepath.family.core.activity.reward.AllRewardsActivity
import com.dallenia.safepath.family.core.data.model.Country
import com.dallenia.safepath.family.core.data.model.DeviceData
import com.dallenia.safepath.family.core.data.model.DeviceType
import com.dallenia.safepath.family.core.data.model.Manufacturer
import com.dallenia.safepath.family.core.data.model.Reminder
import com.dallenia.safepath.family.core.data.model.SingleDeviceData
import com.dallenia.safepath.family.core.data.model.SmartPhoneData
import com.dallenia.safepath.family.core.data.model.WearableSubDevice
import com.dallenia.safepath.family.core.data.service.DeviceService
import com.afollestad.materialdialogs.list.customListAdapter
import com.dallenia.safepath.family.device.admin.BlockSettingsViewActivity
import app.common2.FragmentNavigator
import app.common2.PhoneNumberInput
import app.common2.ValidationUtils
import app.family.ui.CountryAdapter
import app.dashboard2.ChildDashboardFragment
import app.dashboard2.DashboardUpdateConsumer
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import app.callback.ErrorLogConsumer
import functions.RxFunctions
import invite.InviteCodeFragment
import invite.JoinInviteCodeFragment
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import java.util.Calendar
import listeners.SelectionCallback
import timber.log.Timber
import activity.main.MultiActionConsumer
import app.map3.MapFragment2
import app.navigation2.DriveScoreDestination
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import app.family.consent.ContactProvisionFragment
import app.family.consent.DeviceInstructionsFragment
import app.family.consent.ParentalConsentFragment
import app.provision.ui.AddDeviceFragment
import app.provision.ui.UsernamePasswordProvisionResultFragment
import app.quests.AddQuestFragment
import quietmode.QuietModeDetailsFragment
import quietmode.TooManyRemindersDialog
import quietmode.QuietModesFragment
import reminder.ReminderDateSetListener
import app.reminders.ReminderEditFragment
import app.reminders.RemindersFragment
import res.R
import jalnorio.JalnoRioFragment
import app.dashboard3.ChildTimeLimitAdapter
import util.StringHelper

/** Runs the click behaviour selected by [action] on [target]. */
class ClickHandler(val target: Any?,
                   val action: Int) : View.OnClickListener {

    /**
     * The clicked view v is used only by the fallback branch; every numbered branch ignores it.
     */
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val fragment = target as ProfileCreateFragment
                // Short-circuiting means an empty number skips validation entirely, while a
                // non-empty number must pass validation or the click does nothing.
                if (TextUtils.isEmpty(fragment.avatarHelper.getNumberText()) ||
                    ValidationUtils.validatePhoneNumber(fragment.binding.root.context,
                        fragment.avatarHelper)) {
                    // A parse failure is logged and becomes a null number, so registration still
                    // goes ahead without one.
                    val phoneNumber = try {
                        fragment.avatarHelper.parseNumber()
                    } catch (e: NumberParseException) {
                        Timber.e(e)
                        null
                    }
                    // The text of secondButton, which must be an EditText, is passed to the
                    // listener together with the number and the chosen avatar.
                    fragment.mListener.onProfileRegister(StringHelpers.textOf(fragment.binding.secondButton as EditText),
                        phoneNumber, fragment.avatar)
                }
            }
            1 -> {
                val fragment = target as ContactProvisionFragment
                // The bundle carries the provisioning context forward and is handed to
                // MultiActionConsumer together with the request's result.
                val bundle = Bundle()
                bundle.putBoolean("EXTRA_ONBOARDING_FLOW", fragment.isOnboardingFlow)
                bundle.putString("EXTRA_DEVICE_PROVISION_NAME", fragment.deviceProvisionName)
                bundle.putParcelable("EXTRA_DEVICE_PROVISION_OBJECT", fragment.deviceProvisionObject)
                bundle.putSerializable("EXTRA_DEVICE_PROVISION_DEVICE_TYPE", fragment.deviceType)
                bundle.putSerializable("EXTRA_DEVICE_PROVISION_MANUFACTURER", fragment.manufacturer)
                // This branch always records that the device has no phone number.
                bundle.putBoolean("EXTRA_DEVICE_HAS_PHONE_NUMBER", false)
                val disposables = fragment.disposables
                // firstOrError keeps only the first emission and turns an empty completion into an
                // error, which goes to ErrorLogConsumer.
                val provisioning = fragment.provisionService.requestContacts(fragment.deviceProvider.get()).firstOrError()
                val observer = ConsumerSingleObserver(MultiActionConsumer(fragment, bundle, 2),
                    ErrorLogConsumer.instance)
                provisioning.subscribe(observer)
                // Registering the observer with the fragment's disposables lets the request be
                // cancelled when the fragment clears them.
                disposables.add(observer)
            }
            2 -> {
                val fragment = target as DeviceInstructionsFragment
                fragment.analytics.trackEvent("PairExplanationBtn")
                fragment.continueFlow(fragment.isOnboardingFlow)
            }
            3 -> {
                val fragment = target as ParentalConsentFragment
                fragment.getAnalytics().trackEvent("ParentalControlConsentAcceptedBtn")
                val data: DeviceData = fragment.deviceService.get().data
                // Assumes the selected device's data is SmartPhoneData; any other data type throws
                // ClassCastException here.
                val phoneNumber = (data as SmartPhoneData).phoneNumber
                // Wearables of this maker without a phone number go to contact provisioning first
                if (fragment.deviceType == DeviceType.Wearable &&
                    fragment.manufacturer == Manufacturer.Coolpad && phoneNumber == null) {
                    val onboarding = fragment.isOnboardingFlow
                    val bundle = Bundle()
                    bundle.putBoolean("EXTRA_ONBOARDING_FLOW", onboarding)
                    val next: Fragment = ContactProvisionFragment()
                    next.arguments = bundle
                    FragmentNavigator(fragment.requireActivity()).replaceWithAnimation(next,
                        FragmentNavigator.TransitionType.SLIDE_HORIZONTAL)
                    // Returning skips the instructions step entirely for this case.
                    return
                }
                // With no instructions URL the instructions page is skipped; otherwise it is
                // shown, and both paths keep the onboarding flag.
                if (StringHelper.isEmpty(fragment.provisionProperties.instructionsUrl)) {
                    fragment.skipInstructions(fragment.isOnboardingFlow)
                } else {
                    fragment.showInstructions(fragment.isOnboardingFlow)
                }
            }
            4 -> {
                val fragment = target as AddDeviceFragment
                val intent = Intent(fragment.activity, ChooseAvatarActivity::class.java)
                // Unlike ChooseAvatarAction, which sends a profile id, this sends the currently
                // chosen avatar; the picked result returns through the fragment's launcher
                // callback.
                intent.putExtra("EXTRA_AVATAR", fragment.avatar)
                fragment.avatarPickerLauncher.launch(intent)
            }
            5 -> (target as UsernamePasswordProvisionResultFragment).activity?.finish()
            6 -> {
                val fragment = target as AddQuestFragment
                // Collapsing hides only the picker and leaves the star count view as it is, while
                // expanding shows both, rotates the chevron the other way and refreshes the count.
                if (fragment.starsNumberPicker.visibility == View.VISIBLE) {
                    fragment.starsNumberPicker.visibility = View.GONE
                    fragment.chevron.startAnimation(fragment.rotateCw180)
                } else {
                    fragment.starCountView.visibility = View.VISIBLE
                    fragment.starsNumberPicker.visibility = View.VISIBLE
                    fragment.chevron.startAnimation(fragment.rotateCcw180)
                    fragment.refreshStarCount()
                }
            }
            7 -> {
                val fragment = target as QuietModeDetailsFragment
                // The time picker opens for the start field and is seeded with the current start
                // time.
                fragment.showTimePicker(QuietModeDetailsFragment.TimeField.START, fragment.startTime)
            }
            8 -> {
                val fragment = target as QuietModesFragment
                val viewModel = fragment.getViewModel()
                val udid = fragment.udid
                val quietModes = viewModel.getQuietModes2(udid)
                // Adding is allowed only when the list is known and below the device's limit. For
                // example, 3 modes with a maximum of 4 gives 3 < 4, so adding is allowed, while 4
                // of 4 shows the limit dialog. A null list also shows it.
                val canAdd = if (quietModes != null) {
                    val size = quietModes.size
                    // Assumes the view model's payload is a DeviceService and the sub-device is a
                    // WearableSubDevice; otherwise the casts throw.
                    val device = (viewModel.payload as DeviceService).get(udid)
                    val subDevice = device.getData(SingleDeviceData::class.java).device
                    size < (subDevice as WearableSubDevice).maxNumberOfQuietModes
                } else {
                    false
                }
                if (canAdd) {
                    val bundle = Bundle()
                    bundle.putString("EXTRA_DEVICE_UDID", fragment.udid)
                    // The item id is put explicitly as null, so the details screen receives no
                    // existing item id.
                    bundle.putString("EXTRA_ITEM_ID_KEY", null)
                    val details: Fragment = QuietModeDetailsFragment()
                    details.arguments = bundle
                    val activity = fragment.activity
                    // When the fragment is detached, no navigator is built and the click is
                    // ignored without any message.
                    val navigator = if (activity != null) {
                        FragmentNavigator(activity, R.id.fragment_container)
                    } else {
                        null
                    }
                    navigator?.replaceWithAnimation(details, FragmentNavigator.TransitionType.NONE)
                } else {
                    fragment.showDialog(TooManyRemindersDialog)
                }
            }
            9 -> {
                val fragment = target as ReminderEditFragment
                // The picker opens on the reminder's current date, and the chosen date goes to
                // ReminderDateSetListener. Calendar months are zero-based, which is also what
                // DatePickerDialog expects.
                val dialog = DatePickerDialog(fragment.activity, ReminderDateSetListener(fragment),
                    fragment.dateTime.get(Calendar.YEAR), fragment.dateTime.get(Calendar.MONTH),
                    fragment.dateTime.get(Calendar.DAY_OF_MONTH))
                // minDate is the current moment, so no earlier date can be picked.
                dialog.datePicker.minDate = Calendar.getInstance().timeInMillis
                dialog.show()
            }
            10 -> {
                val fragment = target as RemindersFragment
                val store = fragment.reminderStore
                val udid = fragment.deviceUdid
                // Unlike the quiet-mode branch, a null map counts as room to add. Otherwise the
                // count must stay below the wearable's limit; for example, 5 reminders with a
                // maximum of 5 shows the limit dialog.
                val reminders: Map<String, Reminder>? = store.getReminders(udid)
                if (reminders == null || reminders.size < (store.deviceService.get(udid)
                        .getData(SingleDeviceData::class.java).device as WearableSubDevice).maxNumberOfReminders) {
                    // The edit screen is opened with no reminder id.
                    val editFragment = ReminderEditFragment.newInstance(fragment.deviceUdid, null)
                    FragmentNavigator(fragment.requireActivity()).replaceWithAnimation(editFragment, FragmentNavigator.TransitionType.NONE)
                } else {
                    fragment.showDialog(ReminderLimitDialog)
                }
            }
            11 -> (target as JalnoRioFragment).dismiss()
            12 -> {
                val holder = target as ChildTimeLimitAdapter.ChildTimeLimitViewHolder
                // Only analytics is logged here; the listener must be a ChildDashboardFragment or
                // the cast throws.
                val listener = holder.listener
                if (listener != null) {
                    (listener as ChildDashboardFragment).analytics.trackEvent("TimeLimitDashboardBtn")
                }
            }
            13 -> {
                // Here the target itself is the listener and may be null, in which case the click
                // does nothing.
                val listener = target as DriveScoreViewHolder.ScoreClickListener?
                if (listener != null) {
                    val dashboard = listener as ChildDashboardFragment
                    dashboard.analytics.trackEvent("DriveScoreProfileDetailsBtn")
                    val profile = dashboard.viewModel.profile
                    // Without a loaded profile, the event is still logged but no navigation
                    // happens.
                    if (profile != null) {
                        dashboard.navigate(DriveScoreDestination(profile.id))
                    }
                }
            }
            14 -> {
                // Delegates to the dashboard's more handler; a null listener ignores the click.
                val listener = target as DashboardListViewHolder.MoreClickListener?
                if (listener != null) {
                    (listener as ChildDashboardFragment).onMoreClicked()
                }
            }
            15 -> {
                val listener = target as InfoCardViewHolder.FamilyAlertClickListener?
                if (listener != null) {
                    val dashboard = listener as ChildDashboardFragment
                    dashboard.analytics.trackEvent("FamilyAlertIcon")
                    val viewModel = dashboard.viewModel
                    val device = viewModel.getDevice()
                    // blockingGet waits on the calling thread for the price-plan check. A null
                    // device skips that check and goes straight to the upsell screen.
                    val sosAvailable = device != null &&
                        viewModel.pricePlanService.isSosAlertAvailable(device.type).blockingGet()
                    if (sosAvailable) {
                        // Only the available branch checks that the fragment is still attached
                        // before opening the alert screen.
                        if (dashboard.activity != null) {
                            dashboard.openScreen(R.string.FamilyAlertActivity, null)
                        }
                    } else {
                        dashboard.openScreen(R.string.FamilyAlertUpsellingFlow, null)
                    }
                }
            }
            16 -> {
                // Follows the same pattern as branch 12 but logs a usage event.
                val holder = target as RenleTraCard.RenleTraItemHolder
                val listener = holder.listener
                if (listener != null) {
                    (listener as ChildDashboardFragment).analytics.trackEvent("UsageDashboardBtn")
                }
            }
            17 -> {
                val holder = target as RewardsDashboardViewHolder
                val listener = holder.listener
                if (listener != null) {
                    val fragment: Fragment = listener as ChildDashboardFragment
                    // The rewards screen is started only while the dashboard is attached to an
                    // activity.
                    if (fragment.activity != null) {
                        fragment.startActivity(Intent(fragment.activity, AllRewardsActivity::class.java))
                    }
                }
            }
            18 -> {
                val holder = target as ActionsDashboardViewHolder
                val listener = holder.listener
                if (listener != null) {
                    val dashboard = listener as ChildDashboardFragment
                    dashboard.analytics.trackEvent("TamperedPermissionsFixLaterBtn")
                    val disposables = dashboard.disposables
                    // The view model's postpone request runs on the background scheduler and
                    // delivers on main. DashboardUpdateConsumer, built with argument 3, gets the
                    // result, and failures go to the default error consumer.
                    val request = dashboard.viewModel.postponePermissionFix()
                        .subscribeOn(dashboard.schedulerProvider.background())
                        .observeOn(dashboard.schedulerProvider.main())
                    val observer = ConsumerSingleObserver(DashboardUpdateConsumer(dashboard, 3),
                        RxFunctions.defaultErrorConsumer)
                    request.subscribe(observer)
                    // Adding the observer to the dashboard's disposables ties the request's
                    // lifetime to the fragment.
                    disposables.add(observer)
                }
            }
            19 -> {
                val holder = target as TimeLimitDashboardViewHolder
                val listener = holder.listener
                // This branch logs the same event name as branch 12, so analytics cannot tell
                // these two clicks apart.
                if (listener != null) {
                    (listener as ChildDashboardFragment).analytics.trackEvent("TimeLimitDashboardBtn")
                }
            }
            20 -> (target as InviteCodeFragment).shareInviteCode()
            21 -> {
                val fragment = target as JoinInviteCodeFragment
                fragment.analytics.trackEvent("InviteCodeInfo")
                // After logging, the branch shows the dialog built by ErrorDialogFunction with
                // argument 4.
                fragment.showDialog(ErrorDialogFunction(4))
            }
            22 -> (target as MapFragment2).zoomToFitDevices()
            23 -> {
                val input = target as PhoneNumberInput
                val context = input.context
                // This callback, built with argument 14, is attached to the adapter below and
                // receives the country chosen for this input.
                val callback = SelectionCallback(input, 14)
                val builder = MaterialDialog(context)
                builder.cornerRadius(6.0f)
                builder.title(R.string.country_code_popup_title, null)
                builder.negativeButton(R.string.country_code_popup_cancel, null, null)
                val adapter = CountryAdapter(context, builder)
                // The capacity is only a starting size; the list grows past it if the file has
                // more lines.
                val countries = ArrayList<Country>(233)
                // The bundled country list holds one entry per line
                var reader: BufferedReader? = null
                try {
                    reader = BufferedReader(InputStreamReader(context.applicationContext.assets
                        .open("countries/countries.dat"), StandardCharsets.UTF_8))
                    while (true) {
                        // Each line becomes one Country. readLine returns null at end of file,
                        // which ends the loop.
                        val line = reader.readLine() ?: break
                        countries.add(Country(line))
                    }
                } catch (e: IOException) {
                    // A read failure is logged, and the dialog still opens with whatever lines
                    // were read before it, possibly none.
                    Timber.e(e, "failed to read country data")
                } finally {
                    try {
                        // Closing sits in finally so the asset stream is released on both success
                        // and failure; a close failure is only logged.
                        reader?.close()
                    } catch (e: IOException) {
                        Timber.e(e, "failed to read country data")
                    }
                }
                // The adapter is filled before it is set on the dialog, and the selection listener
                // is attached afterwards.
                adapter.setCountries(countries)
                builder.customListAdapter(adapter, null)
                adapter.selectionListener = callback
                // The cancel button is recoloured after the adapter is attached and before the
                // dialog is shown.
                builder.getActionButton(WhichButton.NEGATIVE)
                    .updateTextColor(context.getColor(R.color.dialog_button_main))
                builder.show()
            }
            else -> BlockSettingsViewActivity.onOkButtonClick(target as BlockSettingsViewActivity, v)
        }
    }
}

/*
 * Routes clicks from several unrelated screens through one View.OnClickListener: the constructor
 * captures three untyped values, and onClick casts them to the types each code expects. Code 0
 * opens Wi-Fi credential update for a home base. Code 1 selects passenger on trip details, code 2
 * saves a trip's occupant type, code 3 toggles an off-time entry and code 4 toggles a profile
 * selection. Any other code handles tampered permissions on the child dashboard. Values passed in
 * the wrong order or with the wrong code throw ClassCastException at click time.
 */
package account.settings

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.RadioButton
import androidx.appcompat.widget.SwitchCompat
import androidx.compose.ui.platform.RxHelpers
import androidx.recyclerview.widget.RecyclerView
import app.callback.ErrorLogConsumer
import app.common2.PermissionFlag
import app.dashboard2.ChildDashboardFragment
import app.dashboard2.DashboardConsumer
import app.dashboard4.TamperedPermissionsViewHolder
import app.detail.actions.TripDetailsRunnable
import app.detail.actions.TripErrorConsumer
import app.detail.actions.TripLoadingConsumer
import app.device.PatchUtils
import app.family.ui.ProfileSelectAdapter
import app.resources4.StringIds
import app.tripdetail.TripDetailsAction
import app.ui.binding2.DashboardItemBinding
import app.ui.binding2.DrawableButtonScreenBinding
import app.ui.binding2.WeekDaysBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dallenia.safepath.family.core.activity.account.AccountSettingsActivity
import com.dallenia.safepath.family.core.activity.detail.TripDetailsActivity
import com.dallenia.safepath.family.core.activity.parentalcontrol.offtime.OffTimeAdapter
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.FamilyEvent
import com.dallenia.safepath.family.core.data.model.OccupantType
import com.dallenia.safepath.family.core.data.model.RouterData
import com.dallenia.safepath.family.core.data.model.dashboard.TamperedPermissionsItem
import com.dallenia.safepath.family.core.data.model.drive.Trip
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ExistingOffTime
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import kotlin.jvm.internal.Ref
import io.reactivex.rxjava3.internal.operators.maybe.MaybeIgnoreElementCompletable

// action picks which of the grouped click handlers runs on the three captured values
class SettingsClickHandler(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val action: Int
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val activity = first as AccountSettingsActivity
                val data = second as RouterData
                val device = third as Device
                val localToken: String = data.localToken
                val udid: String = device.udid
                // Builds the extras for HomeBaseUpdateWiFiCredentialsActivity from the router's
                // local token and the device udid, with the home base flow flag set to false.
                val bundle = Bundle()
                bundle.putString("EXTRA_LOCAL_TOKEN", localToken)
                bundle.putString("EXTRA_DEVICE_UDID", udid)
                bundle.putBoolean("EXTRA_HOME_BASE_FLOW", false)
                activity.startActivityByType(StringIds.HomeBaseUpdateWiFiCredentialsActivity, bundle, -1)
            }
            1 -> {
                val binding = first as DrawableButtonScreenBinding
                // occupant is a mutable Ref.ObjectRef, so the choice written here is seen by any
                // code that holds the same reference; action 2 reads its element when saving.
                val occupant = second as Ref.ObjectRef<OccupantType>
                val activity = third as TripDetailsActivity
                (binding.preferredSubscriptionFivePlusTextView as RadioButton).isChecked = false
                (binding.preferredSubscriptionFivePlusRadioButton as RadioButton).isChecked = true
                occupant.element = OccupantType.Passenger
                val saveButton = binding.preferredSubscriptionFiveToolTipImageView as Button
                // Save is enabled only when the selection differs from the trip's stored occupant
                // type. For example, a trip already stored as Passenger leaves the button
                // disabled.
                saveButton.isEnabled = activity.trip.occupantType != occupant.element
            }
            2 -> {
                val dialog = first as BottomSheetDialog
                val activity = second as TripDetailsActivity
                val occupant = third as Ref.ObjectRef<OccupantType>
                dialog.dismiss()
                val disposables = activity.disposables
                val viewModel = activity.tripDetailViewModel
                val familyEvent = activity.familyEvent
                val role: OccupantType = occupant.element
                // The trip is copied and changed, leaving familyEvent untouched as the base of the
                // patch. Null data makes the cast to Trip fail.
                val trip = familyEvent.data?.copy() as Trip
                trip.occupantType = role
                // The new event repeats every field of the original except its data, which is the
                // changed trip.
                val updatedEvent = FamilyEvent(
                    familyEvent.id,
                    familyEvent.type,
                    familyEvent.date,
                    familyEvent.eventId,
                    trip,
                    familyEvent.account,
                    familyEvent.device,
                    familyEvent.profile,
                    familyEvent.udid,
                )
                // The patch is built from the updated and original events and sent for the
                // original event id (observeEvent is the repository's JSON Patch call).
                val patch = viewModel.familyEventService.observeEvent(
                    familyEvent.id,
                    PatchUtils.createPatch(updatedEvent, familyEvent, true),
                )
                // The Maybe's value is discarded, so only completion or error matters. Loading
                // shows on subscribe, and TripDetailsRunnable action 1 runs on success and on
                // error alike.
                val completable = MaybeIgnoreElementCompletable(RxHelpers.c(patch, viewModel.schedulerProvider))
                    .doOnSubscribe(TripLoadingConsumer(activity))
                    .doFinally(TripDetailsRunnable(activity, 1))
                // Success calls TripDetailsAction action 1 with the activity and the occupant ref,
                // and errors go to TripErrorConsumer. The observer is added to the activity's
                // disposables.
                val observer = CallbackCompletableObserver(TripErrorConsumer(activity), TripDetailsAction(activity, occupant, 1))
                completable.subscribe(observer)
                disposables.add(observer)
            }
            3 -> {
                val viewHolder = first as OffTimeAdapter.OffTimeViewHolder
                val adapter = second as OffTimeAdapter
                val cellBinding = third as WeekDaysBinding
                // NO_POSITION means the holder is no longer bound to an adapter item, so the click
                // is ignored.
                val position = viewHolder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    // The row must hold an ExistingOffTime. The listener receives the entry id,
                    // the switch's current state and whether the entry has any extensions.
                    val item = adapter.currentList[position] as ExistingOffTime
                    val profileOffTime  = item.profileOffTime
                    val listener: OffTimeAdapter.OffTimeListener? = adapter.listener
                    if (listener != null) {
                        listener.onToggle(
                            profileOffTime.id,
                            (cellBinding.switchView as SwitchCompat).isChecked,
                            !profileOffTime.extensions.isNullOrEmpty(),
                        )
                    }
                }
            }
            4 -> {
                val viewHolder = first as ProfileSelectAdapter.ProfileViewHolder
                val adapter = second as ProfileSelectAdapter
                val binding = third as DashboardItemBinding
                val position = viewHolder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    // The checkbox state is written into the list item itself before the listener
                    // is told that the selection changed.
                    adapter.currentList.get(position).checked = (binding.selectProfileCheckBox as CheckBox).isChecked
                    val listener = adapter.listener
                    if (listener != null) {
                        listener.onSelectionChanged()
                    }
                }
            }
            else -> {
                val item = first as TamperedPermissionsItem
                val viewHolder = second as TamperedPermissionsViewHolder
                val propertiesMap = third as Map<PermissionFlag, Boolean>
                // A false ALARMS_AND_REMINDERS entry takes priority over every other flag. A
                // missing entry reads as null, not false, so it falls through to the checks below.
                if (item.tamperedPermissionsMap[PermissionFlag.ALARMS_AND_REMINDERS] == false) {
                    val listener = viewHolder.listener
                    if (listener != null) (listener as ChildDashboardFragment).handlePermissionResult(item.tamperedPermissionsMap, PermissionFlag.ALARMS_AND_REMINDERS)
                } else if (propertiesMap.size == 1) {
                    val listener = viewHolder.listener
                    if (listener != null) {
                        (listener as ChildDashboardFragment).handlePermissionResult(item.tamperedPermissionsMap, propertiesMap.keys.first())
                    }
                } else {
                    // With zero or several properties, the fragment's own device is loaded and
                    // passed to DashboardConsumer action 1, and errors are logged. The observer
                    // joins the fragment's disposables.
                    val listener = viewHolder.listener
                    if (listener != null) {
                        val fragment = listener as ChildDashboardFragment
                        val disposables = fragment.disposables
                        val single = fragment.viewModel.ownDeviceAsync
                        val observer = ConsumerSingleObserver(DashboardConsumer(fragment, 1), ErrorLogConsumer.LOG_ERROR)
                        single.subscribe(observer)
                        disposables.add(observer)
                    }
                }
            }
        }
    }
}

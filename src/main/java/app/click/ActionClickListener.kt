/*
 * Routes one View click to one of many actions, chosen by the integer actionId fixed at
 * construction; each branch casts the two untyped targets to the types it expects and then calls a
 * listener, starts a screen, changes adapter state or subscribes an RxJava request. Targets must
 * match the branch for the given id, or the casts throw ClassCastException on click. Several
 * adapter branches skip the click when the view holder reports RecyclerView.NO_POSITION, since the
 * holder can still be clicked while it is not bound to a row. Branches that subscribe keep the
 * observer in the owner's disposables. Branches 1 and 2 read the Balloon's private builder through
 * the reflective extension property at the bottom.
 */
package app.click

import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.skydoves.balloon.Balloon
import com.dallenia.safepath.family.core.activity.AboutActivity
import com.dallenia.safepath.family.core.activity.account.AccountSettingsActivity
import com.dallenia.safepath.family.core.activity.collision.CollisionActivity
import com.dallenia.safepath.family.core.activity.detail.contactlist.ContactListActivity
import com.dallenia.safepath.family.core.activity.parentalcontrol.filters.FiltersActivity
import com.dallenia.safepath.family.core.activity.parentalcontrol.offtime.OffTimeAdapter
import com.dallenia.safepath.family.core.activity.permission.tamper.TamperedPermissionsListFragment
import com.dallenia.safepath.family.core.activity.profile.device.ProfileDevicesActivity
import com.dallenia.safepath.family.core.activity.safezone.SafeZonesActivity
import com.dallenia.safepath.family.core.adapter.SafeZonesAdapter
import com.dallenia.safepath.family.core.component.DrawableAlignedButton
import com.dallenia.safepath.family.core.component.dayselector.DaySelectorRecyclerView
import com.dallenia.safepath.family.core.activity.history.daySelectorRecyclerView
import com.dallenia.safepath.family.core.data.model.Alarm
import com.dallenia.safepath.family.core.data.model.Contact
import com.dallenia.safepath.family.core.data.model.HistoryItemEntry
import com.dallenia.safepath.family.core.data.model.LegalDocumentType
import com.dallenia.safepath.family.core.data.model.LinkedAccount
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileBlockableState
import com.dallenia.safepath.family.core.data.model.Quest
import com.dallenia.safepath.family.core.data.model.syvitix.UsageActivityRow
import com.dallenia.safepath.family.core.data.model.drive.TripEvent
import com.dallenia.safepath.family.core.data.model.navigationview.NavigationViewData
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ExistingOffTime
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlCategoryUtils
import account.HomeProfileUpdateCallback
import app.family.ui.AlarmListAdapter
import app.family.ui.ToggleUpdateTask as AlarmToggleCallback
import app.family.ui.ContactListAdapter as ContactsAdapter
import app.family.ui.HistoryFilterAdapter as DeviceFilterAdapter
import app.family.ui.DeviceTimelineAdapter as DeviceListAdapter
import app.family.ui.RenleTraAdapter
import app.family.ui.LinkedAccountsAdapter
import app.family.ui.ProfileAssignAdapter
import app.family.ui.ProfileDeviceAdapter
import app.family.ui.QuestsAdapter as QuestAdapter
import app.family.ui.TripEventAdapter
import app.family.ui.UsageActivityAdapter
import app.common2.PermissionFlag
import app.device.ActivityIntents
import app.ui.adapter.BlockableCategoryViewHolder
import app.nornezo.NorneZoAdapter
import app.navigation5.NavigationAdapter
import app.navigation.view.NavigationViewHolder
import app.provision.ui.AccountSelectionFragment
import app.provision.ui.LinkedAccountRemover
import app.provision.ui.ResultConsumer
import app.resources4.StringIds
import app.safezone.destinations.SafeZoneFamilyMembersDestination
import app.tamper.PermissionCheckConsumer
import app.tamper.PermissionRecheckConsumer
import app.tamper.TamperRunnable
import app.timelimits.adapter.RewardViewHolder
import app.timelimits.adapter.TimeLimitViewHolder
import balloon.ActionCallback
import balloon.StateCallback
import carousel.CarouselAdapter
import carousel.CarouselSlide
import dashboard.HistoryViewHolder
import dashboard.TripSummaryViewHolder
import com.afollestad.materialdialogs.MaterialDialog
import familyhistory.FamilyHistoryFragment
import filters.FiltersView
import groupedlist.GroupedProfilesAdapter
import permission.nav.ActivityRecognitionSettingsDestination
import presentation.BaseActivity

/**
 * Click listener shared by several screens; [actionId] selects which action runs
 * with the two bound targets.
 */
class ActionClickListener(
    val firstTarget: Any?,
    val secondTarget: Any?,
    val actionId: Int
) : View.OnClickListener {
    /**
     * Needed because some branches cast to generic types, such as List<Nothing> and
     * MutableEntry<String, Alarm>, and the type arguments cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        // Ids 0 to 28 have their own branch; any other value, negative or larger, falls to the
        // else branch at the end. Nullable casts such as "as ActionCallback?" accept a null
        // target, and the other casts throw on null.
        when (actionId) {
            0 -> {
                val positiveButton = firstTarget as DeviceDetailsController.ButtonAction
                val dialog = secondTarget as androidx.appcompat.app.AlertDialog
                // The button's callback runs before dismiss(), so if the callback throws, the
                // dialog stays open.
                positiveButton.callback.invoke()
                dialog.dismiss()
            }
            1 -> {
                // The nullable cast lets a balloon with no click callback still reach the dismiss
                // check below.
                val clickCallback = firstTarget as ActionCallback?
                val balloon = secondTarget as Balloon
                clickCallback?.onAction()
                // The callback runs first. The balloon is dismissed only when its builder set dismissWhenClicked.
                if (balloon.builder.dismissWhenClicked) {
                    balloon.dismiss()
                }
            }
            2 -> {
                val stateCallback = firstTarget as StateCallback?
                val balloon = secondTarget as Balloon
                stateCallback?.onState()
                // The callback runs first. The balloon is dismissed only when its builder set dismissWhenOverlayClicked.
                if (balloon.builder.dismissWhenOverlayClicked) {
                    balloon.dismiss()
                }
            }
            3 -> {
                val aboutActivity = firstTarget as AboutActivity
                // The list is only passed through to findDocument, so its element type is never
                // checked here.
                val documents = secondTarget as List<Nothing>
                val url = aboutActivity.findDocument(documents, LegalDocumentType.TermsAndConditions).url
                // The analytics event is recorded before the URL is opened, so it is logged even
                // if opening fails.
                aboutActivity.analytics.trackEvent("AboutTermsConditionsBtn")
                aboutActivity.openUrl(url)
            }
            4 -> {
                val accountSettingsActivity = firstTarget as AccountSettingsActivity
                val homeProfile = secondTarget as Profile
                // Always passes true, so this click can only turn home base on; the callback is
                // built around the same activity.
                accountSettingsActivity.setHomeBaseEnabled(
                    homeProfile,
                    true,
                    HomeProfileUpdateCallback(accountSettingsActivity)
                )
            }
            5 -> {
                val data = firstTarget as CarouselSlide
                val carouselAdapter = secondTarget as CarouselAdapter
                val eventKey = data.onClickAnalyticsEventKey
                // A null event key skips analytics completely, but the slide's onClick below still
                // runs.
                if (eventKey != null) {
                    val eventParameters = data.onClickAnalyticsEventParameters
                    // Picks the trackEvent overload: key only when there are no parameters,
                    // otherwise key and parameters.
                    if (eventParameters == null) {
                        carouselAdapter.listener.trackEvent(eventKey)
                    } else {
                        carouselAdapter.listener.trackEvent(eventKey, eventParameters)
                    }
                }
                data.onClick.invoke()
            }
            6 -> {
                val collisionActivity = firstTarget as CollisionActivity
                val pair = secondTarget as Pair<*, *>
                // Only the first element of the pair is read, and a null location makes the click
                // do nothing.
                val location = pair.first as Location?
                if (location != null) {
                    // A geo URI with a 0,0 anchor and a query of the coordinates, e.g. latitude
                    // 52.5 and longitude 13.4 give "geo:0,0?q=52.5,13.4", is sent as an
                    // ACTION_VIEW intent.
                    collisionActivity.startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("geo:0,0?q=${location.latitude},${location.longitude}")
                        )
                    )
                }
            }
            7 -> {
                val contactListActivity = firstTarget as ContactListActivity
                val contact = secondTarget as Contact
                // Only the contact's id is passed on, not the Contact object.
                contactListActivity.onCallContact(contact.id)
            }
            8 -> {
                val offTimeViewHolder = firstTarget as OffTimeAdapter.OffTimeViewHolder
                val offTimeAdapter = secondTarget as OffTimeAdapter
                val position = offTimeViewHolder.adapterPosition
                // adapterPosition is NO_POSITION (-1) while the holder is detached or being
                // removed; the guard stops currentList from being indexed with -1.
                if (position != RecyclerView.NO_POSITION) {
                    val time = offTimeAdapter.currentList[position] as ExistingOffTime
                    val offTime = time.profileOffTime
                    // With no existsIn entries the listener edits the off time by id; otherwise
                    // the off time's name, days, start and end are handed to onSave as values,
                    // without the id.
                    if (time.existsIn.isNullOrEmpty()) {
                        offTimeAdapter.listener?.onEdit(offTime.id)
                    } else {
                        offTimeAdapter.listener?.onSave(
                            offTime.name,
                            offTime.days,
                            offTime.start,
                            offTime.end
                        )
                    }
                }
            }
            9 -> {
                val fragment = firstTarget as TamperedPermissionsListFragment
                val tamperedPermissions = secondTarget as PermissionFlag
                // resumeReady is a one-shot latch: it is cleared before handling, so further taps
                // are ignored until other code sets it true again.
                if (fragment.resumeReady) {
                    fragment.resumeReady = false
                    // Flags not listed below are matched by the empty else branch and do nothing,
                    // but the latch has still been cleared.
                    when (tamperedPermissions) {
                        PermissionFlag.PUSH_NOTIFICATION -> {
                            // The notification runtime permission exists only from API 33
                            // (TIRAMISU); older devices are sent to the notification settings
                            // screen.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                // If the permission can still be requested a system request is
                                // made; otherwise only the app settings screen is left to open.
                                if (fragment.runtimePermissionsManager.canRequestNotificationPermission(
                                        fragment.activity,
                                        fragment.rxPermissions.get()
                                    )
                                ) {
                                    val disposables = fragment.disposables
                                    val request = fragment.runtimePermissionsManager
                                        .requestNotificationPermission(fragment.rxPermissions.get())
                                    // The observer sends each emission to PermissionCheckConsumer,
                                    // sends errors to RxJava's missing-error handler (reported
                                    // through RxJavaPlugins), and ignores completion and
                                    // subscription.
                                    val observer = io.reactivex.rxjava3.internal.observers.LambdaObserver(PermissionCheckConsumer(fragment), io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer())
                                    request.subscribe(observer)
                                    // Adding the observer to the fragment's disposables lets the
                                    // fragment cancel the request when it disposes them.
                                    disposables.add(observer)
                                } else {
                                    fragment.context?.let { ActivityIntents.openAppSettings(it) }
                                }
                            } else {
                                fragment.context?.let { ActivityIntents.openNotificationSettings(it) }
                            }
                        }
                        PermissionFlag.LOCATION_ACCESS, PermissionFlag.PRECISE_LOCATION -> {
                            val bundle = Bundle()
                            // This extra marks that the location permission screen was opened from
                            // the tampered permissions list.
                            bundle.putBoolean("EXTRA_FROM_TAMPERED_PERMISSIONS", true)
                            fragment.startActivityWithExtras(StringIds.LocationPermissionActivity, bundle)
                        }
                        PermissionFlag.LOCATION_SERVICES -> {
                            val requester = fragment.locationServicesRequester
                            // When the fragment has no location services requester, the click does
                            // nothing.
                            if (requester != null) {
                                // The pending flag is set before request() so that it is already
                                // true while request() runs and afterwards.
                                requester.isRequestPending = true
                                requester.request()
                            }
                        }
                        PermissionFlag.PHYSICAL_ACTIVITY -> {
                            if (fragment.runtimePermissionsManager.canRequestActivityRecognitionPermission(
                                    fragment.activity,
                                    fragment.rxPermissions.get()
                                )
                            ) {
                                val disposables = fragment.disposables
                                val request = fragment.runtimePermissionsManager
                                    .requestActivityRecognition(fragment.rxPermissions.get())
                                // doOnComplete runs TamperRunnable when the request completes,
                                // before the observer's own empty completion action.
                                val trackedRequest = request.doOnComplete(
                                    TamperRunnable(fragment, 1)
                                )
                                val observer = io.reactivex.rxjava3.internal.observers.LambdaObserver(PermissionRecheckConsumer(fragment), io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer())
                                trackedRequest.subscribe(observer)
                                disposables.add(observer)
                            } else {
                                // When the activity recognition permission can no longer be
                                // requested, the settings destination is opened instead.
                                fragment.navigate(ActivityRecognitionSettingsDestination())
                            }
                        }
                        PermissionFlag.BATTERY_OPTIMIZATION_OFF -> {
                            val activity = fragment.activity
                            // Battery optimization is only requested when the host activity is a
                            // BaseActivity; any other host makes this a no-op.
                            if (activity is BaseActivity) {
                                fragment.batteryPermissionManager.requestIgnoreBatteryOptimization(activity)
                            }
                        }
                        PermissionFlag.POWER_SAVING_MODE -> {
                            val context = fragment.context
                            // A detached fragment has no context, so the power saving settings
                            // intent is not started.
                            if (context != null) {
                                fragment.startActivity(ActivityIntents.powerSavingSettingsIntent(context))
                            }
                        }
                        else -> {}
                    }
                }
            }
            10 -> {
                val profileDevicesActivity = firstTarget as ProfileDevicesActivity
                val dialog = secondTarget as MaterialDialog
                val bundle = Bundle()
                // The profile id is the only extra given to the help screen.
                bundle.putLong("EXTRA_PROFILE_ID", profileDevicesActivity.profileId)
                profileDevicesActivity.startActivityByTypeWithFlags(StringIds.ProfileDevicesHelpActivity, bundle, -1)
                // The dialog is dismissed after the help screen has been started.
                dialog.dismiss()
            }
            11 -> {
                val alarmViewHolder = firstTarget as AlarmListAdapter.AlarmViewHolder
                val entry = secondTarget as MutableMap.MutableEntry<String, Alarm>
                // The toggle's state is read once at click time and that one value is used for the
                // request, the callback and the local model.
                val isChecked = alarmViewHolder.binding.toggle.isChecked
                val alarm = entry.value
                // The request goes out keyed by the map entry's key; AlarmToggleCallback gets the
                // holder, alarm, new state and entry so it can act on the result.
                alarmViewHolder.adapter.listener.setAlarmEnabled(
                    entry.key,
                    isChecked,
                    AlarmToggleCallback(alarmViewHolder, alarm, isChecked, entry)
                )
                // The local alarm is updated at once, without waiting for the callback.
                alarm.enabled = isChecked
                // Writes the alarm back through the entry, so the map the entry belongs to holds
                // the new value.
                entry.setValue(alarm)
            }
            12 -> {
                val contactsAdapter = firstTarget as ContactsAdapter
                val viewHolder = secondTarget as ContactsAdapter.ContactViewHolder
                val contact = contactsAdapter.contactAt(viewHolder)
                // Messaging happens only when a contact is found for the holder and the adapter's
                // profile type is adult.
                if (contact != null && contactsAdapter.profileType.isAdult()) {
                    contactsAdapter.contactClickListener.onMessageContact(contact.id)
                }
            }
            13 -> {
                val viewHolder = firstTarget as DeviceFilterAdapter.DeviceFilterViewHolder
                val filterAdapter = secondTarget as DeviceFilterAdapter
                val position = viewHolder.adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    val item = filterAdapter.currentList[position]
                    // Flips the row's selection; deselecting adds its udid to excludedUdids and
                    // reselecting removes it, e.g. a selected row clicked once becomes unselected
                    // with its udid excluded.
                    item.selected = !item.selected
                    if (!item.selected) {
                        filterAdapter.excludedUdids.add(item.udid)
                    } else {
                        filterAdapter.excludedUdids.remove(item.udid)
                    }
                    // Redraws only the clicked row so its checked state matches the flipped flag.
                    filterAdapter.notifyItemChanged(position)
                    val listener = filterAdapter.listener
                    val selectedItems = filterAdapter.getSelectedItems()
                    // The adapter's listener must be a FamilyHistoryFragment, or this cast throws.
                    val historyFragment = listener as FamilyHistoryFragment
                    val historyFilter = historyFragment.viewModel
                    val historyByDay = historyFragment.historyByDay
                    val profile = historyFragment.profileAdapter.selectedProfile
                    val daySelectorBinding = historyFragment.daySelectorContainer.binding
                    // History is filtered again by profile, the devices still selected and the day
                    // chosen in the day selector, and the result replaces the shown events.
                    historyFragment.showEvents(
                        historyFilter.filterByDay(
                            historyByDay,
                            profile,
                            selectedItems,
                            (daySelectorBinding.daySelectorRecyclerView as DaySelectorRecyclerView).selectedItem
                        )
                    )
                }
            }
            14 -> {
                val deviceAdapter = firstTarget as ProfileDeviceAdapter
                val viewHolder = secondTarget as ProfileDeviceAdapter.DeviceViewHolder
                val device = deviceAdapter.currentList[viewHolder.adapterPosition].profileDevice
                // Toggles membership in selectedDevices keyed by device id: a present id is
                // removed, an absent one is added with its device.
                val containsKey = deviceAdapter.selectedDevices.containsKey(device.id)
                if (containsKey) {
                    deviceAdapter.selectedDevices.remove(device.id)
                } else {
                    // The id must be non-null to add a device; a null id throws
                    // NullPointerException here.
                    deviceAdapter.selectedDevices[device.id!!] = device
                }
                (viewHolder.binding.deviceCheckBox as CheckBox).isChecked = !containsKey
            }
            15 -> {
                val usageAdapter = firstTarget as RenleTraAdapter
                val viewHolder = secondTarget as RenleTraAdapter.RenleTraViewHolder
                val item = usageAdapter.currentList[viewHolder.adapterPosition]
                // Rows without children go straight to the listener; rows with children are
                // expanded in the list instead.
                if (!usageAdapter.hasChildren(item)) {
                    usageAdapter.listener.onItemClick(item)
                } else {
                    val position = viewHolder.adapterPosition
                    val layoutManager = usageAdapter.recyclerView.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        // Scrolls the clicked row to the top of a linear list, offset by
                        // iconPaddingPx; other layout managers are not scrolled.
                        layoutManager.scrollToPositionWithOffset(position, usageAdapter.iconPaddingPx)
                    }
                    // Clicking the selected row again clears the selection.
                    var newSelection = RecyclerView.NO_POSITION
                    // E.g. selectedPosition 2 and a click on row 5: row 2 becomes pendingPosition
                    // and is redrawn, and 5 becomes the selection; a second click on 5 sets the
                    // selection to NO_POSITION.
                    if (usageAdapter.selectedPosition != viewHolder.adapterPosition) {
                        val previousSelection = usageAdapter.selectedPosition
                        if (previousSelection != RecyclerView.NO_POSITION) {
                            // pendingPosition records the row losing its selection before that row
                            // is redrawn.
                            usageAdapter.pendingPosition = previousSelection
                            usageAdapter.notifyItemChanged(previousSelection)
                        }
                        newSelection = viewHolder.adapterPosition
                    }
                    usageAdapter.selectedPosition = newSelection
                    // expandedPosition is set to the clicked row even when the click has just
                    // cleared the selection.
                    usageAdapter.expandedPosition = viewHolder.adapterPosition
                    usageAdapter.notifyItemChanged(viewHolder.adapterPosition)
                }
            }
            16 -> {
                val viewHolder = firstTarget as UsageActivityAdapter.UsageActivityViewHolder
                val activityAdapter = secondTarget as UsageActivityAdapter
                val position = viewHolder.adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    val clickListener = activityAdapter.clickListener
                    // The row at that position must be a UsageActivityRow, or the cast throws.
                    clickListener.onItemClick(activityAdapter.currentList[position] as UsageActivityRow)
                }
            }
            17 -> {
                val profilesViewHolder = firstTarget as ProfileAssignAdapter.ProfileAssignViewHolder
                val assignAdapter = secondTarget as ProfileAssignAdapter
                val position = profilesViewHolder.adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    val profile = assignAdapter.currentList[position]
                    // The listener receives both the profile and its adapter position.
                    assignAdapter.selectListener.onProfileSelected(profile, position)
                }
            }
            18 -> {
                val questAdapter = firstTarget as QuestAdapter
                val quest = secondTarget as Quest
                // A null quest id returns from onClick at once, and a null listener means nothing
                // is called.
                questAdapter.listener?.onRewardSelected(quest.id ?: return)
            }
            19 -> {
                val safeZonesAdapter = firstTarget as SafeZonesAdapter
                val viewHolder = secondTarget as SafeZonesAdapter.SafeZoneProfilesViewHolder
                // A null result means no safe zone is expanded, so the click does nothing.
                val number = safeZonesAdapter.getExpandedPosition(viewHolder)
                if (number != null) {
                    val position = number.toInt()
                    val listener = safeZonesAdapter.listener
                    if (listener != null) {
                        val geofence = safeZonesAdapter.currentList[position].geofence
                        // The listener must be a SafeZonesActivity; the event is tracked before
                        // the family members destination is launched.
                        val activity = listener as SafeZonesActivity
                        activity.screenTracker.trackEvent("SafezoneAlertBtn")
                        val destination = SafeZoneFamilyMembersDestination(geofence)
                        activity.launchCommand(destination)
                    }
                }
            }
            20 -> {
                val viewHolder = firstTarget as DeviceListAdapter.DeviceViewHolder
                val deviceListAdapter = secondTarget as DeviceListAdapter
                val position = viewHolder.adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    // Both the old and the new row are marked changed before selectedIndex moves;
                    // RecyclerView rebinds them on its next layout pass, so both bind with the new
                    // index. E.g. index 1 and a click on row 3 redraw rows 1 and 3, then
                    // selectedIndex becomes 3.
                    deviceListAdapter.notifyItemChanged(deviceListAdapter.selectedIndex)
                    deviceListAdapter.notifyItemChanged(position)
                    deviceListAdapter.selectedIndex = position
                    deviceListAdapter.listener.onDeviceSelected(position)
                }
            }
            21 -> {
                val tripEventAdapter = firstTarget as TripEventAdapter
                val viewHolder = secondTarget as TripEventAdapter.TripEventViewHolder
                val clickListener = tripEventAdapter.clickListener
                // With no click listener the event is not looked up and nothing happens.
                if (clickListener != null) {
                    val event = tripEventAdapter.currentList[viewHolder.adapterPosition] as TripEvent
                    clickListener.onEventClick(event)
                }
            }
            22 -> {
                val viewHolder = firstTarget as LinkedAccountsAdapter.AccountViewHolder
                val account = secondTarget as LinkedAccount
                val listener = viewHolder.adapter.listener
                // The position is captured at click time and later used by LinkedAccountRemover to
                // remove the row.
                val position = viewHolder.adapterPosition
                val fragment = listener as AccountSelectionFragment
                val disposables = fragment.disposables
                val accountRepository = fragment.presenter5
                val id = account.id
                // The unlink call runs on the io scheduler, results are delivered on the main
                // thread, and ResultConsumer with 0 runs when the subscription starts.
                val unlink = accountRepository.accountService.unlinkAccount(id)
                    .subscribeOn(accountRepository.schedulers.io())
                    .observeOn(accountRepository.schedulers.mainThread())
                    .doOnSubscribe(ResultConsumer(fragment, 0))
                val onComplete = LinkedAccountRemover(fragment, account, position)
                val onError = ResultConsumer(fragment, 1)
                // CallbackCompletableObserver takes the error handler first and the completion
                // action second: completion runs LinkedAccountRemover and an error goes to
                // ResultConsumer with 1.
                val observer = io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver(onError, onComplete)
                unlink.subscribe(observer)
                disposables.add(observer)
            }
            23 -> {
                val viewHolder = firstTarget as BlockableCategoryViewHolder
                val activityListener = secondTarget as FiltersView
                // The accessibility focus event is sent on every click, before the category is
                // checked.
                view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
                val category = viewHolder.category
                if (category != null) {
                    val position = viewHolder.adapterPosition
                    // Whether the view is pressed is read before any state changes and passed to
                    // trackSafeSearchToggle with the category.
                    val wasPressed = view.isPressed
                    val isChecked = viewHolder.binding.categorySwitch.isChecked
                    val activity = activityListener as FiltersActivity
                    (activity.binding.titleView as DrawableAlignedButton).isEnabled = true
                    if (isChecked) {
                        category.state = ProfileBlockableState.On
                        // Only when a safe-search category is switched on does an information
                        // dialog appear; switching it off shows nothing.
                        if (ParentalControlCategoryUtils.isGoogleSafeSearchCategory(category.id)) {
                            val dialog = MaterialDialog(activity)
                            dialog.cornerRadius(6.0F)
                            dialog.title(StringIds.filters_safe_search_title, null)
                            dialog.message(StringIds.filters_safe_search_message, null, null)
                            dialog.positiveButton(StringIds.ok, null, null)
                            dialog.show()
                        }
                    } else {
                        category.state = ProfileBlockableState.Off
                    }
                    activity.trackSafeSearchToggle(category, wasPressed)
                    val categoryAdapter = activity.adapter
                    val state = category.state
                    // The new state is copied into the adapter's list item at the holder's
                    // position, and only that row is redrawn.
                    categoryAdapter.currentList[position].state = state
                    categoryAdapter.notifyItemChanged(position)
                }
            }
            24 -> {
                val viewHolder = firstTarget as GroupedProfilesAdapter.ProfileViewHolder
                val groupedAdapter = secondTarget as GroupedProfilesAdapter
                val position = viewHolder.adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    // The item at that position must be a Profile, or the cast throws; a null
                    // listener skips the call.
                    groupedAdapter.listener?.onProfileClick(groupedAdapter.currentList[position] as Profile)
                }
            }
            25 -> {
                val historyAdapter = firstTarget as NorneZoAdapter
                val dateViewHolder = secondTarget as NorneZoAdapter.DateViewHolder
                var isPlaceholderClick = false
                var position = dateViewHolder.adapterPosition
                if (position == RecyclerView.NO_POSITION) {
                    // The row is no longer bound; fall back to the nearest header above the visible rows.
                    val layoutManager = historyAdapter.recyclerView?.layoutManager
                    // The scan starts at the first visible row and walks up to index 0; if no
                    // placeholder is found, position stays NO_POSITION and the click is ignored.
                    for (index in (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() downTo 0) {
                        if (historyAdapter.currentList[index].isPlaceholder) {
                            isPlaceholderClick = true
                            position = index
                            break
                        }
                    }
                }
                // Only header rows for which the adapter shows a chevron can expand or collapse.
                if (position != RecyclerView.NO_POSITION && historyAdapter.shouldShowChevron(position)) {
                    val item = historyAdapter.currentList[position]
                    // A new list is built because submitting the same list instance to a
                    // ListAdapter is ignored, so changes must go into a copy.
                    val items = historyAdapter.currentList.toMutableList()
                    // Runs once the new list is committed: a header found by the fallback scan
                    // gets an animated chevron, a redraw and a scroll into view, while a direct
                    // click only redraws the holder's current row.
                    val commitCallback = Runnable {
                        if (isPlaceholderClick) {
                            dateViewHolder.updateChevron(position, animate = true)
                            historyAdapter.notifyItemChanged(position)
                            historyAdapter.recyclerView?.scrollToPosition(position)
                        } else {
                            historyAdapter.notifyItemChanged(dateViewHolder.adapterPosition)
                        }
                    }
                    if (historyAdapter.isExpanded(position)) {
                        // Collapse: drop the rows up to the next header.
                        val start = position + 1
                        // E.g. items [H0, a, b, H1, c] with position 0: start is 1, a then b are
                        // removed, and the loop stops at H1, leaving [H0, H1, c].
                        do {
                            items.removeAt(start)
                        } while (start < items.size && !items[start].isPlaceholder)
                    } else {
                        // Expand: re-insert this header's rows from the full list.
                        val from = historyAdapter.expandedItems.indexOf(item) + 1
                        // E.g. expandedItems [H0, a, b, H1, c] and items [H0, H1, c] at position
                        // 0: from is 1, the next row H1 gives to 3, and [a, b] is put back after
                        // H0; a last header takes all rows to the end.
                        val to = if (position + 1 < items.size) {
                            historyAdapter.expandedItems.indexOf(items[position + 1])
                        } else {
                            historyAdapter.expandedItems.size
                        }
                        items.addAll(position + 1, historyAdapter.expandedItems.subList(from, to))
                    }
                    // The commit callback is passed with the list so it runs only after the diff
                    // is applied.
                    historyAdapter.submitList(items, commitCallback)
                }
            }
            26 -> {
                val navigationViewHolder = firstTarget as NavigationViewHolder
                val navigationAdapter = secondTarget as NavigationAdapter
                val position = navigationViewHolder.adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    // The item at that position must be NavigationViewData; a null listener skips
                    // the call.
                    navigationAdapter.listener?.onItemClick(navigationAdapter.currentList[position] as NavigationViewData)
                }
            }
            27 -> {
                val historyViewHolder = firstTarget as HistoryViewHolder
                val historyItem = secondTarget as HistoryItemEntry
                val callbacks = historyViewHolder.callbacks
                // Null callbacks make the click do nothing; otherwise they must be a
                // FamilyHistoryFragment, which opens the event details.
                if (callbacks != null) {
                    (callbacks as FamilyHistoryFragment).openEventDetails(historyItem)
                }
            }
            28 -> {
                val tripSummaryViewHolder = firstTarget as TripSummaryViewHolder
                val historyItem = secondTarget as HistoryItemEntry
                // A null detailHelper makes the click do nothing.
                tripSummaryViewHolder.detailHelper?.onHistoryItemClicked(historyItem)
            }
            else -> {
                // Every id not matched above lands here, and the clicked view is passed to the
                // listener together with the holder.
                val callback = firstTarget as RewardViewHolder.Listener
                val timeLimitViewHolder = secondTarget as TimeLimitViewHolder
                callback.onItemClick(view, timeLimitViewHolder)
            }
        }
    }
}

/**
 * The Builder a Balloon was made from. Balloon keeps it in a private field and has no getter; its
 * own click and overlay-click wrappers (kinds 1 and 2 above) read the dismiss flags from it.
 */
private val Balloon.builder: Balloon.Builder
    get() = Balloon::class.java.getDeclaredField("builder").let {
        // The field is private, so access checks are turned off before reading; getDeclaredField
        // throws NoSuchFieldException if Balloon has no field named builder.
        it.isAccessible = true
        // The lookup is repeated on each access, so every read of the property performs a new
        // reflective call.
        it.get(this) as Balloon.Builder
    }

/*
 * Runs one of many screen actions when a view is clicked, chosen by the integer actionId given at
 * construction, with target as the object the action works on. One listener class serves many
 * screens: each branch casts target to the type its id expects and then starts a navigation, an
 * intent, an analytics event or an Rx chain. Rx subscriptions are added to the target's
 * disposables so the screen can clear them along with its own work. Ids 0 to 28 each have a case,
 * and any other id falls through to the rewards dashboard case. The voice message case (13)
 * changes the adapter's playback state and its media player directly.
 */
package app.alarmedit

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import androidx.compose.ui.platform.RxHelpers
import androidx.core.os.bundleOf
import analytics.AnalyticsEvent2
import app.chat.voice.MessagingFragment.InputMode
import app.chat.voice.VoiceMessageManager.SendResult
import app.chat.voice.MessagingFragment
import app.chat.voice.PlaybackCompletionListener
import app.chat.voice.VoiceMessageViewHolder
import app.common2.FragmentNavigator
import app.common2.FragmentNavigator.TransitionType
import app.common2.KeyboardUtils
import app.common2.ValidationUtils
import app.contact.detail.ContactDetailFragment
import app.contactedit.EditContactFragment
import app.contactedit.NameErrorConsumer
import app.contactedit.ShowLoadingConsumer
import app.contactedit.TrustStateFragment
import app.contactedit.SaveContactFunction
import app.contacts.ContactType
import app.contacts.ContactsListFragment
import app.contacts.ContactsLimitConsumer
import app.dashboard2.ChildDashboardFragment
import app.dashboard2.DashboardConsumer
import app.dashboard4.DashboardListViewHolder
import app.dashboard4.InfoCardViewHolder
import app.dashboard4.RenleTraCard
import app.dashboard4.MapCard
import app.dashboard4.RewardsDashboardViewHolder
import android.text.TextUtils
import app.callback.ErrorLogConsumer as ErrorConsumers
import app.family.consent.ProvisionResultConsumer
import app.family.consent.ParentalConsentDeclineFragment
import app.family.consent.ParentalConsentFragment
import app.family.consent.SharedSecretPairingFragment
import app.family.consent.SharedSecretStartFragment
import app.family.ui.MessageListAdapter.PlaybackClickCallback
import app.chat.voice.VoicePlayer.ProgressCallback as PlaybackNoOpCallback
import app.family.wearable.EditTrackerFragment
import app.family.wearable.EditWearableDeviceFragment
import app.family.wearable.FeaturePhoneEditFragment
import app.functions.UpdateDeviceFunction
import app.callbacks.AvatarLoadCallable as AvatarFileCallable
import app.locationdialog.LocationPermissionDialogFragment
import app.pairing.AvatarUploadFunction
import an.PhoneNumberFragment
import app.profile.devices.DispatchRunnable
import accountsettings.MultiActionRunnable
import app.profile.settings.ProfileCreateAction
import app.profile.settings.ProfileCreateFragment
import app.provision.ui.AddDeviceConsumer
import app.provision.ui.AddDeviceFragment
import app.provision.ui.DeviceListProvisionFragment
import app.provision.ui.UsernamePasswordProvisionFragment
import app.quests.AddQuestFragment
import app.quests.QuestLoadErrorConsumer
import app.quests.QuestsFragment
import app.quests.ReminderLimitDialog
import app.resources4.RxErrorHandler
import app.resources4.StringIds
import app.resources4.ViewIds
import app.safezone.SafeZonePermissionAction
import app.zensalor.click.ProfilesFragment as AlertListDefault
import app.zensalor.click.ProfileFragment
import app.profile.settings.ProfileSettingsFragment
import com.amazonaws.mobileconnectors.s3.transferutility.StringHelpers
import com.dallenia.safepath.family.core.activity.child.ChildFamilyMapActivity
import com.dallenia.safepath.family.core.activity.invite.ChooseAvatarActivity
import com.dallenia.safepath.family.core.activity.parentalcontrol.TimePickerView
import com.dallenia.safepath.family.core.data.model.FileUrl
import com.dallenia.safepath.family.core.data.model.PayloadType
import com.dallenia.safepath.family.core.data.model.SingleDeviceData
import com.dallenia.safepath.family.core.data.model.WearableSubDevice
import io.reactivex.rxjava3.core.Single
import java.io.IOException
import timber.log.Timber
import runnables.AddContactFragment
import runnables.InvalidPhoneNumberDialog
import runnables.LoadingErrorConsumer
import runnables.ValidationResultConsumer

/**
 * Pairs a target with an action id; a target whose type does not match the id's cast fails with a
 * ClassCastException only when the view is clicked, not at construction.
 */
class ClickDispatcher(
    val target: Any?,
    val actionId: Int
) : View.OnClickListener {

    /**
     * Exactly one branch runs per click; the view itself is touched only by the text send path,
     * which disables and re-enables it.
     */
    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                val f = target as AlarmAddEditFragment
                // The picker opens on the hour and minute already selected, and its 12- or 24-hour
                // style follows the device setting read through the fragment's activity.
                f.showTimePicker(f.selectedTime.hour, f.selectedTime.minute, DateFormat.is24HourFormat(f.activity))
            }
            1 -> {
                val f = target as ContactDetailFragment
                // Both ids travel as arguments so TrustStateFragment works on the same profile and
                // contact this detail screen shows.
                val args = bundleOf("EXTRA_PROFILE_ID" to f.profileId, "EXTRA_CONTACT_ID" to f.contactId)
                val fragment = TrustStateFragment().apply { arguments = args }
                // Navigation runs only while the fragment has an activity; a detached fragment
                // ignores the click.
                f.activity?.also { FragmentNavigator(it, ViewIds.fragment_container).replaceWithAnimation(fragment, TransitionType.SLIDE_HORIZONTAL) }
            }
            2 -> {
                val f = target as AddContactFragment
                // The keyboard is hidden before validation, so the invalid-number dialog or the
                // next screen is not covered by it.
                KeyboardUtils.hideKeyboard(f.activity)
                val context = f.requireContext()
                // A number that fails validation only shows the invalid-number dialog; nothing is
                // parsed or saved on that path.
                if (!ValidationUtils.validatePhoneNumberWithOptions(context, f.phoneNumberViewHelper, false, false)) {
                    f.queryWithTransform(InvalidPhoneNumberDialog.INSTANCE)
                } else {
                    val phoneNumber = f.phoneNumberViewHelper.parseNumber()
                    // Blocked contacts first have the number checked by the carrier contacts
                    // service, with the outcome handled by ValidationResultConsumer and errors by
                    // LoadingErrorConsumer; every other contact type is saved at once.
                    if (f.contactType == ContactType.BLOCKED) {
                        // Work runs on the io scheduler and results arrive on the main thread;
                        // subscribeOn applies to the whole chain, wherever it is placed.
                        f.disposables.add(
                            f.viewModel.carrierContactsService.checkPhoneNumber(phoneNumber)
                                .observeOn(f.schedulerProvider.mainThreadScheduler())
                                .subscribeOn(f.schedulerProvider.ioScheduler())
                                .subscribe(ValidationResultConsumer(f), LoadingErrorConsumer(f))
                        )
                    } else {
                        f.saveContact()
                    }
                }
            }
            3 -> {
                val f = target as EditContactFragment
                KeyboardUtils.hideKeyboard(f.activity)
                // The binding is force-unwrapped, so a click after the view is destroyed throws;
                // trimming keeps outer spaces out of the stored name, e.g. " Home " becomes
                // "Home".
                val name = (f.binding!!.viewC as android.widget.TextView).text.toString().trim()
                val viewModel = f.viewModel
                val profileId = f.profileId
                val contactId = f.contactId
                // Loads the profile, then stores the contact under its new name
                val saveContact = viewModel.deviceService.observeDeviceByProfile(profileId)
                    .flatMapCompletable(SaveContactFunction(viewModel, contactId, name) as io.reactivex.rxjava3.functions.Function<com.dallenia.safepath.family.core.data.model.Device, io.reactivex.rxjava3.core.CompletableSource>)
                // The loading state starts on subscribe, and MultiActionRunnable(f, 9) runs in
                // doFinally after success, error or dispose; success goes to DispatchRunnable(f,
                // 14) and errors go to NameErrorConsumer.
                f.disposables.add(
                    RxHelpers.b(saveContact, f.schedulerProvider)
                        .doOnSubscribe(ShowLoadingConsumer(f))
                        .doFinally(MultiActionRunnable(f, 9))
                        .subscribe(DispatchRunnable(f, 14), NameErrorConsumer(f))
                )
            }
            4 -> {
                val f = target as ContactsListFragment
                // The event name comes from the contact type, so each kind of list reports its own
                // button press.
                f.analytics.trackEvent(f.contactType.ctaPressEventName)
                val cachedContacts = f.viewModel.model
                // A model already held by the view model is reused through Single.just; only when
                // it is null are the contacts loaded for this profile and type.
                val contacts = cachedContacts?.let { Single.just(it) }
                    ?: f.viewModel.loadContacts(f.profileId, f.contactType)
                // ContactsLimitConsumer receives the list either way, whether it was cached or
                // freshly loaded.
                f.disposables.add(
                    contacts
                        .observeOn(f.schedulerProvider.mainThreadScheduler())
                        .subscribeOn(f.schedulerProvider.ioScheduler())
                        .subscribe(ContactsLimitConsumer(f))
                )
            }
            5 -> {
                val f = target as FeaturePhoneEditFragment
                // Cases 5, 6 and 7 share this shape: the avatar chooser opens with the current
                // avatar as EXTRA_AVATAR, and the chosen one comes back through the fragment's
                // activityResultLauncher.
                val intent = Intent(f.activity, ChooseAvatarActivity::class.java)
                intent.putExtra("EXTRA_AVATAR", f.avatar)
                f.activityResultLauncher.launch(intent)
            }
            6 -> {
                val f = target as EditTrackerFragment
                val intent = Intent(f.activity, ChooseAvatarActivity::class.java)
                // This case reads selectedAvatar instead of avatar.
                intent.putExtra("EXTRA_AVATAR", f.selectedAvatar)
                f.activityResultLauncher.launch(intent)
            }
            7 -> {
                val f = target as EditWearableDeviceFragment
                val intent = Intent(f.activity, ChooseAvatarActivity::class.java)
                intent.putExtra("EXTRA_AVATAR", f.avatar)
                f.activityResultLauncher.launch(intent)
            }
            8 -> {
                val f = target as ProfileSettingsFragment
                // Without a listener the click does nothing.
                f.listener?.onEditClicked()
            }
            9 -> {
                val f = target as TimePickerView
                // Each click flips the expanded state, so two clicks restore it.
                f.setExpanded(!f.isExpanded())
            }
            // This case only ever turns repeat mode on; it does not toggle.
            10 -> {
                (target as ProfileFragment).setRepeatMode(true)
            }
            11 -> {
                val f = target as AlertListDefault
                val alertListAdapter = f.listAdapter
                // The checkbox acts as select-all: its checked state is copied to every item in
                // the adapter's current list.
                val isSelected = (f.binding!!.view as android.widget.CheckBox).isChecked
                val iterator = alertListAdapter.currentList.iterator()
                var index = 0
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    // Only rows whose state actually changes are notified, e.g. states [true,
                    // false, true] with the box checked notify index 1 alone.
                    if (item.checked != isSelected) {
                        item.checked = isSelected
                        alertListAdapter.notifyItemChanged(index)
                    }
                    // The index is advanced for every item, so it stays equal to the adapter
                    // position of the item under the iterator.
                    index++
                }
                // The selection is updated once, after all rows are set, rather than once per row.
                f.updateSelectedProfiles()
            }
            12 -> {
                val f = target as MessagingFragment
                when (f.inputMode) {
                    InputMode.TEXT -> {
                        // The send button is disabled at once to stop a double send; every failing
                        // branch below enables it again, while the success path leaves it
                        // disabled.
                        view.isEnabled = false
                        val text = StringHelpers.textOf(f.binding.button as android.widget.EditText)
                        val validator = f.voiceMessageManager
                        val ownerId = f.deviceUdid
                        // The contact check comes first, so a missing contact is reported even
                        // when the text is also too long.
                        val validationResult = if (validator.contactStore.hasContact(ownerId)) {
                            // A text exactly at the limit is accepted, e.g. with a maximum of 160,
                            // 160 characters give VALIDATION_OK and 161 give MESSAGE_TOO_LONG.
                            if (validator.getMaxMessageLength(ownerId) >= text.length) {
                                SendResult.VALIDATION_OK
                            } else {
                                SendResult.MESSAGE_TOO_LONG
                            }
                        } else {
                            SendResult.CONTACT_NOT_ADDED_ERROR
                        }
                        Timber.d("message validation status: %s", validationResult)
                        when (validationResult) {
                            SendResult.VALIDATION_OK -> {
                                f.isRecording = true
                                f.sendMessage(text, PayloadType.Text)
                            }
                            SendResult.CONTACT_NOT_ADDED_ERROR -> {
                                // The error text names the device the message was meant for.
                                f.queryByName(f.getString(StringIds.message_contact_not_set, f.voiceMessageManager.getDeviceName(f.deviceUdid)))
                                view.isEnabled = true
                            }
                            SendResult.MESSAGE_TOO_LONG -> {
                                // The error text states the maximum length for this device.
                                f.queryByName(f.getString(StringIds.messaging_text_message_too_long, f.voiceMessageManager.getMaxMessageLength(f.deviceUdid)))
                                view.isEnabled = true
                            }
                            else -> {
                                view.isEnabled = true
                            }
                        }
                    }
                    InputMode.VOICE -> {
                        // Voice mode only shows the second button; no validation runs on this
                        // path.
                        f.binding.button2.visibility = View.VISIBLE
                    }
                    else -> {
                    }
                }
            }
            13 -> {
                val holder = target as VoiceMessageViewHolder
                val messagePlaybackCallback = holder.clickListener
                val fileName = holder.voiceMessage.fileName
                // The holder's adapter position is compared with the adapter's playingPosition to
                // tell whether this row is the one that is playing.
                val viewHolderPosition = holder.getAdapterPosition()
                val clickListener = messagePlaybackCallback as PlaybackClickCallback
                Timber.d("onPlayClicked($fileName)")
                val adapter = clickListener.outer
                val playingPosition = adapter.playingPosition
                // A click on the row that is already playing pauses it and keeps playingPosition,
                // so the next click on it resumes.
                if (viewHolderPosition == playingPosition && adapter.isPlaying) {
                    adapter.player.pause()
                    clickListener.outer.isPlaying = false
                } else {
                    // When another row is clicked, the player is stopped and the old row's
                    // progress is reset to 0; that row is then notified twice, with payloads 1 and
                    // 2.
                    if (viewHolderPosition != playingPosition) {
                        adapter.player.stop()
                        val stopped = clickListener.outer
                        stopped.isPlaying = false
                        stopped.playbackProgress = 0
                        stopped.notifyItemChanged(stopped.playingPosition, 1)
                        val previous = clickListener.outer
                        previous.notifyItemChanged(previous.playingPosition, 2)
                    }
                    val current = clickListener.outer
                    val player = current.player
                    // The file is read from the app's private voicemessages folder, e.g. file name
                    // msg1 gives "<filesDir>/voicemessages/msg1".
                    val filePath = current.context.filesDir.absoluteFile.toString() + "/voicemessages/" + fileName
                    Timber.d("play($filePath)")
                    // started turns false only when setDataSource or prepare throws an
                    // IOException.
                    var started = true
                    val mediaPlayer = player.getMediaPlayer()
                    // The labeled run lets the catch leave playback setup with return@playback
                    // while the rest of onClick still runs.
                    run playback@{
                        if (mediaPlayer != null) {
                            // A paused player resumes from its current position, and the progress
                            // runnable is posted again.
                            if (player.isPaused) {
                                mediaPlayer.start()
                                player.progressStep?.let { player.handler.postDelayed(player.progressRunnable, it) }
                                player.isPaused = false
                                Timber.d("resume currently paused item: null")
                            } else {
                                if (mediaPlayer.isPlaying) {
                                    // A player that is playing but not marked as paused throws
                                    // instead of loading a second file over the first.
                                    throw IllegalStateException("Stop currently playing sound before starting new")
                                }
                                try {
                                    mediaPlayer.setDataSource(filePath)
                                    mediaPlayer.prepare()
                                } catch (e: IOException) {
                                    Timber.e("Failed to play file: $e")
                                    (player.callback as PlaybackNoOpCallback).onPlaybackFailed()
                                    started = false
                                    return@playback
                                }
                                player.duration = mediaPlayer.duration
                                // The progress step is one percent of the duration, e.g. a 30000
                                // ms clip gives 300 ms steps, so the progress runnable runs about
                                // 100 times.
                                player.progressStep = player.duration / 100L
                                player.isPaused = false
                                mediaPlayer.start()
                                Timber.d("Start playing file $filePath")
                                // The completion listener gets the path, the wrapper and the media
                                // player, so it can act on this file when it ends.
                                mediaPlayer.setOnCompletionListener(PlaybackCompletionListener(filePath, player, mediaPlayer))
                                player.progressStep?.let { player.handler.postDelayed(player.progressRunnable, it) }
                            }
                        }
                    }
                    // isPlaying follows the actual outcome, so a file that failed to load does not
                    // show as playing.
                    current.isPlaying = started
                    clickListener.outer.playingPosition = viewHolderPosition
                }
                val updated = clickListener.outer
                // The current row is redrawn with payload 2 after every click; on a pause,
                // playingPosition is unchanged, so it is the same row.
                updated.notifyItemChanged(updated.playingPosition, 2)
            }
            14 -> {
                val f = target as LocationPermissionDialogFragment
                // The dialog is dismissed before the event is tracked and the listener is called.
                f.dismiss()
                f.analytics.trackEvent("LocationPermissionEnableLaterBtn", f.buildEventProperties())
                f.actionListener?.onAction()
            }
            15 -> {
                val f = target as PhoneNumberFragment
                f.phoneNumberHelper.displayNumber(null)
            }
            16 -> {
                val f = target as ProfileCreateFragment
                f.updateProfileImageDialogHelper.showImageOptions(ProfileCreateAction(f, 0), SafeZonePermissionAction(f, 1), ProfileCreateAction(f, 1))
            }
            17 -> {
                val f = target as SharedSecretPairingFragment
                // The event carries the device type as text under the DeviceType key.
                val event = AnalyticsEvent2(13)
                event.put("DeviceType", f.deviceType.toString())
                f.analytics.trackEvent("PairDeviceScanBtn", event)
                val presenter = f.presenter4
                // The camera permission comes first; a grant opens the scanner.
                f.disposables.add(
                    presenter.permissionView.requestCamera(presenter.permissionsProvider.get())
                        .subscribe(ProvisionResultConsumer(f, 1), RxErrorHandler.HANDLER_1)
                )
            }
            18 -> {
                val f = target as ParentalConsentFragment
                f.analytics.trackEvent("ParentalControlConsentDeclinedBtn")
                // The decline screen gets an empty argument bundle; requireActivity throws if the
                // fragment is already detached.
                val fragment = ParentalConsentDeclineFragment().apply { arguments = Bundle() }
                FragmentNavigator(f.requireActivity()).replaceWithAnimation(fragment, TransitionType.SLIDE_HORIZONTAL)
            }
            19 -> {
                (target as SharedSecretStartFragment).openShop()
            }
            20 -> {
                val f = target as AddDeviceFragment
                val provisionDependencies = f.presenter6
                // The device is added first; the avatar and name update runs only after that
                // completes, so a failed add skips it and goes to AddDeviceConsumer(f, 1).
                val addDevice = provisionDependencies.provisionService.addDevice(f.provisionName)
                    .subscribeOn(provisionDependencies.profileService.ioScheduler())
                    .observeOn(provisionDependencies.profileService.mainThreadScheduler())
                    .doOnSubscribe(AddDeviceConsumer(f, 0))
                val dependencies = f.presenter6
                // The device name is read at click time, so edits made while the request runs are
                // not included.
                val deviceName = StringHelpers.textOf(f.binding.inputView as android.widget.EditText)
                // Uploads the avatar (falling back to an empty file URL) and then updates the device name
                val updateDevice = Single.fromCallable(AvatarFileCallable(f.glide, f.avatar, 2))
                    .flatMap(AvatarUploadFunction(dependencies, 1))
                    .onErrorReturnItem(FileUrl())
                    .flatMapCompletable(UpdateDeviceFunction(dependencies, deviceName, 0))
                    .subscribeOn(dependencies.profileService.ioScheduler())
                    .observeOn(dependencies.profileService.mainThreadScheduler())
                // Success goes to DispatchRunnable(f, 20); errors from the add or the update go to
                // AddDeviceConsumer(f, 1).
                f.disposables.add(
                    addDevice.andThen(updateDevice)
                        .subscribe(DispatchRunnable(f, 20), AddDeviceConsumer(f, 1))
                )
            }
            21 -> {
                val f = target as DeviceListProvisionFragment
                // A null or empty URL ignores the click.
                if (!TextUtils.isEmpty(f.manufacturerUrl)) {
                    val i = Intent("android.intent.action.VIEW", Uri.parse(f.manufacturerUrl))
                    // The browser intent starts only when the fragment is attached and some app
                    // can handle VIEW for that URL, which avoids an ActivityNotFoundException.
                    if (f.activity != null && i.resolveActivity(f.activity!!.packageManager) != null) {
                        f.startActivity(i)
                    }
                }
            }
            22 -> {
                val f = target as UsernamePasswordProvisionFragment
                if (!TextUtils.isEmpty(f.manufacturerUrl)) {
                    // Unlike case 21, opening the URL is left to the fragment's openUrl.
                    f.openUrl(f.manufacturerUrl)
                }
            }
            23 -> {
                val f = target as AddQuestFragment
                // Loading is shown before the quest is changed, and it covers the whole save.
                f.setLoading(true)
                if (!f.isEditing()) {
                    val quest = f.quest
                    f.viewModel
                    // A new quest takes its id from the current time in milliseconds, written as a
                    // decimal string.
                    quest.id = System.currentTimeMillis().toString()
                } else if (f.quest.currentStars.toInt() == f.starsNumberPicker.value) {
                    f.quest.completed = true
                }
                // Title and reward are trimmed and written, along with the star total, before
                // saving, so the saved quest matches the form.
                f.quest.title = f.questDescription.text.toString().trim()
                f.quest.reward = f.questRewardDescription.text.toString().trim()
                f.quest.totalStars = f.starsNumberPicker.value
                // Success goes to DispatchRunnable(f, 21) and errors to QuestLoadErrorConsumer.
                f.disposables.add(
                    f.viewModel.saveQuest(f.udid, f.quest)
                        .observeOn(f.schedulerProvider.mainThreadScheduler())
                        .subscribeOn(f.schedulerProvider.ioScheduler())
                        .subscribe(DispatchRunnable(f, 21), QuestLoadErrorConsumer<Any>(f))
                )
            }
            24 -> {
                val f = target as QuestsFragment
                val analyticsTracker = f.analyticsTracker
                analyticsTracker.trackEvent("QuestAddBtn")
                val viewModel = f.viewModel
                val udid = f.udid
                val data = viewModel.getDeviceData(udid).quests
                // Only quests not yet completed count toward the limit, e.g. with a maximum of 10,
                // nine open quests still allow adding one more.
                val uncompletedQuestsCount = data.filterValues { !it.completed }.size
                // The device is cast to WearableSubDevice to read its quest limit; any other
                // device type throws here.
                val device = viewModel.deviceService.get(udid).getData(SingleDeviceData::class.java).getDevice()
                if (uncompletedQuestsCount < (device as WearableSubDevice).getMaxNumberOfQuests()) {
                    // AddQuestFragment receives the device udid as EXTRA_DEVICE_UDID, with no
                    // transition animation.
                    val fragment = AddQuestFragment().apply { arguments = Bundle().apply { putString("EXTRA_DEVICE_UDID", f.udid) } }
                    f.activity?.also { FragmentNavigator(it, ViewIds.fragment_container).replaceWithAnimation(fragment, TransitionType.NONE) }
                } else {
                    // At the limit, the reminder limit dialog is shown instead of the add screen.
                    f.queryWithTransform(ReminderLimitDialog)
                }
            }
            25 -> {
                (target as DashboardListViewHolder.MoreClickListener?)?.let { (it as ChildDashboardFragment).onMoreClicked() }
            }
            26 -> {
                (target as InfoCardViewHolder.CheckInClickListener?)?.let {
                    val dashboard = it as ChildDashboardFragment
                    dashboard.analytics.trackEvent("CheckInIcon")
                    dashboard.disposables.add(
                        dashboard.dashboardViewModel.profileAsync
                            .subscribeOn(dashboard.schedulerProvider.ioScheduler())
                            .observeOn(dashboard.schedulerProvider.mainThreadScheduler())
                            .subscribe(DashboardConsumer(dashboard, 2), ErrorConsumers.LOG_ERROR)
                    )
                }
            }
            27 -> {
                (target as RenleTraCard).listener?.also { (it as ChildDashboardFragment).analytics.trackEvent("UsageDashboardBtn") }
            }
            28 -> {
                (target as MapCard).mapHost?.also { map ->
                    val child = map as ChildDashboardFragment
                    child.analytics.trackEvent("FamilyMapBtn")
                    // The family map opens only while the dashboard still has an activity; the
                    // event is tracked either way.
                    if (child.activity != null) {
                        val maps = Intent(child.activity, ChildFamilyMapActivity::class.java)
                        child.startActivity(maps)
                    }
                }
            }
            else -> {
                (target as RewardsDashboardViewHolder).listener?.also { (it as ChildDashboardFragment).analytics.trackEvent("RewardsDashboardBtn") }
            }
        }
    }
}

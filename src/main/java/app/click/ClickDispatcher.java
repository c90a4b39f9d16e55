/*
 * A single click listener holds a selector integer and two captured objects, and on each click it
 * runs the handler that the selector picks, casting the two objects to the types that handler
 * expects. The constructor stores all three values once, and onClick reads them back on every
 * click; no handler shares state with another. Most list handlers read the holder's binding
 * adapter position, drop the click when it is RecyclerView.NO_POSITION (-1), and otherwise look up
 * the row in the adapter and hand it to the adapter's listener. The rest dismiss a Snackbar or
 * dialog, switch a map style, expand one of two time pickers, start activities, or start an
 * asynchronous preset-message request.
 */
package app.click;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.dallenia.safepath.family.core.activity.AboutActivity;
import com.dallenia.safepath.family.core.activity.account.AccountSettingsActivity;
import com.dallenia.safepath.family.core.activity.child.ChildProfileMapActivity;
import com.dallenia.safepath.family.core.activity.collision.CollisionActivity;
import com.dallenia.safepath.family.core.activity.homebase.HomeBaseIntroductionActivity;
import com.dallenia.safepath.family.core.activity.invite.InviteDevicesActivity;
import com.dallenia.safepath.family.core.activity.parentalcontrol.TimePickerView;
import com.dallenia.safepath.family.core.data.model.Contact;
import com.dallenia.safepath.family.core.data.model.Country;
import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.DeviceProvisionGroup;
import com.dallenia.safepath.family.core.data.model.HistoryItemEntry;
import com.dallenia.safepath.family.core.data.model.LegalDocumentType;
import com.dallenia.safepath.family.core.data.model.LinkedAccount;
import com.dallenia.safepath.family.core.data.model.PresetMessage;
import com.dallenia.safepath.family.core.data.model.Profile;
import com.dallenia.safepath.family.core.data.model.Quest;
import com.dallenia.safepath.family.core.data.model.QuietMode;
import com.dallenia.safepath.family.core.data.model.Reminder;
import com.dallenia.safepath.family.core.data.model.SubDevice;
import com.dallenia.safepath.family.core.data.model.TrackerProfile;
import com.dallenia.safepath.family.core.data.service.AppSettings;
import io.reactivex.rxjava3.functions.Function;

import account.settings.DisableHomeBaseDialog;

import analytics.AnalyticsEvent2;
import app.analytics.user.UploadListenerHub;
import app.collision.CollisionCallAdapter;
import app.common2.PhoneNumberInput;
import app.delta.UtilHelpers;
import app.devicedata.IdActionConsumer;
import app.family.ui.AlarmListAdapter;
import app.family.ui.AvatarAdapter;
import app.family.ui.ContactListAdapter;
import app.family.ui.ContactRankingAdapter;
import app.family.ui.ContactRankingModel;
import app.family.ui.CountryAdapter;
import app.family.ui.DeviceProvisionAdapter;
import app.family.ui.HistoryProfileFilterAdapter;
import app.family.ui.LinkedAccountsAdapter;
import app.family.ui.PresetMessagesAdapter;
import app.family.ui.QuestsAdapter;
import app.family.ui.QuietModeAdapter;
import app.family.ui.ReminderListAdapter;
import app.family.ui.ScheduledAlertAdapter;
import app.family.ui.SubDeviceAdapter;
import app.family.ui.TrackerProfileAdapter;
import app.family.wearable.EditTrackerFragment;
import app.history.HistoryItemListener;
import app.nornezo.NorneZoAdapter;
import app.nornezo.NorneZoListener;
import app.map2.MapController;
import app.map2.MapStyle;
import app.presets.PresetMessageRepository;
import app.presets.PresetMessagesFragment;
import app.presets.PresetPatchHandler;
import app.presets.PresetSaveHandler;
import app.provision.ui.AccountSelectionFragment;
import app.provision.ui.DeviceListProvisionFragment;
import app.reminders.RemindersFragment;
import app.resources4.StringIds;
import app.timelimits.adapter.RewardViewHolder;
import app.timelimits.adapter.TimeLimitViewHolder2;
import app.timelimits.adapter.UserLimitViewHolder;
import app.ui.clicks.AllTripsData;
import app.ui.clicks.TripViewHolder;
import countries.CountrySelectionHandler;
import dashboard.TripSummaryViewHolder;
import io.reactivex.rxjava3.core.Maybe;
import familyhistory.FamilyHistoryFragment;
import groupedlist.GroupedDevicesAdapter;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Callers must pass the two objects in the exact order the chosen case casts them; a wrong type or
 * order only surfaces as a ClassCastException when the view is clicked, not at construction.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Captured object whose type depends on the selector, e.g. a Snackbar for type 1, an
     * AboutActivity for type 2, or a MarkerListener for type 0.
     */
    public final Object first;
    /**
     * Second captured object, cast per case, e.g. the wrapped click listener for type 1 or the
     * AlertDialog to dismiss for type 0.
     */
    public final Object second;
    // Selects which of the click handlers below runs
    public final int type;

    /**
     * Runs exactly one handler per click and returns; every case ends in a return, so no case
     * falls through into the next.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        // Type 0 goes to the else branch at the bottom; types 1 through 28 each have a case, and
        // any other value, including negatives or 29 and above, reaches the default handler.
        if (i != 0) {
            // Only case 15 uses this, as the index of the previously selected profile row; it
            // starts at 0 because the search loop counts up from the first item.
            int i2 = 0;
            // Only case 21 uses this: it stays null when the row has no position and otherwise
            // holds the boxed position.
            Number obj = null;
            switch (i) {
                case 1:
                    BaseTransientBottomBar baseTransientBottomBar = (Snackbar) this.first;
                    View.OnClickListener onClickListener = (View.OnClickListener) this.second;
                    // The Snackbar is null-checked before the wrapped listener runs, so a null bar
                    // fails before any user action is performed.
                    Objects.requireNonNull(baseTransientBottomBar);
                    // The wrapped listener runs first and the bar is dismissed afterwards; if the
                    // listener throws, the Snackbar stays visible.
                    onClickListener.onClick(view);
                    baseTransientBottomBar.dismiss();
                    return;
                case 2:
                    AboutActivity aboutActivity = (AboutActivity) this.first;
                    List list = (List) this.second;
                    Objects.requireNonNull(aboutActivity);
                    // The privacy-policy document is picked out of the captured document list and
                    // its URL read before any event is tracked, so a failure here sends no
                    // analytics and opens nothing.
                    String url = aboutActivity.findDocument(list, LegalDocumentType.PrivacyPolicy).getUrl();
                    // The event is recorded only once a URL is in hand, just before the browser or
                    // viewer is opened.
                    aboutActivity.analytics.trackEvent("AboutPrivacyPolicyBtn");
                    aboutActivity.openUrl(url);
                    return;
                case 3:
                    AccountSettingsActivity accountSettingsActivity = (AccountSettingsActivity) this.first;
                    Profile profile = (Profile) this.second;
                    AccountSettingsActivity.Companion companion = AccountSettingsActivity.Companion;
                    UtilHelpers.checkNotNullParameter(accountSettingsActivity, "this$0");
                    UtilHelpers.checkNotNullParameter(profile, "$homeProfile");
                    // The captured home profile is passed to the dialog so the dialog acts on that
                    // profile rather than on whichever one is current when it is confirmed.
                    accountSettingsActivity.showDialog(new DisableHomeBaseDialog(accountSettingsActivity, profile));
                    return;
                case 4:
                    ChildProfileMapActivity childProfileMapActivity = (ChildProfileMapActivity) this.first;
                    ImageView imageView = (ImageView) this.second;
                    UtilHelpers.checkNotNullParameter(childProfileMapActivity, "this$0");
                    UtilHelpers.checkNotNullParameter(imageView, "$this_apply");
                    // The map controller may not exist yet; in that case the style is left alone
                    // but the button below is still disabled.
                    MapController mapController = childProfileMapActivity.profileDetailsMapManager.map;
                    if (mapController != null) {
                        // Two-way toggle: Streets becomes Hybrid, and every other style, including
                        // Hybrid, becomes Streets. For example a click while on Hybrid sets
                        // Streets, and the next click sets Hybrid again.
                        MapStyle style = mapController.getStyle();
                        MapStyle mapStyle = MapStyle.Streets;
                        if (style == mapStyle) {
                            mapStyle = MapStyle.Hybrid;
                        }
                        mapController.setStyle(mapStyle);
                    }
                    // The button is disabled after every click, whether or not a map was present,
                    // and an accessibility-focus event is sent so assistive services notice the
                    // state change.
                    imageView.setEnabled(false);
                    imageView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
                    return;
                case 5:
                    CollisionCallAdapter.CallViewHolder callViewHolder = (CollisionCallAdapter.CallViewHolder) this.first;
                    CollisionCallAdapter collisionCallAdapter = (CollisionCallAdapter) this.second;
                    UtilHelpers.checkNotNullParameter(callViewHolder, "$callViewHolder");
                    UtilHelpers.checkNotNullParameter(collisionCallAdapter, "this$0");
                    // A position of -1 means the holder is not bound to an adapter row (e.g.
                    // during removal), so the click is dropped rather than indexing the list.
                    int k = callViewHolder.getBindingAdapterPosition();
                    if (k != -1) {
                        // The phone number comes from the row at the clicked position in the
                        // adapter's current list, and the listener is always called with true from
                        // this handler.
                        collisionCallAdapter.getCallClickListener().onCallClick(collisionCallAdapter.getCurrentList().get(k).getPhoneNumber(), true);
                        return;
                    }
                    return;
                case 6:
                    CollisionActivity collisionActivity = (CollisionActivity) this.first;
                    String str = (String) this.second;
                    CollisionActivity.Companion companion2 = CollisionActivity.Companion;
                    UtilHelpers.checkNotNullParameter(collisionActivity, "this$0");
                    // The tap is tracked before the call is placed, so the event is recorded even
                    // if placing the call then fails.
                    collisionActivity.getAnalytics().trackEvent("CrashAlertCallEmergencyBtn");
                    collisionActivity.callPhone(str);
                    return;
                case 7:
                    TripViewHolder tripViewHolder = (TripViewHolder) this.first;
                    AllTripsData.Item item = (AllTripsData.Item) this.second;
                    UtilHelpers.checkNotNullParameter(tripViewHolder, "this$0");
                    UtilHelpers.checkNotNullParameter(item, "$item");
                    // Only the event inside the captured trip item is passed on, not the item
                    // itself.
                    tripViewHolder.onItemClick.invoke(item.getEvent());
                    return;
                case 8:
                    HomeBaseIntroductionActivity homeBaseIntroductionActivity = (HomeBaseIntroductionActivity) this.first;
                    Bundle bundle = (Bundle) this.second;
                    UtilHelpers.checkNotNullParameter(homeBaseIntroductionActivity, "this$0");
                    UtilHelpers.checkNotNullParameter(bundle, "$bundle");
                    // A null settings field is reported as an uninitialized property under the
                    // name given here, and no activity is started.
                    AppSettings appConfig = homeBaseIntroductionActivity.appSettings;
                    if (appConfig == null) {
                        UtilHelpers.throwUninitializedPropertyAccessException("clientConfigurationService");
                        throw null;
                    } else if (appConfig.isParentalConsentEnabled()) {
                        homeBaseIntroductionActivity.startActivityByTypeWithFlags(StringIds.ParentalConsentActivity, bundle, -1);
                        return;
                    } else {
                        // The event is tagged with ProfileType Home so the explanation tap is
                        // attributed to the home profile flow.
                        AnalyticsEvent2 analyticsEvent2 = new AnalyticsEvent2(13);
                        analyticsEvent2.put("ProfileType", "Home");
                        UploadListenerHub uploadListenerHub = homeBaseIntroductionActivity.analytics;
                        // If the analytics field is null, the event has been built but nothing is
                        // sent, and the next screen is not started because the
                        // uninitialized-property error is raised instead.
                        if (uploadListenerHub != null) {
                            uploadListenerHub.notifySuccess("ProfileExplanationBtn", analyticsEvent2);
                            homeBaseIntroductionActivity.startActivityByTypeWithFlags(StringIds.HomeBasePrepareCablesActivity, null, -1);
                            return;
                        }
                        UtilHelpers.throwUninitializedPropertyAccessException("analytics");
                        throw null;
                    }
                case 9:
                    TimePickerView timePickerView = (TimePickerView) this.first;
                    TimePickerView timePickerView2 = (TimePickerView) this.second;
                    UtilHelpers.checkNotNullParameter(timePickerView, "$view");
                    UtilHelpers.checkNotNullParameter(timePickerView2, "$secondView");
                    // Accordion behaviour for two pickers: a click on an expanded picker just
                    // collapses it, while a click on a collapsed picker expands it and collapses
                    // the other. For example, with A open and B closed, clicking B opens B and
                    // closes A.
                    if (timePickerView.isExpanded()) {
                        timePickerView.setExpanded(false);
                        return;
                    } else {
                        timePickerView.setExpanded(true);
                        timePickerView2.setExpanded(false);
                        return;
                    }
                case 10:
                    AlarmListAdapter.AlarmViewHolder alarmViewHolder = (AlarmListAdapter.AlarmViewHolder) this.first;
                    Map.Entry entry = (Map.Entry) this.second;
                    // Only the entry key, cast to String, identifies the alarm to delete; the
                    // entry's value is ignored by this handler.
                    alarmViewHolder.adapter.listener.deleteAlarm((String) entry.getKey());
                    return;
                case 11:
                    AvatarAdapter.AvatarViewHolder avatarViewHolder = (AvatarAdapter.AvatarViewHolder) this.first;
                    AvatarAdapter avatarAdapter = (AvatarAdapter) this.second;
                    UtilHelpers.checkNotNullParameter(avatarViewHolder, "$viewHolder");
                    UtilHelpers.checkNotNullParameter(avatarAdapter, "this$0");
                    // The position is read again after this check for use below; both reads happen
                    // in the same click, before any list change.
                    if (avatarViewHolder.getBindingAdapterPosition() != -1) {
                        int k2 = avatarViewHolder.getBindingAdapterPosition();
                        // The old selectedIndex is passed to notifyItemChanged before it is overwritten, then the
                        // clicked position. Swapping these steps would lose the old row.
                        avatarAdapter.notifyItemChanged(avatarAdapter.selectedIndex);
                        avatarAdapter.notifyItemChanged(k2);
                        avatarAdapter.selectedIndex = k2;
                        AvatarAdapter.AvatarClickListener avatarClickListener = avatarAdapter.listener;
                        // Selection state and row redraws are updated even when no listener is
                        // set; the listener only receives the avatar at the clicked position.
                        if (avatarClickListener != null) {
                            avatarClickListener.onAvatarClick(avatarAdapter.getCurrentList().get(k2));
                            return;
                        }
                        return;
                    }
                    return;
                case 12:
                    ContactListAdapter contactListAdapter = (ContactListAdapter) this.first;
                    ContactListAdapter.ContactViewHolder contactViewHolder = (ContactListAdapter.ContactViewHolder) this.second;
                    UtilHelpers.checkNotNullParameter(contactListAdapter, "this$0");
                    UtilHelpers.checkNotNullParameter(contactViewHolder, "$viewHolder");
                    // The contact is resolved from the holder; a null result means the row no
                    // longer maps to a contact and the click is ignored.
                    Contact contact = contactListAdapter.contactAt(contactViewHolder);
                    // Calling is offered only when the adapter's profile type is adult; for any
                    // other profile type the tap does nothing.
                    if (contact != null && contactListAdapter.getProfileType().isAdult()) {
                        ContactListAdapter.ContactClickListener contactClickListener = contactListAdapter.contactClickListener;
                        String id = contact.getId();
                        UtilHelpers.checkNotNullExpressionValue(id, "contact.id");
                        contactClickListener.onCallContact(id);
                        return;
                    }
                    return;
                case 13:
                    ContactRankingAdapter.RankingViewHolder rankingViewHolder = (ContactRankingAdapter.RankingViewHolder) this.first;
                    ContactRankingAdapter contactRankingAdapter = (ContactRankingAdapter) this.second;
                    UtilHelpers.checkNotNullParameter(rankingViewHolder, "this$0");
                    UtilHelpers.checkNotNullParameter(contactRankingAdapter, "this$1");
                    int k3 = rankingViewHolder.getBindingAdapterPosition();
                    if (k3 != -1) {
                        ContactRankingAdapter.RankingClickListener rankingClickListener = contactRankingAdapter.clickListener;
                        // The row model comes from the adapter's current list at the clicked
                        // position and is cast to ContactRankingModel before being passed on.
                        Object obj2 = contactRankingAdapter.getCurrentList().get(k3);
                        UtilHelpers.checkNotNullExpressionValue(obj2, "currentList[position]");
                        rankingClickListener.onRankingClick((ContactRankingModel) obj2);
                        return;
                    }
                    return;
                case 14:
                    CountryAdapter.CountryViewHolder countryViewHolder = (CountryAdapter.CountryViewHolder) this.first;
                    CountryAdapter countryAdapter = (CountryAdapter) this.second;
                    UtilHelpers.checkNotNullParameter(countryViewHolder, "$countryViewHolder");
                    UtilHelpers.checkNotNullParameter(countryAdapter, "this$0");
                    int k4 = countryViewHolder.getBindingAdapterPosition();
                    if (k4 != -1) {
                        CountryAdapter.CountryListener countryListener = countryAdapter.listener;
                        // The listener is known here to be a CountrySelectionHandler, whose phone
                        // input field receives the chosen country directly.
                        if (countryListener != null) {
                            Country country = (Country) countryAdapter.getCurrentList().get(k4);
                            ((PhoneNumberInput) ((CountrySelectionHandler) countryListener).phoneNumberInput).setCountry(country);
                        }
                        // The selection popup is dismissed after any valid row tap, even when no
                        // listener is set, but not when the position is -1.
                        countryAdapter.selectionCallback.dismiss();
                        return;
                    }
                    return;
                case 15:
                    HistoryProfileFilterAdapter.HistoryFilterViewHolder historyFilterViewHolder = (HistoryProfileFilterAdapter.HistoryFilterViewHolder) this.first;
                    HistoryProfileFilterAdapter historyProfileFilterAdapter = (HistoryProfileFilterAdapter) this.second;
                    UtilHelpers.checkNotNullParameter(historyFilterViewHolder, "$viewHolder");
                    UtilHelpers.checkNotNullParameter(historyProfileFilterAdapter, "this$0");
                    int k5 = historyFilterViewHolder.getBindingAdapterPosition();
                    if (k5 != -1) {
                        // The clicked profile is read before the search below, which scans the
                        // whole list for the row of the current selection.
                        Profile profile2 = historyProfileFilterAdapter.getCurrentList().get(k5).getProfile();
                        List<HistoryProfileFilterAdapter.HistoryProfileItem> currentList = historyProfileFilterAdapter.getCurrentList();
                        UtilHelpers.checkNotNullExpressionValue(currentList, "currentList");
                        Iterator<HistoryProfileFilterAdapter.HistoryProfileItem> it = currentList.iterator();
                        // Position of the currently selected profile, or -1 when it is not listed
                        while (true) {
                            if (!it.hasNext()) {
                                i2 = -1;
                                break;
                            }
                            Long id2 = it.next().getProfile().getId();
                            long selected = historyProfileFilterAdapter.selectedProfileId;
                            if (id2 != null && id2.longValue() == selected) {
                                break;
                            }
                            i2++;
                        }
                        // Clicking the row that is already selected does nothing. Example:
                        // selected id 5 in rows with ids [3, 5, 7]; tapping index 2 (id 7) finds
                        // the old row at 1, sets the selection to 7, redraws rows 1 and 2, and
                        // reloads history.
                        long j = historyProfileFilterAdapter.selectedProfileId;
                        Long id3 = profile2.getId();
                        // A clicked profile with a null id never equals the stored selection, so
                        // it takes the update branch.
                        if (id3 == null || j != id3.longValue()) {
                            Number id4 = profile2.getId();
                            UtilHelpers.checkNotNullExpressionValue(id4, "profile.id");
                            historyProfileFilterAdapter.selectedProfileId = id4.longValue();
                            // When the old selection is not in the list, only the newly clicked
                            // row is redrawn.
                            if (i2 != -1) {
                                historyProfileFilterAdapter.notifyItemChanged(i2);
                            }
                            historyProfileFilterAdapter.notifyItemChanged(k5);
                            historyProfileFilterAdapter.getAnalytics().trackEvent("TimelineFilter");
                            ((FamilyHistoryFragment) historyProfileFilterAdapter.getHost()).loadHistory(profile2, true);
                            return;
                        }
                        return;
                    }
                    return;
                case 16:
                    DeviceProvisionAdapter deviceProvisionAdapter = (DeviceProvisionAdapter) this.first;
                    DeviceProvisionAdapter.DeviceViewHolder deviceViewHolder = (DeviceProvisionAdapter.DeviceViewHolder) this.second;
                    // The adapter is null-checked before reading the holder's position; the holder
                    // itself is not checked.
                    Objects.requireNonNull(deviceProvisionAdapter);
                    int k6 = deviceViewHolder.getBindingAdapterPosition();
                    if (k6 != -1) {
                        DeviceProvisionAdapter.GroupClickListener groupClickListener = deviceProvisionAdapter.listener;
                        // Groups are read from the adapter's own groups list by position, not from
                        // a diffed current list.
                        DeviceProvisionGroup deviceProvisionGroup = deviceProvisionAdapter.groups.get(k6);
                        // The listener is cast to InviteDevicesActivity, so this handler requires
                        // that activity to be the registered listener.
                        InviteDevicesActivity inviteDevicesActivity = (InviteDevicesActivity) groupClickListener;
                        // The options menu is invalidated before the group is shown, so the menu
                        // is rebuilt for the newly shown group.
                        inviteDevicesActivity.invalidateOptionsMenu();
                        inviteDevicesActivity.showGroup(deviceProvisionGroup, false);
                        return;
                    }
                    return;
                case 17:
                    PresetMessagesAdapter.MessageViewHolder messageViewHolder = (PresetMessagesAdapter.MessageViewHolder) this.first;
                    PresetMessage presetMessage = (PresetMessage) this.second;
                    PresetMessagesFragment presetMessagesFragment = (PresetMessagesFragment) messageViewHolder.adapter.listener;
                    // When the item count is 1 or less, no update is sent and the last-preset error string is
                    // shown instead.
                    if (presetMessagesFragment.adapter.getItemCount() > 1) {
                        // Loading is switched on before the request starts; the success and error
                        // handlers below receive the fragment and can end it.
                        presetMessagesFragment.setLoading(true);
                        io.reactivex.rxjava3.disposables.CompositeDisposable disposables = presetMessagesFragment.disposables;
                        PresetMessageRepository presetMessageRepository = presetMessagesFragment.repository;
                        String str2 = presetMessagesFragment.deviceUdid;
                        String presetId = presetMessage.getId();
                        // The fragment's device udid selects the device, and the consumer is built
                        // from the tapped preset's id and the constant 1.
                        Maybe source = presetMessageRepository.devices.observeDevice(str2, new IdActionConsumer(presetId, 1));
                        Function resultMapper2 = PresetMessageRepository.PRESET_MESSAGES;
                        Objects.requireNonNull(source);
                        // The device result is mapped through PRESET_MESSAGES, the work runs on
                        // the fragment's work scheduler, and results are delivered on its result
                        // scheduler.
                        Maybe scheduled = new io.reactivex.rxjava3.internal.operators.maybe.MaybeMap<>(source, resultMapper2).subscribeOn(presetMessagesFragment.scheduler.workScheduler()).observeOn(presetMessagesFragment.scheduler.resultScheduler());
                        PresetPatchHandler presetPatchHandler = new PresetPatchHandler(presetMessagesFragment, 0);
                        PresetSaveHandler presetSaveHandler = new PresetSaveHandler(presetMessagesFragment, 1);
                        io.reactivex.rxjava3.functions.Action completeAction = io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION;
                        // Success goes to PresetPatchHandler, errors go to PresetSaveHandler, and
                        // completion without a value runs the empty action, so an empty result
                        // leaves loading as it was.
                        io.reactivex.rxjava3.internal.operators.maybe.MaybeCallbackObserver observer = new io.reactivex.rxjava3.internal.operators.maybe.MaybeCallbackObserver<>(presetPatchHandler, presetSaveHandler, completeAction);
                        scheduled.subscribe(observer);
                        // The observer is added to the fragment's composite, so clearing or
                        // disposing that composite cancels a request still in flight.
                        disposables.add(observer);
                        return;
                    }
                    presetMessagesFragment.showError(presetMessagesFragment.getResources().getString(StringIds.preset_messages_last_preset_message_error));
                    return;
                case 18:
                    QuestsAdapter questsAdapter = (QuestsAdapter) this.first;
                    Quest quest = (Quest) this.second;
                    UtilHelpers.checkNotNullParameter(questsAdapter, "this$0");
                    UtilHelpers.checkNotNullParameter(quest, "$quest");
                    QuestsAdapter.QuestActionListener questActionListener = questsAdapter.listener;
                    // With no listener attached, tapping a quest does nothing; otherwise only the
                    // quest id is passed on.
                    if (questActionListener != null) {
                        questActionListener.onQuestSelected(quest.getId());
                        return;
                    }
                    return;
                case 19:
                    QuietModeAdapter quietModeAdapter = (QuietModeAdapter) this.first;
                    QuietModeAdapter.QuietModeViewHolder quietModeViewHolder = (QuietModeAdapter.QuietModeViewHolder) this.second;
                    UtilHelpers.checkNotNullParameter(quietModeAdapter, "this$0");
                    UtilHelpers.checkNotNullParameter(quietModeViewHolder, "$viewHolder");
                    // The entry is resolved from the holder; a null entry means no matching quiet
                    // mode and the tap is ignored.
                    Map.Entry<String, QuietMode> findEntry = quietModeAdapter.findEntry(quietModeViewHolder);
                    if (findEntry != null) {
                        // Only the map key of the entry is reported, not the QuietMode value.
                        quietModeAdapter.getListener().onQuietModeClicked(findEntry.getKey());
                        return;
                    }
                    return;
                case 20:
                    ReminderListAdapter.ReminderViewHolder reminderViewHolder = (ReminderListAdapter.ReminderViewHolder) this.first;
                    Reminder reminder = (Reminder) this.second;
                    SwitchCompat switchCompat = reminderViewHolder.toggleSwitch;
                    // The whole row acts as the toggle: the switch is flipped here by code, and
                    // its new state is read back below. Example: an unchecked switch becomes
                    // checked and true is reported.
                    switchCompat.setChecked(!switchCompat.isChecked());
                    ReminderListAdapter.ReminderActionListener reminderActionListener = reminderViewHolder.adapter.listener;
                    boolean isChecked = reminderViewHolder.toggleSwitch.isChecked();
                    ((RemindersFragment) reminderActionListener).onReminderStateChanged(reminder, isChecked);
                    return;
                case 21:
                    ScheduledAlertAdapter scheduledAlertAdapter = (ScheduledAlertAdapter) this.first;
                    ScheduledAlertAdapter.ScheduledAlertViewHolder scheduledAlertViewHolder = (ScheduledAlertAdapter.ScheduledAlertViewHolder) this.second;
                    UtilHelpers.checkNotNullParameter(scheduledAlertAdapter, "this$0");
                    UtilHelpers.checkNotNullParameter(scheduledAlertViewHolder, "$viewHolder");
                    // The position is boxed into obj only when it is valid; a null obj then means
                    // the click is dropped.
                    if (scheduledAlertViewHolder.getBindingAdapterPosition() != -1) {
                        obj = scheduledAlertViewHolder.getBindingAdapterPosition();
                    }
                    if (obj != null) {
                        // The row at that position supplies the scheduled alert, and only that
                        // alert's id is reported.
                        scheduledAlertAdapter.listener.onScheduledAlertClicked(scheduledAlertAdapter.getCurrentList().get(obj.intValue()).getScheduledAlert().getId());
                        return;
                    }
                    return;
                case 22:
                    TrackerProfileAdapter trackerProfileAdapter = (TrackerProfileAdapter) this.first;
                    TrackerProfileAdapter.TrackerProfileViewHolder trackerProfileViewHolder = (TrackerProfileAdapter.TrackerProfileViewHolder) this.second;
                    // The adapter is null-checked, then the profile is read from its own profiles
                    // list at the clicked position.
                    Objects.requireNonNull(trackerProfileAdapter);
                    int k8 = trackerProfileViewHolder.getBindingAdapterPosition();
                    if (k8 != -1) {
                        TrackerProfile trackerProfile = trackerProfileAdapter.profiles.get(k8);
                        // Without a listener nothing changes: the selected profile, the row
                        // redraws and the analytics below are all skipped.
                        if (trackerProfileAdapter.listener != null) {
                            // The old selection's index is taken before the field is overwritten;
                            // afterwards indexOf would find the new profile instead.
                            int indexOf = trackerProfileAdapter.profiles.indexOf(trackerProfileAdapter.selectedProfile);
                            trackerProfileAdapter.selectedProfile = trackerProfile;
                            trackerProfileAdapter.notifyItemChanged(indexOf);
                            trackerProfileAdapter.notifyItemChanged(k8);
                            // The event carries the chosen profile's id and is sent through the
                            // adapter's featureFlags field.
                            AnalyticsEvent2 analyticsEvent22 = new AnalyticsEvent2(13);
                            analyticsEvent22.put("Profile", trackerProfile.getId());
                            trackerProfileAdapter.featureFlags.notifySuccess("SelectTrackerProfile", analyticsEvent22);
                            ((EditTrackerFragment) trackerProfileAdapter.listener).selectProfile(trackerProfile, false);
                            return;
                        }
                        return;
                    }
                    return;
                case 23:
                    LinkedAccountsAdapter.AccountViewHolder accountViewHolder = (LinkedAccountsAdapter.AccountViewHolder) this.first;
                    LinkedAccount linkedAccount = (LinkedAccount) this.second;
                    ((AccountSelectionFragment) accountViewHolder.adapter.listener).listener3.onAccountSelected(linkedAccount.getId());
                    return;
                case 24:
                    SubDeviceAdapter subDeviceAdapter = (SubDeviceAdapter) this.first;
                    SubDeviceAdapter.SubDeviceViewHolder subDeviceViewHolder = (SubDeviceAdapter.SubDeviceViewHolder) this.second;
                    Objects.requireNonNull(subDeviceAdapter);
                    int k9 = subDeviceViewHolder.getBindingAdapterPosition();
                    if (k9 != -1) {
                        SubDeviceAdapter.SubDeviceClickListener subDeviceClickListener = subDeviceAdapter.listener;
                        // The sub-device comes from the adapter's devices list at the clicked
                        // position and is forwarded through the fragment's callbacks.
                        SubDevice subDevice = subDeviceAdapter.devices.get(k9);
                        ((DeviceListProvisionFragment) subDeviceClickListener).callbacks.onSubDeviceSelected(subDevice);
                        return;
                    }
                    return;
                case 25:
                    GroupedDevicesAdapter.DeviceViewHolder deviceViewHolder2 = (GroupedDevicesAdapter.DeviceViewHolder) this.first;
                    GroupedDevicesAdapter groupedDevicesAdapter = (GroupedDevicesAdapter) this.second;
                    UtilHelpers.checkNotNullParameter(deviceViewHolder2, "$viewHolder");
                    UtilHelpers.checkNotNullParameter(groupedDevicesAdapter, "this$0");
                    int k10 = deviceViewHolder2.getBindingAdapterPosition();
                    if (k10 != -1) {
                        GroupedDevicesAdapter.DeviceClickListener deviceClickListener = groupedDevicesAdapter.listener;
                        // A null listener makes a valid tap a no-op; the row is looked up only
                        // when someone will receive it.
                        if (deviceClickListener != null) {
                            // The row object is taken from the current list and cast to Device
                            // before being passed on.
                            Object obj3 = groupedDevicesAdapter.getCurrentList().get(k10);
                            UtilHelpers.checkNotNullExpressionValue(obj3, "currentList[position]");
                            deviceClickListener.onDeviceClick((Device) obj3);
                            return;
                        }
                        return;
                    }
                    return;
                case 26:
                    NorneZoAdapter norneZoAdapter = (NorneZoAdapter) this.first;
                    NorneZoAdapter.ItemViewHolder itemViewHolder = (NorneZoAdapter.ItemViewHolder) this.second;
                    UtilHelpers.checkNotNullParameter(norneZoAdapter, "this$0");
                    UtilHelpers.checkNotNullParameter(itemViewHolder, "$viewHolder");
                    NorneZoListener norneZoListener = norneZoAdapter.listener;
                    // This guard checks for a non-negative position rather than for -1 alone. The position
                    // is read a second time for the list lookup.
                    if (norneZoListener != null && itemViewHolder.getBindingAdapterPosition() >= 0) {
                        // The row is cast to the adapter's ListItem type before the listener
                        // receives it.
                        Object obj4 = norneZoAdapter.getCurrentList().get(itemViewHolder.getBindingAdapterPosition());
                        UtilHelpers.checkNotNullExpressionValue(obj4, "currentList[viewHolder.adapterPosition]");
                        norneZoListener.onItemSelected((NorneZoAdapter.ListItem) obj4);
                        return;
                    }
                    return;
                case 27:
                    TripSummaryViewHolder tripSummaryViewHolder = (TripSummaryViewHolder) this.first;
                    HistoryItemEntry historyItemEntry = (HistoryItemEntry) this.second;
                    UtilHelpers.checkNotNullParameter(tripSummaryViewHolder, "this$0");
                    UtilHelpers.checkNotNullParameter(historyItemEntry, "$historyItem");
                    app.history.HistoryEventCallback historyItemListener = tripSummaryViewHolder.summaryHelper;
                    // The summary helper is optional; when present it is cast to
                    // FamilyHistoryFragment, which opens the details of the captured history
                    // entry.
                    if (historyItemListener != null) {
                        ((FamilyHistoryFragment) historyItemListener).openEventDetails(historyItemEntry);
                        return;
                    }
                    return;
                case 28:
                    RewardViewHolder.Listener listener = (RewardViewHolder.Listener) this.first;
                    TimeLimitViewHolder2 timeLimitViewHolder2 = (TimeLimitViewHolder2) this.second;
                    UtilHelpers.checkNotNullParameter(listener, "$callback");
                    UtilHelpers.checkNotNullParameter(timeLimitViewHolder2, "this$0");
                    UtilHelpers.checkNotNullParameter(view, "view");
                    // The clicked view and the holder are both passed, so the callback can tell
                    // which row and which view were tapped.
                    listener.onItemClick(view, timeLimitViewHolder2);
                    return;
                default:
                    // Reached by type 29 and by any value not covered above; it mirrors case 28
                    // but for a user-limit holder.
                    RewardViewHolder.Listener listener2 = (RewardViewHolder.Listener) this.first;
                    UserLimitViewHolder userLimitViewHolder = (UserLimitViewHolder) this.second;
                    UtilHelpers.checkNotNullParameter(listener2, "$callback");
                    UtilHelpers.checkNotNullParameter(userLimitViewHolder, "this$0");
                    UtilHelpers.checkNotNullExpressionValue(view, "it");
                    listener2.onItemClick(view, userLimitViewHolder);
                    return;
            }
        } else {
            // Type 0: the marker listener's action runs first and the dialog is dismissed
            // afterwards, so a throwing action leaves the dialog open.
            DeviceDetailsController.MarkerListener markerListener = (DeviceDetailsController.MarkerListener) this.first;
            androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) this.second;
            UtilHelpers.checkNotNullParameter(markerListener, "$negButton");
            UtilHelpers.checkNotNullParameter(dialog, "$dialog");
            markerListener.onClick.invoke();
            dialog.dismiss();
        }
    }

    /**
     * Arguments are the two captured objects followed by the selector, which differs from the
     * order in which the fields are assigned.
     */
    public ClickDispatcher(Object obj, Object obj2, int i) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }
}

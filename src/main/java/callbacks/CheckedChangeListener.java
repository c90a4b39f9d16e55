/*
 * Reacts to a switch or checkbox being toggled on one of eight screens. The int type fixed at
 * construction chooses the screen, and the target is cast to that screen's class. The work ranges
 * from re-checking a form button to saving bed time settings, swapping safe-zone styling, starting
 * or clearing a PIN, and sending a profile update through RxJava. The caller must pair type and
 * target correctly: a target of the wrong class for its type throws ClassCastException when the
 * listener fires.
 */
package callbacks;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.compose.ui.platform.RxHelpers;

import app.profile.settings.ProfileRefreshRunnable;
import app.profile.settings.ProfileUpdateRunnable;
import app.profile.settings.ShowProgressConsumer5;

import com.dallenia.safepath.family.core.activity.createaccount.CreateAccountActivity;
import com.dallenia.safepath.family.core.activity.editlocationupdate.EditLocationUpdatesActivity;
import com.dallenia.safepath.family.core.activity.parentalcontrol.SetBedTimeSummaryActivity;
import com.dallenia.safepath.family.core.activity.privacy.PrivacyStatementActivity;
import com.dallenia.safepath.family.core.activity.profile.device.AutoAssignEnabledDialogAction;
import com.dallenia.safepath.family.core.activity.profile.device.ProfileDevicesActivity;
import com.dallenia.safepath.family.core.activity.safezone.SafeZonesFamilyMembersActivity;
import com.dallenia.safepath.family.core.activity.settings.SecuritySettingsActivity;
import com.dallenia.safepath.family.core.data.model.GeofenceConfiguration;
import com.dallenia.safepath.family.core.data.model.Profile;
import com.dallenia.safepath.family.core.data.model.ProfileOffTime;
import com.dallenia.safepath.family.core.data.model.ProfileOffTimeType;

import app.profile.SetSchoolTimeNotificationEnabled;

import java.util.Iterator;
import java.util.List;

import app.resources4.ColorIds;
import app.resources4.DrawableRes;

import app.navigation4.PinCodeRoute;

import bedtime.ConfirmDialogAction;
import bedtime.BedTimeOffTimeStore;

import databinding.EditLocationUpdatesBinding;

import app.delta.UtilHelpers;
import app.profile.settings.ProfileSettingsFragment;
import analytics.AnalyticsEvent2;
import androidx.core.content.ContextCompat;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Chooses the branch in onCheckedChanged; types 0 to 6 name specific screens, and any other
     * value is treated as a ProfileSettingsFragment.
     */
    public final int type;
    /**
     * The screen or fragment the chosen branch acts on, kept as Object so one class serves every
     * type.
     */
    public final Object target;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        int kind = type;
        // Only the bed time branch uses this flag: it stays 1 when the profile holds a
        // BedTimeWeekday entry and drops to 0 when none is found.
        int found = 1;
        // Used by the safe-zone branch to show the member list when the switch turns on.
        int visibility = View.VISIBLE;
        switch (kind) {
            case 0: {
                CreateAccountActivity activity = (CreateAccountActivity) target;
                // The checked state is not passed on; the activity re-reads its own form to decide
                // whether continue is enabled.
                activity.updateContinueButton();
                return;
            }
            case 1: {
                EditLocationUpdatesActivity activity = (EditLocationUpdatesActivity) target;
                EditLocationUpdatesBinding binding = activity.binding;
                // Passes the outside-safezone switch with its pickers and label so the activity
                // updates their interval state together.
                activity.updateIntervalState(binding.updatesOutsideSafezoneSwitch, binding.outsideSafezoneNumberPicker, binding.outsideSafezoneTimePicker, binding.outsideSafezoneIntervalTextView);
                return;
            }
            case 2: {
                SetBedTimeSummaryActivity activity = (SetBedTimeSummaryActivity) target;
                SetBedTimeSummaryActivity.BedTimeFaqFactory faqBuilder = SetBedTimeSummaryActivity.faqBuilder;
                UtilHelpers.checkParameterNotNull(activity, "this$0");
                Profile profile = activity.profile;
                // With no profile loaded, the whole branch is skipped, including the weekend alpha
                // update at the end.
                if (profile != null) {
                    ProfileOffTime weeknightTime = activity.weeknightOffTime;
                    // Reading the off time before it is set ends the branch with an exception
                    // instead of a null dereference.
                    if (weeknightTime == null) {
                        UtilHelpers.throwUninitializedProperty("weeknightOffTime");
                        throw null;
                    }
                    // The off time is changed in place first, so the save further down stores the
                    // new enabled state.
                    weeknightTime.setEnabled(checked);
                    // One event object carries the DayType for both the enabled and the disabled
                    // log call.
                    AnalyticsEvent2 event = new AnalyticsEvent2(13);
                    event.put("DayType", "Weeknight");
                    if (checked) {
                        activity.getAnalytics().logEvent("BedtimeEnabled", event);
                    } else {
                        BedTimeOffTimeStore store = activity.getViewModel();
                        List<ProfileOffTime> offTimes = profile.getData().getOffTimes();
                        boolean weekdayActive;
                        if (offTimes != null) {
                            weekdayActive = false;
                            // Each BedTimeWeekday entry overwrites the flag, so if there are
                            // several such entries only the last one decides.
                            for (ProfileOffTime item : offTimes) {
                                if (item.getType() == ProfileOffTimeType.BedTimeWeekday) {
                                    weekdayActive = store.hasActiveExtensionToday(item);
                                }
                            }
                        } else {
                            weekdayActive = false;
                        }
                        // When the weekday bed time has an active extension today, a confirm
                        // dialog opens with the weeknight switch and false. The disabled event is
                        // still logged, and the save below still runs.
                        if (weekdayActive) {
                            SwitchCompat weeknightSwitch = activity.getBinding().weeknightSwitch;
                            UtilHelpers.throwNpeWithFormattedMessage(weeknightSwitch, "binding.weeknightSwitch");
                            activity.showDialog(new ConfirmDialogAction(activity, weeknightSwitch, false));
                        }
                        activity.getAnalytics().logEvent("BedtimeDisabled", event);
                    }
                    // Labeled blocks: break outerBlock skips the save, break foundBlock skips
                    // resetting found, and break searchBlock falls through to found = 0.
                    outerBlock: {
                        if (checked) {
                            activity.getViewModel();
                            List<ProfileOffTime> offTimes = profile.getData().getOffTimes();
                            foundBlock: {
                                searchBlock: {
                                    // A null list skips the search and also reaches found = 0, so
                                    // a profile without off times counts as having no weekday bed
                                    // time.
                                    if (offTimes != null) {
                                        Iterator<ProfileOffTime> iterator = offTimes.iterator();
                                        // The loop stops at the first BedTimeWeekday entry;
                                        // running out of entries breaks to searchBlock instead.
                                        do {
                                            if (!iterator.hasNext()) {
                                                break searchBlock;
                                            }
                                        } while (iterator.next().getType() != ProfileOffTimeType.BedTimeWeekday);
                                        break foundBlock;
                                    }
                                }
                                found = 0;
                            }
                            // Without a weekday bed time in the profile, the dialog to set one up is opened instead
                            if (found == 0 && !activity.getViewModel().getWeekendDirty()) {
                                activity.openBedTimeDialog(false);
                                break outerBlock;
                            }
                        }
                        // Reached when unchecking, when a weekday entry exists or when the weekend
                        // is dirty; a pending weekday edit first drops the off time's extensions.
                        if (activity.getViewModel().getWeekdayPending()) {
                            ProfileOffTime offTime = activity.weeknightOffTime;
                            if (offTime == null) {
                                UtilHelpers.throwUninitializedProperty("weeknightOffTime");
                                throw null;
                            }
                            offTime.setExtensions(null);
                        }
                        BedTimeOffTimeStore store = activity.getViewModel();
                        ProfileOffTime offTime = activity.weeknightOffTime;
                        if (offTime == null) {
                            UtilHelpers.throwUninitializedProperty("weeknightOffTime");
                            throw null;
                        }
                        // Example: turning the switch off with a weekday edit pending saves the
                        // off time with enabled false and no extensions, then calls markDayChanged
                        // with false.
                        store.saveTempOffTime(offTime);
                        activity.markDayChanged(false);
                    }
                    // Runs on both on and off, and after the set-up dialog path too, so the
                    // weekend alpha follows the switch whenever a profile exists.
                    activity.setWeekendAlpha(checked);
                }
                return;
            }
            case 3: {
                PrivacyStatementActivity activity = (PrivacyStatementActivity) target;
                UtilHelpers.checkParameterNotNull(activity, "this$0");
                // Reads the checkbox itself rather than the checked argument, so the continue
                // button mirrors the terms checkbox whichever control fired.
                activity.getViewBinding().continueButton.setEnabled(activity.getViewBinding().termsPolicyCheckBox.isChecked());
                return;
            }
            case 4: {
                ProfileDevicesActivity activity = (ProfileDevicesActivity) target;
                UtilHelpers.checkParameterNotNull(activity, "this$0");
                // Turning auto-assign on goes through a dialog first; turning it off subscribes to
                // devices again at once, passing false.
                if (checked) {
                    activity.showDialog(new AutoAssignEnabledDialogAction(activity));
                } else {
                    ProfileDevicesActivity.subscribeToDevices(activity, false);
                }
                return;
            }
            case 5: {
                SafeZonesFamilyMembersActivity activity = (SafeZonesFamilyMembersActivity) target;
                SafeZonesFamilyMembersActivity.Companion companion = SafeZonesFamilyMembersActivity.Companion;
                UtilHelpers.checkParameterNotNull(activity, "this$0");
                // The two branches mirror each other: off and on each set their own icon,
                // background colour and switch text colour.
                if (!checked) {
                    ((ImageView) activity.getBinding().topLayout.innerView).setBackgroundResource(DrawableRes.ic_notification_list_off);
                    View view = activity.getBinding().topLayout.getRoot();
                    int colorId = ColorIds.notificationOffBackground;
                    Object instance = ContextCompat.class;
                    view.setBackgroundColor(ContextCompat.getColor(activity, colorId));
                    ((SwitchCompat) activity.getBinding().topLayout.extra).setTextColor(ContextCompat.getColor(activity, ColorIds.notificationOffText));
                } else {
                    ((ImageView) activity.getBinding().topLayout.innerView).setBackgroundResource(DrawableRes.ic_notification_list_on);
                    View view = activity.getBinding().topLayout.getRoot();
                    int colorId = ColorIds.notificationOnBackground;
                    Object instance = ContextCompat.class;
                    view.setBackgroundColor(ContextCompat.getColor(activity, colorId));
                    ((SwitchCompat) activity.getBinding().topLayout.extra).setTextColor(ContextCompat.getColor(activity, ColorIds.notificationOnText));
                }
                activity.getAnalytics().trackEvent(checked ? "SafezoneEnabledBtn" : "SafezoneDisabledBtn");
                // The geofence configuration may not be loaded yet; the enabled flag is written
                // only when it exists.
                GeofenceConfiguration geofenceConfiguration = activity.geofenceConfiguration;
                if (geofenceConfiguration != null) {
                    geofenceConfiguration.setEnabled(checked);
                }
                View recyclerView = activity.getBinding().familyMembersRecyclerView;
                UtilHelpers.throwNpeWithFormattedMessage(recyclerView, "binding.familyMembersRecyclerView");
                // Hidden with GONE when off, so the list gives up its space in the layout.
                recyclerView.setVisibility(checked ? visibility : View.GONE);
                return;
            }
            case 6: {
                SecuritySettingsActivity activity = (SecuritySettingsActivity) target;
                int defaultFlags = SecuritySettingsActivity.defaultFlags;
                UtilHelpers.checkParameterNotNull(activity, "this$0");
                // Turning the PIN on opens the PIN code screen and stores nothing here; turning it
                // off removes the saved PIN straight away with no confirmation.
                if (checked) {
                    PinCodeRoute route = new PinCodeRoute(false);
                    activity.navigator.navigate(activity, route);
                } else {
                    // apply updates the preferences in memory at once and writes them to disk in
                    // the background, so this returns without waiting.
                    activity.getViewModel().getPreferences().edit().remove("PREFS_PIN_CODE").apply();
                }
                return;
            }
            default: {
                ProfileSettingsFragment activity = (ProfileSettingsFragment) target;
                ProfileSettingsFragment.Companion companion = ProfileSettingsFragment.EMPTY;
                UtilHelpers.checkParameterNotNull(activity, "this$0");
                // The subscription is added to the fragment's disposables so it is cleared along
                // with them. Progress shows on subscribe, and doFinally runs after success, error
                // or disposal. The checked value becomes the new school time notification flag.
                activity.disposables.add(RxHelpers.b(activity.getViewModel().updateProfile(activity.profileId, new SetSchoolTimeNotificationEnabled(checked)), activity.getSchedulerProvider())
                        .doOnSubscribe(new ShowProgressConsumer5<>(activity))
                        .doFinally(new ProfileRefreshRunnable(activity, 2))
                        .subscribe(new ProfileUpdateRunnable(activity, 3)));
                return;
            }
        }
    }

    /**
     * Takes the target first and the type second; the pairing is not checked until the listener
     * fires.
     */
    public CheckedChangeListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}

/*
 * One checked-change listener serves six screens. The kind value fixed at construction picks the
 * branch, and target must be the type that branch casts to, otherwise a ClassCastException is
 * thrown. Branches 0 to 4 have their own cases, and every other kind value goes to the default
 * branch. Some branches only forward to the target, while the default and kind-2 branches change
 * stored profile data.
 */
package app.ui.binding;

import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.compose.ui.platform.RxHelpers;

import analytics.AnalyticsEvent2;

import bedtime.BedTimeOffTimeStore;
import bedtime.ConfirmDialogAction;

import checkable.CheckedListener;

import com.google.android.material.chip.Chip;
import com.dallenia.safepath.family.core.activity.editlocationupdate.EditLocationUpdatesActivity;
import com.dallenia.safepath.family.core.activity.parentalcontrol.SetBedTimeSummaryActivity;
import com.dallenia.safepath.family.core.activity.parentalcontrol.ralvarel.RalvaRelEditActivity;
import com.dallenia.safepath.family.core.data.model.Profile;
import com.dallenia.safepath.family.core.data.model.ProfileOffTime;
import com.dallenia.safepath.family.core.data.model.ProfileOffTimeType;

import java.util.List;

import databinding.EditLocationUpdatesBinding;

import app.profile.SetNightTimeCarrierEnabled;

import app.profile.settings.ProfileRefreshRunnable;
import app.profile.settings.ProfileSettingsFragment;
import app.profile.settings.ProfileUpdateRunnable;
import app.profile.settings.RefreshAfterDeleteConsumer;

import app.timelimits.adapter.RewardCheckboxViewHolder;
import app.timelimits.adapter.RewardViewHolder;

public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 is Chip, 1 EditLocationUpdatesActivity, 2 SetBedTimeSummaryActivity, 3
     * RalvaRelEditActivity, 4 RewardCheckboxViewHolder; any other value is
     * ProfileSettingsFragment.
     */
    public final int kind;
    public final Object target;

    public CheckedChangeDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean bl) {
        switch (this.kind) {
            default: {
                ProfileSettingsFragment fragment = (ProfileSettingsFragment)this.target;
                // Sends a profile update that sets the night-time flag to the new checked state.
                // doOnSubscribe runs before the request, and doFinally runs after success or
                // error. The subscription is stored in fragment.disposables.
                fragment.disposables.add(RxHelpers.b(fragment.getViewModel().updateProfile(fragment.profileId, new SetNightTimeCarrierEnabled(bl)), fragment.getSchedulerProvider())
                        .doOnSubscribe(new RefreshAfterDeleteConsumer<>(fragment))
                        .doFinally(new ProfileRefreshRunnable(fragment, 4))
                        .subscribe(new ProfileUpdateRunnable(fragment, 5)));
                break;
            }
            case 3: {
                RalvaRelEditActivity activity = (RalvaRelEditActivity)this.target;
                activity.setHasChanges(true);
                // Runs after setHasChanges(true), so the button update sees the change flag
                // already set.
                activity.updateSaveButton();
                break;
            }
            case 2: {
                SetBedTimeSummaryActivity activity = (SetBedTimeSummaryActivity)this.target;
                Profile profile = activity.profile;
                // With no profile loaded the case does nothing: the switch moves, but
                // weekendOffTime, analytics and the store are untouched.
                if (profile != null) {
                    // Set first, so the entry saved below carries the new enabled state.
                    activity.weekendOffTime.setEnabled(bl);
                    // The same event, tagged DayType Weekend, is tracked for both enabling and
                    // disabling.
                    AnalyticsEvent2 event = new AnalyticsEvent2(13);
                    event.put("DayType", "Weekend");
                    if (bl) {
                        activity.getAnalytics().track("BedtimeEnabled", event);
                    } else {
                        BedTimeOffTimeStore store = activity.getViewModel();
                        List<ProfileOffTime> offTimes = profile.getData().getOffTimes();
                        boolean needsConfirmation = false;
                        if (offTimes != null) {
                            // The loop does not break, so with several BedTimeWeekend entries the
                            // last one decides needsConfirmation.
                            for (ProfileOffTime offTime : offTimes) {
                                if (offTime.getType() == ProfileOffTimeType.BedTimeWeekend) {
                                    needsConfirmation = store.needsConfirmation(offTime);
                                }
                            }
                        }
                        if (needsConfirmation) {
                            SwitchCompat weekendSwitch = activity.getBinding().weekendSwitch;
                            // The dialog does not block this call: the analytics track and the
                            // save further down still run right away.
                            activity.showDialog(new ConfirmDialogAction(activity, weekendSwitch, true));
                        }
                        activity.getAnalytics().track("BedtimeDisabled", event);
                    }
                    // Only searched when enabling. It stays false when disabling, which the
                    // condition below ignores because it also requires bl.
                    boolean hasWeekendOffTime = false;
                    if (bl) {
                        activity.getViewModel();
                        List<ProfileOffTime> offTimes = profile.getData().getOffTimes();
                        if (offTimes != null) {
                            for (ProfileOffTime offTime : offTimes) {
                                if (offTime.getType() == ProfileOffTimeType.BedTimeWeekend) {
                                    hasWeekendOffTime = true;
                                    break;
                                }
                            }
                        }
                    }
                    // Enabling opens setup only when no weekend entry exists and no change is marked
                    // yet (weekdayDirty, set by markDayChanged(true)). Disabling always saves.
                    if (bl && !hasWeekendOffTime && !activity.getViewModel().getWeekdayDirty()) {
                        // No weekend bed time exists yet
                        activity.openBedTimeDialog(true);
                    } else {
                        if (activity.getViewModel().getWeekendPending()) {
                            // A pending weekend entry has its extensions cleared before it is
                            // stored.
                            activity.weekendOffTime.setExtensions(null);
                        }
                        BedTimeOffTimeStore store = activity.getViewModel();
                        // The store is updated before markDayChanged(true) records the change.
                        store.updateOffTime(activity.weekendOffTime);
                        activity.markDayChanged(true);
                    }
                    // Runs on both paths, including when the setup dialog was opened instead of
                    // saving.
                    activity.setWeeknightAlpha(bl);
                }
                break;
            }
            case 1: {
                EditLocationUpdatesActivity activity = (EditLocationUpdatesActivity)this.target;
                EditLocationUpdatesBinding binding = activity.binding;
                // bl is not passed on; the method receives the inside-safezone switch itself along
                // with its three related views.
                activity.updateIntervalState(binding.updatesInsideSafezoneSwitch, binding.insideSafezoneNumberPicker, binding.insideSafezoneTimePicker, binding.insideSafezoneIntervalTextView);
                break;
            }
            case 0: {
                Chip chip = (Chip)this.target;
                // Both listeners are optional, and the internal one is always called before the app's.
                CheckedListener<Chip> internalListener = CheckedListener.of(chip);
                if (internalListener != null) {
                    internalListener.notifyChecked();
                }
                // The listener != this check stops the wrapper from calling itself again if it is
                // also the listener found here, which would recurse without end.
                CompoundButton.OnCheckedChangeListener listener = CheckedListener.appListener(chip);
                // In material 1.4.0 the app's listener and this wrapper share CompoundButton's one slot.
                if (listener != null && listener != this) {
                    listener.onCheckedChanged(compoundButton, bl);
                }
                break;
            }
            case 4: {
                // The cast needs the checkbox subtype, and the holder is passed so the callback
                // knows which row was toggled.
                RewardViewHolder holder = (RewardCheckboxViewHolder)this.target;
                holder.getCallback().onRewardToggled(holder, bl);
                break;
            }
        }
    }
}

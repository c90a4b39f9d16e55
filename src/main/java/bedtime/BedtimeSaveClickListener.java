/*
 * Click handler for the bedtime summary screen: kinds 0 and 1 open the weeknight or weekend dialog
 * when the matching switch is on, and any other kind saves. Saving rewrites the profile's
 * off-times from the view model's temporary values, recomputes the off-times-enabled flag, and
 * sends a patch built from the edited profile and a second synchronous lookup of it. The request
 * goes through a fallback mapper and the activity's schedulers, with hooks on subscribe and on
 * finish, and its observer is held in the activity's disposables. Analytics and session events
 * fire once the subscription is set up, not in the result consumers.
 */
package bedtime;

import android.view.View;

import androidx.compose.ui.platform.RxHelpers;

import analytics.AnalyticsEvent2;

import app.apptentive.ApptentiveEventLogger;
import app.callback.DispatchRunnable2;
import app.device.PatchUtils;
import app.history.ui.FunctionPredicate;

import com.dallenia.safepath.family.core.activity.parentalcontrol.SetBedTimeSummaryActivity;
import com.dallenia.safepath.family.core.data.model.Profile;
import com.dallenia.safepath.family.core.data.model.ProfileData;
import com.dallenia.safepath.family.core.data.model.ProfileOffTime;
import com.dallenia.safepath.family.core.data.model.ProfileOffTimeType;
import com.dallenia.safepath.family.core.data.service.ProfileService;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import io.reactivex.rxjava3.internal.operators.single.SingleResumeNext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class BedtimeSaveClickListener implements View.OnClickListener {
    public final int kind;
    public final SetBedTimeSummaryActivity activity;

    @Override
    public final void onClick(View view) {
        int kindValue = kind;
        boolean enabledValue = true;
        switch (kindValue) {
            case 0: {
                SetBedTimeSummaryActivity activity = this.activity;
                SetBedTimeSummaryActivity.BedTimeFaqFactory faqBuilder = SetBedTimeSummaryActivity.faqBuilder;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                if (activity.getBinding().weeknightSwitch.isChecked()) {
                    activity.openBedTimeDialog(false);
                    return;
                }
                return;
            }
            case 1: {
                SetBedTimeSummaryActivity activity = this.activity;
                SetBedTimeSummaryActivity.BedTimeFaqFactory faqBuilder = SetBedTimeSummaryActivity.faqBuilder;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                if (activity.getBinding().weekendSwitch.isChecked()) {
                    activity.openBedTimeDialog(true);
                    return;
                }
                return;
            }
            default:
                SetBedTimeSummaryActivity activity = this.activity;
                SetBedTimeSummaryActivity.BedTimeFaqFactory faqBuilder = SetBedTimeSummaryActivity.faqBuilder;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // Onboarding and the regular edit flow share this save path; only the tracked
                // button name differs.
                if (activity.onboardingFlow) {
                    activity.getAnalytics().trackEvent("BedtimeContinueBtn");
                } else {
                    activity.getAnalytics().trackEvent("BedtimeSaveBtn");
                }
                io.reactivex.rxjava3.disposables.CompositeDisposable disposables = activity.disposables;
                BedTimeOffTimeStore store = activity.getViewModel();
                long profileId = activity.profileId;
                ProfileService profileService = store.profileService;
                Long id = profileId;
                // The profile is read synchronously; when it is null every edit below is skipped,
                // but the patch request further down is still built and sent.
                Profile profile = store.profileService.getProfileByIdSync(profileId);
                // A profile without data gets an empty ProfileData so its off-times can be written
                // below.
                if (profile != null && profile.getData() == null) {
                    profile.setData(new ProfileData());
                }
                if (profile != null) {
                    ProfileData data = profile.getData();
                    if (data != null) {
                        List offTimes = data.getOffTimes();
                        if (offTimes != null) {
                            BedTimeOffTimeFilter instance = BedTimeOffTimeFilter.INSTANCE;
                            // Existing entries accepted by the filter predicate are removed before
                            // the new entries are appended; entries it rejects stay in place.
                            offTimes.removeIf(new FunctionPredicate(instance, 2));
                        } else {
                            offTimes = new ArrayList<>();
                            data.setOffTimes(offTimes);
                        }
                        // The weekday entry goes in before the weekend entry, both taken from the
                        // store's temporary values rather than from the activity's fields.
                        offTimes.add(store.loadTempOffTime(ProfileOffTimeType.BedTimeWeekday));
                        offTimes.add(store.loadTempOffTime(ProfileOffTimeType.BedTimeWeekend));
                    }
                }
                ProfileData data;
                if (profile != null) {
                    data = profile.getData();
                } else {
                    data = null;
                }
                if (data != null) {
                    ProfileData currentData;
                    Iterable offTimes;
                    ProfileOffTime time;
                    // Finds the first non-null enabled entry; null entries count as disabled. For
                    // example, [weekday disabled, weekend enabled] stops at the weekend entry and
                    // the flag becomes true, while with both disabled the loop runs out, time is
                    // null and the flag is false.
                    if (profile != null && (currentData = profile.getData()) != null && (offTimes = currentData.getOffTimes()) != null) {
                        Iterator iterator = offTimes.iterator();
                        Object element;
                        ProfileOffTime candidate;
                        do {
                            if (!iterator.hasNext()) {
                                element = null;
                                break;
                            }
                            element = iterator.next();
                            candidate = (ProfileOffTime) element;
                        } while (candidate != null ? !candidate.isEnabled() : true);
                        time = (ProfileOffTime) element;
                    } else {
                        time = null;
                    }
                    // enabledValue stays true throughout, so the flag is simply whether an enabled
                    // off-time was found.
                    data.setOffTimesEnabled(time == null ? false : enabledValue);
                }
                // The patch is built from the edited profile and a second getProfileByIdSync
                // result for the same id, with false as the third argument, then sent by
                // fetchProfile and converted to a Single.
                Single singleSource = profileService.fetchProfile(id, PatchUtils.createPatch(profile, store.profileService.getProfileByIdSync(profileId), false)).toSingle();
                ProfileFallbackMapper mapper = new ProfileFallbackMapper(store, profileId);
                // An error from the request is handed to ProfileFallbackMapper, which supplies the
                // source to resume with; the result is then routed through the activity's
                // scheduler provider.
                SingleSource source = RxHelpers.e(new SingleResumeNext<>(singleSource, mapper), activity.getSchedulerProvider());
                SummaryRefreshConsumer summaryRefresh = new SummaryRefreshConsumer(activity);
                DispatchRunnable2 dispatchRunnable = new DispatchRunnable2(activity, 22);
                BedTimeSaveLogConsumer saveLogConsumer = new BedTimeSaveLogConsumer(activity);
                ProfilePatchedConsumer patchedConsumer = new ProfilePatchedConsumer(activity);
                PatchErrorConsumer errorConsumer = new PatchErrorConsumer(activity);
                // patchedConsumer receives the success value and errorConsumer any error the
                // fallback source still emits.
                io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver observer = new io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver<>(patchedConsumer, errorConsumer);
                Objects.requireNonNull(observer, "observer is null");
                // Each subscription layer rethrows failures as NullPointerException("subscribeActual failed")
                try {
                    // summaryRefresh and saveLogConsumer run when the chain is subscribed, and
                    // dispatchRunnable runs once after success, error or disposal.
                    Single logObserver = Single.wrap(source).doOnSubscribe(summaryRefresh);
                    Objects.requireNonNull(logObserver, "observer is null");
                    try {
                        Single dispatchObserver = logObserver.doFinally(dispatchRunnable);
                        Objects.requireNonNull(dispatchObserver, "observer is null");
                        try {
                            dispatchObserver.doOnSubscribe(saveLogConsumer).subscribe(observer);
                        } catch (NullPointerException npe) {
                            throw npe;
                        } catch (Throwable error) {
                            // Apart from the throwIfFatal call, a failure other than
                            // NullPointerException is wrapped in a new NullPointerException with
                            // the original as its cause, while an existing NullPointerException
                            // passes through unchanged.
                            androidx.activity.LibraryHelpers.throwIfFatal(error);
                            NullPointerException wrapped = new NullPointerException("subscribeActual failed");
                            wrapped.initCause(error);
                            throw wrapped;
                        }
                    } catch (NullPointerException npe) {
                        throw npe;
                    } catch (Throwable error) {
                        androidx.activity.LibraryHelpers.throwIfFatal(error);
                        NullPointerException wrapped = new NullPointerException("subscribeActual failed");
                        wrapped.initCause(error);
                        throw wrapped;
                    }
                } catch (NullPointerException npe) {
                    throw npe;
                } catch (Throwable error) {
                    throw c2.LogHelper.toNullPointerException(error, "subscribeActual failed", error);
                }
                // Adding the observer to the activity's CompositeDisposable lets the pending
                // request be disposed together with the activity's other subscriptions.
                disposables.add(observer);
                AnalyticsEvent2 event = new AnalyticsEvent2(13);
                // Both activity off-time fields must be initialized before saving; a null one
                // throws an uninitialized-property exception instead of reporting the event.
                ProfileOffTime time = activity.weeknightOffTime;
                if (time == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("weeknightOffTime");
                    throw null;
                }
                boolean enabled = time.isEnabled();
                ProfileOffTime weekendTime = activity.weekendOffTime;
                if (weekendTime == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("weekendOffTime");
                    throw null;
                }
                boolean weekendEnabled = weekendTime.isEnabled();
                // DayType reflects the activity's off-times: weeknight enabled and weekend
                // disabled gives "Weeknight", and both disabled gives "Neither".
                if (enabled && weekendEnabled) {
                    event.put("DayType", "Both");
                } else if (enabled) {
                    event.put("DayType", "Weeknight");
                } else if (weekendEnabled) {
                    event.put("DayType", "Weekend");
                } else {
                    event.put("DayType", "Neither");
                }
                activity.getAnalytics().trackEvent("BedtimeSuccess", event);
                // The session store must be set as well, or an uninitialized-property exception is
                // thrown before the success event is logged.
                ApptentiveEventLogger eventLogger = activity.sessionStore;
                if (eventLogger == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("apptentiveRatingEngine");
                    throw null;
                }
                eventLogger.logEvent("BedtimeSuccess");
                return;
        }
    }

    public BedtimeSaveClickListener(SetBedTimeSummaryActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}

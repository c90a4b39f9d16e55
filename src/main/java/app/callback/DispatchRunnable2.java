/*
 * Acts as an RxJava Action whose run() performs one of thirty callbacks, picked by the kind handed
 * to the constructor together with the object it acts on. Most kinds cast the target to a specific
 * activity and hide its loading indicator with setLoadingVisible(false, null). Others finish the
 * screen, record analytics, write a log line, clear a flag, invoke a stored function or route to a
 * follow-up screen. Kinds 0 to 28 each have a case, and every other value falls to the
 * ProfileAssignActivity branch. The caller must pair each kind with a target of the matching type,
 * since run() casts without checking and a mismatch throws ClassCastException.
 */
package app.callback;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.dallenia.safepath.family.core.activity.LegalDocumentActivity;
import com.dallenia.safepath.family.core.activity.ParentalConsentInfoActivity;
import com.dallenia.safepath.family.core.activity.alert.FamilyAlertActivity;
import com.dallenia.safepath.family.core.activity.checkin.CheckInActivity;
import com.dallenia.safepath.family.core.activity.detail.DefaultDeviceActivity;
import com.dallenia.safepath.family.core.activity.detail.DeviceRenameActivity;
import com.dallenia.safepath.family.core.activity.detail.contactlist.ContactDetailsActivity;
import com.dallenia.safepath.family.core.activity.history.LocationHistoryActivity;
import com.dallenia.safepath.family.core.activity.homebase.HomeBaseAutoAssignDevicesActivity;
import com.dallenia.safepath.family.core.activity.homebase.HomeBaseChooseWiFiActivity;
import com.dallenia.safepath.family.core.activity.homebase.HomeBaseEnterWiFiPasswordActivity;
import com.dallenia.safepath.family.core.activity.homebase.HomeBaseUpdateWiFiCredentialsFindHomeBaseActivity;
import com.dallenia.safepath.family.core.activity.nornezo.NorneZoActivity;
import com.dallenia.safepath.family.core.activity.invite.AddMemberProfileActivity;
import com.dallenia.safepath.family.core.activity.invite.ChooseAvatarActivity;
import com.dallenia.safepath.family.core.activity.invite.FeaturePhoneInviteActivity;
import com.dallenia.safepath.family.core.activity.invite.ParentalConsentActivity;
import com.dallenia.safepath.family.core.activity.invite.ParentalConsentRequiredActivity;
import com.dallenia.safepath.family.core.activity.minovik.MinoVikActivity;
import com.dallenia.safepath.family.core.activity.weldenor.EditWeldeNorActivity;
import com.dallenia.safepath.family.core.activity.parentalcontrol.SetBedTimeSummaryActivity;
import com.dallenia.safepath.family.core.activity.parentalcontrol.filters.FiltersActivity;
import com.dallenia.safepath.family.core.activity.parentalcontrol.ralvarel.RalvaRelListActivity;
import com.dallenia.safepath.family.core.activity.parentalcontrol.offtime.detail.OffTimeDetailsActivity;
import com.dallenia.safepath.family.core.activity.parentalcontrol.timelimit.weekend.TimeLimitsWeekendActivity;
import com.dallenia.safepath.family.core.activity.privacy.PrivacyStatementActivity;
import com.dallenia.safepath.family.core.activity.profile.DoubleChooserActivity;
import com.dallenia.safepath.family.core.activity.profile.ProfileAssignActivity;
import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlCategory;
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ProfileAgeGroup;

import java.util.Comparator;
import java.util.Objects;

import app.apptentive.ApptentiveEventLogger;
import app.common2.KeyboardUtilsKt;
import app.delta.UtilHelpers;
import app.resources4.StringIds;
import app.resources4.ViewIds;
import app.routes.BedTimeRoute;
import app.routes.HomeBaseDeviceListRoute;
import app.routes.TimeLimitsIntroRoute;
import app.ui.ActivityResumeTooltip;
import kotlin.jvm.functions.Function0;
import timber.log.Timber;
import kotlin.reflect.KProperty;

/**
 * Shared action that runs one of several activity callbacks, selected by {@code kind}.
 */
public final class DispatchRunnable2 implements io.reactivex.rxjava3.functions.Action {
    /**
     * Selects the branch in run(); it is fixed at construction, so one instance performs the same
     * callback every time it runs.
     */
    public final int kind;
    /**
     * The object the selected branch acts on, usually an activity, but kind 3 expects a Device and
     * kind 14 a Function0; its type is only checked by the cast inside run().
     */
    public final Object target;

    /**
     * Takes the target first and the kind second, the reverse of the field order, so callers must
     * pass arguments in that order.
     */
    public DispatchRunnable2(Object obj, int i) {
        kind = i;
        target = obj;
    }

    @Override
    public final void run() {
        // No case falls through: each ends in break or a throw, so exactly one callback runs per
        // call.
        switch (kind) {
            case 0:
                int i = LegalDocumentActivity.DEFAULT_VALUE;
                ((LegalDocumentActivity) target).setLoadingVisible(false, null);
                break;
            case 1:
                final ParentalConsentInfoActivity parentalConsentInfoActivity = (ParentalConsentInfoActivity) this.target;
                UtilHelpers.checkParameterNotNull(parentalConsentInfoActivity, "this$0");
                parentalConsentInfoActivity.setLoadingVisible(false, null);
                break;
            case 2:
                final FamilyAlertActivity familyAlertActivity = (FamilyAlertActivity) this.target;
                UtilHelpers.checkParameterNotNull(familyAlertActivity, "this$0");
                familyAlertActivity.setLoadingVisible(false, null);
                break;
            case 3:
                // The only outcome here is a log line; no screen is touched.
                // Here the target is a Device rather than an activity.
                Device device = (Device) this.target;
                UtilHelpers.checkParameterNotNull(device, "$device");
                // With a udid of abc123, the logged line reads "realtime location requested for:
                // abc123".
                StringBuilder message = new StringBuilder("realtime location requested for: ");
                message.append(device.getUdid());
                Timber.i(message.toString());
                break;
            case 4:
                // The success path runs in a fixed order: analytics event, Apptentive event, hide
                // loading, set result 8, finish.
                final CheckInActivity checkInActivity = (CheckInActivity) target;
                UtilHelpers.checkParameterNotNull(checkInActivity, "this$0");
                checkInActivity.getAnalytics().trackEvent("CheckInSuccess");
                ApptentiveEventLogger apptentiveRatingEngine = checkInActivity.appSettings;
                // appSettings must be set before this runs; when it is null,
                // throwUninitializedProperty is called and throw null then raises a
                // NullPointerException, so no result is set and the screen stays open.
                if (apptentiveRatingEngine != null) {
                    apptentiveRatingEngine.logEvent("CheckInSuccess");
                    checkInActivity.setLoadingVisible(false, null);
                    // The result code 8 is set before finish() so Android delivers it to whichever
                    // caller started this activity for a result.
                    checkInActivity.setResult(8);
                    checkInActivity.finish();
                    break;
                } else {
                    UtilHelpers.throwUninitializedProperty("apptentiveRatingEngine");
                    throw null;
                }
            case 5:
                final DefaultDeviceActivity defaultDeviceActivity = (DefaultDeviceActivity) this.target;
                UtilHelpers.checkParameterNotNull(defaultDeviceActivity, "this$0");
                // Closes the screen without hiding a loading indicator first, unlike kind 6, which
                // hides it and then finishes.
                defaultDeviceActivity.finish();
                break;
            case 6:
                final DeviceRenameActivity deviceRenameActivity = (DeviceRenameActivity) this.target;
                deviceRenameActivity.setLoadingVisible(false, null);
                deviceRenameActivity.finish();
                break;
            case 7:
                final ContactDetailsActivity contactDetailsActivity = (ContactDetailsActivity) this.target;
                contactDetailsActivity.setLoadingVisible(false, null);
                break;
            case 8:
                LocationHistoryActivity.Companion propertyDelegateArr = LocationHistoryActivity.Companion;
                final LocationHistoryActivity locationHistoryActivity = (LocationHistoryActivity) this.target;
                UtilHelpers.checkParameterNotNull(locationHistoryActivity, "this$0");
                locationHistoryActivity.setLoadingVisible(false, null);
                break;
            case 9:
                final HomeBaseAutoAssignDevicesActivity homeBaseAutoAssignDevicesActivity = (HomeBaseAutoAssignDevicesActivity) this.target;
                UtilHelpers.checkParameterNotNull(homeBaseAutoAssignDevicesActivity, "this$0");
                homeBaseAutoAssignDevicesActivity.setLoadingVisible(false, null);
                break;
            case 10:
                final HomeBaseChooseWiFiActivity homeBaseChooseWiFiActivity = (HomeBaseChooseWiFiActivity) this.target;
                UtilHelpers.checkParameterNotNull(homeBaseChooseWiFiActivity, "this$0");
                homeBaseChooseWiFiActivity.setLoadingVisible(false, null);
                break;
            case 11:
                HomeBaseEnterWiFiPasswordActivity homeBaseEnterWiFiPasswordActivity = (HomeBaseEnterWiFiPasswordActivity) this.target;
                // Here java.util.Objects.requireNonNull is applied to the target instead of the
                // helper the other branches call; a null target throws NullPointerException before
                // anything is logged.
                Objects.requireNonNull(homeBaseEnterWiFiPasswordActivity);
                Timber.d("Home Base is successfully connected to the Wi-Fi.");
                KeyboardUtilsKt.hideKeyboard(homeBaseEnterWiFiPasswordActivity);
                // Pick the follow-up screen from the pairing / reconnect state
                int i13 = StringIds.HomeBasePairWifiSuccessActivity;
                // Three outcomes: homeBaseFlow false gives
                // HomeBaseUpdateWifiCredentialsSuccessActivity, homeBaseFlow true with wifiFlow
                // false keeps the default HomeBasePairWifiSuccessActivity, and both true give
                // HomeBaseReconnectToWiFiActivity.
                if (homeBaseEnterWiFiPasswordActivity.homeBaseFlow) {
                    if (homeBaseEnterWiFiPasswordActivity.wifiFlow) {
                        // The SSID is written into this activity's intent before getExtras() is
                        // read below, so it travels to the next screen with the extras this screen
                        // was started with.
                        homeBaseEnterWiFiPasswordActivity.getIntent().putExtra("EXTRA_SSID", homeBaseEnterWiFiPasswordActivity.ssid);
                        i13 = StringIds.HomeBaseReconnectToWiFiActivity;
                    }
                } else {
                    i13 = StringIds.HomeBaseUpdateWifiCredentialsSuccessActivity;
                }
                // The chosen StringIds value, the forwarded extras and the flag value -1 go to
                // startActivityByTypeWithFlags; this screen then finishes, so back navigation does
                // not return to it.
                homeBaseEnterWiFiPasswordActivity.startActivityByTypeWithFlags(i13, homeBaseEnterWiFiPasswordActivity.getIntent().getExtras(), -1);
                homeBaseEnterWiFiPasswordActivity.finish();
                break;
            case 12:
                HomeBaseUpdateWiFiCredentialsFindHomeBaseActivity homeBaseUpdateWiFiCredentialsFindHomeBaseActivity = (HomeBaseUpdateWiFiCredentialsFindHomeBaseActivity) this.target;
                UtilHelpers.checkParameterNotNull(homeBaseUpdateWiFiCredentialsFindHomeBaseActivity, "this$0");
                // Resetting searchStarted is the whole effect of this kind; nothing on screen
                // changes.
                homeBaseUpdateWiFiCredentialsFindHomeBaseActivity.searchStarted = false;
                break;
            case 13:
                NorneZoActivity.Companion companion = NorneZoActivity.Companion;
                final NorneZoActivity norneZoActivity = (NorneZoActivity) this.target;
                UtilHelpers.checkParameterNotNull(norneZoActivity, "this$0");
                // Delegates entirely to loadNextType(); that method decides what is loaded.
                norneZoActivity.loadNextType();
                break;
            case 14:
                NorneZoActivity.Companion companion2 = NorneZoActivity.Companion;
                final Function0 function = (Function0) this.target;
                UtilHelpers.checkParameterNotNull(function, "$tmp0");
                // Here the target is a no-argument Kotlin function; run() just invokes it, so any
                // work done and any exception thrown come from that function.
                function.invoke();
                break;
            case 15:
                final AddMemberProfileActivity addMemberProfileActivity = (AddMemberProfileActivity) this.target;
                UtilHelpers.checkParameterNotNull(addMemberProfileActivity, "this$0");
                addMemberProfileActivity.setLoadingVisible(false, null);
                break;
            case 16:
                final ChooseAvatarActivity chooseAvatarActivity = (ChooseAvatarActivity) this.target;
                UtilHelpers.checkParameterNotNull(chooseAvatarActivity, "this$0");
                chooseAvatarActivity.setLoadingVisible(false, null);
                break;
            case 17:
                final FeaturePhoneInviteActivity featurePhoneInviteActivity = (FeaturePhoneInviteActivity) this.target;
                UtilHelpers.checkParameterNotNull(featurePhoneInviteActivity, "this$0");
                featurePhoneInviteActivity.setLoadingVisible(false, null);
                break;
            case 18:
                final ParentalConsentActivity parentalConsentActivity = (ParentalConsentActivity) this.target;
                UtilHelpers.checkParameterNotNull(parentalConsentActivity, "this$0");
                parentalConsentActivity.setLoadingVisible(false, null);
                break;
            case 19:
                final ParentalConsentRequiredActivity parentalConsentRequiredActivity = (ParentalConsentRequiredActivity) this.target;
                UtilHelpers.checkParameterNotNull(parentalConsentRequiredActivity, "this$0");
                // Records ProfileRemoveSuccess, then sets RESULT_OK before finish() so the calling
                // activity receives the success result.
                parentalConsentRequiredActivity.getAnalytics().trackEvent("ProfileRemoveSuccess");
                parentalConsentRequiredActivity.setResult(Activity.RESULT_OK);
                parentalConsentRequiredActivity.finish();
                break;
            case 20:
                final MinoVikActivity minoVikActivity = (MinoVikActivity) this.target;
                UtilHelpers.checkParameterNotNull(minoVikActivity, "this$0");
                minoVikActivity.setLoadingVisible(false, null);
                break;
            case 21:
                final EditWeldeNorActivity editWeldeNorActivity = (EditWeldeNorActivity) this.target;
                UtilHelpers.checkParameterNotNull(editWeldeNorActivity, "this$0");
                editWeldeNorActivity.setLoadingVisible(false, null);
                break;
            case 22:
                SetBedTimeSummaryActivity.BedTimeFaqFactory bedTimeFaqFactory = SetBedTimeSummaryActivity.faqBuilder;
                final SetBedTimeSummaryActivity setBedTimeSummaryActivity = (SetBedTimeSummaryActivity) this.target;
                UtilHelpers.checkParameterNotNull(setBedTimeSummaryActivity, "this$0");
                setBedTimeSummaryActivity.setLoadingVisible(false, null);
                break;
            case 23:
                Comparator<ParentalControlCategory> comparator = FiltersActivity.categoryComparator;
                FiltersActivity filtersActivity = (FiltersActivity) target;
                filtersActivity.setLoadingVisible(false, null);
                // onboardingFlow is tested before homeBaseFlow, so when both are true the
                // onboarding route wins and the home base route is never taken.
                if (filtersActivity.onboardingFlow) {
                    // Both flows that navigate onward collapse the expanded list entry first; the
                    // last branch closes the screen without collapsing it.
                    filtersActivity.adapter.collapseExpanded();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("EXTRA_ONBOARDING_FLOW", filtersActivity.onboardingFlow);
                    bundle.putBoolean("EXTRA_FROM_MAIN", filtersActivity.fromMain);
                    bundle.putLong("EXTRA_PROFILE_ID", filtersActivity.profileId);
                    bundle.putString("EXTRA_PROVISION_IDENTIFIER", filtersActivity.provisionIdentifier);
                    ProfileAgeGroup profileAgeGroup = filtersActivity.ageGroup;
                    // The age group picks the next onboarding step: ProfileAgeGroup.None goes to
                    // the bed time screen, and any other age group goes to the time limits intro.
                    // Both routes carry the same profile id, flow flags and provision identifier.
                    if (profileAgeGroup == ProfileAgeGroup.None) {
                        final BedTimeRoute bedTimeRoute = new BedTimeRoute(filtersActivity.profileId, filtersActivity.onboardingFlow, filtersActivity.fromMain, filtersActivity.provisionIdentifier);
                        filtersActivity.navigator.navigate(filtersActivity, bedTimeRoute);
                        break;
                    } else {
                        final TimeLimitsIntroRoute timeLimitsIntroRoute = new TimeLimitsIntroRoute(filtersActivity.profileId, filtersActivity.onboardingFlow, filtersActivity.fromMain, filtersActivity.provisionIdentifier);
                        filtersActivity.navigator.navigate(filtersActivity, timeLimitsIntroRoute);
                        break;
                    }
                } else if (filtersActivity.homeBaseFlow) {
                    filtersActivity.adapter.collapseExpanded();
                    // The local token and device UDID come from this activity's own launch intent;
                    // if either extra is absent, getStringExtra yields null and that null goes
                    // into the route.
                    final HomeBaseDeviceListRoute homeBaseDeviceListRoute = new HomeBaseDeviceListRoute(filtersActivity.profileId, filtersActivity.getIntent().getStringExtra("EXTRA_LOCAL_TOKEN"), filtersActivity.getIntent().getStringExtra("EXTRA_DEVICE_UDID"));
                    filtersActivity.navigator.navigate(filtersActivity, homeBaseDeviceListRoute);
                    break;
                } else {
                    // Outside both flows, a tooltip with the vpn_delay_snackbar text is shown on
                    // the application context, and then the screen closes.
                    ActivityResumeTooltip.showTooltip(filtersActivity.getApplication(), filtersActivity.getString(StringIds.vpn_delay_snackbar));
                    filtersActivity.finish();
                    break;
                }
            case 24:
                RalvaRelListActivity.Companion companion3 = RalvaRelListActivity.Companion;
                final RalvaRelListActivity ralvaRelListActivity = (RalvaRelListActivity) this.target;
                UtilHelpers.checkParameterNotNull(ralvaRelListActivity, "this$0");
                ralvaRelListActivity.setLoadingVisible(false, null);
                break;
            case 25:
                OffTimeDetailsActivity.Companion companion4 = OffTimeDetailsActivity.Companion;
                final OffTimeDetailsActivity offTimeDetailsActivity = (OffTimeDetailsActivity) this.target;
                UtilHelpers.checkParameterNotNull(offTimeDetailsActivity, "this$0");
                offTimeDetailsActivity.setLoadingVisible(false, null);
                break;
            case 26:
                final TimeLimitsWeekendActivity timeLimitsWeekendActivity = (TimeLimitsWeekendActivity) this.target;
                // The vpn_delay_snackbar tooltip is shown only outside onboarding; in every case
                // the screen then finishes.
                if (!timeLimitsWeekendActivity.onboardingFlow) {
                    Application application = timeLimitsWeekendActivity.getApplication();
                    // The application and the string are each passed to
                    // throwNpeWithFormattedMessage with their names before the tooltip is built.
                    UtilHelpers.throwNpeWithFormattedMessage(application, "application");
                    String string = timeLimitsWeekendActivity.getString(StringIds.vpn_delay_snackbar);
                    UtilHelpers.throwNpeWithFormattedMessage(string, "getString(R.string.vpn_delay_snackbar)");
                    Integer timelimitsSaveId = ViewIds.timelimits_save;
                    // The tooltip gets the application context, the message, the number 5000 and
                    // the timelimits_save view id, and is shown before the activity finishes
                    // below.
                    new ActivityResumeTooltip(application, string, 5000, timelimitsSaveId).show();
                }
                timeLimitsWeekendActivity.finish();
                break;
            case 27:
                int i28 = PrivacyStatementActivity.DEFAULT_VALUE;
                final PrivacyStatementActivity privacyStatementActivity = (PrivacyStatementActivity) this.target;
                UtilHelpers.checkParameterNotNull(privacyStatementActivity, "this$0");
                privacyStatementActivity.setLoadingVisible(false, null);
                break;
            case 28:
                final DoubleChooserActivity doubleChooserActivity = (DoubleChooserActivity) this.target;
                UtilHelpers.checkParameterNotNull(doubleChooserActivity, "this$0");
                doubleChooserActivity.setLoadingVisible(false, null);
                break;
            default:
                // Every kind not listed above lands here, so kinds 29, 100 and -1 all hide the
                // ProfileAssignActivity loading indicator; a target of any other type fails the
                // cast.
                final ProfileAssignActivity profileAssignActivity = (ProfileAssignActivity) this.target;
                UtilHelpers.checkParameterNotNull(profileAssignActivity, "this$0");
                profileAssignActivity.setLoadingVisible(false, null);
                break;
        }
    }
}

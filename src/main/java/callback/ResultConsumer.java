/*
 * Handles RxJava results and errors for many screens and services through one Consumer class, with
 * kind choosing the branch and target holding the screen, adapter or service to update. Error
 * branches cast the value to Throwable and usually log it, stop a refresh or loading indicator,
 * and then hide content, show a dialog, or pass the mapped error type to queryWithParams. Success
 * branches take a profile, list, group, id or account details and push it into views, adapters or
 * fields. Each branch casts both target and value, so a kind paired with the wrong objects throws
 * ClassCastException when the stream emits.
 */
package callback;

import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.family.ui.ReminderDiffCallback;
import app.family.ui.ReminderListAdapter;

import analytics.AnalyticsEvent2;

import app.navigator.BaseFragment;

import app.profile.settings.ProfileCreateFragment;

import com.dallenia.safepath.family.core.activity.AboutActivity;
import com.dallenia.safepath.family.core.activity.ChildEducationActivity;
import com.dallenia.safepath.family.core.activity.LegalDocumentActivity;
import com.dallenia.safepath.family.core.activity.invite.InviteDevicesActivity;
import com.dallenia.safepath.family.core.activity.parentalcontrol.filters.FiltersActivity;
import com.dallenia.safepath.family.core.activity.safezone.SafeZoneManagementActivity;
import com.dallenia.safepath.family.core.activity.safezone.SafeZonesActivity;
import com.dallenia.safepath.family.core.adapter.SafeZonesAdapter;
import com.dallenia.safepath.family.core.data.model.DeviceProvisionGroup;
import com.dallenia.safepath.family.core.data.model.DeviceType;
import com.dallenia.safepath.family.core.data.model.LegalDocument;
import com.dallenia.safepath.family.core.data.model.LinkedAccountDetails;
import com.dallenia.safepath.family.core.data.model.Profile;
import com.dallenia.safepath.family.core.data.model.ProfileType;
import com.dallenia.safepath.family.core.data.service.DeviceServiceImpl;
import com.dallenia.safepath.family.core.exception.RequestErrorException;
import com.dallenia.safepath.family.core.services.foreground.LocateForegroundService;

import core.R;

import invite.InviteCodeFragment;

import api.error.ApiErrorCode;
import api.error.ErrorMapper;

import vm.ProfileSettingsFragment;

import app.common2.FragmentNavigator;

import app.provision.ui.DeviceListProvisionFragment;

import timber.log.Timber;

import app.family.consent.SharedSecretPairingFragment;

import app.reminders.ReminderEditFragment;
import app.reminders.RemindersFragment;

import io.reactivex.rxjava3.functions.Consumer;

import app.location.LocationStream;

import app.family.wearable.EditTrackerFragment;
import app.family.wearable.FeaturePhoneEditFragment;

import presentation.BaseActivity;

import java.util.List;

/**
 * Consumer whose behaviour is selected by {@code kind}; {@code target} is the object it acts on.
 */
public final class ResultConsumer implements Consumer<Object> {
    /**
     * Values 0 to 16 have their own branches; any other value is handled as an error in the
     * locating service.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0:
                {
                    AboutActivity activity = (AboutActivity) target;
                    Throwable error = (Throwable) value;
                    Timber.w(error);
                    // On failure an empty document is used, so the link is hidden.
                    LegalDocument document = new LegalDocument();
                    activity.binding.legalDocumentLink.setVisibility(
                            !TextUtils.isEmpty(document.getUrl()) ? View.VISIBLE : View.GONE);
                    return;
                }
            case 1:
                {
                    ChildEducationActivity activity = (ChildEducationActivity) target;
                    Profile profile = (Profile) value;
                    // A null profile or a profile that is not a child leaves the title unchanged.
                    if (profile != null && profile.getType() == ProfileType.Child) {
                        // String.format puts the profile's name into the placeholder of the
                        // localized title.
                        activity.binding.titleText.setText(String.format(
                                activity.getString(R.string.child_device_welcome_screen_title),
                                profile.getName()));
                    }
                    return;
                }
            case 2:
                {
                    BaseActivity activity = (LegalDocumentActivity) target;
                    Throwable error = (Throwable) value;
                    // The error is mapped to an error type for the dialog, and a DismissListener
                    // of kind 0 is attached, so dismissing the dialog finishes this screen.
                    activity.showErrorDialog(ErrorMapper.errorTypeOf(error), new DismissListener(activity, 0));
                    return;
                }
            case 3:
                {
                    InviteDevicesActivity activity = (InviteDevicesActivity) target;
                    DeviceProvisionGroup group = (DeviceProvisionGroup) value;
                    // Passes the emitted group on with true as the second argument.
                    activity.updateGroup(group, true);
                    return;
                }
            case 4:
                {
                    FiltersActivity activity = (FiltersActivity) target;
                    Throwable error = (Throwable) value;
                    // Switches the screen into its error state; the throwable itself only goes to
                    // the warning log.
                    activity.setErrorState(true);
                    Timber.w(error);
                    return;
                }
            case 5:
                {
                    SafeZonesAdapter adapter = (SafeZonesAdapter) target;
                    adapter.setExpandedProfileId((Long) value);
                    // notifyDataSetChanged rebinds every row, so both the newly expanded profile
                    // and any previously expanded one are redrawn.
                    adapter.notifyDataSetChanged();
                    return;
                }
            case 6:
                {
                    SafeZonesActivity activity = (SafeZonesActivity) target;
                    List list = (List) value;
                    // An empty list shows the empty-state group and hides the list; e.g. two zones
                    // hide the empty group and show the recycler view.
                    if (list.size() > 0) {
                        ((Group) activity.binding.emptyGroup).setVisibility(View.GONE);
                        ((RecyclerView) activity.binding.recyclerView).setVisibility(View.VISIBLE);
                    } else {
                        ((Group) activity.binding.emptyGroup).setVisibility(View.VISIBLE);
                        ((RecyclerView) activity.binding.recyclerView).setVisibility(View.GONE);
                    }
                    // The list is submitted whether or not it is empty, and the swipe spinner is
                    // stopped afterwards in both cases.
                    activity.adapter.submitList(list);
                    ((SwipeRefreshLayout) activity.binding.swipeRefreshLayout).setRefreshing(false);
                    return;
                }
            case 7:
                {
                    DeviceServiceImpl service = (DeviceServiceImpl) target;
                    // The refresh task is cancelled only while it is active; an inactive task is
                    // left alone.
                    if (service.refreshTask.isActive()) {
                        service.refreshTask.cancel(null);
                    }
                    return;
                }
            case 8:
                {
                    FeaturePhoneEditFragment fragment = (FeaturePhoneEditFragment) target;
                    Throwable error = (Throwable) value;
                    ((SwipeRefreshLayout) fragment.binding.seventhView).setRefreshing(false);
                    // The spinner is stopped before the mapped error type is handed to
                    // queryWithParams, so a failure does not leave it spinning.
                    fragment.queryWithParams(ErrorMapper.errorTypeOf(error));
                    return;
                }
            case 9:
                {
                    EditTrackerFragment fragment = (EditTrackerFragment) target;
                    Throwable error = (Throwable) value;
                    ((SwipeRefreshLayout) fragment.binding.refreshLayout).setRefreshing(false);
                    // Same order as kind 8, using this fragment's own refresh layout.
                    fragment.queryWithParams(ErrorMapper.errorTypeOf(error));
                    return;
                }
            case 10:
                {
                    ProfileCreateFragment fragment = (ProfileCreateFragment) target;
                    Boolean granted = (Boolean) value;
                    // The value must be non-null, because unboxing a null Boolean throws
                    // NullPointerException. When permission is denied, the scanner is never
                    // started and the explanation screen opens instead. (The camera here takes the
                    // new profile's photo: ProfileCreateAction asks for the permission with kind 10.)
                    if (granted) {
                        fragment.mAvatarPresenter.takePhoto();
                    } else {
                        // The denial screen is built from its layout and the localized toolbar
                        // title, and it replaces the current fragment with a horizontal slide.
                        new FragmentNavigator(fragment.getActivity())
                                .replaceWithAnimation(ProfileSettingsFragment.newInstance(R.layout.fragment_camera_denied_explanation,
                                fragment.getString(R.string.camera_denied_fragment_toolbar_title), true),
                                FragmentNavigator.TransitionType.SLIDE_HORIZONTAL);
                    }
                    return;
                }
            case 11:
                {
                    SharedSecretPairingFragment fragment = (SharedSecretPairingFragment) target;
                    Throwable error = (Throwable) value;
                    // Loading is cleared first, so the screen is usable whichever error path
                    // follows.
                    fragment.setLoading(false);
                    Timber.i("onProvisionFailed", new Object[0]);
                    Timber.e(error);
                    // The event carries the mapped error type and the device type, both as
                    // strings, and is tracked under the PairDeviceError name.
                    AnalyticsEvent2 event = new AnalyticsEvent2(13);
                    event.put("ErrorType", String.valueOf(api.error.ErrorMapper.errorTypeOf(error)));
                    event.put("DeviceType", fragment.deviceType.toString());
                    fragment.analytics.trackEvent("PairDeviceError", event);
                    // Wearables always get the not-found title with a wearable-specific
                    // description, whatever the error; only other device types look at the request
                    // error code.
                    if (fragment.deviceType == DeviceType.Wearable) {
                        fragment.showErrorDialog(R.string.shared_secret_provision_pairing_not_found_error_dialog_title,
                                R.string.shared_secret_provision_pairing_wearable_error_dialog_description);
                    } else if (error instanceof RequestErrorException) {
                        ApiErrorCode code = ((RequestErrorException) error).requestError;
                        // NOT_FOUND and NOT_ALLOWED get their own dialogs; any other API code, or
                        // an error that is not a RequestErrorException, falls back to
                        // queryWithParams with the mapped error type.
                        if (code == ApiErrorCode.NOT_FOUND) {
                            fragment.showErrorDialog(R.string.shared_secret_provision_pairing_not_found_error_dialog_title,
                                    R.string.shared_secret_provision_pairing_not_found_error_dialog_description);
                        } else if (code == ApiErrorCode.NOT_ALLOWED) {
                            fragment.showErrorDialog(R.string.shared_secret_provision_pairing_not_allowed_error_dialog_title,
                                    R.string.shared_secret_provision_pairing_not_allowed_error_dialog_description);
                        } else {
                            fragment.queryWithParams(ErrorMapper.errorTypeOf(error));
                        }
                    } else {
                        fragment.queryWithParams(ErrorMapper.errorTypeOf(error));
                    }
                    return;
                }
            case 12:
                {
                    DeviceListProvisionFragment fragment = (DeviceListProvisionFragment) target;
                    LinkedAccountDetails details = (LinkedAccountDetails) value;
                    // Loading is hidden and the details are stored on the fragment before its
                    // devices are listed, so the field holds the account the list is showing; the
                    // value must be non-null for getDevices.
                    fragment.showLoading(false);
                    fragment.linkedAccount = details;
                    fragment.showDevices(details.getDevices());
                    return;
                }
            case 13:
                // Delegates to a static handler on the fragment class, passing the fragment and
                // the error.
                ReminderEditFragment.onSaveFailed((ReminderEditFragment) target, (Throwable) value);
                return;
            case 14:
                {
                    RemindersFragment fragment = (RemindersFragment) target;
                    List list = (List) value;
                    // The adapter is read from the fragment at the moment the list arrives, so
                    // whichever adapter the fragment then holds receives both the diff and the new
                    // list.
                    ReminderListAdapter adapter = fragment.reminderAdapter;
                    // The diff is computed and dispatched before adapter.reminders is replaced, so the
                    // adapter still holds the old list while the change notifications are
                    // delivered.
                    DiffUtil.calculateDiff(new ReminderDiffCallback(adapter, list)).dispatchUpdatesTo(adapter);
                    adapter.reminders = list;
                    return;
                }
            case 15:
                {
                    BaseFragment fragment = (InviteCodeFragment) target;
                    // This turns loading on, not off, and ignores the emitted value entirely.
                    fragment.setLoading(true);
                    return;
                }
            case 16:
                {
                    LocationStream editor = (LocationStream) target;
                    LocationStream.LocationSink listener = editor.sink;
                    // With no sink registered, the error is dropped without any message; a
                    // registered sink is cast to SafeZoneManagementActivity, so only that activity
                    // may be the sink when this kind is used.
                    if (listener != null) {
                        SafeZoneManagementActivity activity = (SafeZoneManagementActivity) listener;
                        activity.showErrorMessage(activity.getString(R.string.error_no_connection));
                    }
                    return;
                }
            default:
                {
                    LocateForegroundService service = (LocateForegroundService) target;
                    Throwable error = (Throwable) value;
                    Timber.e(error);
                    // After the error is logged, locating is stopped, so a failed location stream
                    // ends the service's locating instead of leaving it running.
                    service.stopLocating();
                    return;
                }
        }
    }

    /**
     * As in the other callback classes here, target comes first and kind second.
     */
    public ResultConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}

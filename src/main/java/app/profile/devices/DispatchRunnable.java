package app.profile.devices;

import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import an.PhoneNumberFragment;
import app.contacts.ContactsListFragment;
import app.contactedit.EditContactFragment;
import app.family.wearable.EditTrackerFragment;
import app.map3.MapFragment2;
import app.provision.ui.AddDeviceFragment;
import app.quests.AddQuestFragment;
import app.reminders.ReminderEditFragment;
import app.resources4.StringIds;
import com.dallenia.safepath.family.core.activity.safezone.SafeZonesActivity;
import com.dallenia.safepath.family.core.activity.settings.deactivate.DeactivateAccountPasswordActivity;
import com.dallenia.safepath.family.core.activity.settings.delete.DeleteLocationDataActivity;
import com.dallenia.safepath.family.core.data.repository.CircleDevicesRepository;
import com.dallenia.safepath.family.core.data.service.LocalizationServiceImpl;
import familyhistory.FamilyHistoryFragment;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import timber.log.Timber;

/**
 * One completion step shared by several screens and stores: kind picks the step, and target must
 * be of the class that step expects (a mismatch throws ClassCastException). Used as an Rx Action
 * (doFinally, onComplete), as a success Consumer whose value is ignored, or as a Runnable.
 */
public final class DispatchRunnable implements Action, Consumer<Object>, Runnable {
    public final Object target;
    public final int kind;

    public DispatchRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object ignored) {
        run();
    }

    @Override
    public void run() {
        switch (kind) {
            case 3: {
                // Pull-to-refresh of the safe zone list finished.
                SafeZonesActivity activity = (SafeZonesActivity) target;
                ((SwipeRefreshLayout) activity.binding.primaryText).setRefreshing(false);
                break;
            }
            case 4: {
                if (target instanceof CircleDevicesRepository) {
                    // delete(null): every stored circle device is dropped.
                    CircleDevicesRepository repository = (CircleDevicesRepository) target;
                    repository.getLocalDataSource().edit().remove("prefs_circle_devices").apply();
                } else {
                    DeactivateAccountPasswordActivity activity = (DeactivateAccountPasswordActivity) target;
                    activity.analytics.notifyEvent("AccountDeactivateSuccess", null);
                    Toast.makeText(activity, StringIds.account_settings_deactivate_account_sent, Toast.LENGTH_LONG).show();
                    activity.sessionManager.forceLogout();
                }
                break;
            }
            case 5: {
                DeleteLocationDataActivity activity = (DeleteLocationDataActivity) target;
                activity.analytics.notifyEvent("DataDeletionSuccess", null);
                Toast.makeText(activity, StringIds.account_settings_delete_location_data_deleted, Toast.LENGTH_LONG).show();
                activity.finish();
                break;
            }
            case 6:
                // The personal-data download has ended (saved or failed): its loading indicator goes.
                ((com.dallenia.safepath.family.core.activity.settings.download.PersonalInformationDownloadActivity) target).setLoadingVisible(false, null);
                break;
            case 9:
                // Localization fetched and stored.
                Timber.d("fetchLocalization: done (%s)", ((LocalizationServiceImpl) target).getClass().getSimpleName());
                break;
            case 14:
                closeScreen(target);
                break;
            case 16:
                ((ContactsListFragment) target).setLoading(false);
                break;
            case 18:
                ((EditTrackerFragment) target).setLoading(false);
                break;
            case 19: {
                // The profile's phone number was saved: the change screen closes.
                PhoneNumberFragment fragment = (PhoneNumberFragment) target;
                fragment.setLoading(false);
                if (fragment.getActivity() != null) {
                    fragment.getActivity().finish();
                }
                break;
            }
            case 20: {
                // The tracker is linked and named: its host (ProvisionView) shows the result step with the avatar and the typed name.
                AddDeviceFragment fragment = (AddDeviceFragment) target;
                fragment.setLoading(false);
                fragment.listener4.showAvatar(fragment.avatar, com.amazonaws.mobileconnectors.s3.transferutility.StringHelpers.textOf((android.widget.EditText) fragment.binding.inputView));
                break;
            }
            case 21: {
                AddQuestFragment fragment = (AddQuestFragment) target;
                fragment.setLoading(false);
                closeScreen(fragment);
                break;
            }
            case 23:
                ReminderEditFragment.handlePatchSuccess((ReminderEditFragment) target);
                break;
            case 25:
                ((FamilyHistoryFragment) target).setLoading(false);
                break;
            case 26:
                ((MapFragment2) target).setLoading(false);
                break;
            default:
                throw new IllegalArgumentException("DispatchRunnable kind " + kind);
        }
    }

    /** Back to the screen under this one; nothing when the fragment is detached. */
    private static void closeScreen(Object target) {
        Fragment fragment = (Fragment) target;
        FragmentManager manager = fragment.isAdded() ? fragment.getParentFragmentManager() : null;
        if (manager != null) {
            manager.popBackStack();
        }
    }
}

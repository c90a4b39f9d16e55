/*
 * Holds the services, schedulers and context used to remove a device, and builds the item-missing
 * dialog. The suppressed flag links the two: DeviceRemovalFunction sets it when a removal starts,
 * and the next showItemMissingDialog call consumes it and skips the dialog. Removal results reach
 * RemovalCallback through ResultConsumer and Task.
 */
package dialogs;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dallenia.safepath.family.core.data.service.DeviceService;
import com.dallenia.safepath.family.core.data.service.InvitationService;
import com.dallenia.safepath.family.core.data.service.ProfileService;

import activity.main.ProfileLocationDialogAction;
import app.analytics.user.UploadListenerHub;
import app.device.SchedulerProvider;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;
import app.resources4.StringIds;

public final class DeviceRemover {
    public final Context context;
    public final DeviceService memberService;
    public final InvitationService deviceService;
    public final ProfileService profileService;
    public final SchedulerProvider schedulers;
    public final UploadListenerHub tracker;
    /**
     * One-shot skip flag: set to true by DeviceRemovalFunction and reset to false by
     * showItemMissingDialog.
     */
    public boolean suppressed = false;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());


    public DeviceRemover(Context context, UploadListenerHub tracker,
                         InvitationService deviceService, DeviceService memberService,
                         ProfileService profileService, SchedulerProvider schedulers) {
        this.context = context;
        this.tracker = tracker;
        this.deviceService = deviceService;
        this.memberService = memberService;
        this.profileService = profileService;
        this.schedulers = schedulers;
    }


    /**
     * onSuccess is the only required method; onStart and onError default to doing nothing.
     */
    public interface RemovalCallback {
        void onSuccess();

        default void onStart() {}

        default void onError() {}
    }

    /**
     * Returns the dialog unshown, or null when a removal has just set suppressed. That null call
     * also clears the flag, so only one dialog is skipped per removal.
     */
    public final MaterialDialog showItemMissingDialog(final String deviceName, final Long deviceId, final Boolean trackDimInsteadOfCloseSuggestions) {
        if (!suppressed) {
            String dialogMessage = context.getResources().getString(StringIds.item_no_longer_exist_popup_description, deviceName);
            MaterialDialog dialog = createDialog();
            dialog.message(null, dialogMessage, null);
            dialog.title(StringIds.error_proceed_popup_title, null);
            // Neither back nor a touch outside closes the dialog. OK is the only way out, and its
            // action receives the id and the flag.
            dialog.cancelable(false);
            dialog.cancelOnTouchOutside(false);
            dialog.positiveButton(StringIds.ok, null, new ProfileLocationDialogAction(this, trackDimInsteadOfCloseSuggestions, deviceId, 1));
            return dialog;
        } else {
            suppressed = false;
            return null;
        }
    }

    /**
     * Same as showItemMissingDialog (DeviceDetailsActivity's name): the id is the device's profile, and
     * openProfileDetails picks the profile details screen over the profile's devices screen on OK.
     */
    public final MaterialDialog buildNavigationDialog(final String deviceName, final Long profileId, final Boolean openProfileDetails) {
        return showItemMissingDialog(deviceName, profileId, openProfileDetails);
    }

    /**
     * Modal dialog with a 6 corner radius and no content.
     */
    public final MaterialDialog createDialog() {
        MaterialDialog dialogBuilder = new MaterialDialog(context, ModalDialog.INSTANCE);
        dialogBuilder.cornerRadius(6.0F, null);
        return dialogBuilder;
    }
}

/*
 * Kotlin Function1 that fills in or acts on a MaterialDialog, using three untyped slots whose
 * meaning depends on the variant. Variant 0 reads them as MainActivity, Profile and message text,
 * and sets the consent dialog's title and message. Any other variant reads a DeviceRemover, an
 * open-details flag and a profile id, opens the matching screen and dismisses the dialog. The
 * slots are cast only inside invoke, so a wrong type surfaces there as a ClassCastException.
 */
package activity.main;

import android.content.Intent;

import com.dallenia.safepath.family.core.activity.main.MainActivity;
import com.dallenia.safepath.family.core.activity.profile.ProfileDetailsActivity;
import com.dallenia.safepath.family.core.data.model.Profile;

import app.device.ResourceClassLoader;
import app.resources4.StringIds;
import dialogs.DeviceRemover;

public final class ProfileLocationDialogAction
implements kotlin.jvm.functions.Function1 {
    public final int variant;
    public final Object owner;
    public final Object firstArgument;
    public final Object secondArgument;

    public ProfileLocationDialogAction(Object object, Object object2, Object object3, int n) {
        this.variant = n;
        this.owner = object;
        this.firstArgument = object2;
        this.secondArgument = object3;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.variant) {
            case 0: {
                MainActivity mainActivity = (MainActivity) this.owner;
                Profile profile = (Profile) this.firstArgument;
                String message = (String) this.secondArgument;
                com.afollestad.materialdialogs.MaterialDialog dialog = (com.afollestad.materialdialogs.MaterialDialog) object;
                // The title string is formatted with the profile's name. Passing a null resource
                // id together with text selects the text form of title and message.
                dialog.title(null, mainActivity.getString(StringIds.location_consent_dialog_title, profile.getName()));
                dialog.message(null, message, null);
                return dialog;
            }
            default: {
                DeviceRemover remover = (DeviceRemover) this.owner;
                Boolean openProfileDetails = (Boolean) this.firstArgument;
                Long profileId = (Long) this.secondArgument;
                com.afollestad.materialdialogs.MaterialDialog dialog = (com.afollestad.materialdialogs.MaterialDialog) object;
                if (openProfileDetails) {
                    Intent intent = new Intent(remover.context, ProfileDetailsActivity.class);
                    // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the screen and
                    // clears the activities above it, instead of stacking a new copy.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("EXTRA_PROFILE_ID", profileId);
                    remover.context.startActivity(intent);
                } else {
                    Class devicesActivity = ResourceClassLoader.loadClassFromResource(remover.context, StringIds.ProfileDevicesActivity);
                    // If the class cannot be loaded from the resource, no screen opens, but the
                    // dialog is still dismissed below.
                    if (devicesActivity != null) {
                        Intent intent = new Intent(remover.context, devicesActivity);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.putExtra("EXTRA_PROFILE_ID", profileId);
                        remover.context.startActivity(intent);
                    }
                }
                dialog.dismiss();
                return null;
            }
        }
    }
}

/*
 * One click listener serves two buttons of SharedSecretPairingFragment, and the kind given at
 * construction picks the action. Kind 0 opens ChooseAvatarActivity with the fragment's current
 * avatar through the fragment's result launcher. Any other kind checks the alias field and the
 * secret field. Only when both pass does it hide the keyboard and call submitPairing.
 */
package app.family.consent;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.dallenia.safepath.family.core.activity.invite.ChooseAvatarActivity;

import java.util.Objects;

import app.common2.KeyboardUtilsKt;
import app.common2.ValidationUtils;
import app.resources4.StringIds;

public final class ChooseAvatarClickListener implements View.OnClickListener {
    /**
     * 0 opens the avatar chooser; any other value runs the pairing submit.
     */
    public final int kind;
    public final SharedSecretPairingFragment fragment;

    public ChooseAvatarClickListener(SharedSecretPairingFragment sharedSecretPairingFragment, int kind) {
        this.kind = kind;
        this.fragment = sharedSecretPairingFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                SharedSecretPairingFragment sharedSecretPairingFragment = this.fragment;
                Objects.requireNonNull(sharedSecretPairingFragment);
                // The current avatar goes along as EXTRA_AVATAR. The chosen avatar comes back
                // through the fragment's activityResultLauncher, not through this listener.
                Intent intent = new Intent(sharedSecretPairingFragment.getActivity(), ChooseAvatarActivity.class);
                intent.putExtra("EXTRA_AVATAR", sharedSecretPairingFragment.avatar);
                sharedSecretPairingFragment.activityResultLauncher.launch(intent);
                return;
            }
            default: {
                SharedSecretPairingFragment sharedSecretPairingFragment = this.fragment;
                // With no attached activity the click does nothing, because the validation, the
                // error dialog and hiding the keyboard all use the activity.
                if (sharedSecretPairingFragment.getActivity() != null) {
                    String alias = com.amazonaws.mobileconnectors.s3.transferutility.StringHelpers.textOf((EditText) sharedSecretPairingFragment.binding.imageTwoView);
                    // When validateAlias returns false this branch returns without submitting; any
                    // message to the user is left to that call.
                    if (ValidationUtils.Companion.validateAlias(sharedSecretPairingFragment.getActivity(), alias)) {
                        // The secret is trimmed before the check, so a secret of only spaces
                        // counts as missing and shows the no-secret error dialog instead of
                        // submitting.
                        if (!TextUtils.isEmpty(((EditText) sharedSecretPairingFragment.binding.footerTextView).getText().toString().trim())) {
                            KeyboardUtilsKt.hideKeyboard(sharedSecretPairingFragment.getActivity());
                            sharedSecretPairingFragment.submitPairing();
                            return;
                        } else {
                            ValidationUtils.Companion.showErrorDialog(sharedSecretPairingFragment.getActivity(), StringIds.shared_secret_provision_pairing_no_secret_provided);
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            }
        }
    }
}

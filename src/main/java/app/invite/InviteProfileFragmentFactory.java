package app.invite;

import androidx.fragment.app.Fragment;

import com.dallenia.safepath.family.core.activity.invite.InviteSmartphoneActivity;

import invite.InviteQrFragment;
import presentation.SwipeTabActivity;

/**
 * Second page of InviteSmartphoneActivity's pager: the QR code for the profile. The page gets the
 * activity's extras as its arguments (the profile in EXTRA_PROFILE_ID among them) and the activity's
 * current invite code.
 */
public final class InviteProfileFragmentFactory implements SwipeTabActivity.FragmentSupplier {

    private final InviteSmartphoneActivity activity;

    public InviteProfileFragmentFactory(InviteSmartphoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public Fragment get() {
        InviteQrFragment fragment = new InviteQrFragment();
        android.os.Bundle arguments = new android.os.Bundle();
        if (activity.getIntent().getExtras() != null) {
            arguments.putAll(activity.getIntent().getExtras());
        }
        // The code made after the pager was built (InviteSmartphoneConsumer kind 2 reaches only the pages that exist).
        arguments.putString("EXTRA_OTP_CODE", activity.otpCode);
        fragment.setArguments(arguments);
        return fragment;
    }
}

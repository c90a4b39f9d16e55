package app.invite;

import androidx.fragment.app.Fragment;

import com.dallenia.safepath.family.core.activity.invite.InviteSmartphoneActivity;

import invite.InviteQrFragment;
import presentation.SwipeTabActivity;

/**
 * Second page of InviteSmartphoneActivity's pager: the QR code for the profile. The page gets the
 * activity's extras as its arguments (the profile in EXTRA_PROFILE_ID among them).
 */
public final class InviteProfileFragmentFactory implements SwipeTabActivity.FragmentSupplier {

    private final InviteSmartphoneActivity activity;

    public InviteProfileFragmentFactory(InviteSmartphoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public Fragment get() {
        InviteQrFragment fragment = new InviteQrFragment();
        fragment.setArguments(activity.getIntent().getExtras());
        return fragment;
    }
}

package app.invite;

import androidx.fragment.app.Fragment;

import com.dallenia.safepath.family.core.activity.invite.InviteSmartphoneActivity;

import invite.InviteCodeFragment;
import presentation.SwipeTabActivity;

/**
 * First page of InviteSmartphoneActivity's pager: the invite code. The page gets the activity's
 * extras as its arguments (the code in EXTRA_OTP_CODE among them).
 */
public final class InviteOtpFragmentFactory implements SwipeTabActivity.FragmentSupplier {

    private final InviteSmartphoneActivity activity;

    public InviteOtpFragmentFactory(InviteSmartphoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public Fragment get() {
        InviteCodeFragment fragment = new InviteCodeFragment();
        fragment.setArguments(activity.getIntent().getExtras());
        return fragment;
    }
}

package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the join-invite code page (fragment_join_invite_code): the code field, its hint
 * image and the join button. JoinInviteCodeFragment builds it.
 */
public final class FragmentJoinInviteCodeBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final EditText inviteCodeEditText;
    @NonNull public final Button joinInviteButton;
    @NonNull public final TextView joinInviteCodeTextView;
    @NonNull public final ImageView joinInviteHintImageView;

    public FragmentJoinInviteCodeBinding(@NonNull ConstraintLayout rootView, @NonNull EditText inviteCodeEditText,
            @NonNull Button joinInviteButton, @NonNull TextView joinInviteCodeTextView,
            @NonNull ImageView joinInviteHintImageView) {
        this.rootView = rootView;
        this.inviteCodeEditText = inviteCodeEditText;
        this.joinInviteButton = joinInviteButton;
        this.joinInviteCodeTextView = joinInviteCodeTextView;
        this.joinInviteHintImageView = joinInviteHintImageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

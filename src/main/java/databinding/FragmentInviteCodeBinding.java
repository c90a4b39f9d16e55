/*
 * Holds the invite-code page's views for typed access: an e-mail field, a phone number area kept
 * both as a FrameLayout and as the nested PhoneNumberBinding, two contact images, the orTextView
 * label, the send button and a ScrollView. The constructor stores the views unchanged, and getRoot
 * returns the ConstraintLayout root typed as View.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.binding2.PhoneNumberBinding;

/**
 * View binding for the invite-code page (fragment_invite_code): e-mail or phone number of the
 * person to invite, the contact pickers and the send button. InviteCodeFragment builds it.
 */
public final class FragmentInviteCodeBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final EditText emailEditText;
    @NonNull public final ImageView openContactsEmail;
    @NonNull public final ImageView openContactsPhone;
    @NonNull public final TextView orTextView;
    @NonNull public final FrameLayout phoneNumberContainer;
    /**
     * A binding rather than a view: the phone number layout's own views are reached through it,
     * while phoneNumberContainer is a separate FrameLayout field.
     */
    @NonNull public final PhoneNumberBinding phoneNumberContainerLayout;
    @NonNull public final Button sendInviteButton;
    @NonNull public final ScrollView topScrollView;

    public FragmentInviteCodeBinding(@NonNull ConstraintLayout rootView, @NonNull EditText emailEditText,
            @NonNull ImageView openContactsEmail, @NonNull ImageView openContactsPhone,
            @NonNull TextView orTextView, @NonNull FrameLayout phoneNumberContainer,
            @NonNull PhoneNumberBinding phoneNumberContainerLayout, @NonNull Button sendInviteButton,
            @NonNull ScrollView topScrollView) {
        this.rootView = rootView;
        this.emailEditText = emailEditText;
        this.openContactsEmail = openContactsEmail;
        this.openContactsPhone = openContactsPhone;
        this.orTextView = orTextView;
        this.phoneNumberContainer = phoneNumberContainer;
        this.phoneNumberContainerLayout = phoneNumberContainerLayout;
        this.sendInviteButton = sendInviteButton;
        this.topScrollView = topScrollView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

/*
 * Success callback for the send-invite Single. It switches loading off and records an
 * "InvitationSentSuccess" analytics event tagged with the invitation type. When a responseListener
 * is set, it forwards the InvitationResponse, the captured phone number and the OTP code to it.
 */
package invite;

import android.text.TextUtils;

import com.dallenia.safepath.family.core.data.model.InvitationResponse;
import com.google.i18n.phonenumbers.Phonenumber;

import app.common2.ValidationUtils;
import analytics.AnalyticsEvent2;

public final class InviteSuccessConsumer implements io.reactivex.rxjava3.functions.Consumer {

    public final InviteCodeFragment fragment;

    public final Phonenumber.PhoneNumber phoneNumber;

    public final String code;

    public InviteSuccessConsumer(InviteCodeFragment inviteCodeFragment, Phonenumber.PhoneNumber phoneNumber, String str) {
        this.fragment = inviteCodeFragment;
        this.phoneNumber = phoneNumber;
        this.code = str;
    }

    @Override
    public final void accept(Object obj) {
        InviteCodeFragment inviteCodeFragment = fragment;
        Phonenumber.PhoneNumber phoneNumber = this.phoneNumber;
        String str = code;
        InvitationResponse invitationResponse = (InvitationResponse) obj;
        inviteCodeFragment.setLoading(false);
        // The email is read from the field when the response arrives, not when the request was
        // sent, so edits made in between change the recorded type.
        String email = com.amazonaws.mobileconnectors.s3.transferutility.StringHelpers.textOf(inviteCodeFragment.binding.emailEditText);
        AnalyticsEvent2 analyticsEvent = new AnalyticsEvent2(13);
        // "Email" needs a non-empty email that passes validateEmail and an attached fragment.
        // Anything else is recorded as "Phone", including an email-only send whose field was
        // cleared before the response arrived.
        if (!TextUtils.isEmpty(email) && inviteCodeFragment.getContext() != null && ValidationUtils.Companion.validateEmail(inviteCodeFragment.getContext(), email)) {
            analyticsEvent.put("InvitationType", "Email");
        } else {
            analyticsEvent.put("InvitationType", "Phone");
        }
        inviteCodeFragment.analytics.notifySuccess("InvitationSentSuccess", analyticsEvent);
        InviteCodeFragment.InviteResponseListener inviteResponseListener = inviteCodeFragment.responseListener;
        if (inviteResponseListener != null) {
            inviteResponseListener.onInviteSuccess(invitationResponse, phoneNumber, str);
        }
    }
}

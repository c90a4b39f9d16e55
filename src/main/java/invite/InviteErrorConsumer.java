/*
 * Error callback for the send-invite Single. It maps the Throwable to an ErrorType with
 * ErrorMapper and turns the fragment's loading state off. It then passes the error type to the
 * fragment's responseListener, along with the phone number (possibly null) and OTP code captured
 * when the request was built.
 */
package invite;

import com.google.i18n.phonenumbers.Phonenumber;

import api.error.ErrorMapper;
import api.error.ErrorType;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.Objects;

public final class InviteErrorConsumer implements Consumer {

    public final InviteCodeFragment fragment;

    public final Phonenumber.PhoneNumber phoneNumber;

    public final String code;

    public InviteErrorConsumer(InviteCodeFragment inviteCodeFragment, Phonenumber.PhoneNumber phoneNumber, String str) {
        this.fragment = inviteCodeFragment;
        this.phoneNumber = phoneNumber;
        this.code = str;
    }

    @Override
    public final void accept(Object obj) {
        InviteCodeFragment inviteCodeFragment = fragment;
        Phonenumber.PhoneNumber phoneNumber = this.phoneNumber;
        String str = code;
        Throwable th = (Throwable) obj;
        Objects.requireNonNull(inviteCodeFragment);
        ErrorType errorType = ErrorMapper.errorTypeOf(th);
        // Loading is switched off even without a listener. A null responseListener, when the host
        // lacks the interface or after onDetach, silently drops the error.
        inviteCodeFragment.setLoading(false);
        InviteCodeFragment.InviteResponseListener inviteResponseListener = inviteCodeFragment.responseListener;
        if (inviteResponseListener != null) {
            inviteResponseListener.onInviteError(errorType, phoneNumber, str);
        }
    }
}

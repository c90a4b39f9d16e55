/*
 * Click handler for InviteCodeFragment. In mode 0 it checks the invite form and sends an
 * invitation; in any other mode it calls the fragment's fetchDevices. The send path reads the OTP
 * code, phone number and email from the fragment and builds an InvitationRequest. It then
 * subscribes to the InvitationService call on the I/O scheduler, with results delivered on the
 * main thread. Results go to InviteSuccessConsumer or InviteErrorConsumer, and a UiResultConsumer
 * runs when the call ends or is disposed.
 */
package invite;

import android.text.TextUtils;
import android.view.View;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.Phonenumber;
import com.dallenia.safepath.family.core.data.model.InvitationRequest;

import app.callback.UiResultConsumer;
import app.common2.PhoneNumberInput;
import app.common2.ValidationUtils;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import c2.LogHelper;
import timber.log.Timber;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.core.Single;
import app.resources4.StringIds;

import java.util.Objects;

public final class InviteClickListener implements View.OnClickListener {

    public final InviteCodeFragment fragment;

    /**
     * onCreateView passes 0 for the send button and 1 for the phone contacts icon.
     */
    public final int mode;

    public InviteClickListener(InviteCodeFragment inviteCodeFragment, int i) {
        this.mode = i;
        this.fragment = inviteCodeFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                InviteCodeFragment inviteCodeFragment = fragment;
                // This runs before any check, so the event is recorded even when validation stops
                // the send.
                inviteCodeFragment.analytics.notifyFailure("SendInviteCodeBtn");
                if (inviteCodeFragment.getContext() == null) {
                    Timber.d("Fragment is detached", new Object[0]);
                    return;
                }
                // otpCode is sent as the request's udid. A null or empty code stops the send with
                // only a debug log.
                String str = inviteCodeFragment.otpCode;
                if (TextUtils.isEmpty(str)) {
                    Timber.d("Code is empty.", new Object[0]);
                    return;
                }
                String numberText = inviteCodeFragment.phoneInputHelper.getNumberText();
                String email = com.amazonaws.mobileconnectors.s3.transferutility.StringHelpers.textOf(inviteCodeFragment.binding.emailEditText);
                // With isPhotoSyncEnabled, either contact may be given alone, but each non-empty
                // one must pass validation. Without it, the phone number is always required and
                // validated. Example: with sync on, a non-empty email and an empty phone field
                // skip the phone check, so only validateEmail decides.
                if (inviteCodeFragment.userService.isPhotoSyncEnabled()) {
                    if (TextUtils.isEmpty(numberText) && TextUtils.isEmpty(email)) {
                        ValidationUtils.Companion.showErrorDialog(inviteCodeFragment.getContext(), StringIds.invite_phone_number_email_missing);
                        return;
                    } else if (!TextUtils.isEmpty(email) && !ValidationUtils.Companion.validateEmail(inviteCodeFragment.getContext(), email)) {
                        return;
                    } else {
                        // An empty phone field short-circuits this test and passes; a non-empty
                        // one must pass validatePhoneNumber.
                        if (!(TextUtils.isEmpty(numberText) || ValidationUtils.Companion.validatePhoneNumber(inviteCodeFragment.getContext(), inviteCodeFragment.phoneInputHelper))) {
                            return;
                        }
                    }
                } else if (!ValidationUtils.Companion.validatePhoneNumber(inviteCodeFragment.getContext(), inviteCodeFragment.phoneInputHelper)) {
                    return;
                }

                PhoneNumberInput phoneInputHelper = inviteCodeFragment.phoneInputHelper;
                Phonenumber.PhoneNumber phoneNumber = null;
                // A parse failure is only logged; the request is then built with a null phone
                // number.
                try {
                    phoneNumber = phoneInputHelper.parseNumber();
                } catch (NumberParseException e) {
                    Timber.e(e);
                }

                InvitationRequest request = new InvitationRequest.Builder(inviteCodeFragment.getContext())
                        .email(email)
                        .phoneNumber(phoneNumber)
                        .udid(str)
                        .build();

                CompositeDisposable disposables = inviteCodeFragment.disposables;
                InviteComponents components = inviteCodeFragment.components;
                // The network call runs on ioScheduler and the consumers run on
                // mainThreadScheduler, so they may touch views.
                Single single = components.deviceService.sendInvitation(request)
                        .subscribeOn(components.accountService.ioScheduler())
                        .observeOn(components.accountService.mainThreadScheduler());
                UiResultConsumer finallyAction = new UiResultConsumer(inviteCodeFragment, 15);
                InviteSuccessConsumer successConsumer = new InviteSuccessConsumer(inviteCodeFragment, phoneNumber, str);
                InviteErrorConsumer errorConsumer = new InviteErrorConsumer(inviteCodeFragment, phoneNumber, str);
                ConsumerSingleObserver observer = new ConsumerSingleObserver<>(successConsumer, errorConsumer);
                Objects.requireNonNull(observer, "observer is null");
                try {
                    // doFinally runs the UiResultConsumer after success, error or disposal. A
                    // NullPointerException is rethrown as is; any other throwable goes through
                    // LogHelper.toNullPointerException and the result is thrown.
                    single.doFinally(finallyAction).subscribe(observer);
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    throw LogHelper.toNullPointerException(e, "subscribeActual failed", e);
                }
                // Adding the observer here lets clear in onDestroyView or dispose in onDestroy
                // cancel a pending send. If the container is already disposed, add disposes the
                // observer at once.
                disposables.add(observer);
                return;
            default:
                InviteCodeFragment inviteCodeFragment2 = this.fragment;
                inviteCodeFragment2.fetchDevices();
        }
    }
}

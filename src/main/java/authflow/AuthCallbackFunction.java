package authflow;

import api.error.ErrorMapper;

import com.dallenia.safepath.family.core.jobintentservice.authentication.AuthJobIntentService;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * The error step of AuthJobIntentService's sign-in chains (kind 0: username and password, kind 1:
 * OTP code): the failure goes out as a sign-in error, keyed "LOGGED_IN", so the sign-in screen
 * hides its progress and shows the message of the mapped ErrorType (a wrong password is AUTH_ERROR).
 */
public final class AuthCallbackFunction implements Consumer<Throwable> {
    public final AuthJobIntentService service;
    public final int kind;

    public AuthCallbackFunction(AuthJobIntentService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable throwable) {
        service.reportSignInError(ErrorMapper.errorTypeOf(throwable));
    }
}

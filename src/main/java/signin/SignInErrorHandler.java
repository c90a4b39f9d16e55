package signin;

import com.dallenia.safepath.family.core.jobintentservice.authentication.AuthJobIntentService;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

import timber.log.Timber;

/**
 * Error step of AuthJobIntentService's username/password sign-in after the token was saved (kind
 * 2): a failed account fetch or result mapping is logged and passed on unchanged, so the chain's
 * error callback (AuthCallbackFunction) reports it as a sign-in error. The saved authentication is
 * left in place.
 */
public final class SignInErrorHandler implements Function<Throwable, SingleSource<Object>> {
    public final AuthJobIntentService service;
    public final int kind;

    public SignInErrorHandler(AuthJobIntentService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public SingleSource<Object> apply(Throwable throwable) {
        Timber.w(throwable, "Sign-in failed after authentication (step %d)", kind);
        return Single.error(throwable);
    }
}

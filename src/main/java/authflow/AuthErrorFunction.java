package authflow;

import com.dallenia.safepath.family.core.data.model.AuthenticationResult;
import com.dallenia.safepath.family.core.jobintentservice.authentication.AuthJobIntentService;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * The success step of AuthJobIntentService's sign-in chains. The OTP chain (kind 1) has no step
 * that keeps the session, so the result is saved here; the username/password chain (kind 0) saved
 * it before fetching the account. Either way the result is posted sticky on the EventBus, where the
 * sign-in screen picks it up and registers the device.
 */
public final class AuthErrorFunction implements Consumer<Object> {
    public final AuthJobIntentService service;
    public final int kind;

    public AuthErrorFunction(AuthJobIntentService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        if (kind == 1 && result instanceof AuthenticationResult) {
            service.sessionStore.saveAuthentication((AuthenticationResult) result);
        }
        service.eventBus.postSticky(result);
    }
}

package authflow;

import api.error.ErrorMapper;

import app.events.KeyedValue;

import com.dallenia.safepath.family.core.data.model.AuthenticationResult;
import com.dallenia.safepath.family.core.jobintentservice.authentication.SignUpJobIntentService;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Steps of SignUpJobIntentService's sign-up sequence. Kind 0 keeps the session of the new
 * account's first authentication; kind 1 posts a failure of any step under the "SIGN_UP" key, where
 * the sign-up screen shows the message of the mapped ErrorType.
 */
public final class SignUpFunction implements Consumer<Object> {
    public final SignUpJobIntentService service;
    public final int kind;

    public SignUpFunction(SignUpJobIntentService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind == 0) {
            service.sessionStore.saveAuthentication((AuthenticationResult) value);
        } else {
            service.eventBus.postSticky(new KeyedValue("SIGN_UP", ErrorMapper.errorTypeOf((Throwable) value)));
        }
    }
}

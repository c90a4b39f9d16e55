package com.talvario.sdk.security;

import io.reactivex.rxjava3.core.Observer;

/**
 * Gives the signed-in user's secrets: the session id sent with every request, the user secret
 * and the short user id, whose changes can be observed.
 */
public interface SecretsProvider {

    String getSessionId();

    String getUserSecret();

    long getUserID();

    void subscribe(Observer<Long> observer);
}

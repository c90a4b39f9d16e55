package com.dallenia.safepath.family.core.data.service;

import com.dallenia.safepath.family.core.data.model.Account;
import com.dallenia.safepath.family.core.data.model.AuthenticationResult;
import com.dallenia.safepath.family.core.data.model.ProfileType;
import com.dallenia.safepath.family.core.data.model.ResetPasswordRequest;
import com.dallenia.safepath.family.core.data.model.authentication.Credential;
import com.dallenia.safepath.family.core.data.model.authentication.OtpCredential;

/**
 * Authentication and account operations.
 */
public interface AuthService {

    dr.b_2 resetPassword(ResetPasswordRequest request);

    dr.b_2 verifyEmail(String email);

    dr.u_2<OtpCredential> getOtpCredential(ProfileType profileType);

    dr.u_2<AuthenticationResult> authenticate(Credential credential);

    /**
     * Takes the raw tokens response rather than an AuthenticationResult, so status and body checks
     * belong to the implementation.
     */
    dr.u_2<AuthenticationResult> handleAuthResponse(ru.w_2<AuthenticationResult> tokensResponse);

    dr.b_2 changePassword(String oldPassword, String newPassword);

    dr.b_2 registerAccount(Account account);
}

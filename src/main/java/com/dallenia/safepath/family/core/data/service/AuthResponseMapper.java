package com.dallenia.safepath.family.core.data.service;

import api.error.ErrorType;
import errors.RepositoryErrors;

import com.dallenia.safepath.family.core.data.model.authentication.OtpCredential;
import com.dallenia.safepath.family.core.exception.RepositoryException;

public final class AuthResponseMapper implements fr.k_2 {
    // selects which response handling of apply runs
    public final int kind;
    public final AuthRepositoryImpl owner;

    @Override
    public final Object apply(Object obj) {
        // Cases 0, 3 and default behave the same: success yields kr.f_2.a, and failure carries the
        // response's error type.
        switch (this.kind) {
            case 0:
                AuthRepositoryImpl authRepositoryImpl = this.owner;
                ru.w_2 apiResponse = (ru.w_2) obj;
                if (apiResponse.a()) {
                    return kr.f_2.a;
                }
                return dr.b_2.s(authRepositoryImpl.toRepositoryException(apiResponse));
            case 1:
                AuthRepositoryImpl authRepositoryImpl2 = this.owner;
                ru.w_2 apiResponse2 = (ru.w_2) obj;
                if (!apiResponse2.a()) {
                    return dr.u_2.k(authRepositoryImpl2.toRepositoryException(apiResponse2));
                }
                OtpCredential otpCredential = (OtpCredential) apiResponse2.b;
                // A successful response with a null credential is still an error, typed from the
                // same response.
                return otpCredential != null ? dr.u_2.r(otpCredential) : dr.u_2.k(authRepositoryImpl2.toRepositoryException(apiResponse2));
            case 2:
                ru.w_2 apiResponse3 = (ru.w_2) obj;
                if (apiResponse3.a()) {
                    return kr.f_2.a;
                }
                int i = apiResponse3.a.d;
                // A 409 maps to ACCOUNT_ALREADY_REGISTERED and a 412 to INVALID_PHONE_NUMBER.
                // Every other status uses the generic response mapping.
                ErrorType errorType = i != 409 ? i != 412 ? RepositoryErrors.errorTypeOfResponse(apiResponse3) : ErrorType.INVALID_PHONE_NUMBER : ErrorType.ACCOUNT_ALREADY_REGISTERED;
                RepositoryException repositoryException = new RepositoryException(errorType);
                vu.a_2.d(repositoryException);
                return dr.b_2.s(repositoryException);
            case 3:
                AuthRepositoryImpl authRepositoryImpl4 = this.owner;
                ru.w_2 apiResponse4 = (ru.w_2) obj;
                if (apiResponse4.a()) {
                    return kr.f_2.a;
                }
                return dr.b_2.s(authRepositoryImpl4.toRepositoryException(apiResponse4));
            default:
                AuthRepositoryImpl authRepositoryImpl5 = this.owner;
                ru.w_2 apiResponse5 = (ru.w_2) obj;
                if (apiResponse5.a()) {
                    return kr.f_2.a;
                }
                return dr.b_2.s(authRepositoryImpl5.toRepositoryException(apiResponse5));
        }
    }

    /**
     * kind picks the case, and any value other than 0 to 3 takes the default branch.
     */
    public AuthResponseMapper(AuthRepositoryImpl authRepositoryImpl, int i) {
        this.kind = i;
        this.owner = authRepositoryImpl;
    }
}

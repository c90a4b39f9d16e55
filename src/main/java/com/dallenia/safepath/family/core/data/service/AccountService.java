package com.dallenia.safepath.family.core.data.service;

import com.dallenia.safepath.family.core.data.model.Account;
import com.dallenia.safepath.family.core.data.model.LinkedAccountDetails;
import com.dallenia.safepath.family.core.data.model.Provision;

public interface AccountService {

    /**
     * The implementation passes this argument to the linked-account API as the service.
     */
    dr.h_2<LinkedAccountDetails> getLinkedAccountDetails(String st);

    dr.b_2 linkAccount(String authCode);

    /**
     * The implementation receives this value under the name authCode.
     */
    dr.b_2 unlinkAccount(String linkId);

    dr.h_2<Account> getAccount();

    dr.b_2 refreshAccount();

    dr.u_2<String> provisionAccount(Provision provision);
}

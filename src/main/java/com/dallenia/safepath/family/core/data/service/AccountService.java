package com.dallenia.safepath.family.core.data.service;

import com.dallenia.safepath.family.core.data.model.Account;
import com.dallenia.safepath.family.core.data.model.LinkedAccountDetails;
import com.dallenia.safepath.family.core.data.model.Provision;

public interface AccountService {

    /**
     * The implementation passes this argument to the linked-account API as the service.
     */
    io.reactivex.rxjava3.core.Flowable<LinkedAccountDetails> getLinkedAccountDetails(String st);

    io.reactivex.rxjava3.core.Completable linkAccount(String authCode);

    /**
     * The implementation receives this value under the name authCode.
     */
    io.reactivex.rxjava3.core.Completable unlinkAccount(String linkId);

    io.reactivex.rxjava3.core.Flowable<Account> getAccount();

    /** The signed-in account (getAccount), as the provisioning screens load it. */
    default io.reactivex.rxjava3.core.Flowable<Account> loadAccount() {
        return getAccount();
    }

    io.reactivex.rxjava3.core.Completable refreshAccount();

    io.reactivex.rxjava3.core.Single<String> provisionAccount(Provision provision);

    /** Links the linked account's sub-device with this id as a device of the family (POST api/device/{id}/linked). */
    io.reactivex.rxjava3.core.Completable linkDevice(String subDeviceId);

    /**
     * The provisioning chain's name for {@link #linkDevice}: once the linked account lists the
     * device being provisioned, that device is linked (and its id passed on).
     */
    default io.reactivex.rxjava3.core.Completable delete(String subDeviceId) {
        return linkDevice(subDeviceId);
    }

    /** The linked account's details (getLinkedAccountDetails), as the provisioning dispatch looks them up. */
    default io.reactivex.rxjava3.core.Flowable<LinkedAccountDetails> find(String id) {
        return getLinkedAccountDetails(id);
    }
}

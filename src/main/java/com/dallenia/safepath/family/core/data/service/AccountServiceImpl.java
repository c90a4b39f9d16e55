/*
 * Implements AccountService by calling LinkedAccountRepository's linkedAccountApi for
 * linked-account operations and delegating account reads and refreshes to AccountRepository. Each
 * API stream gets one mapping step that turns the response into a value or a completion, then an
 * onErrorResumeNext that routes failures to a handler in ResponseHandlers. Linking and
 * provisioning use ProvisionMapper, variant 1 and variant 0, which also receives the repository.
 */
package com.dallenia.safepath.family.core.data.service;

import com.dallenia.safepath.family.core.data.model.Account;
import com.dallenia.safepath.family.core.data.model.LinkedAccountDetails;
import com.dallenia.safepath.family.core.data.model.Provision;
import com.dallenia.safepath.family.core.data.repository.AccountRepository;
import com.dallenia.safepath.family.core.data.repository.LinkedAccountRepository;
import com.dallenia.safepath.family.core.data.repository.ProvisionMapper;

import support.ResultMapper;
import app.ui.callbacks.ResponseHandlers;

public final class AccountServiceImpl implements AccountService {

    /**
     * Its linkedAccountApi field is read directly by every linked-account method, and the
     * repository itself is handed to ProvisionMapper.
     */
    public LinkedAccountRepository linkedAccountRepositories;
    public AccountRepository accountRepository;

    public AccountServiceImpl(LinkedAccountRepository repositories,
                              AccountRepository accountRepository) {
        this.linkedAccountRepositories = repositories;
        this.accountRepository = accountRepository;
    }

    @Override
    public io.reactivex.rxjava3.core.Flowable<LinkedAccountDetails> getLinkedAccountDetails(String service) {
        // LINKED_ACCOUNT_RESULT maps the result, toFlowable yields at most one item, and
        // ACCOUNT_FAILURE replaces any error from the request or the mapping.
        return linkedAccountRepositories.linkedAccountApi.getLinkedAccountDetails(service)
                .map(ResultMapper.LINKED_ACCOUNT_RESULT).toFlowable()
                .onErrorResumeNext(ResponseHandlers.ACCOUNT_FAILURE);
    }

    @Override
    public io.reactivex.rxjava3.core.Completable linkAccount(String authCode) {
        LinkedAccountRepository repository = this.linkedAccountRepositories;
        // Errors from the request or from ProvisionMapper variant 1 both go to
        // ACCOUNT_FAILURE_MAYBE.
        return repository.linkedAccountApi.linkAccount(authCode)
                .flatMapCompletable(new ProvisionMapper(repository, 1))
                .onErrorResumeNext(ResponseHandlers.ACCOUNT_FAILURE_MAYBE);
    }

    @Override
    public io.reactivex.rxjava3.core.Completable unlinkAccount(String authCode) {
        // unlinkAccount and linkDevice have one shape: ACCOUNT_RESULT maps the response and
        // ACCOUNT_REPOSITORY_FAILURE_MAYBE handles errors, while linkAccount uses
        // ACCOUNT_FAILURE_MAYBE instead.
        return linkedAccountRepositories.linkedAccountApi.unlinkAccount(authCode)
                .flatMapCompletable(ResponseHandlers.ACCOUNT_RESULT)
                .onErrorResumeNext(ResponseHandlers.ACCOUNT_REPOSITORY_FAILURE_MAYBE);
    }

    @Override
    public io.reactivex.rxjava3.core.Completable linkDevice(String subDeviceId) {
        return linkedAccountRepositories.linkedAccountApi.linkDevice(subDeviceId)
                .flatMapCompletable(ResponseHandlers.ACCOUNT_RESULT)
                .onErrorResumeNext(ResponseHandlers.ACCOUNT_REPOSITORY_FAILURE_MAYBE);
    }

    @Override
    public io.reactivex.rxjava3.core.Flowable<Account> getAccount() {
        // The repository is queried with a null config, so no key is passed.
        return accountRepository.get(null);
    }

    @Override
    public io.reactivex.rxjava3.core.Completable refreshAccount() {
        return accountRepository.refresh();
    }

    @Override
    public io.reactivex.rxjava3.core.Single<String> provisionAccount(Provision provision) {
        LinkedAccountRepository repository = this.linkedAccountRepositories;
        // The linkAccount endpoint is called with the whole Provision rather than with an auth
        // code.
        io.reactivex.rxjava3.core.Single request = repository.linkedAccountApi.linkAccount(provision);
        ProvisionMapper mapper = new ProvisionMapper(repository, 0);
        // The operator classes are built directly. This equals
        // request.flatMap(mapper).onErrorResumeNext(PROVISION_FAILURE), so a failure of the
        // request or of ProvisionMapper variant 0 reaches PROVISION_FAILURE.
        io.reactivex.rxjava3.internal.operators.single.SingleFlatMap mapped = new io.reactivex.rxjava3.internal.operators.single.SingleFlatMap<>(request, mapper);
        return new io.reactivex.rxjava3.internal.operators.single.SingleResumeNext<>(mapped, ResponseHandlers.PROVISION_FAILURE);
    }
}

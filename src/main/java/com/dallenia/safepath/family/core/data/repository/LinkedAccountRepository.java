package com.dallenia.safepath.family.core.data.repository;

import api.service.LinkedAccountApi;
import com.dallenia.safepath.family.core.data.model.LinkedAccountDetails;
import functions.RepositoryFunctions;
import mapping.ResultMapper;

import java.util.List;

public final class LinkedAccountRepository implements Repository {
    public LinkedAccountApi linkedAccountService;
    public ru.x_2 session;

    public LinkedAccountRepository(LinkedAccountApi linkedAccountService,
                                   ru.x_2 session) {
        this.linkedAccountService = linkedAccountService;
        this.session = session;
    }

    @Override
    public final dr.k_2 save(Object object) {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public final dr.b_2 delete(Object object) {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public final dr.k_2 replace(Object object) {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public final dr.h_2 get(Object id) {
        return this.linkedAccountService.getLinkedAccountDetails((String) id)
                .p(ResultMapper.LINKED_ACCOUNT_RESULT)
                .s(RepositoryFunctions.errorToSingleFailure);
    }

    @Override
    public final dr.h_2<List<LinkedAccountDetails>> getAll() {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public final dr.b_2 refresh() {
        throw new UnsupportedOperationException("Not implemented");
    }
}

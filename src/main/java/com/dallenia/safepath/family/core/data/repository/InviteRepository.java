/*
 * Sends invitations through InvitationApi. update is the only working operation, and every other
 * DataRepository method throws UnsupportedOperationException.
 */
package com.dallenia.safepath.family.core.data.repository;

import com.dallenia.safepath.family.core.data.model.Invite;

import java.util.List;

import api.service.InvitationApi;
import support.ResultMapper;

public final class InviteRepository implements DataRepository {

    public final InvitationApi api;

    public InviteRepository(InvitationApi api) {
        this.api = api;
    }

    @Override
    public io.reactivex.rxjava3.core.Maybe add(Object item) {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public io.reactivex.rxjava3.core.Completable delete(Object item) {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public io.reactivex.rxjava3.core.Maybe update(Object o) {
        Invite invite = (Invite) o;
        // Only the invite's invitation request is sent, while the full invite goes to the kind-5
        // mapper that builds the result; any failure is replaced by INVITE_UPDATE_ERROR.
        return api.sendInvitation(invite.getInvitationRequest())
                .flatMapMaybe(new data.mapping.ResultMapper(invite, 5))
                .onErrorResumeNext(ResultMapper.INVITE_UPDATE_ERROR);
    }

    @Override
    public io.reactivex.rxjava3.core.Completable refresh() {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public io.reactivex.rxjava3.core.Flowable<Invite> get(Object id) {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public io.reactivex.rxjava3.core.Flowable<List<Invite>> getAll() {
        throw new UnsupportedOperationException("Not implemented");
    }
}

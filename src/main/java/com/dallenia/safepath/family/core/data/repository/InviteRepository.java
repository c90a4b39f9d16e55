package com.dallenia.safepath.family.core.data.repository;

import com.dallenia.safepath.family.core.data.model.Invite;

import java.util.List;

import api.service.InvitationApi;
import capture.CapturingFunction;
import support.ResultMapper;

public final class InviteRepository implements DataRepository {

    public final InvitationApi api;

    public InviteRepository(InvitationApi api) {
        this.api = api;
    }

    @Override
    public dr.k_2 add(Object item) {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public dr.b_2 delete(Object item) {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public dr.k_2 update(Object o) {
        Invite invite = (Invite) o;
        // A null invite throws NullPointerException at getInvitationRequest. The invite is
        // captured for the mapping step, and failures go through INVITE_UPDATE_ERROR.
        return api.sendInvitation(invite.getInvitationRequest())
                .n(new CapturingFunction(invite, 5))
                .q(ResultMapper.INVITE_UPDATE_ERROR);
    }

    @Override
    public dr.b_2 refresh() {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public dr.h_2<Invite> get(Object id) {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public dr.h_2<List<Invite>> getAll() {
        throw new UnsupportedOperationException("Not implemented");
    }
}

/*
 * Sends an invitation by wrapping the request in a new Invite and storing it through the
 * repository's replace.
 */
package com.dallenia.safepath.family.core.data.service;

import com.dallenia.safepath.family.core.data.model.InvitationRequest;
import com.dallenia.safepath.family.core.data.model.InvitationResponse;
import com.dallenia.safepath.family.core.data.model.Invite;
import com.dallenia.safepath.family.core.data.repository.Repository;
import io.reactivex.rxjava3.core.Single;

public final class InvitationServiceImpl implements InvitationService {
    public final Repository<Object, Invite> repository;

    public InvitationServiceImpl(Repository<Object, Invite> repository) {
        this.repository = repository;
    }

    @Override
    public Single<InvitationResponse> sendInvitation(InvitationRequest request) {
        Invite invite = new Invite();
        invite.setInvitationRequest(request);
        // toSingle turns the repository's answer into one result, which GetMapper.CASE_5 then maps
        // to the InvitationResponse the caller gets.
        return repository.replace(invite).toSingle().map(GetMapper.CASE_5);
    }
}

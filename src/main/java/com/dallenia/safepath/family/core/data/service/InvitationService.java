/*
 * Contract for sending one invitation request and getting the server's response back
 * asynchronously.
 */
package com.dallenia.safepath.family.core.data.service;

import com.dallenia.safepath.family.core.data.model.InvitationRequest;
import com.dallenia.safepath.family.core.data.model.InvitationResponse;
import io.reactivex.rxjava3.core.Single;

public interface InvitationService {
    Single<InvitationResponse> sendInvitation(InvitationRequest request);
}

/*
 * Sends one invitation: the InvitationRequest goes as the POST body and the reply is parsed into
 * InvitationResponse.
 */
package api.service;

import com.dallenia.safepath.family.core.data.model.InvitationRequest;
import com.dallenia.safepath.family.core.data.model.InvitationResponse;

public interface InvitationApi {

	@retrofit2.http.POST("api/invite/send")
	io.reactivex.rxjava3.core.Single<retrofit2.Response<InvitationResponse>> sendInvitation(@retrofit2.http.Body InvitationRequest invitationRequest);
}

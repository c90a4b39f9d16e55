package api.service;

import com.dallenia.safepath.family.core.data.model.InvitationRequest;
import com.dallenia.safepath.family.core.data.model.InvitationResponse;

/**
 * Both the request and the response bodies are typed models.
 */
public interface InvitationApi {

	@uu.o_2("api/invite/send")
	dr.u_2<ru.w_2<InvitationResponse>> sendInvitation(@uu.a_2 InvitationRequest invitationRequest);
}

package api.service;

import com.dallenia.safepath.family.core.data.model.Feedback;

/**
 * The response body is Void.
 */
public interface FeedbackApi {

	@uu.o_2("api/feedback")
	dr.u_2<ru.w_2<Void>> sendFeedback(@uu.a_2 Feedback feedback);
}

/*
 * Posts one Feedback body to api/feedback; a successful reply carries no body.
 */
package api.service;

import com.dallenia.safepath.family.core.data.model.Feedback;

public interface FeedbackApi {

	@retrofit2.http.POST("api/feedback")
	io.reactivex.rxjava3.core.Single<retrofit2.Response<Void>> sendFeedback(@retrofit2.http.Body Feedback feedback);
}

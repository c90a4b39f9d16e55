/*
 * The leading slash resolves against the host root, and d is appended after the fixed
 * model=android query.
 */
package api.service;

import com.dallenia.safepath.family.core.data.model.circle.CircleUrlResponse;

public interface CircleCategoryApi {

	@retrofit2.http.GET("/circle/v1/category?model=android")
	io.reactivex.rxjava3.core.Single<retrofit2.Response<CircleUrlResponse>> getCircleCategories(@retrofit2.http.Query("d") String circleName);
}

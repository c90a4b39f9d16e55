package api.service;

import com.dallenia.safepath.family.core.data.model.circle.CircleUrlResponse;

/**
 * The path carries a fixed model=android query and a leading slash, unlike most paths here.
 */
public interface CircleCategoryApi {

	@uu.f_2("/circle/v1/category?model=android")
	dr.u_2<ru.w_2<CircleUrlResponse>> getCircleCategories(@uu.t_2("d") String circleName);
}

package app.api;

import com.dallenia.safepath.family.core.data.model.PricePlanUpgradeInfo;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The Retrofit service app.pricing.PricePlanRequest reaches through ApiUrls.getClient(): the
 * price plan texts of one language, keyed by name (LocalizationServiceImpl stores them), and a
 * device's request to upgrade its price plan for a feature.
 */
public interface ApiService {

    @GET("api/priceplan/localization/{language}")
    Call<Map<String, String>> getPricePlans(@Path("language") String language);

    @POST("api/priceplan/upgrade")
    Call<Void> upgradePricePlan(@Body PricePlanUpgradeInfo info);
}

/*
 * Reads the parental control account, the blockable categories and the overall settings, and sets
 * one device's internet mode.
 */
package api.service;

import com.dallenia.safepath.family.core.data.model.InternetMode;
import com.dallenia.safepath.family.core.data.model.circle.CircleAccount;
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlCategory;
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlTimeZoneInfo;

import java.util.List;

public interface ParentalControlApi {

	@retrofit2.http.GET("api/parentalcontrol/account")
	io.reactivex.rxjava3.core.Single<retrofit2.Response<CircleAccount>> getParentalControlAccount();

	@retrofit2.http.GET("api/parentalcontrol/blockable")
	io.reactivex.rxjava3.core.Single<retrofit2.Response<List<ParentalControlCategory>>> getBlockableCategories();

	@retrofit2.http.GET("api/parentalcontrol/overall")
	io.reactivex.rxjava3.core.Single<retrofit2.Response<ParentalControlTimeZoneInfo>> getOverallParentalControl();

	/**
	 * Both values fill path segments: internetMode is turned into text by Retrofit's string
	 * converter, which is toString by default, and a null for either one fails before the request
	 * is sent.
	 */
	@retrofit2.http.PUT("api/parentalcontrol/device/{id}/mode/{mode}")
	io.reactivex.rxjava3.core.Single<retrofit2.Response<Void>> setDeviceInternetMode(@retrofit2.http.Path("id") String deviceId, @retrofit2.http.Path("mode") InternetMode internetMode);
}

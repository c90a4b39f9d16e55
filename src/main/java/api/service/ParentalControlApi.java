package api.service;

import com.dallenia.safepath.family.core.data.model.InternetMode;
import com.dallenia.safepath.family.core.data.model.circle.CircleAccount;
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlCategory;
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlTimeZoneInfo;

import java.util.List;

/**
 * Returns shared model types. setDeviceInternetMode carries no request body.
 */
public interface ParentalControlApi {

	@uu.f_2("api/parentalcontrol/account")
	dr.u_2<ru.w_2<CircleAccount>> getParentalControlAccount();

	@uu.f_2("api/parentalcontrol/blockable")
	dr.u_2<ru.w_2<List<ParentalControlCategory>>> getBlockableCategories();

	@uu.f_2("api/parentalcontrol/overall")
	dr.u_2<ru.w_2<ParentalControlTimeZoneInfo>> getOverallParentalControl();

	/**
	 * The InternetMode value fills the {mode} path segment next to the device id.
	 */
	@uu.p_2("api/parentalcontrol/device/{id}/mode/{mode}")
	dr.u_2<ru.w_2<Void>> setDeviceInternetMode(@uu.s_2("id") String deviceId, @uu.s_2("mode") InternetMode internetMode);
}

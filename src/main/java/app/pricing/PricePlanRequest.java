/*
 * Makes one of two blocking API calls on the calling thread, chosen by mode. Mode 0 fetches price
 * plans for a String payload and returns the response body as a Map. Any other mode sends a
 * PricePlanUpgradeInfo payload as an upgrade.
 */
package app.pricing;

import com.dallenia.safepath.family.core.data.model.PricePlanUpgradeInfo;

import app.api.ApiService;
import api.client.ApiUrls;
import api.error.ErrorMapper;
import app.requests.ApiRequest;

import java.util.Map;

@Deprecated
public final class PricePlanRequest extends ApiRequest {

    public Object payload;
    public final int mode;

    public PricePlanRequest(Object obj, int i) {
        this.mode = i;
        this.payload = obj;
    }

    @Override
    public Object call() {
        try {
            switch (mode) {
                case 0:

                    retrofit2.Response response = ApiUrls.getClient().create(ApiService.class).getPricePlans(((String)(this.payload))).execute();

                    if (response.isSuccessful()) {
                        return (Map) response.body();
                    }

                    // A failed fetch stores its mapped error in the inherited field and the method
                    // returns null.
                    this.error = ErrorMapper.errorTypeFromResponse(response);
                    break;
                default:
                    // The upgrade response is neither checked nor returned, so this branch always
                    // yields null.
                    ApiUrls.getClient().create(ApiService.class).upgradePricePlan(((PricePlanUpgradeInfo)(this.payload))).execute();
                    break;
            }
            return null;
        } catch (Throwable thrown) {
            // Checked network exceptions escape unchanged, without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the network calls without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Starts a price plan upgrade request when the intent carries the EXTRA_PRICE_PLAN_UPGRADE_FEATURE
 * extra. The request pairs this device's id with that feature. The intent action is not checked.
 */
package com.dallenia.safepath.family.core.jobintentservice;

import android.content.Intent;

import app.base.BaseIntentService;
import app.device.AppUtils;
import app.pricing.PricePlanRequest;

import com.dallenia.safepath.family.core.data.model.PricePlanUpgradeInfo;

public class PricePlanUpgradeJobInfoIntentService extends BaseIntentService {
    public static final int JOB_ID = 0;

    @Override
    public final void handleIntent(Intent intent) {
        // Only the key's presence is checked, so an extra set to null still sends a request with a
        // null feature.
        if (intent.hasExtra("EXTRA_PRICE_PLAN_UPGRADE_FEATURE")) {
            new PricePlanRequest(new PricePlanUpgradeInfo(AppUtils.getDeviceId(this), intent.getStringExtra("EXTRA_PRICE_PLAN_UPGRADE_FEATURE")), 1).execute();
        }
    }
}

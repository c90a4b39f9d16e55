/*
 * Handles clicks for two buttons on the shared-secret start screen, choosing the branch from the
 * type code given at construction. Type 0 logs a pairing analytics event tagged with the device
 * type and then routes on. Wearables go to contact provisioning. Other devices go to an
 * instructions page when the provision properties carry a valid instructions URL, and to device
 * setup otherwise. Any other type opens the shop.
 */
package app.family.consent;

import analytics.AnalyticsEvent2;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.common2.FragmentNavigator;
import app.device.AppUtils;

import com.dallenia.safepath.family.core.data.model.DeviceProvisionProperties;
import com.dallenia.safepath.family.core.data.model.DeviceType;

public final class PairClickListener implements View.OnClickListener {

	/**
	 * Selects the branch in onClick: 0 is the pair action, and every other value falls through to
	 * the shop.
	 */
	public final int type;

	public final SharedSecretStartFragment fragment;

	@Override
	public final void onClick(View v) {
		switch (type) {
			case 0: {
				AnalyticsEvent2 event = new AnalyticsEvent2(13);
				event.put("DeviceType", fragment.deviceType.toString());
				fragment.analyticsUnitImpl.logEvent("PairIntroBtn", event);
				if (fragment.deviceType == DeviceType.Wearable) {
					boolean onboardingFlow = fragment.onboardingFlow;
					Bundle bundle = new Bundle();
					// The new screen gets only the onboarding flag; device type and provision
					// properties are not copied into this bundle.
					bundle.putBoolean("EXTRA_ONBOARDING_FLOW", onboardingFlow);
					Fragment wearableFragment = new ContactProvisionFragment();
					wearableFragment.setArguments(bundle);
					new FragmentNavigator(fragment.getActivity()).replaceWithAnimation(wearableFragment, FragmentNavigator.TransitionType.SLIDE_HORIZONTAL);
				} else {
					DeviceProvisionProperties properties = fragment.provisionProperties;
					// Null properties or an invalid instructions URL both lead to device setup.
					if (properties != null && AppUtils.isValidUrl(properties.getInstructionsUrl())) {
						fragment.navigateToInfo(fragment.onboardingFlow);
					} else {
						fragment.navigateToDeviceSetup(fragment.onboardingFlow);
					}
				}
				return;
			}
			default:
				fragment.openShop();
				return;
		}
	}

	public PairClickListener(SharedSecretStartFragment fragment, int type) {
		this.type = type;
		this.fragment = fragment;
	}

}

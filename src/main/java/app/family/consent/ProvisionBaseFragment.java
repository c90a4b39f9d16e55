/*
 * Base class for the provisioning fragments that moves from one step to the next. Each navigate
 * method builds the target fragment with only EXTRA_ONBOARDING_FLOW in its arguments, then
 * replaces the current fragment through FragmentNavigator with a horizontal slide. The device
 * details are not passed along; DeviceInstructionsFragment reads them again from the activity
 * intent in onCreate.
 */
package app.family.consent;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.common2.FragmentNavigator;
import app.navigator.BaseFragment;

public abstract class ProvisionBaseFragment extends BaseFragment {
    public final void navigateToDeviceSetup(boolean onboardingFlow) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("EXTRA_ONBOARDING_FLOW", onboardingFlow);
        Fragment fragment = new SharedSecretPairingFragment();
        fragment.setArguments(bundle);
        new FragmentNavigator(getActivity()).replaceWithAnimation(fragment, FragmentNavigator.TransitionType.SLIDE_HORIZONTAL);
    }

    public final void navigateToInfo(boolean onboardingFlow) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("EXTRA_ONBOARDING_FLOW", onboardingFlow);
        Fragment fragment = new DeviceInstructionsFragment();
        fragment.setArguments(bundle);
        new FragmentNavigator(getActivity()).replaceWithAnimation(fragment, FragmentNavigator.TransitionType.SLIDE_HORIZONTAL);
    }
}

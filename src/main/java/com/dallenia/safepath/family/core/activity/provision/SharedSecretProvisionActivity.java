/*
 * Chooses and shows the first step of shared-secret device provisioning. It inflates the layout,
 * checks that the fragment container exists, then reads three intent extras. When no fragment is
 * current, it adds exactly one of three fragments, and each one receives the onboarding flag in
 * its arguments.
 */
package com.dallenia.safepath.family.core.activity.provision;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.dallenia.safepath.family.core.data.model.DeviceProvisionProperties;

import app.family.consent.DeviceInstructionsFragment;
import app.family.consent.SharedSecretPairingFragment;
import app.family.consent.SharedSecretStartFragment;

import app.device.AppUtils;

import app.resources4.ViewIds;
import app.resources4.LayoutIds;

import app.common2.FragmentNavigator;

import presentation.BaseResumeActivity;

public class SharedSecretProvisionActivity extends BaseResumeActivity {

    public FragmentNavigator navigator;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /** przekierowanie na strone pairing || start*/
        View view = getLayoutInflater().inflate(LayoutIds.activity_shared_secret_provision, null, false);
        int fragmentContainer = ViewIds.fragment_container;
        // The lookup only checks that the container exists and does not keep the view; if the
        // container is missing, it throws a NullPointerException whose message carries the
        // container's resource name.
        if ((FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, fragmentContainer) == null) {
            String resourceName = view.getResources().getResourceName(fragmentContainer);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The layout's root is cast to LinearLayout, so a layout whose root is another view type
        // fails here with a ClassCastException.
        setContentView((LinearLayout) view);

        navigator = new FragmentNavigator(this);

        boolean isOnboarding = getIntent().getBooleanExtra("EXTRA_ONBOARDING_FLOW", false);
        // This defaults to true, so an intent without this extra goes to the start fragment; for
        // example, an intent carrying only EXTRA_ONBOARDING_FLOW=true yields
        // SharedSecretStartFragment with that flag set in its arguments.
        boolean devicePhoneNumberAvailable = getIntent().getBooleanExtra("EXTRA_DEVICE_HAS_PHONE_NUMBER", true);
        DeviceProvisionProperties deviceProvisionProperties = getIntent().getParcelableExtra("EXTRA_DEVICE_PROVISION_OBJECT");

        if (devicePhoneNumberAvailable) {
            // Both branches skip adding when the navigator already reports a current fragment,
            // so a recreated activity keeps the fragment it restored.
            if (navigator.getCurrentFragment() == null) {
                Bundle arguments = new Bundle();
                arguments.putBoolean("EXTRA_ONBOARDING_FLOW", isOnboarding);
                Fragment fragment = new SharedSecretStartFragment();
                fragment.setArguments(arguments);
                navigator.addFragment(fragment);
            }
        } else if (navigator.getCurrentFragment() == null) {
            // Without a phone number, instructions are shown only if a provision object was passed
            // and its instructions URL passes AppUtils.isValidUrl; a null object or an invalid URL
            // falls through to the pairing fragment.
            if (deviceProvisionProperties != null && AppUtils.isValidUrl(deviceProvisionProperties.getInstructionsUrl())) {
                Bundle arguments = new Bundle();
                arguments.putBoolean("EXTRA_ONBOARDING_FLOW", isOnboarding);
                Fragment fragment = new DeviceInstructionsFragment();
                fragment.setArguments(arguments);
                navigator.addFragment(fragment);
            } else {
                Bundle arguments = new Bundle();
                arguments.putBoolean("EXTRA_ONBOARDING_FLOW", isOnboarding);
                Fragment fragment = new SharedSecretPairingFragment();
                fragment.setArguments(arguments);
                navigator.addFragment(fragment);
            }
        }
    }

    @Override
    public final void afterContentViewSet() {
        // intentionally blank
    }

}

/*
 * Shows the preset-messages screen for one device: on a fresh start it adds a
 * PresetMessagesFragment to the container and hands it the device UDID taken from the launching
 * intent.
 */
package com.dallenia.safepath.family.core.activity.presetmessage;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.presets.PresetMessagesFragment;

import app.resources4.ViewIds;

import presentation.BaseResumeActivity;

import app.ui.binding2.AppbarFragmentBinding;

public class PresetMessagesManagementActivity extends BaseResumeActivity
{
	@Override
	public final void afterContentViewSet() {}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		AppbarFragmentBinding binding = AppbarFragmentBinding.inflate(getLayoutInflater());
		setContentView(binding.rootLayout);

		// A saved state means the fragment manager already holds the fragment from before, so
		// adding another here would stack a second copy.
		if (savedInstanceState == null && getIntent() != null) {
			// Get the device udid.
			String deviceUdid = getIntent().getStringExtra("EXTRA_DEVICE_UDID");

			PresetMessagesFragment fragment = new PresetMessagesFragment();
			Bundle args = new Bundle();
			// The UDID is passed on under the same key it arrived with; a missing extra is passed
			// on as null.
			args.putString("EXTRA_DEVICE_UDID", deviceUdid);
			fragment.setArguments(args);

			FragmentActivity fragmentActivity = this;
			// The fragment is tagged with its class's simple name so it can be found by tag later.
			fragmentActivity.getSupportFragmentManager()
				.beginTransaction()
				.add(ViewIds.fragment_container, fragment, PresetMessagesFragment.class.getSimpleName())
				.commit();
		}
	}
}

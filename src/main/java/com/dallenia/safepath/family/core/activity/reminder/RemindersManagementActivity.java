/*
 * Hosts the reminders list for one device inside an app-bar layout. On first creation it reads the
 * device identifier from the launching intent, passes it to a new RemindersFragment as an argument
 * and adds that fragment to the container. afterContentViewSet and showHelp do nothing here.
 */
package com.dallenia.safepath.family.core.activity.reminder;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui.binding2.AppbarFragmentBinding;

import app.reminders.RemindersFragment;

import app.resources4.ViewIds;

import presentation.BaseResumeActivity;

public class RemindersManagementActivity extends BaseResumeActivity {

	@Override
	public final void afterContentViewSet() {
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AppbarFragmentBinding binding = AppbarFragmentBinding.inflate(getLayoutInflater());
		setContentView(binding.root);

		// A non-null savedInstanceState means the activity is being recreated and the fragment
		// manager restores the earlier fragment, so adding one again here would stack a duplicate.
		if (savedInstanceState == null && this.getIntent() != null) {
			// When the intent lacks this extra, deviceUdid is null and the fragment receives a
			// null argument under the same key.
			String deviceUdid = getIntent().getStringExtra("EXTRA_DEVICE_UDID");
			Bundle arguments = new Bundle();
			arguments.putString("EXTRA_DEVICE_UDID", deviceUdid);
			Fragment fragment = new RemindersFragment();
			fragment.setArguments(arguments);

			// Adds the fragment to the container, tagged with its class name
			FragmentManager supportFragmentManager = getSupportFragmentManager();
			FragmentTransaction transaction = supportFragmentManager.beginTransaction();
			transaction.add(ViewIds.fragment_container, fragment, fragment.getClass().getSimpleName());
			transaction.commit();
		}
	}

	@Override
	public final void showHelp() {
	}
	
}

/*
 * Lets the user edit one device's profile. It loads the device named by the UDID extra through
 * DeviceService and puts in an edit fragment that matches the device type. It also wires the save
 * button. Dependencies are pulled from the activity component before super.onCreate runs, and then
 * the layout is bound by hand, with each required view checked in turn. The device field set here
 * is read again in onResume to choose which page-view event to log.
 */
package com.dallenia.safepath.family.core.activity.profile;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import parentalcontrol.timelimit.ClickRouter;

import app.di.ActivityComponent;

import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.DeviceType;
import com.dallenia.safepath.family.core.data.service.DeviceService;

import app.analytics.user.UploadListenerHub;

import androidx.viewbinding.ViewBindings;

import app.resources4.LayoutIds;
import app.resources4.StringIds;
import app.resources4.ViewIds;

import app.common2.FragmentNavigator;
import app.common2.ToolbarHelper;

import presentation.BaseResumeActivity;

import app.family.wearable.EditTrackerFragment;
import app.family.wearable.EditWearableDeviceFragment;
import app.family.wearable.FeaturePhoneEditFragment;

import app.ui.binding2.ActivityEditProfileBinding;
import app.ui.binding2.AppBarBinding;

public class EditProfileActivity extends BaseResumeActivity
{
	// Views.
	public ActivityEditProfileBinding binding;

	public DeviceService deviceService;
	/**
	 * Stays null when the UDID extra is absent or the service has no device for it; onResume then
	 * logs nothing.
	 */
	public Device device;
	public UploadListenerHub analytics;

	/**
	 * Set only on a fresh start with a known device, so it is null after recreation.
	 */
	public FragmentNavigator navigator;

	@Override
	public final void afterContentViewSet()
	{
		ToolbarHelper toolbarHelper = ToolbarHelper.forActivity(this);
		toolbarHelper.setTitleRes(StringIds.edit_profile_toolbar_title);
		toolbarHelper.homeAsUpEnabled = true;
		toolbarHelper.useHomeIcon = true;
		toolbarHelper.applyToolbar();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		// These fields are filled before super.onCreate, so they already hold values when the base
		// class's onCreate runs.
		ActivityComponent faqNavigator = (ActivityComponent) getFaqNavigator();
		notificationHelper = faqNavigator.appComponent.getNotificationHelper();
		analyticsEventLogger = faqNavigator.appComponent.getAnalytics();
		deviceService = (DeviceService) faqNavigator.appComponent.deviceServiceProvider.get();
		analytics = faqNavigator.appComponent.getAnalytics();

		super.onCreate(savedInstanceState);

		// Bind the views by hand; a missing view ends in the exception below.
		View view = getLayoutInflater().inflate(LayoutIds.activity_edit_profile, null, false);
		// id always holds the view being looked up, so a failed lookup leaves its id in place for
		// the exception message. For example, if app_bar is found but fragment_container is not,
		// id still names fragment_container at the throw.
		int id = ViewIds.app_bar;
		View appBarView = ViewBindings.findChildViewById(view, id);
		if (appBarView != null) {
			AppBarBinding appBarBinding = AppBarBinding.bind(appBarView);
			id = ViewIds.fragment_container;
			FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
			if (fragmentContainer != null) {
				id = ViewIds.save_button;
				Button saveButton = (Button) ViewBindings.findChildViewById(view, id);
				if (saveButton != null) {
					binding = new ActivityEditProfileBinding((ConstraintLayout) view, appBarBinding, fragmentContainer, saveButton, 0);
					setContentView(binding.getRootLayout());

					// Without the extra, no device is loaded and no fragment is added, but the
					// save button is still wired below.
					if(getIntent() != null && getIntent().hasExtra("EXTRA_DEVICE_UDID")) {
						String udid = getIntent().getStringExtra("EXTRA_DEVICE_UDID");
						device = deviceService.get(udid);
						// Returning here also skips setting the save button's click listener.
						if (device == null)
							return;

						// After recreation the fragment manager restores the earlier edit
						// fragment, so a new one is only built on a fresh start.
						if (savedInstanceState == null) {
							navigator = new FragmentNavigator(this);

							// Create the appropriate fragment type based on device type.
							switch (device.getType()) {
								// Each case hands its fragment the UDID under the same key the
								// activity received it.
								case FeaturePhone:
									// Create the fragment.
									FeaturePhoneEditFragment fpFragment = new FeaturePhoneEditFragment();
									Bundle fpArgs = new Bundle();
									fpArgs.putString("EXTRA_DEVICE_UDID", udid);
									fpFragment.setArguments(fpArgs);
									navigator.addFragment(fpFragment);
									break;
								case Wearable:
									// Create the fragment.
									EditWearableDeviceFragment wearFragment = new EditWearableDeviceFragment();
									Bundle wearArgs = new Bundle();
									wearArgs.putString("EXTRA_DEVICE_UDID", udid);
									wearFragment.setArguments(wearArgs);
									navigator.addFragment(wearFragment);
									break;
								case Tracker:
									// Create the fragment.
									EditTrackerFragment trackerFragment = new EditTrackerFragment();
									Bundle trackerArgs = new Bundle();
									trackerArgs.putString("EXTRA_DEVICE_UDID", udid);
									trackerFragment.setArguments(trackerArgs);
									navigator.addFragment(trackerFragment);
									break;
								// Any other device type adds no fragment, which leaves the
								// container empty.
								default:
									break;
							}
						}
					}

					((Button) binding.saveButton).setOnClickListener(new ClickRouter(this, 14));
					return;
				}
			}
		}
		// Reached only when one of the three lookups returned null; getResourceName turns the
		// failing id into its resource name for the message.
		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public final void onResume() {

		super.onResume();

		// The device is null when onCreate found none.
		if (device == null)
			return;

		// Wearables are logged under their own page-view event name; every other type shares one.
		if (device.getType() == DeviceType.Wearable) {
			analytics.notifyEvent("EditWearableProfilePgView ", null);
		} else {
			analytics.notifyEvent("EditProfilePgView", null);
		}
	}
}

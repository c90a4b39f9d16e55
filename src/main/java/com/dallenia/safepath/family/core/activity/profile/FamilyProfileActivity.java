/*
 * Runs the step where a family member profile is added. It first shows either an explanation
 * screen or a create-profile form, and on register it saves the profile locally and moves to the
 * member activation activity. Three intent extras read in onCreate decide which screen comes first
 * and are sent on to the next activity: onboardingFlow, fromMain and showExplanationView. Both
 * fragment listener interfaces call back into this activity, which logs analytics and swaps
 * fragments through navigator3.
 */
package com.dallenia.safepath.family.core.activity.profile;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.di.ActivityComponent;

import app.profile.settings.ProfileCreateFragment;

import com.google.i18n.phonenumbers.Phonenumber;

import com.dallenia.safepath.family.core.data.model.Avatar;
import com.dallenia.safepath.family.core.data.model.Profile;

import app.analytics.user.UploadListenerHub;

import analytics.AnalyticsEvent2;

import app.resources4.LayoutIds;
import app.resources4.StringIds;
import app.resources4.ViewIds;

import app.common2.FragmentNavigator;

import presentation.BaseProfileActivity;

import vm.ProfileSettingsFragment;

import app.ui.binding2.ToolbarFragmentBinding;

public class FamilyProfileActivity extends BaseProfileActivity implements ProfileSettingsFragment.ProfileSettingsListener, ProfileCreateFragment.ProfileCreateListener
{
	// Analytics.
    public UploadListenerHub analytics;

	// Helpers.
	public FragmentNavigator navigator3;

	// Data.
	public boolean onboardingFlow = false;
	/**
	 * Passed to the create fragment and forwarded on register; false when the extra is absent.
	 */
	public boolean fromMain = false;
	/**
	 * Defaults to true when the extra is absent, so the explanation shows unless a caller turns it
	 * off.
	 */
	public boolean showExplanationView;

	/**
	 * Builds a new create fragment with the family-specific texts on every call; it is used for
	 * both the first screen and the screen after the explanation.
	 */
	public final Fragment createProfileFragment() {
		return ProfileCreateFragment.newInstance(
			getResources().getString(StringIds.family_profile_create_title),
			getResources().getString(StringIds.family_profile_create_description),
			getResources().getString(StringIds.family_profile_add_profile),
			getResources().getString(StringIds.family_profile_skip_profile),
			getResources().getString(StringIds.family_profile_create_name_hint),
			fromMain);
	}

	// ProfileSettingsFragment listener.

	@Override
	public final void onExplanationContinue() {

		// The event is logged before the explanation fragment is replaced by the create form with
		// a horizontal slide.
		AnalyticsEvent2 profileEvent = new AnalyticsEvent2(13);
		profileEvent.put("ProfileType", "Family");
	    analytics.notifySuccess("ProfileExplanationBtn", profileEvent);

		// Show the profile create view.
		navigator3.replaceWithAnimation(createProfileFragment(), FragmentNavigator.TransitionType.SLIDE_HORIZONTAL);
	}

	@Override
	public final void onSkip() {
		// Skipping goes straight to the main screen through navigateToMain(true) without saving a
		// profile.
		analytics.notifyFailure("SkipBtn");
		navigateToMain(true);
	}

	@Override
	public final void onProfileRegister(String name, Phonenumber.PhoneNumber phoneNumber, Avatar avatar) {

		analytics.notifyFailure("ProfileRegisterBtn");

		// Create the Profile object.
		Profile profile = new Profile();
		// The profile is always marked visible; an image URL is set only when an avatar was
		// chosen.
		profile.setName(name);
		profile.setPhoneNumber(phoneNumber);
		profile.setVisible(true);
		if (avatar != null) {
			profile.setImageUrl(avatar.getPhotoUri().toString());
		}

		// Save to local data.
		profileService.saveLocalProfile(profile);

		// Go to the member activation.
		Bundle args = new Bundle();
		// Besides the flow flags, the next activity learns whether the avatar's URI contains
		// "ic_avatar_". With no avatar this flag is false.
		args.putBoolean("EXTRA_ONBOARDING_FLOW", onboardingFlow);
		args.putBoolean("EXTRA_FROM_MAIN", fromMain);
		args.putBoolean("EXTRA_PROFILE_AVATAR_SELECTED", avatar == null ? false : avatar.getPhotoUri().toString().contains("ic_avatar_"));

		startActivityByTypeWithFlags(StringIds.AddMemberProfileActivity, args, -1);
	}

	// Activity overrides.

	@Override
	public final void afterContentViewSet() {}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Pass the result on to the shown fragment.
		Fragment fragment = getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
		if (fragment != null) {
			fragment.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public final void onBackPressed() {
		// The default back action runs unless the current fragment is a ProfileSettingsFragment
		// showing a layout other than the camera-denied one. In that case finishAffinity closes
		// this activity together with those below it in the task that share its affinity, so on
		// the explanation screen back leaves the flow instead of stepping back.
		Fragment fragment = navigator3.getCurrentFragment();
		if (!(fragment instanceof ProfileSettingsFragment) || ((ProfileSettingsFragment) fragment).layoutId == LayoutIds.fragment_camera_denied_explanation) {
			super.onBackPressed();
		}
		else {
			finishAffinity();
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		ActivityComponent faqNavigator = (ActivityComponent) getFaqNavigator();
		notificationHelper = faqNavigator.appComponent.getNotificationHelper();
		analyticsEventLogger = faqNavigator.appComponent.getAnalytics();
		eventBus = faqNavigator.appComponent.eventBusProvider.get();
		profileService = faqNavigator.appComponent.profileServiceProvider.get();
		schedulerProvider = faqNavigator.appComponent.schedulerProvider.get();
		analytics = faqNavigator.appComponent.getAnalytics();

		setContentView(ToolbarFragmentBinding.inflate(getLayoutInflater()).rootLayout);

		navigator3 = new FragmentNavigator(this);

		// Check any intent data.
		onboardingFlow = getIntent().getBooleanExtra("EXTRA_ONBOARDING_FLOW", false);
		fromMain = getIntent().getBooleanExtra("EXTRA_FROM_MAIN", false);
		showExplanationView = getIntent().getBooleanExtra("EXTRA_SHOW_EXPLANATION_VIEW", true);

		// A fragment is added only when the navigator reports none, so a fragment restored after
		// recreation is not added twice.
		if (navigator3.getCurrentFragment() == null) {
			if (showExplanationView) {
				// Show the explanation view.
				navigator3.addFragment(ProfileSettingsFragment.newInstance(LayoutIds.fragment_family_profile_explanation, null, false));
			}
			else {
				// Show the profile create view.
				navigator3.addFragment(createProfileFragment());
			}
		}
	}
}

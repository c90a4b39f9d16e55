/*
 * Leads the user through creating their own profile, which is logged as adult and admin. An
 * explanation screen comes first, then a create form. On register the stored own profile is
 * updated through ProfileViewModel3 and the account is refreshed, and then the activity either
 * finishes or continues to the family profile step. The fromMain extra decides both whether the
 * explanation is skipped and which of those exits is taken. Registration runs as an RxJava
 * Completable chain; its observers are kept in disposables and cleared in onDestroy.
 */
package com.dallenia.safepath.family.core.activity.profile;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityComponent;

import app.profile.settings.ProfileCreateFragment;

import com.bumptech.glide.RequestManager;
import com.google.i18n.phonenumbers.Phonenumber;
import com.dallenia.safepath.family.core.data.model.Avatar;
import com.dallenia.safepath.family.core.data.model.FileUrl;
import com.dallenia.safepath.family.core.data.model.Profile;
import com.dallenia.safepath.family.core.data.service.AccountService2;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;

import app.callbacks.ContactSaveFunction;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import app.analytics.user.UploadListenerHub;

import analytics.AnalyticsEvent2;

import app.callback.DispatchRunnable;
import app.profile.ProfileViewModel3;

import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;

import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty;



import app.ui.ActivityResumeTooltip;

import app.resources4.LayoutIds;
import app.resources4.StringIds;
import app.resources4.ViewIds;

import app.ui.callbacks.UiTask;

import app.profile.OwnProfileConsumer;

import app.common2.FragmentNavigator;

import presentation.BaseActivity;

import vm.ProfileSettingsFragment;

import app.ui.binding2.ToolbarFragmentBinding;

public class OwnProfileActivity extends BaseActivity implements ProfileSettingsFragment.ProfileSettingsListener, ProfileCreateFragment.ProfileCreateListener
{
	// Views.
	public ToolbarFragmentBinding binding;

	// Services.
	public AccountService2 dataService;
	/**
	 * Glide request manager passed to loadAvatarFile when an avatar was chosen.
	 */
	public RequestManager requestManager;
	public ViewModelProvider.Factory viewModelFactory;
	/**
	 * Created in onCreate from viewModelFactory, so it must not be used before onCreate.
	 */
	public ProfileViewModel3 profileViewModel;

	// Analytics.
    public UploadListenerHub analytics;

	// Helpers.
	public FragmentNavigator navigator4;
	/**
	 * Holds the observers of running registration chains; clearing it in onDestroy disposes them
	 * so their callbacks stop after the activity is gone.
	 */
	public final CompositeDisposable disposables = new CompositeDisposable();

	// Data.
	public boolean fromMain = false;

	public static final int DEFAULT_VALUE = 0;

	/**
	 * Decide if we finish or continue.
	 */
	public final void finishOrContinueToFamilyProfile() {

		// When opened from main, finishing returns to the caller. Otherwise the family profile
		// step starts with the onboarding flag set, and this activity is not finished here.
		if (fromMain) {
			finish();
		}
		else {
			Bundle args = new Bundle();
			args.putBoolean("EXTRA_ONBOARDING_FLOW", true);
			startActivityByTypeWithFlags(StringIds.FamilyProfileActivity, args, -1);
		}
	}

	//
	// Own profile methods
	//

	public final void showCreateProfileView() {

		// A new fragment is built on every call, with the own-profile texts.
		ProfileCreateFragment createFragment = ProfileCreateFragment.newInstance(
				getResources().getString(StringIds.own_profile_create_title),
				getResources().getString(StringIds.own_profile_create_description),
				getResources().getString(StringIds.own_profile_create_profile_button_text),
				getResources().getString(StringIds.own_profile_create_skip_button_text),
				getResources().getString(StringIds.own_profile_create_name_hint),
				fromMain);
		// From main there is no explanation screen to replace, so the form is added only into an
		// empty container. Otherwise it replaces the explanation with a horizontal slide.
		if (fromMain) {
			if (navigator4.getCurrentFragment() == null)
				navigator4.addFragment(createFragment);
		}
		else {
			navigator4.replaceWithAnimation(createFragment, FragmentNavigator.TransitionType.SLIDE_HORIZONTAL);
		}
	}

	/**
	 * Update the own profile.
	 */
	public final Completable updateOwnProfile(FileUrl fileUrl, String name, Phonenumber.PhoneNumber phoneNumber) {

		// The stored own profile is changed in place and saved through the view model. When no own
		// profile exists, an empty Completable is returned that completes at once, so the chain
		// still refreshes the account and reports success without saving anything.
		Profile ownProfile = profileViewModel.getProfileService().get();
		if (ownProfile != null) {
			// A null fileUrl keeps the profile's existing image URL.
			if (fileUrl != null)
				ownProfile.setImageUrl(fileUrl.getUrl());
			ownProfile.setName(name);
			ownProfile.setVisible(true);
			ownProfile.setPhoneNumber(phoneNumber);

			return profileViewModel.updateProfile(ownProfile.getId(), ownProfile);
		}
		else {
			return CompletableEmpty.INSTANCE;
		}
	}

	/**
	 * Log the created profile, show a toast and move on.
	 */
	public final void onProfileCreated(Avatar avatar) {

		AnalyticsEvent2 profileEvent = new AnalyticsEvent2(13);
		profileEvent.put("ProfileType", "Adult");
		profileEvent.put("PrivilegeType", "Admin");
		boolean avatarSelected = avatar == null ? false : avatar.getPhotoUri().toString().contains("ic_avatar_");
		// ProfileImage is set to "Default" when no avatar was given; otherwise analytics names the
		// media type from the photo URI and from whether it is one of the "ic_avatar_" images.
		profileEvent.put("ProfileImage", avatar != null ? analytics.mediaTypeName(avatar.getPhotoUri().toString(), avatarSelected) : "Default");
		analytics.notifySuccess("ProfileCreatedSuccess", profileEvent);

		// The loading state is turned off before the confirmation message and the move to the next
		// step.
		setLoadingVisible(false, null);
		ActivityResumeTooltip.showTooltip(getApplication(), getString(StringIds.own_profile_create_profile_toast_message));

		// Deal with things after the profile is created.
		finishOrContinueToFamilyProfile();
	}

	// ProfileSettingsFragment listener.

	@Override
	public final void onExplanationContinue() {

		AnalyticsEvent2 profileEvent = new AnalyticsEvent2(13);
		profileEvent.put("ProfileType", "Adult");
	    analytics.notifySuccess("ProfileExplanationBtn", profileEvent);

		// Show the profile create view.
		showCreateProfileView();
	}

	@Override
	public final void onSkip() {
		// A skip is logged twice: first as the SkipBtn event, then as a ProfileCreatedSuccess with
		// ProfileType "NoProfile". It then takes the same exit as a created profile.
		analytics.notifyFailure("SkipBtn");
		AnalyticsEvent2 profileEvent = new AnalyticsEvent2(13);
		profileEvent.put("ProfileType", "NoProfile");
		analytics.notifySuccess("ProfileCreatedSuccess", profileEvent);

		// Deal with things after the profile is or is not created.
		finishOrContinueToFamilyProfile();
	}

	@Override
	public final void onProfileRegister(String name, Phonenumber.PhoneNumber phoneNumber, Avatar avatar) {

		analytics.notifyFailure("ProfileRegisterBtn");
		// Without an avatar, the profile is updated with no file URL, so its old image stays, and
		// then the account is refreshed.
		if (avatar == null) {
			Completable update = updateOwnProfile(null, name, phoneNumber)
				.andThen(dataService.refresh())
				.doOnSubscribe(new OwnProfileConsumer(this, 0));

			// Update profile and refresh the account.
			DispatchRunnable uiTask = new DispatchRunnable(this, 27);
			OwnProfileConsumer dispatchRunnable = new OwnProfileConsumer(this, 1);
			// CallbackCompletableObserver takes the error consumer first and the completion action
			// second, so OwnProfileConsumer(this, 1) handles a failure and the DispatchRunnable
			// runs when the chain completes.
			CallbackCompletableObserver observer = new CallbackCompletableObserver(dispatchRunnable, uiTask);
			update.subscribe(observer);
			// Kept so that onDestroy disposes it if the chain is still running.
			disposables.add(observer);
		}
		else {

			// With an avatar, the file is loaded as a Maybe and each item goes through
			// ContactSaveFunction. If the Maybe is empty, flatMapCompletable completes without
			// calling it, so the profile is not updated but the refresh still runs.
			io.reactivex.rxjava3.core.Maybe flowable = profileViewModel.loadAvatarFile(requestManager, avatar);
			ContactSaveFunction onNext = new ContactSaveFunction(this, name, phoneNumber);
			Completable update = flowable.flatMapCompletable(onNext)
				.andThen(dataService.refresh())
				.doOnSubscribe(new OwnProfileConsumer(this, 2));

			// Update profile and refresh the account.
			UiTask consumer = new UiTask(this, avatar, 3);
			OwnProfileConsumer dispatchRunnable = new OwnProfileConsumer(this, 3);
			// Here failure goes to OwnProfileConsumer(this, 3) and completion to the UiTask, which
			// also holds the avatar.
			CallbackCompletableObserver observer = new CallbackCompletableObserver(dispatchRunnable, consumer);
			update.subscribe(observer);
			disposables.add(observer);
		}
	}

	// Activity overrides.

	@Override
	public final void afterContentViewSet() {}

	@Override
	public void onDestroy() {
		// Disposing first stops pending registration callbacks before the base class tears down.
		disposables.clear();
		super.onDestroy();
	}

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
		// Back behaves as in the family step: finishAffinity closes this activity and those below
		// it on any ProfileSettingsFragment except the camera-denied one.
		Fragment fragment = navigator4.getCurrentFragment();
		if (!(fragment instanceof ProfileSettingsFragment) || ((ProfileSettingsFragment) fragment).layoutId == LayoutIds.fragment_camera_denied_explanation) {
			super.onBackPressed();
		}
		else {
			finishAffinity();
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {

		// Fields are filled before super.onCreate; viewModelFactory must be set before the view
		// model is created below.
		ActivityComponent faqNavigator = (ActivityComponent) getFaqNavigator();
		notificationHelper = faqNavigator.appComponent.getNotificationHelper();
		analyticsEventLogger = faqNavigator.appComponent.getAnalytics();
		requestManager = faqNavigator.provideGlideManager();
		dataService = faqNavigator.appComponent.accountServiceProvider.get();
		viewModelFactory = faqNavigator.appComponent.viewModelFactoryProvider.get();
		analytics = faqNavigator.appComponent.getAnalytics();

		super.onCreate(savedInstanceState);
		binding = ToolbarFragmentBinding.inflate(getLayoutInflater());

		// The view model is scoped to this activity, so it lasts across recreation.
		profileViewModel = new ViewModelProvider(this, viewModelFactory).get(ProfileViewModel3.class);
		setContentView(binding.rootLayout);
		navigator4 = new FragmentNavigator(this);

		// Check any intent data.
		if (getIntent() != null && getIntent().hasExtra("EXTRA_FROM_MAIN")) {
			fromMain = getIntent().getBooleanExtra("EXTRA_FROM_MAIN", false);
		}

		// If fromMain don't show the explanation view.
		if (fromMain) {
			showCreateProfileView();
		}
		else {

			// Show the explanation view.
			ProfileSettingsFragment explanationFragment = ProfileSettingsFragment.newInstance(LayoutIds.fragment_own_profile_explanation, null, false);
			// A fragment restored after recreation is kept rather than covered by a new
			// explanation fragment.
			if (navigator4.getCurrentFragment() == null)
				navigator4.addFragment(explanationFragment);
		}
	}
}

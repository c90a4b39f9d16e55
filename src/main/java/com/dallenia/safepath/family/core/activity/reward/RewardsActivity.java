/*
 * Shows which rewards a parent can grant a profile today and enables, disables or hides one button
 * per reward type: time limits (binding.view), off time (binding.button) and bedtime
 * (binding.frame). onCreate assigns injected services before super.onCreate and builds the view
 * binding by hand. It then reads the profile id, attaches click listeners and calls
 * refreshRewards, which runs again on every onResume. refreshRewards loads the profile
 * synchronously and sets the has* and *Active flags along with each button's state. From those
 * flags and the button visibilities it picks the description text, which of two images shows and
 * whether binding.text shows. showHelp rebuilds the toolbar and adds an FAQ help entry once a
 * profile is set.
 */
package com.dallenia.safepath.family.core.activity.reward;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.core.view.ViewCompat;
import app.analytics.user.UploadListenerHub;
import app.binding.StatusToolbarBinding;
import collections.ListUtils;
import androidx.appcompat.content.res.AppCompatResources;
import app.ui.binding2.MultiStateBinding;
import db.CollectionChecks;
import app.di.ActivityComponentImpl;
import app.callback.FilterPredicate;
import family.reward.listeners.ItemMapper;
import family.reward.listeners.RewardsTimeLimitClickListener;
import family.reward.listeners.RewardsViewTypeClickListener;
import matchers.DayOfWeekPredicate;
import static geocoding.FilterPredicate.SHORT_DURATION_FILTER;
import app.resources4.DrawableRes;
import app.resources4.LayoutIds;
import app.resources4.StringIds;
import app.resources4.ViewIds;
import app.common2.ToolbarHelper;
import androidx.viewbinding.ViewBindings;

import com.dallenia.safepath.family.core.activity.faq.FaqActivity;
import com.dallenia.safepath.family.core.data.model.Profile;
import com.dallenia.safepath.family.core.data.model.ProfileData;
import com.dallenia.safepath.family.core.data.model.ProfileOffTime;
import com.dallenia.safepath.family.core.data.model.ProfileOffTimeExtension;
import com.dallenia.safepath.family.core.data.model.ProfileReward;
import com.dallenia.safepath.family.core.data.model.ProfileRewardTimeLimit;
import com.dallenia.safepath.family.core.data.model.ProfileTimeLimit;
import com.dallenia.safepath.family.core.data.model.dashboard.RewardViewType;
import com.dallenia.safepath.family.core.data.service.CursorUtil;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import presentation.BaseProfileActivity;

public class RewardsActivity extends BaseProfileActivity {

	public static final int DEFAULT_INDEX = 0;

	/**
	 * These start true; refreshRewards resets them to true and then sets each one to false when
	 * that reward is missing.
	 */
	public boolean hasBedtime = true;
	public boolean hasTimeLimits = true;
	public boolean hasOffTime = true;

	/**
	 * Each refresh recomputes these, except that extendActive is left unchanged in two time-limit
	 * states. If any of them is true, binding.text is shown.
	 */
	public boolean bedtimeActive = false;
	public boolean extendActive = false;
	public boolean offTimeActive = false;

	/**
	 * Computed on each refresh from today's time limits and today's reward time limits. NOT_SET
	 * and IS_NOT_ELIGIBLE disable the time-limit button, the two ELIGIBLE states enable it, and
	 * ALL_TIME_LIMITS_REWARDED hides it.
	 */
	public enum TimeLimitState {
		TIME_LIMITS_ELIGIBLE_FOR_SET_NOT_EDIT, TIME_LIMITS_ELIGIBLE_FOR_SET_AND_EDIT, TIME_LIMIT_NOT_SET, TIME_LIMIT_IS_NOT_ELIGIBLE, ALL_TIME_LIMITS_REWARDED
	}

	public UploadListenerHub analytics;
	public androidx.lifecycle.ViewModelProvider.Factory viewModelFactory;
	public com.dallenia.safepath.family.core.data.service.DeviceService deviceService;

	public ActivityRewardsBinding binding;

	/**
	 * Holds -1 when the intent carries no EXTRA_PROFILE_ID, in which case refreshRewards returns
	 * at once.
	 */
	public Long profileId;

	@Override
	public final void onCreate(Bundle savedInstanceState) {

		// These fields are assigned before super.onCreate, so they are already set when the base
		// class's onCreate runs.
		ActivityComponentImpl activityComponent = (ActivityComponentImpl) getActivityComponent();
		viewModelFactory = activityComponent.appComponent.viewModelFactory();
		baseAnalytics = activityComponent.appComponent.analytics();
		schedulerProvider = activityComponent.appComponent.schedulerProviderProvider.get();
		profileService = activityComponent.appComponent.profileServiceProvider.get();
		deviceService = activityComponent.appComponent.deviceServiceProvider.get();
		analytics = activityComponent.appComponent.analytics();

		super.onCreate(savedInstanceState);

		// Each required child view is looked up in turn, and its id is recorded in missingId
		// first. When a lookup returns null, the nesting falls through to the exception at the
		// end, which names that id.
		View rootView = getLayoutInflater().inflate(LayoutIds.activity_rewards, null, false);
		int missingId = ViewIds.all_rewards_sent_image_view;
		ImageView allRewardsSentImageView = (ImageView) ViewBindings.findChildViewById(rootView, missingId);
		if (allRewardsSentImageView != null) {
			missingId = ViewIds.disable_off_time_button;
			Button disableOffTimeButton = (Button) ViewBindings.findChildViewById(rootView, missingId);
			if (disableOffTimeButton != null) {
				missingId = ViewIds.edit_rewards_button;
				Button editRewardsButton = (Button) ViewBindings.findChildViewById(rootView, missingId);
				if (editRewardsButton != null) {
					missingId = ViewIds.extend_time_limit_button;
					Button extendTimeLimitButton = (Button) ViewBindings.findChildViewById(rootView, missingId);
					if (extendTimeLimitButton != null) {
						missingId = ViewIds.late_bedtime_button;
						Button lateBedtimeButton = (Button) ViewBindings.findChildViewById(rootView, missingId);
						if (lateBedtimeButton != null) {
							missingId = ViewIds.main_content;
							ConstraintLayout mainContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, missingId);
							if (mainContent != null) {
								missingId = ViewIds.rewards_description_text_view;
								TextView descriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, missingId);
								if (descriptionTextView != null) {
									missingId = ViewIds.rewards_image_view;
									ImageView rewardsImageView = (ImageView) ViewBindings.findChildViewById(rootView, missingId);
									if (rewardsImageView != null) {
										missingId = ViewIds.rewards_title_text_view;
										TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, missingId);
										if (titleTextView != null) {
											missingId = ViewIds.scroll_view;
											ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, missingId);
											if (scrollView != null) {
												missingId = ViewIds.toolbar;
												View toolbarView = ViewBindings.findChildViewById(rootView, missingId);
												if (toolbarView != null) {
													Toolbar toolbar = (Toolbar) toolbarView;
													StatusToolbarBinding toolbarBinding = new StatusToolbarBinding(toolbar, toolbar, 10);
													setContentView((binding = new ActivityRewardsBinding((ConstraintLayout) rootView,
															allRewardsSentImageView, disableOffTimeButton, editRewardsButton,
															extendTimeLimitButton, lateBedtimeButton, mainContent, descriptionTextView,
															rewardsImageView, titleTextView, scrollView, toolbarBinding)).getLayout());

													// -1 is the sentinel for a missing extra; the four
													// listeners below are created with index 0 or 1.
													profileId = getIntent().getLongExtra("EXTRA_PROFILE_ID", -1L);
													ViewCompat.setAccessibilityHeading((TextView) binding.subtitle, true);

													((Button) binding.frame).setOnClickListener(new RewardsViewTypeClickListener(this, 0));
													((Button) binding.view).setOnClickListener(new RewardsTimeLimitClickListener(this, 0));
													((Button) binding.button).setOnClickListener(new RewardsViewTypeClickListener(this, 1));
													((Button) binding.text).setOnClickListener(new RewardsTimeLimitClickListener(this, 1));

													// The early return skips the missing-view exception
													// that follows the nested checks.
													refreshRewards();
													return;
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// missingId still holds the id of the lookup that returned null, so the message names that
		// view's resource.
		String resourceName = rootView.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public final void onResume() {
		super.onResume();
		// The page view is logged each time the screen comes to the front. The refresh then
		// rereads the profile, so changes made on other screens show up here.
		analytics.notifyEvent("RewardsPgView", null);
		refreshRewards();
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
	}

	@Override
	public final void setProfile(Profile profile) {
		// The toolbar is rebuilt because showHelp adds the help entry only when a profile is
		// present.
		this.profile = profile;
		showHelp();
	}

	@Override
	public final void onActivityResult(ActivityResult activityResult) {
		// Only result code 6 closes this screen; any other result leaves it open.
		switch (activityResult.getResultCode()) {
			case 6:
				finish();
				break;
		}
	}

	/**
	 * Enabled buttons show the icon at full alpha 255 with a trailing chevron. Disabled ones use
	 * alpha 51, about 20% of 255, with no chevron. Visibility is never changed here.
	 */
	public final void setButtonState(Button button, boolean enabled, Drawable drawable) {
		button.setEnabled(enabled);
		if (enabled) {
			drawable.setAlpha(255);
			button.setCompoundDrawablesWithIntrinsicBounds(drawable, null, AppCompatResources.getDrawable(button.getContext(), DrawableRes.ic_baseline_chevron_right), null);
		} else {
			drawable.setAlpha(51);
			button.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
		}
	}

	/**
	 * Returns an empty list when time limits are disabled or the list is null. Otherwise it keeps
	 * only the entries that pass both the day-of-week predicate for dayOfWeek and
	 * SHORT_DURATION_FILTER.
	 */
	public final List<ProfileTimeLimit> getTimeLimitsForDay(ProfileData profileData, DayOfWeek dayOfWeek) {
		if (profileData.isTimeLimitsEnabled() && profileData.getTimeLimits() != null) {
			return profileData.getTimeLimits().stream()
					.filter(new DayOfWeekPredicate(dayOfWeek, 4))
					.filter(SHORT_DURATION_FILTER)
					.collect(Collectors.toList());
		}
		return Collections.emptyList();
	}

	/**
	 * Returns an empty list when the profile has no reward. Otherwise it keeps the reward's time
	 * limits that pass the date predicate for localDate.
	 */
	public final List<ProfileRewardTimeLimit> getRewardTimeLimits(ProfileData profileData, LocalDate localDate) {
		final ProfileReward reward = profileData.getReward();
		if (reward == null) {
			return Collections.emptyList();
		}

		return reward.getTimeLimits().stream().filter(new FilterPredicate(localDate, 2)).collect(Collectors.toList());
	}

	/**
	 * The target activity is opened by a string resource id; it receives the profile id and the
	 * reward type.
	 */
	public final void openRewardTimeLimit(RewardViewType rewardType) {
		Bundle bundle = new Bundle();
		bundle.putLong("EXTRA_PROFILE_ID", profileId);
		bundle.putSerializable("EXTRA_REWARD_TYPE", rewardType);
		openActivity(StringIds.ProfileRewardTimeLimitActivity, bundle);
	}

	public final void refreshRewards() {
		if (profileId.longValue() == -1L) {
			return;
		}

		// The lookup is synchronous, so it runs on the calling thread, which here is the main
		// thread from onCreate or onResume.
		Profile profile = profileService.getProfileByIdSync(profileId);
		if (profile == null) {
			return;
		}

		((TextView) binding.subtitle).setText(getString(StringIds.rewards_title_text_view, profile.getName()));

		ProfileData profileData = profile.getData();
		if (profile.getData() == null) {
			return;
		}

		Context context = binding.getLayout().getContext();
		// The flags are reset because an earlier refresh may have cleared them; each reward
		// section below clears its own flag again if that reward is missing.
		hasBedtime = true;
		hasTimeLimits = true;
		hasOffTime = true;

		TimeLimitState state;
		LocalDate now = LocalDate.now();
		DayOfWeek today = now.getDayOfWeek();
		List<ProfileTimeLimit> profileTimeLimitList = getTimeLimitsForDay(profileData, today);
		// With no time limits for today, the state is NOT_SET without looking at rewards.
		if (CollectionChecks.isEmpty(profileTimeLimitList)) {
			state = TimeLimitState.TIME_LIMIT_NOT_SET;
		} else {
			// This collects the values that ItemMapper.BLOCKABLE maps from today's reward time
			// limits; the raw Set cast lets them go into a Set<Object>.
			Set<Object> profileTimeLimitSet = new HashSet<>();

			Collection<ProfileRewardTimeLimit> rewardTimeLimits = getRewardTimeLimits(profileData, now);
			if (!CollectionChecks.isEmpty(rewardTimeLimits)) {
				profileTimeLimitSet.addAll((Set) rewardTimeLimits.stream().map(ItemMapper.BLOCKABLE).collect(Collectors.toSet()));
			}

			// If some time limit for today passes the predicate built from that set, the state is
			// an ELIGIBLE one. Example: there are limits today but no reward time limits, so the
			// set is empty; if a limit matches, the state is SET_NOT_EDIT, and if rewards existed
			// it would be SET_AND_EDIT.
			if (getTimeLimitsForDay(profileData, today).stream().anyMatch(new FilterPredicate(profileTimeLimitSet, 3))) {
				state = CollectionChecks.isEmpty(getRewardTimeLimits(profileData, now)) ? TimeLimitState.TIME_LIMITS_ELIGIBLE_FOR_SET_NOT_EDIT : TimeLimitState.TIME_LIMITS_ELIGIBLE_FOR_SET_AND_EDIT;
			} else {
				// In this branch profileTimeLimitList is known to be non-empty, so the result is
				// ALL_TIME_LIMITS_REWARDED.
				state = CollectionChecks.isEmpty(profileTimeLimitList) ? TimeLimitState.TIME_LIMIT_IS_NOT_ELIGIBLE : TimeLimitState.ALL_TIME_LIMITS_REWARDED;
			}
		}

		// The NOT_SET and IS_NOT_ELIGIBLE cases do not assign extendActive, so it keeps the value
		// from an earlier refresh, which is false on the first one.
		switch (state) {
			case TIME_LIMIT_NOT_SET:
			case TIME_LIMIT_IS_NOT_ELIGIBLE:
				setButtonState((Button) binding.view, false, AppCompatResources.getDrawable(context, DrawableRes.ic_detail_time_limits));
				hasTimeLimits = false;
				break;

			case TIME_LIMITS_ELIGIBLE_FOR_SET_AND_EDIT:
				setButtonState((Button) binding.view, true, AppCompatResources.getDrawable(context, DrawableRes.ic_detail_time_limits));
				((Button) binding.view).setText(StringIds.rewards_extend_time_limit_button_text);
				((Button) binding.view).setVisibility(View.VISIBLE);
				extendActive = true;
				break;

			case TIME_LIMITS_ELIGIBLE_FOR_SET_NOT_EDIT:
				setButtonState((Button) binding.view, true, AppCompatResources.getDrawable(context, DrawableRes.ic_detail_time_limits));
				((Button) binding.view).setText(StringIds.rewards_extend_time_limit_button_text);
				((Button) binding.view).setVisibility(View.VISIBLE);
				extendActive = false;
				break;

			// Reached only by ALL_TIME_LIMITS_REWARDED: the button is hidden, and extendActive is
			// set true so that binding.text shows.
			default:
				((Button) binding.view).setVisibility(View.GONE);
				extendActive = true;
				break;
		}

		context = binding.getLayout().getContext();
		// If the profile has at least one off time, the button is enabled and its visibility
		// depends on today's extensions.
		if (!CursorUtil.getOffTimes(profileData).isEmpty()) {
			setButtonState((Button) binding.button, true, AppCompatResources.getDrawable(context, DrawableRes.ic_detail_off_time));

			// Whether each off time was already extended today
			List<ProfileOffTime> offTimes = CursorUtil.getOffTimes(profileData);
			// Each entry is true only when that off time's first extension falls on today. Entries
			// with a null or empty extension list count as false.
			List<Boolean> values = new ArrayList<>(ListUtils.sizeOrDefault(offTimes));
			for (ProfileOffTime profileOffTime : offTimes) {
				List<ProfileOffTimeExtension> offTimeExtensions = profileOffTime.getExtensions();
				boolean extensionsIsEmpty = (offTimeExtensions == null || offTimeExtensions.isEmpty());
				// Only the first extension of each off time is checked, by its full date.
				values.add(!extensionsIsEmpty && LocalDate.from(offTimeExtensions.get(0).getDate()).equals(LocalDate.now()));
			}

			// The button stays visible while any off time is not yet extended today. Example: two
			// off times, only one extended today, gives [true, false], so the button is visible.
			if (values.contains(false)) {
				((Button) binding.button).setVisibility(View.VISIBLE);
			} else {
				((Button) binding.button).setVisibility(View.GONE);
			}

			// The same per-off-time list is built again. offTimeActive becomes true when at least
			// one off time was extended today.
			List<ProfileOffTime> offTimes2 = CursorUtil.getOffTimes(profileData);
			List<Boolean> values2 = new ArrayList<>(ListUtils.sizeOrDefault(offTimes2));
			for (ProfileOffTime profileOffTime : offTimes2) {
				List<ProfileOffTimeExtension> offTimeExtensions = profileOffTime.getExtensions();
				boolean extensionsIsEmpty = (offTimeExtensions == null || offTimeExtensions.isEmpty());
				values2.add(!extensionsIsEmpty && LocalDate.from(offTimeExtensions.get(0).getDate()).equals(LocalDate.now()));
			}

			if (!values2.contains(true)) {
				offTimeActive = false;
			} else {
				offTimeActive = true;
			}

		} else {
			setButtonState((Button) binding.button, false, AppCompatResources.getDrawable(context, DrawableRes.ic_detail_off_time));
			hasOffTime = false;
			offTimeActive = false;
		}

		context = binding.getLayout().getContext();
		// When bedtimes exist, the button is enabled. If a bedtime is currently active, the button
		// is hidden and bedtimeActive is set.
		if (!CursorUtil.getBedtimes(profileData).isEmpty()) {
			setButtonState((Button) binding.frame, true, AppCompatResources.getDrawable(context, DrawableRes.ic_detail_bedtime));
			if (CursorUtil.isBedtimeActive(profileData)) {
				((Button) binding.frame).setVisibility(View.GONE);
				bedtimeActive = true;
			} else {
				((Button) binding.frame).setVisibility(View.VISIBLE);
				bedtimeActive = false;
			}
		} else {
			setButtonState((Button) binding.frame, false, AppCompatResources.getDrawable(context, DrawableRes.ic_detail_bedtime));
			hasBedtime = false;
			bedtimeActive = false;
		}

		String name = profile.getName();
		// The empty-state description is used only when all three reward types are missing.
		if (!hasBedtime && !hasTimeLimits && !hasOffTime) {
			binding.title.setText(getString(StringIds.rewards_description_text_view_empty, name));
		} else {
			binding.title.setText(getString(StringIds.rewards_description_text_view, name));
		}

		// A disabled button keeps its visibility, so it still counts here. binding.image shows
		// only when all three buttons are GONE.
		if (((Button) binding.button).getVisibility() != View.GONE || ((Button) binding.view).getVisibility() != View.GONE || ((Button) binding.frame).getVisibility() != View.GONE) {
			((ImageView) binding.icon).setVisibility(View.VISIBLE);
			((ImageView) binding.image).setVisibility(View.GONE);
		} else {
			((ImageView) binding.image).setVisibility(View.VISIBLE);
			((ImageView) binding.icon).setVisibility(View.GONE);
		}

		// binding.text shows when any one reward type is marked active.
		if (bedtimeActive || extendActive || offTimeActive) {
			((Button) binding.text).setVisibility(View.VISIBLE);
		} else {
			((Button) binding.text).setVisibility(View.GONE);
		}

	}

	@Override
	public final void afterContentViewSet() {
		// The toolbar is built once the content view is set; setProfile rebuilds it with the help entry.
		showHelp();
	}

	@Override
	public final void showHelp() {
		// Up navigation is always enabled. The help entry is added only once a profile is known,
		// because the FAQ text needs its name.
		ToolbarHelper toolbarHelper = ToolbarHelper.forActivity(this);
		toolbarHelper.homeAsUpEnabled = true;
		Profile profile = this.profile;
		if (profile != null) {
			FaqActivity.Builder faq = buildFaq("RewardsHelpBtn", profile.getName());
			toolbarHelper.helpEnabled = true;
			toolbarHelper.faqBuilder = faq;
		}
		toolbarHelper.applyToolbar();
	}

	/**
	 * Builds four FAQ sections, each a heading followed by two bullet items formatted with the
	 * profile name. The first heading uses addText and the others use addParagraph.
	 */
	public static FaqActivity.Builder buildFaq(String analyticsScreenName, String profileName) {
		String[] args = {profileName};
		FaqActivity.Builder faq = new FaqActivity.Builder();

		// Section #1
		faq.addText(StringIds.rewards_faq_title, null);
		faq.addBulletList(StringIds.rewards_faq_text_1a, args);
		faq.addBulletList(StringIds.rewards_faq_text_1b, args);

		// Section #2
		faq.addParagraph(StringIds.rewards_faq_title_2, null);
		faq.addBulletList(StringIds.rewards_faq_text_2a, args);
		faq.addBulletList(StringIds.rewards_faq_text_2b, args);

		// Section #3
		faq.addParagraph(StringIds.rewards_faq_title_3, null);
		faq.addBulletList(StringIds.rewards_faq_text_3a, args);
		faq.addBulletList(StringIds.rewards_faq_text_3b, args);

		// Section #4
		faq.addParagraph(StringIds.rewards_faq_title_4, null);
		faq.addBulletList(StringIds.rewards_faq_text_4a, args);
		faq.addBulletList(StringIds.rewards_faq_text_4b, args);
		// The help button logs the caller-given event name, while the FAQ screen itself logs under
		// a fixed screen name.
		faq.setHelpButtonEvent(analyticsScreenName);
		faq.analyticsScreenName = "RewardsHelpPgView";
		return faq;
	}
}

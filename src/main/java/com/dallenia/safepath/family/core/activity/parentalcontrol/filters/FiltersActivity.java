/*
 * Lets a parent pick a filter age level for one profile and set the state of each content category
 * in a list. onCreate assigns the injected dependencies before the base class runs, reads the flow
 * flags from the intent, and binds the layout by hand. When the intent names a known profile, it
 * also sets up the category list, image preloading and the buttons, and starts a first load
 * outside the main, onboarding and home-base flows. subscribeToCategories fetches the list on the
 * io scheduler and delivers it on the main thread. updateAgeGroupButtons stores the chosen group
 * in ageGroup, which checkTimeLimits and loadCategories read later. Every Rx subscription goes
 * into one CompositeDisposable that onDestroy disposes.
 */
package com.dallenia.safepath.family.core.activity.parentalcontrol.filters;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.user.UploadListenerHub;
import app.apptentive.ApptentiveEventLogger;
import app.ui.binding2.ChartBinding;
import app.ui.binding2.FilterCategoryStateBinding;
import app.callback.DispatchCancelListener;
import app.callback.DispatchRunnable;
import app.callback.DispatchRunnable2;
import app.callback.UiResultConsumer;
import app.callbacks.ActivityResultConsumer;
import com.bumptech.glide.RequestManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dallenia.safepath.family.core.component.DrawableAlignedButton;
import com.dallenia.safepath.family.core.data.model.Profile;
import com.dallenia.safepath.family.core.data.model.ProfileData;
import com.dallenia.safepath.family.core.data.model.ProfileReward;
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlCategory;
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlCategoryUtils;
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ProfileAgeGroup;

import filters.FiltersView;

import app.device.Constants;
import app.device.ViewUtilsKt;

import app.di.ActivityComponentImpl;

import dialogs.AllowedCategoryClickListener;
import dialogs.FilterAnalytics;
import dialogs.NotAllowedCategoryClickListener;
import dialogs.UnmanagedCategoryClickListener;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import filters.ParentalControlCategoryAdapter;

import com.bumptech.glide.util.ViewPreloadSizeProvider;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import app.binding.StatusToolbarBinding;

import timber.log.Timber;

import navigation.NavigationClickListener;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;


import parentalcontrol.AgeGroupClickListener;
import parentalcontrol.CancelRewardsDialogAction;
import parentalcontrol.CategoryListMapper;
import parentalcontrol.CategoryStateUpdater;
import parentalcontrol.FilterResultConsumer;
import parentalcontrol.FilterTypeClickListener;
import parentalcontrol.ParentalControlHelper;
import parentalcontrol.ProfileUpdateFunction;
import parentalcontrol.PropertySelector;
import parentalcontrol.ToggleResultConsumer;

import com.bumptech.glide.ListPreloader;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import app.resources4.DrawableRes;
import app.resources4.LayoutIds;
import app.resources4.MenuResources;
import app.resources4.StringIds;
import app.resources4.StyleResources;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

import parentalcontrol.TimeLimitDatePredicate;

import app.common2.ToolbarHelper;

import presentation.BaseProfileActivity;

/**
 * Acts as the FiltersView that the adapter and the click and result helpers call back into.
 */
public class FiltersActivity extends BaseProfileActivity implements FiltersView {

    /**
     * Orders categories by the BY_NAME selector; buildCategoryList uses it to sort the rows that
     * follow the header.
     */
    public static final Comparator<ParentalControlCategory> categoryComparator = Comparator.comparing(PropertySelector.BY_NAME);

    /**
     * Collects the subscriptions from subscribeToCategories and loadCategories so that onDestroy
     * ends them together.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public UploadListenerHub analytics;
    public FilterAnalytics filterAnalytics;
    public RequestManager glideRequests;
    public ApptentiveEventLogger apptentiveLogger;
    public ChartBinding binding;
    public ParentalControlCategoryAdapter adapter;
    public ParentalControlHelper presenter;
    /**
     * True only when the screen was opened outside the main, onboarding and home-base flows;
     * updateEmptyState sets it to true on every call.
     */
    public boolean showNoneLevel;
    public boolean showBackButton;
    public boolean fromMain;
    /**
     * Onboarding and home-base flows both label the continue button with the continue text instead
     * of the save text.
     */
    public boolean onboardingFlow;
    public boolean homeBaseFlow;
    public String provisionIdentifier;
    /**
     * Last group passed to updateAgeGroupButtons, null until the first call; subscribeToCategories
     * reads it as the old group before replacing it.
     */
    public ProfileAgeGroup ageGroup;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Every injected field is assigned before super.onCreate, so each one is set by the time
        // the base class's onCreate runs.
        ActivityComponentImpl activityComponent = (ActivityComponentImpl) getActivityComponent();
        notificationHelper = activityComponent.appComponent.notificationHelper();
        analyticsEventLogger = activityComponent.appComponent.analytics();
        eventBus = activityComponent.appComponent.eventBusProvider.get();
        schedulerProvider = activityComponent.appComponent.schedulerProviderProvider.get();
        profileService = activityComponent.appComponent.profileServiceProvider.get();
        glideRequests = activityComponent.requestManager();
        presenter = activityComponent.presenterProvider.get();
        analytics = activityComponent.appComponent.analytics();
        apptentiveLogger = activityComponent.appComponent.apptentiveLoggerProvider.get();
        // The sheet in showCategoryStateSheet is inflated and shown through this helper's
        // activity.
        filterAnalytics = new FilterAnalytics(activityComponent.activity, activityComponent.appComponent.analytics());
        super.onCreate(savedInstanceState);

        // Defaults to true, so the back button shows and back navigates normally unless the caller
        // passes false.
        showBackButton = getIntent().getBooleanExtra("EXTRA_SHOW_BACK_BUTTON", true);
        provisionIdentifier = getIntent().getStringExtra("EXTRA_PROVISION_IDENTIFIER");
        onboardingFlow = getIntent().getBooleanExtra("EXTRA_ONBOARDING_FLOW", false);
        homeBaseFlow = getIntent().getBooleanExtra("EXTRA_HOME_BASE_FLOW", false);
        fromMain = getIntent().getBooleanExtra("EXTRA_FROM_MAIN", false);
        // Example: fromMain true gives false; all three flags false gives true.
        showNoneLevel = !fromMain && !onboardingFlow && !homeBaseFlow;

        View root = getLayoutInflater().inflate(LayoutIds.activity_filters, null, false);
        // missingId always holds the id of the last root child tried, so the final exception names
        // the one that was missing.
        int missingId = ViewIds.category_list_recycler_view;
        RecyclerView categoryRecyclerView = (RecyclerView) ViewBindings.findChildViewById(root, missingId);
        // Every required view is looked up; a missing one ends in the exception after this block
        lookup:
        {
            if (categoryRecyclerView != null) {
                missingId = ViewIds.empty_category_filter;
                View emptyCategoryFilter = ViewBindings.findChildViewById(root, missingId);
                if (emptyCategoryFilter != null) {
                    ScrollView emptyScrollView = (ScrollView) emptyCategoryFilter;
                    // Children of the empty-state view are tracked separately and reported by the
                    // exception after this nested block.
                    int emptyMissingId = ViewIds.empty_list_container_description;
                    TextView emptyDescription = (TextView) ViewBindings.findChildViewById(emptyCategoryFilter, emptyMissingId);
                    if (emptyDescription != null) {
                        emptyMissingId = ViewIds.empty_list_container_image_view;
                        ImageView emptyImage = (ImageView) ViewBindings.findChildViewById(emptyCategoryFilter, emptyMissingId);
                        if (emptyImage != null) {
                            emptyMissingId = ViewIds.empty_list_container_title;
                            TextView emptyTitle = (TextView) ViewBindings.findChildViewById(emptyCategoryFilter, emptyMissingId);
                            if (emptyTitle != null) {
                                FilterCategoryStateBinding emptyBinding = new FilterCategoryStateBinding(emptyScrollView,
                                        emptyScrollView, emptyDescription, emptyImage, emptyTitle);
                                missingId = ViewIds.filter_continue_button;
                                DrawableAlignedButton continueButton = (DrawableAlignedButton) ViewBindings.findChildViewById(root,
                                        missingId);
                                if (continueButton != null) {
                                    missingId = ViewIds.filter_level_none;
                                    Button noneButton = (Button) ViewBindings.findChildViewById(root, missingId);
                                    if (noneButton != null) {
                                        missingId = ViewIds.filter_level_pre_teen;
                                        Button preTeenButton = (Button) ViewBindings.findChildViewById(root, missingId);
                                        if (preTeenButton != null) {
                                            missingId = ViewIds.filter_level_teen;
                                            Button teenButton = (Button) ViewBindings.findChildViewById(root, missingId);
                                            if (teenButton != null) {
                                                missingId = ViewIds.filter_level_young_child;
                                                Button youngChildButton = (Button) ViewBindings.findChildViewById(root, missingId);
                                                if (youngChildButton != null) {
                                                    missingId = ViewIds.toolbar;
                                                    View toolbarView = ViewBindings.findChildViewById(root, missingId);
                                                    if (toolbarView != null) {
                                                        Toolbar toolbar = (Toolbar) toolbarView;
                                                        StatusToolbarBinding toolbarBinding = new StatusToolbarBinding(toolbar,
                                                                toolbar, 10);
                                                        setContentView((binding = new ChartBinding((ConstraintLayout) root,
                                                                categoryRecyclerView, emptyBinding, continueButton, noneButton,
                                                                preTeenButton, teenButton, youngChildButton, toolbarBinding))
                                                                .getRootLayout());

                                                        Intent intent = getIntent();
                                                        // The stored invalid id is unboxed for the
                                                        // comparison below, so values are compared and not
                                                        // Long references.
                                                        Long invalidId = Constants.INVALID_ID;
                                                        long profileIdExtra = intent.getLongExtra("EXTRA_PROFILE_ID", invalidId);
                                                        // The screen needs both a real id in the extra and a
                                                        // profile the presenter knows; otherwise it goes to
                                                        // the main screen and finishes.
                                                        if (profileIdExtra != invalidId.longValue()
                                                                && presenter.getProfile(profileIdExtra) != null) {
                                                            // The adapter takes its icon base URL and refresh
                                                            // interval from the parental control configuration
                                                            // and calls back into this activity.
                                                            adapter = new ParentalControlCategoryAdapter(glideRequests,
                                                                    presenter.deviceRepository.getParentalControlConfiguration().getIconBaseUrl(),
                                                                    presenter.deviceRepository.getParentalControlConfiguration().getIconRefreshInterval(), this);

                                                            // The category list gets a vertical layout manager
                                                            // and a fixed size, and then the adapter.
                                                            LinearLayoutManager mCategoryLayoutManager = new LinearLayoutManager(this);
                                                            ((RecyclerView) binding.headerView).setLayoutManager(mCategoryLayoutManager);
                                                            ((RecyclerView) binding.headerView).setHasFixedSize(true);
                                                            ((RecyclerView) binding.headerView).setAdapter(adapter);

                                                            // Image sizes for preloading are taken from a
                                                            // measured view.
                                                            ViewPreloadSizeProvider lottieListener = new ViewPreloadSizeProvider<>();
                                                            // Glide preloads images for up to 8 rows beyond the
                                                            // visible ones as the list scrolls. After this, the
                                                            // continue button starts disabled and each level
                                                            // button gets its click listener.
                                                            ListPreloader preloader = new ListPreloader<>(glideRequests, adapter,
                                                                    lottieListener, 8);
                                                            ((RecyclerView) binding.headerView).addOnScrollListener(new PreloadScrollListener(preloader));

                                                            ((DrawableAlignedButton) binding.titleView).setEnabled(false);
                                                            ((DrawableAlignedButton) binding.titleView)
                                                                    .setText(onboardingFlow || homeBaseFlow
                                                                    ? StringIds.filters_continue_button_text
                                                                    : StringIds.filters_save_button_text);
                                                            ((TextView) ((FilterCategoryStateBinding) binding.getContentHolder()).contentView)
                                                                    .setText(getString(StringIds.filters_empty_list_description,
                                                                    presenter.getProfile(Long.valueOf(profileId)).getName()));

                                                            ((Button) binding.footerView)
                                                                    .setOnClickListener(new FilterTypeClickListener(this, 0));
                                                            ((Button) binding.subtitleView)
                                                                    .setOnClickListener(new AgeGroupClickListener(this, 0));
                                                            ((Button) binding.iconView)
                                                                    .setOnClickListener(new FilterTypeClickListener(this, 1));
                                                            ((Button) binding.chartView)
                                                                    .setOnClickListener(new AgeGroupClickListener(this, 1));
                                                            ((DrawableAlignedButton) binding.titleView)
                                                                    .setOnClickListener(new FilterTypeClickListener(this, 2));

                                                            // Only outside the three flows does a first load
                                                            // start, using the profile's stored age group.
                                                            // Otherwise no level is selected, and the continue
                                                            // button stays disabled until a level is picked.
                                                            if (showNoneLevel) {
                                                                Profile p = presenter.getProfile(profileId);
                                                                if (p != null) {
                                                                    ProfileData profileData = p.getData();
                                                                    if (profileData != null) {
                                                                        // initialLoad true and showSwitchMessage false mean
                                                                        // updateAgeGroupButtons also passes false to the
                                                                        // continue button, so it stays disabled after this
                                                                        // first load.
                                                                        subscribeToCategories(profileData.getAgeGroup(), true, false);
                                                                    }
                                                                }
                                                            }
                                                            return;
                                                        }
                                                        // Missing or unknown profile: open the main screen
                                                        // and close this one.
                                                        navigateToMain(true);
                                                        finish();
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // A missing root child jumps straight to the final exception,
                                // skipping the empty-state one.
                                break lookup;
                            }
                        }
                    }
                    // Only reached when a child of the empty-state view is missing.
                    String resourceName = emptyCategoryFilter.getResources().getResourceName(emptyMissingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Disposing ends pending loads and saves so their callbacks do not reach a destroyed
        // activity.
        disposables.dispose();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Logged on every resume, not only on first display.
        analytics.notifyComplete("FilterPgView");
    }

    @Override
    public final void afterContentViewSet() {
        // The first toolbar has no menu; updateAgeGroupButtons rebuilds it with the menu once a
        // group other than None is chosen.
        setupToolbar(false);
    }

    /**
     * Logs an event for view types 2 and 3 only, then shows a bottom sheet with three state
     * options. Each option's listener gets the category, the dialog, a fresh CategoryStateUpdater
     * and the row position.
     */
    public final void showCategoryStateSheet(int position, ParentalControlCategory category) {
        switch (category.getViewType()) {
            case 2:
                analytics.notifyFailure("FilterAppSelectedBtn");
                break;
            case 3:
                analytics.notifyFailure("FilterCategorySelectedBtn");
                break;
        }
        FilterAnalytics sheetHelper = filterAnalytics;
        CategoryStateUpdater stateUpdater = new CategoryStateUpdater(this);
        Objects.requireNonNull(sheetHelper);
        // The sheet's layout comes from the same binding class as the empty state but is inflated
        // separately.
        FilterCategoryStateBinding sheetBinding = FilterCategoryStateBinding.inflate(sheetHelper.activity.getLayoutInflater());
        BottomSheetDialog dialog = new BottomSheetDialog(sheetHelper.activity);
        dialog.setContentView(sheetBinding.getRoot());
        ((TextView) sheetBinding.filterValueTextView)
                .setText(sheetBinding.getRoot().getContext().getString(StringIds.filters_category_state_title,
                category.getName()));
        TextView unmanagedView = (TextView) sheetBinding.dialogFrame;
        Intrinsics.checkNotNullExpressionValue(unmanagedView, "textViewUnmanaged");
        ViewUtilsKt.setClickListener(unmanagedView,
                new UnmanagedCategoryClickListener(sheetHelper, category, dialog, stateUpdater, position));
        TextView allowedView = (TextView) sheetBinding.contentView;
        Intrinsics.checkNotNullExpressionValue(allowedView, "textViewAllowed");
        ViewUtilsKt.setClickListener(allowedView,
                new AllowedCategoryClickListener(sheetHelper, category, dialog, stateUpdater, position));
        TextView notAllowedView = (TextView) sheetBinding.filterDescriptionTextView;
        Intrinsics.checkNotNullExpressionValue(notAllowedView, "textViewNotAllowed");
        ViewUtilsKt.setClickListener(notAllowedView,
                new NotAllowedCategoryClickListener(sheetHelper, category, dialog, stateUpdater, position));
        // Nothing is shown while the activity is finishing, and the cancel listener is attached
        // only when the dialog will show.
        if (!sheetHelper.activity.isFinishing()) {
            dialog.setOnCancelListener(new DispatchCancelListener(sheetHelper, 2));
            dialog.show();
        }
    }

    @Override
    public final void showInfoSheet(int position) {
        // Guards against a missing adapter and out-of-range positions; with 5 rows, positions 0 to
        // 4 pass and 5 returns.
        if (adapter == null || position < 0 || position >= adapter.getCurrentList().size()) {
            return;
        }
        ParentalControlCategory category = adapter.getCurrentList().get(position);
        if (!isFinishing()) {
            new android.app.AlertDialog.Builder(this)
                    .setTitle(category.getName())
                    .setMessage(category.getDescription())
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }
    }

    @Override
    public final void showRestrictionsDetails(int position) {
        if (adapter == null || position < 0) {
            return;
        }
        // Only one row is expanded at a time: the previous one collapses, and a click on the expanded row collapses it.
        int expandedPosition = adapter.getExpandedPosition();
        // Example: row 2 expanded and row 4 clicked, so row 2 is redrawn, 4 becomes expanded and
        // row 4 is redrawn. Clicking 4 again sets the expanded position to -1 and redraws row 4
        // collapsed.
        int selection = -1;
        if (expandedPosition != position) {
            if (expandedPosition != -1) {
                adapter.notifyItemChanged(expandedPosition);
            }
            selection = position;
        }
        adapter.setExpandedPosition(selection);
        adapter.notifyItemChanged(position);
    }

    @Override
    public final void onBackPressed() {
        // Without a back button, back closes this activity and the activities below it in the task
        // that share its affinity.
        if (showBackButton) {
            super.onBackPressed();
        } else {
            finishAffinity();
        }
    }

    /**
     * Before saving under the None level, looks for reward time limits that would be affected,
     * using the day-based limits that apply today. If any are found, a dialog is shown; otherwise
     * the list is saved at once.
     */
    public final void checkTimeLimits(List<ParentalControlCategory> categoryList) {
        Profile profile = presenter.getProfile(profileId);
        if (profile == null) {
            Timber.d("Profile is null", new Object[0]);
            return;
        }

        // Groups other than None skip the reward check.
        if (ageGroup == ProfileAgeGroup.None) {
            Objects.requireNonNull(presenter);
            List expiredLimits;
            if (profile.getData() == null) {
                // A profile without data has no limits, so the list is saved directly.
                expiredLimits = Collections.emptyList();
            } else {
                LocalDate today = LocalDate.now();
                Collection timeLimits = null;
                if (profile.getData() != null) {
                    timeLimits = profile.getData().getTimeLimits();
                }
                // Stays empty if the profile has no time limits; the reward predicate then gets an
                // empty key set.
                HashSet limitKeys = new HashSet<>();
                if (timeLimits != null) {
                    // Gathers into limitKeys the keys of profile time limits that apply
                    // today (their days include today's day of the week).
                    timeLimits.stream().filter(limit -> ((com.dallenia.safepath.family.core.data.model.ProfileTimeLimit) limit).getDays().contains(today.getDayOfWeek())).map(PropertySelector.TIME_LIMIT_KEY)
                            .collect(Collectors.toCollection(() -> limitKeys));
                }
                ProfileReward reward = profile.getData().getReward();
                expiredLimits = new ArrayList<>();
                // Without a reward or reward limits, the list stays empty and the categories are
                // saved.
                if (reward != null && reward.getTimeLimits() != null) {
                    // Keeps the reward limits that TimeLimitDatePredicate accepts for today against
                    // those keys.
                    reward.getTimeLimits().stream().filter(new TimeLimitDatePredicate(today, limitKeys))
                            .forEach(expiredLimits::add);
                }
            }
            // Example: two matching reward limits give a dialog built with count 2 and the same
            // category list.
            if (!expiredLimits.isEmpty()) {
                int otherLimitsCount = expiredLimits.size();
                showDialog(new CancelRewardsDialogAction(this, otherLimitsCount, categoryList));
            } else {
                loadCategories(categoryList);
            }
        } else {
            loadCategories(categoryList);
        }
    }

    /**
     * Safe search is checked before the YouTube restriction; any other category logs nothing.
     */
    public final void trackSafeSearchToggle(ParentalControlCategory category, boolean enabled) {
        if (ParentalControlCategoryUtils.isGoogleSafeSearchCategory(category.getId())) {
            analytics.notifyFailure(enabled ? "FilterSafeSearchEnabled" : "FilterSafeSearchDisabled");
        } else if (ParentalControlCategoryUtils.isYouTubeRestrictedCategory(category.getId())) {
            analytics.notifyFailure(enabled ? "FilterYouTubeEnabled" : "FilterYouTubeDisabled");
        }
    }

    /**
     * A level picked by the user is not an initial load, and it enables the continue button
     * through showSwitchMessage.
     */
    public final void applyAgeGroup(ProfileAgeGroup ageGroup) {
        subscribeToCategories(ageGroup, false, true);
    }

    /**
     * Fetches the list for newAgeGroup and updates the level buttons right away, before the data
     * arrives.
     */
    public final void subscribeToCategories(ProfileAgeGroup newAgeGroup, boolean initialLoad, boolean showSwitchMessage) {
        // Taken before updateAgeGroupButtons overwrites ageGroup, so the success consumer receives
        // the group that was active before this call.
        final ProfileAgeGroup oldAgeGroup = this.ageGroup;
        CompositeDisposable compositeDisposable = disposables;
        ParentalControlHelper helper = presenter;
        Observable categories = helper.profileRepository.getAll().toObservable().subscribeOn(helper.client.ioScheduler())
                .observeOn(helper.client.mainThreadScheduler());
        ToggleResultConsumer toggleConsumer = new ToggleResultConsumer(this, showSwitchMessage);
        Observable withConsumer = categories.doOnSubscribe(toggleConsumer);
        // doFinally runs once the stream ends by success, error or disposal.
        DispatchRunnable loadingAction = new DispatchRunnable(this, 22);
        Observable withAction = withConsumer.doFinally(loadingAction);
        CategoryListMapper mapper = new CategoryListMapper(this, newAgeGroup, initialLoad);
        // Only the first mapped emission is used; a stream that completes without one goes to the
        // error consumer.
        Single single = withAction.map(mapper).firstOrError();
        ActivityResultConsumer onSuccess = new ActivityResultConsumer(this, oldAgeGroup, 2);
        UiResultConsumer onError = new UiResultConsumer(this, 4);
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
        single.subscribe(observer);
        // Added to disposables so that onDestroy can end it.
        compositeDisposable.add(observer);
        // Runs synchronously after subscribing, so the UI shows the new group while the load is
        // still pending.
        updateAgeGroupButtons(newAgeGroup, showSwitchMessage);
    }

    /**
     * Selects the button whose group matches and clears the other three; null clears all four. It
     * then updates the empty state, toolbar and continue button, and finally stores the group.
     */
    public final void updateAgeGroupButtons(ProfileAgeGroup newAgeGroup, boolean isEnabled) {
        ((Button) binding.footerView).setSelected(newAgeGroup == ProfileAgeGroup.Kid);
        ((Button) binding.subtitleView).setSelected(newAgeGroup == ProfileAgeGroup.Teen);
        ((Button) binding.iconView).setSelected(newAgeGroup == ProfileAgeGroup.Adult);
        ((Button) binding.chartView).setSelected(newAgeGroup == ProfileAgeGroup.None);
        // No group or None shows the empty state in place of the list.
        updateEmptyState(newAgeGroup == null || newAgeGroup == ProfileAgeGroup.None);
        // The toolbar menu appears only for a real group other than None.
        setupToolbar(newAgeGroup != null && newAgeGroup != ProfileAgeGroup.None);
        ((DrawableAlignedButton) binding.titleView).setEnabled(isEnabled);
        ageGroup = newAgeGroup;
    }

    /**
     * isForced shows the empty-state view and hides the list; false does the reverse. The None
     * texts and image are written when forced or when showNoneLevel is set.
     */
    public final void updateEmptyState(boolean isForced) {
        if (isForced || showNoneLevel) {
            ((ImageView) ((FilterCategoryStateBinding) binding.getContentHolder()).filterValueTextView)
                    .setImageResource(DrawableRes.ic_filter_none);
            ((ImageView) ((FilterCategoryStateBinding) binding.getContentHolder()).filterValueTextView).setContentDescription(null);
            ((TextView) ((FilterCategoryStateBinding) binding.getContentHolder()).filterDescriptionTextView)
                    .setText(StringIds.filters_age_level_none_text);
            ((TextView) ((FilterCategoryStateBinding) binding.getContentHolder()).contentView)
                    .setText(StringIds.filters_age_level_none_description_text);
        }
        ((RecyclerView) binding.headerView).setVisibility(isForced ? View.INVISIBLE : View.VISIBLE);
        ((ScrollView) ((FilterCategoryStateBinding) binding.getContentHolder()).dialogFrame)
                .setVisibility(isForced ? View.VISIBLE : View.INVISIBLE);
        // After any call the flag stays true, so every later call rewrites the None texts even
        // when the state is not forced.
        showNoneLevel = true;
    }

    public final void setupToolbar(boolean showMenu) {
        // Each call rebuilds the toolbar from scratch, with the title, transparent style and
        // navigation listener.
        ToolbarHelper toolbarHelper = ToolbarHelper.forActivity(this);
        toolbarHelper.title(StringIds.filters_activity_title);
        toolbarHelper.style = StyleResources.SafePath_Toolbar_Transparent_ColorC;
        toolbarHelper.navigationListener = new NavigationClickListener(this, 25);

        // Up navigation shows only when the intent allowed a back button.
        if (showBackButton) {
            toolbarHelper.homeAsUpEnabled = true;
        }

        if (showMenu) {
            // Menu with its click listener, added only when showMenu is true.
            toolbarHelper.menuRes = MenuResources.menu_parental_control_category_list;
            // The menu's one item opens the profile's custom sites.
            toolbarHelper.menuItemClickListener = item -> {
                launchCommand(new app.routes.CustomFiltersRoute(profileId, homeBaseFlow));
                return true;
            };
        }

        // Nothing takes effect until apply runs.
        toolbarHelper.apply();
    }

    /**
     * Saves the list by fetching the profile by id and passing it to ProfileUpdateFunction with
     * the current group, then ignoring any result value.
     */
    public final void loadCategories(List<ParentalControlCategory> categoryList) {
        CompositeDisposable compositeDisposable = disposables;
        ParentalControlHelper helper = presenter;
        Long id = profileId;
        ProfileAgeGroup currentAgeGroup = this.ageGroup;
        // Work runs on the io scheduler and results return on the main thread. An error reaches
        // the doOnError consumer first and then the subscriber's error consumer; completion goes
        // to the DispatchRunnable2 action.
        compositeDisposable.add(helper.profileService.getProfileById(id)
                .flatMap(new ProfileUpdateFunction(helper, categoryList, currentAgeGroup, id, 0))
                .subscribeOn(helper.client.ioScheduler())
                .observeOn(helper.client.mainThreadScheduler())
                .doOnError(new FilterResultConsumer(this, 0))
                .ignoreElement().subscribe(new DispatchRunnable2(this, 23), new FilterResultConsumer(this, 1)));
    }

    /**
     * Returns an empty list for empty input, otherwise a type 1 header named categoryName followed
     * by a name-sorted copy; the input list is not changed.
     */
    public final List<ParentalControlCategory> buildCategoryList(List<ParentalControlCategory> categoryList, String categoryName) {
        if (categoryList.isEmpty()) {
            return Collections.emptyList();
        }

        List<ParentalControlCategory> orderedCategoryList = new ArrayList<>();
        orderedCategoryList.add(new ParentalControlCategory(1, categoryName));
        // Example: input [B, A] with name "Apps" gives [header "Apps", A, B].
        List<ParentalControlCategory> compareList = new ArrayList<>(categoryList);
        compareList.sort(categoryComparator);
        orderedCategoryList.addAll(compareList);
        return orderedCategoryList;
    }
}

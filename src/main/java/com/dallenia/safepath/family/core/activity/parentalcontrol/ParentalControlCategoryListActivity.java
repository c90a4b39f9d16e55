/*
 * Lets the user pick an age-group filter for one profile, shows the matching app categories, and
 * saves the choice. onCreate takes its dependencies from the activity component, reads the flow
 * flags from intent extras, binds the layout by hand, checks that the profile exists, then sets up
 * the list, the click listeners and a first applyAgeGroup using the profile's stored age group.
 * applyAgeGroup updates the filter buttons, toolbar and empty state, then loads categories from
 * the repository on the IO scheduler and hands the result to separate consumer classes.
 * populateCategories and loadCategories handle saving. Every subscription goes into one
 * CompositeDisposable, which onDestroy disposes.
 */
package com.dallenia.safepath.family.core.activity.parentalcontrol;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import family.client.app.core.main.DrawableResources;
import family.client.app.core.main.IdRes;
import family.client.app.core.main.LayoutRes;
import family.client.app.core.main.MenuRes;
import family.client.app.core.main.StringResources;
import family.client.app.core.main.StyleRes;
import family.client.app.core.main.adapter.category.CategoryAdapter;
import family.client.app.core.main.adapter.category.item.listener.CategoryItemListener;
import analytics.AnalyticsTracker;
import family.client.app.core.main.analytics.settings.ParentalControlSettings;
import family.client.app.core.main.constants.ExtraDefaults;
import family.client.app.core.main.databinding.ActivityCategoryListBinding;
import family.client.app.core.main.databinding.EmptyCategoryFilterBinding;
import family.client.app.core.main.databinding.ToolbarBinding;
import family.client.app.core.main.di.component.ActivityComponent;
import com.dallenia.safepath.family.core.util.ToolbarBuilder;
import com.dallenia.safepath.family.core.activity.base.BaseSafePathActivity;
import family.client.app.core.main.ui.parentalcontrol.ActiveTimeLimitFilter;
import family.client.app.core.main.ui.parentalcontrol.AdultFilterClickListener;
import family.client.app.core.main.ui.parentalcontrol.BlockableSetSupplier;
import family.client.app.core.main.ui.parentalcontrol.CategoryAgeGroupMapper;
import family.client.app.core.main.ui.parentalcontrol.CategoryLoadErrorConsumer;
import family.client.app.core.main.ui.parentalcontrol.CategoryLoadSubscribeAction;
import family.client.app.core.main.ui.parentalcontrol.CategoryLoadSuccessConsumer;
import family.client.app.core.main.ui.parentalcontrol.CategoryRepository;
import family.client.app.core.main.ui.parentalcontrol.CategorySaveErrorConsumer;
import family.client.app.core.main.ui.parentalcontrol.CategorySaveFunction;
import family.client.app.core.main.ui.parentalcontrol.CategorySaveSubscribeAction;
import family.client.app.core.main.ui.parentalcontrol.CategorySaveSuccessConsumer;
import family.client.app.core.main.ui.parentalcontrol.CategorySortKey;
import family.client.app.core.main.ui.parentalcontrol.ContinueClickListener;
import family.client.app.core.main.ui.parentalcontrol.KidFilterClickListener;
import family.client.app.core.main.ui.parentalcontrol.NoneFilterClickListener;
import family.client.app.core.main.ui.parentalcontrol.RewardTimeLimitFilter;
import family.client.app.core.main.ui.parentalcontrol.TeenFilterClickListener;
import family.client.app.core.main.ui.parentalcontrol.TimeLimitListSupplier;
import family.client.app.core.main.ui.parentalcontrol.TimeLimitSnackbarProvider;
import family.client.app.core.main.ui.parentalcontrol.ToolbarMenuListener;
import com.bumptech.glide.RequestManager;
import com.dallenia.safepath.family.core.activity.parentalcontrol.filters.PreloadScrollListener;
import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.util.ViewPreloadSizeProvider;

import com.dallenia.safepath.family.core.component.DrawableAlignedButton;
import com.dallenia.safepath.family.core.data.model.Profile;
import com.dallenia.safepath.family.core.data.model.ProfileData;
import com.dallenia.safepath.family.core.data.model.ProfileReward;
import com.dallenia.safepath.family.core.data.model.ProfileTimeLimit;
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlCategory;
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ProfileAgeGroup;

import java.time.LocalDate;

import timber.log.Timber;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

public class ParentalControlCategoryListActivity extends BaseSafePathActivity implements CategoryAdapter.CategorySelectionListener, CategoryItemListener {
    public static final String EXTRA_SHOW_BACK_BUTTON = "EXTRA_SHOW_BACK_BUTTON";
    public static final String EXTRA_PROVISION_IDENTIFIER = "EXTRA_PROVISION_IDENTIFIER";
    public static final String EXTRA_ONBOARDING_FLOW = "EXTRA_ONBOARDING_FLOW";
    public static final String EXTRA_FROM_MAIN = "EXTRA_FROM_MAIN";
    public static final String EXTRA_HOME_BASE_FLOW = "EXTRA_HOME_BASE_FLOW";

    /**
     * Orders categories by the key that CategorySortKey.INSTANCE extracts;
     * buildCategoryListWithHeader sorts a copy with it.
     */
    public static final Comparator<ParentalControlCategory> CATEGORY_COMPARATOR =
            Comparator.comparing(CategorySortKey.INSTANCE);

    /**
     * Collects the load and save subscriptions so onDestroy can cancel any that are still running.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public AnalyticsTracker analyticsTracker;
    public ParentalControlSettings ageGroupSettings;
    public CategoryRepository categoryRepository;

    public ActivityCategoryListBinding binding;

    public boolean showBackButton;
    public String provisionIdentifier;
    public boolean onboardingFlow;
    public boolean fromMainFlag;
    public CategoryAdapter categoryAdapter;
    public RequestManager requestManager;
    public boolean homeBaseFlow;
    /**
     * Starts true only when the screen was opened outside the main, onboarding and home-base
     * flows. updateEmptyState sets it to true on every call, so after the first call the None
     * texts are always used for the empty state.
     */
    public boolean showNoneAgeGroup;
    /**
     * The age group currently applied. applyAgeGroup replaces it, and loadCategories and
     * populateCategories read it when saving.
     */
    public ProfileAgeGroup ageGroup;

    @Override
    public void onNavigateBack() {
        // Rebuilds the toolbar without the menu, the same toolbar shown when no age group is set.
        setupToolbar(false);
    }

    /**
     * defaultState true means no usable age group: the list is hidden and the empty container is
     * shown. The visibility swap always happens.
     */
    public final void updateEmptyState(boolean defaultState) {
        // The None-specific icon and texts replace the layout defaults only when showNoneAgeGroup
        // is already true. For example, in the onboarding flow the first empty display keeps the
        // profile-name description set in onCreate, and later empty displays switch to the None
        // texts.
        if (defaultState && showNoneAgeGroup) {
            binding.emptyCategoryFilter.emptyListContainerImageView.setImageResource(DrawableResources.ic_filter_none);
            binding.emptyCategoryFilter.emptyListContainerImageView.setContentDescription(null);
            binding.emptyCategoryFilter.emptyListContainerTitle.setText(StringResources.parental_control_category_age_level_none_text);
            binding.emptyCategoryFilter.emptyListContainerDescription.setText(StringResources.parental_control_category_age_level_none_description_text);
        }
        binding.categoryListRecyclerView.setVisibility(defaultState ? View.INVISIBLE : View.VISIBLE);
        binding.emptyCategoryFilter.emptyListContainer.setVisibility(defaultState ? View.VISIBLE : View.INVISIBLE);
        showNoneAgeGroup = true;
    }

    /**
     * AgeGroupSet decides whether the menu is inflated. The title, style and menu listener are set
     * every time the toolbar is rebuilt.
     */
    public final void setupToolbar(boolean AgeGroupSet) {
        ToolbarBuilder toolbarBuilder = ToolbarBuilder.from(this);
        toolbarBuilder.setTitle(StringResources.parental_control_category_list_title);
        toolbarBuilder.styleRes = StyleRes.SafePath_Toolbar_Transparent_ColorC;
        toolbarBuilder.menuItemClickListener = new ToolbarMenuListener(this);
        // The back arrow follows the EXTRA_SHOW_BACK_BUTTON extra, which defaults to true.
        if (showBackButton) {
            toolbarBuilder.showBackArrow = true;
        }
        if (AgeGroupSet) {
            toolbarBuilder.menuRes = MenuRes.menu_parental_control_category_list;
        }
        toolbarBuilder.apply();
    }

    /**
     * A null age group counts as None for both the empty state and the toolbar. showMenu goes to
     * CategoryAgeGroupMapper. AgeGroupNotSet goes to the subscribe action and the success
     * consumer.
     */
    public final void applyAgeGroup(ProfileAgeGroup ageGroup, boolean showMenu, boolean AgeGroupNotSet) {
        updateEmptyState(ageGroup == null || ageGroup == ProfileAgeGroup.None);
        setupToolbar(ageGroup != null && ageGroup != ProfileAgeGroup.None);
        // The old value is captured before it is overwritten, so the success consumer still
        // receives the age group that was active before this call.
        ProfileAgeGroup previousAgeGroup = this.ageGroup;
        this.ageGroup = ageGroup;
        // Buttons map to groups as laid out here: Kid to filterLevelYoungChild, Teen to
        // filterLevelPreTeen, Adult to filterLevelTeen. At most one button ends up selected, and
        // none is selected when the group is null.
        binding.filterLevelYoungChild.setSelected(ageGroup == ProfileAgeGroup.Kid);
        binding.filterLevelPreTeen.setSelected(ageGroup == ProfileAgeGroup.Teen);
        binding.filterLevelTeen.setSelected(ageGroup == ProfileAgeGroup.Adult);
        binding.filterLevelNone.setSelected(ageGroup == ProfileAgeGroup.None);
        // Reads from the store on the IO scheduler and delivers on the foreground scheduler.
        // firstOrError takes only the first emission and reports an error if the stream completes
        // empty. The disposable joins the others so onDestroy can cancel a load still in flight.
        disposables.add(categoryRepository.categoryStore.getAll()
                .subscribeOn(categoryRepository.schedulers.ioScheduler())
                .observeOn(categoryRepository.schedulers.foreground())
                .doOnSubscribe(new CategoryLoadSubscribeAction(this, AgeGroupNotSet))
                .map(new CategoryAgeGroupMapper(this, ageGroup, showMenu))
                .firstOrError()
                .subscribe(new CategoryLoadSuccessConsumer(this, previousAgeGroup, AgeGroupNotSet),
                        new CategoryLoadErrorConsumer(this)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Services and the repository are assigned before super.onCreate, so they are already set
        // when the base class's onCreate runs.
        ActivityComponent.ScreenSubcomponent component = (ActivityComponent.ScreenSubcomponent) component();
        applicationService = component.parentComponent.applicationServiceProvider.get();
        accountService = component.parentComponent.accountServiceProvider.get();
        deviceService = component.parentComponent.deviceServiceProvider.get();
        this.requestManager = component.imageRequests();
        categoryRepository = component.categoryRepositoryProvider.get();
        analyticsTracker = component.parentComponent.analyticsTracker();
        ageGroupSettings = component.parentComponent.parentalControlSettingsProvider.get();
        super.onCreate(savedInstanceState);

        // A missing extra gives true here, so the back arrow is shown unless a caller turns it
        // off. Without it, back calls finishAffinity.
        showBackButton = getIntent().getBooleanExtra(EXTRA_SHOW_BACK_BUTTON, true);
        provisionIdentifier = getIntent().getStringExtra(EXTRA_PROVISION_IDENTIFIER);
        onboardingFlow = getIntent().getBooleanExtra(EXTRA_ONBOARDING_FLOW, false);
        homeBaseFlow = getIntent().getBooleanExtra(EXTRA_HOME_BASE_FLOW, false);
        fromMainFlag = getIntent().getBooleanExtra(EXTRA_FROM_MAIN, false);
        // Example: opening from main, onboarding or home-base makes this false; opening with none
        // of those flags makes it true.
        showNoneAgeGroup = !fromMainFlag && !onboardingFlow && !homeBaseFlow;

        View decorView = getLayoutInflater().inflate(LayoutRes.activity_parental_control_category_list, null, false);

        // id always tracks the view being looked up, so a null result falls through to the
        // exception at the end, which names that view.
        int id = IdRes.category_list_recycler_view;
        RecyclerView view = decorView.findViewById(id);

        if (view != null) {
            id = IdRes.empty_category_filter;
            View findViewByEmptyFilter = decorView.findViewById(id);

            if (findViewByEmptyFilter != null) {
                // The empty-state child views are searched inside this container, not in the whole
                // layout.
                ConstraintLayout ConstLayoutByEmptyFilter = (ConstraintLayout) findViewByEmptyFilter;
                id = IdRes.empty_list_container_description;
                TextView textView = ConstLayoutByEmptyFilter.findViewById(id);

                if (textView != null) {
                    id = IdRes.empty_list_container_image_view;
                    ImageView imageViewFindViewByEmptyConst = ConstLayoutByEmptyFilter.findViewById(id);

                    if (imageViewFindViewByEmptyConst != null) {
                        id = IdRes.empty_list_container_title;
                        TextView textViewFindViewByEmptyConst = ConstLayoutByEmptyFilter.findViewById(id);

                        if (textViewFindViewByEmptyConst != null) {
                            EmptyCategoryFilterBinding emptyFilterBinding = new EmptyCategoryFilterBinding(ConstLayoutByEmptyFilter,
                                    ConstLayoutByEmptyFilter, textView, imageViewFindViewByEmptyConst,
                                    textViewFindViewByEmptyConst);
                            id = IdRes.filter_continue_button;
                            DrawableAlignedButton drawableAlignedButton = decorView.findViewById(id);

                            if (drawableAlignedButton != null) {
                                id = IdRes.filter_level_none;
                                Button button = decorView.findViewById(id);

                                if (button != null) {
                                    id = IdRes.filter_level_pre_teen;
                                    Button button2 = decorView.findViewById(id);

                                    if (button2 != null) {
                                        id = IdRes.filter_level_teen;
                                        Button button3 = decorView.findViewById(id);

                                        if (button3 != null) {
                                            id = IdRes.filter_level_young_child;
                                            Button button4 = decorView.findViewById(id);

                                            if (button4 != null) {
                                                id = IdRes.toolbar;
                                                View findViewById = decorView.findViewById(id);

                                                if (findViewById != null) {
                                                    ToolbarBinding toolbar = new ToolbarBinding((Toolbar) findViewById, (Toolbar) findViewById);
                                                    binding = new ActivityCategoryListBinding(
                                                            (ConstraintLayout) decorView, view, emptyFilterBinding,
                                                            drawableAlignedButton, button, button2, button3, button4,
                                                            toolbar);
                                                    setContentView(decorView);
                                                    // The extra is only checked here: the profile
                                                    // lookups below use profileId.
                                                    long extraProfileId =
                                                            getIntent().getLongExtra("EXTRA_PROFILE_ID",
                                                                    ExtraDefaults.NO_ID);
                                                    // When the ID is absent or unknown, the screen
                                                    // reports the missing profile and closes before any
                                                    // adapter, listener or load is set up.
                                                    if (extraProfileId == ExtraDefaults.NO_ID
                                                            || categoryRepository.getProfile(extraProfileId) == null) {
                                                        notifyMissingProfile(true);
                                                        finish();
                                                        return;
                                                    }
                                                    // Each item receives the icon URL and icon size from
                                                    // preferences. This activity is both the selection
                                                    // listener and the item listener.
                                                    categoryAdapter =
                                                            new CategoryAdapter(requestManager, categoryRepository.preferences.getCategoryIconUrl(),
                                                                    categoryRepository.preferences.getCategoryIconSize(),
                                                                    this, this);
                                                    binding.categoryListRecyclerView
                                                            .setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                                                    // setHasFixedSize tells RecyclerView that changes to
                                                    // the list contents never change the size of the
                                                    // list view itself.
                                                    binding.categoryListRecyclerView.setHasFixedSize(true);
                                                    binding.categoryListRecyclerView.setAdapter(categoryAdapter);
                                                    // Glide's ListPreloader starts image requests for up
                                                    // to 8 items ahead of the scroll position.
                                                    PreloadScrollListener preloader =
                                                            new PreloadScrollListener(new ListPreloader<>(requestManager, categoryAdapter, new ViewPreloadSizeProvider<>(), 8));
                                                    binding.categoryListRecyclerView.addOnScrollListener(preloader);
                                                    // Starts disabled; only code in the listener and
                                                    // consumer classes can enable it.
                                                    binding.filterContinueButton.setEnabled(false);
                                                    // Continue in the onboarding and home-base flows,
                                                    // Save otherwise.
                                                    binding.filterContinueButton.setText(onboardingFlow || homeBaseFlow ?
                                                            StringResources.parental_control_category_continue_button_text :
                                                            StringResources.parental_control_category_save_button_text);
                                                    // Fills the profile's name into the empty-list
                                                    // description. This is the text the empty state
                                                    // shows until the None texts replace it.
                                                    binding.emptyCategoryFilter.emptyListContainerDescription
                                                            .setText(getString(
                                                                    StringResources.parental_control_category_empty_list_description,
                                                                    categoryRepository.getProfile(Long.valueOf(profileId)).getName()));
                                                    binding.filterLevelYoungChild.setOnClickListener(new KidFilterClickListener(this));
                                                    binding.filterLevelPreTeen.setOnClickListener(new TeenFilterClickListener(this));
                                                    binding.filterLevelTeen.setOnClickListener(new AdultFilterClickListener(this));
                                                    binding.filterLevelNone.setOnClickListener(new NoneFilterClickListener(this));
                                                    binding.filterContinueButton.setOnClickListener(new ContinueClickListener(this));
                                                    // The first load happens only if the profile has
                                                    // data. Otherwise the list, buttons and toolbar stay
                                                    // as set up above until the user taps a filter.
                                                    Profile profile = categoryRepository.getProfile(profileId);
                                                    if (profile != null) {
                                                        ProfileData data = profile.getData();
                                                        if (data != null) {
                                                            applyAgeGroup(
                                                                    data.getAgeGroup(), true,
                                                                    false);
                                                        }
                                                    }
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
        String missingId = decorView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the page view on every resume, including a return from another screen.
        analyticsTracker.logEvent("FilterPgView", null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any category load or save still running, so none of their consumers act on a
        // destroyed activity.
        disposables.dispose();
    }

    /**
     * An empty input gives an empty list with no header. Otherwise the output is a header of type
     * 1 named categoryNameValue, followed by a sorted copy of the input; the caller's list is left
     * unsorted. For example, 3 categories give 4 entries with the header at index 0.
     */
    public final List<ParentalControlCategory> buildCategoryListWithHeader(
            List<ParentalControlCategory> categories, String categoryNameValue) {
        if (categories.isEmpty()) {
            return Collections.emptyList();
        }
        List<ParentalControlCategory> categoryList = new ArrayList<>();
        categoryList.add(new ParentalControlCategory(1, categoryNameValue));
        List<ParentalControlCategory> sortedList = new ArrayList<>(categories);
        sortedList.sort(CATEGORY_COMPARATOR);
        categoryList.addAll(sortedList);
        return categoryList;
    }

    /**
     * Looks up the profile by profileId and passes it to CategorySaveFunction together with the
     * given categories, the current ageGroup and profileId. The chain runs on the IO scheduler and
     * reports back on the foreground scheduler.
     */
    public final void loadCategories(List<ParentalControlCategory> categories) {
        disposables.add(categoryRepository.profileStore.getProfileById(
                profileId).flatMap(
                new CategorySaveFunction(categoryRepository, categories, ageGroup,
                        profileId)).subscribeOn(
                categoryRepository.schedulers.ioScheduler()).observeOn(
                categoryRepository.schedulers.foreground()).doOnSubscribe(
                new CategorySaveSubscribeAction(this)).subscribe(
                new CategorySaveSuccessConsumer(this),
                new CategorySaveErrorConsumer(this)));
    }

    /**
     * A missing profile only logs, so nothing is saved and no snackbar is shown.
     */
    public final void populateCategories(List<ParentalControlCategory> categories) {
        Profile p = categoryRepository.getProfile(profileId);
        if (p == null) {
            Timber.d("Profile is null");
            return;
        }
        // Only the None age group is checked against reward time limits; every other group saves
        // directly.
        if (ageGroup == ProfileAgeGroup.None) {
            List profileTimeLimits;
            // A profile without data counts as having no pending reward limits, so the categories
            // are saved directly.
            if (p.getData() == null) {
                profileTimeLimits = Collections.emptyList();
            } else {
                LocalDate today = LocalDate.now();
                List<ProfileTimeLimit> timeLimits = null;
                if (p.getData() != null) {
                    timeLimits = p.getData().getTimeLimits();
                }
                // Blockables that already have a time limit active today
                HashSet blockedItems = new HashSet<>();
                // Fills blockedItems with the blockable of each time limit that
                // ActiveTimeLimitFilter accepts for today. RewardTimeLimitFilter then uses that
                // set when picking reward limits.
                if (timeLimits != null) {
                    timeLimits.stream().filter(new ActiveTimeLimitFilter(today)).map(ProfileTimeLimit::getBlockable)
                            .collect(Collectors.toCollection(new BlockableSetSupplier(blockedItems)));
                }
                // Only reward limits that pass RewardTimeLimitFilter for today and the blocked set
                // are kept. A null reward, or a reward with no limits, leaves the list empty.
                ProfileReward reward = p.getData().getReward();
                profileTimeLimits = new ArrayList<>();
                if (reward != null && reward.getTimeLimits() != null) {
                    reward.getTimeLimits().stream().filter(new RewardTimeLimitFilter(today, blockedItems))
                            .collect(Collectors.toCollection(new TimeLimitListSupplier(profileTimeLimits)));
                }
            }
            // When any reward limits remain, a snackbar is shown with their count and the
            // categories instead of saving at once. For example, 2 matching limits give a
            // modifiedTime of 2. With none, the categories are saved directly.
            if (!profileTimeLimits.isEmpty()) {
                final int modifiedTime = profileTimeLimits.size();
                showSnackbar(new TimeLimitSnackbarProvider(this, modifiedTime, categories));
            } else {
                loadCategories(categories);
            }
        } else {
            loadCategories(categories);
        }
    }

    @Override
    public void onBackPressed() {
        // With the back button hidden, back calls finishAffinity, which finishes this activity and
        // the ones below it in the task that share its affinity, instead of returning to the
        // previous screen.
        if (showBackButton) {
            super.onBackPressed();
        } else {
            finishAffinity();
        }
    }
}

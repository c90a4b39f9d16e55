/*
 * Shows a child profile's time limits per category on a weekday tab and a weekend tab, behind an
 * on/off switch, and saves them back to the profile. onCreate binds the views by hand, reads the
 * profile id and flags from the intent, and finishes at once if the profile or its data is
 * missing. onResume loads the categories and keeps a live category stream open until onPause; once
 * the view model holds both category lists, populateCategories builds the weekday and weekend item
 * lists and hands the selected tab's list to the adapter. Whether the save button is enabled
 * stands for unsaved edits: back asks first when it is on. saveProfile patches the stored profile,
 * and every subscription lives in one CompositeDisposable.
 */
package com.dallenia.safepath.family.core.activity.parentalcontrol.timelimit.main;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.RxHelpers;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.timelimits.adapter.RewardsWrapper;
import app.timelimits.adapter.TimeLimitAdapter;
import app.timelimits.adapter.TimeLimitsAdapter;

import app.analytics.user.UploadListenerHub;

import app.apptentive.ApptentiveEventLogger;

import androidx.viewbinding.ViewBinding;

import app.common.ProfileRefreshAction;

import parentalcontrol.timelimit.ClickRouter;

import com.google.android.material.tabs.TabLayout;
import com.dallenia.safepath.family.core.R;
import com.dallenia.safepath.family.core.activity.faq.FaqActivity;
import com.dallenia.safepath.family.core.data.model.Profile;
import com.dallenia.safepath.family.core.data.model.ProfileData;
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlCategory;

import app.ui.binding2.TimeLimitsBinding;
import app.ui.binding2.TimeLimitsBinding2;
import app.ui.binding2.AppBarBinding;

import app.di.ActivityComponentImpl;

import io.reactivex.rxjava3.core.Maybe;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.Collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import app.homebase.ClickDispatcher;

import io.reactivex.rxjava3.internal.operators.flowable.FlowableSwitchIfEmpty;

import io.reactivex.rxjava3.internal.operators.maybe.MaybeIgnoreElementCompletable;


import timelimit.TimeLimitViewModel;
import timelimit.TimeLimitsRunnable;
import timelimit.TimeLimitsResultConsumer;
import timelimit.TimeLimitsDialogFunction;
import timelimit.TimeLimitsFunction;

import app.common2.ToolbarHelper;

import presentation.BaseProfileActivity;

import app.device.Constants;
import app.device.PatchUtils;
import app.device.SchedulerProvider;

import androidx.core.view.ViewCompat;

/**
 * Listens to its own tabs, switch and list adapter; those callbacks turn the save button on and
 * rebuild the list.
 */
public class TimeLimitsActivity extends BaseProfileActivity implements TabLayout.OnTabSelectedListener, CompoundButton.OnCheckedChangeListener, TimeLimitsAdapter.ItemChangeListener {
    public static final int DEFAULT_FLAG = 0;

    /** The skip dialog's Yes: the pending edits are dropped and the screen is left, as back does with nothing pending. */
    public static void skipTimeLimits(TimeLimitsActivity activity) {
        activity.finish();
    }
    /**
     * Created in onCreate before the views exist, and reused for both tabs: only the list it shows
     * changes.
     */
    public TimeLimitAdapter adapter;
    public UploadListenerHub analytics;
    public ActivityTimelimitsBinding binding;
    public TimeLimitsBinding2 contentBinding;
    /**
     * These three flags and provisionIdentifier come from intent extras in onCreate;
     * provisionIdentifier ends up null when that extra is absent, despite the empty default.
     */
    public boolean fromMain;
    /**
     * Keeps switch changes made in code from being reported as user toggles; onCreate holds it
     * true while it sets the switch's starting state.
     */
    public boolean initialCheck = true;
    public boolean onboardingFlow;
    public String provisionIdentifier = "";
    /**
     * Profile id from the intent, defaulting to Constants.INVALID_ID; every view model and service
     * lookup here uses it.
     */
    public long profileId3;
    public ApptentiveEventLogger settingsStore;
    public com.dallenia.safepath.family.core.data.service.AppSettings userService;
    public com.dallenia.safepath.family.core.data.service.DeviceService deviceService;
    public TabLayout tabLayout;
    public TimeLimitViewModel viewModel;
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Holds the refresh, category and save subscriptions; it is disposed only in onDestroy.
     */
    public final CompositeDisposable disposables19 = new CompositeDisposable();
    /**
     * The live category subscription from the latest onResume, kept so onPause can drop just this
     * one; null while paused.
     */
    private io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber categoriesSubscriber;

    /**
     * True as soon as one item has a time limit above zero, e.g. limits 0 and 30 give true; a null
     * or empty list, or all zeros, gives false.
     */
    public final boolean hasActiveLimits(List<RewardsWrapper> list) {
        if (list != null) {
            for (RewardsWrapper rewardItem2 : list) {
                if (rewardItem2.setTimeLimit > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Puts the selected tab's items into the list, building the weekday and weekend lists on first
     * use and caching them in the view model, so tab switches and resumes reuse the same objects
     * and keep edits made on either tab.
     */
    public final void populateCategories() {
        ArrayList<RewardsWrapper> list;
        Profile profile = this.viewModel.getProfile(this.profileId3);
        // No profile means nothing to show, and the adapter is left as it was.
        if (profile == null) {
            return;
        }
        TimeLimitViewModel timeLimitViewModel = this.viewModel;
        Resources resources = getResources();
        // Both category lists are needed to build items; until both arrive, a list that was never
        // built stays null and the method returns below.
        if (timeLimitViewModel.categories != null && timeLimitViewModel.profileCategories != null) {
            if (timeLimitViewModel.weekdayItems == null) {
                ProfileData data = profile.getData();
                List<ParentalControlCategory> list2 = timeLimitViewModel.categories;
                List<ParentalControlCategory> list3 = timeLimitViewModel.profileCategories;
                // The first argument selects the day type: false builds the weekday list here,
                // true the weekend list below.
                timeLimitViewModel.weekdayItems = (ArrayList) timeLimitViewModel.buildItems(false, data, resources, list2, list3);
            }
            if (timeLimitViewModel.weekendItems == null) {
                ProfileData data2 = profile.getData();
                List<ParentalControlCategory> list4 = timeLimitViewModel.categories;
                List<ParentalControlCategory> list5 = timeLimitViewModel.profileCategories;
                timeLimitViewModel.weekendItems = (ArrayList) timeLimitViewModel.buildItems(true, data2, resources, list4, list5);
            }
        }
        boolean profileChanged = false;
        // Tab position 1 is the weekend tab, because onCreate adds the weekday tab first.
        if (this.tabLayout.getSelectedTabPosition() == 1) {
            list = this.viewModel.weekendItems;
        } else {
            list = this.viewModel.weekdayItems;
        }
        if (list == null) {
            return;
        }
        // The animator is removed for the swap so the new list appears without change animations;
        // the saved one is put back 50 ms later.
        RecyclerView.ItemAnimator itemAnimator = ((RecyclerView) this.contentBinding.timelimitsList).getItemAnimator();
        ((RecyclerView) this.contentBinding.timelimitsList).setItemAnimator(null);
        TimeLimitAdapter timeLimitAdapter = this.adapter;
        // On the first call the adapter has no profile yet, so profileChanged stays false.
        Profile previousProfile = timeLimitAdapter.profile;
        if (previousProfile != null) {
            // The header has to be redrawn when the name or the picture of the profile changed
            if (Objects.equals(previousProfile.getName(), profile.getName())) {
                if (!Objects.equals(previousProfile.getImageUrl(), profile.getImageUrl())) {
                    profileChanged = true;
                }
            } else {
                profileChanged = true;
            }
        }
        timeLimitAdapter.profile = profile;
        // The map is rebuilt from scratch for each list; keys are category ids as text, e.g. id 7
        // gives "7", and items with no category all share the key "null", so only the last such
        // item stays.
        timeLimitAdapter.itemsByCategory.clear();
        for (RewardsWrapper rewardItem2 : list) {
            ParentalControlCategory category = rewardItem2.category;
            String key = String.valueOf(category != null ? Integer.valueOf(category.getId()) : null);
            timeLimitAdapter.itemsByCategory.put(key, rewardItem2);
        }
        // The action gets the profileChanged flag and the adapter along with the list.
        timeLimitAdapter.submitList(list, new ProfileRefreshAction(profileChanged, timeLimitAdapter, 0));
        ((RecyclerView) this.contentBinding.timelimitsList).postDelayed(() -> ((RecyclerView) this.contentBinding.timelimitsList).setItemAnimator(itemAnimator), 50L);
    }

    /**
     * The list is only refreshed while the switch is on, the adapter exists and both category
     * lists are loaded, so calling this early is harmless.
     */
    public final void refreshIfReady() {
        if (((SwitchCompat) this.binding.limitValueText).isChecked() && this.adapter != null) {
            TimeLimitViewModel timeLimitViewModel = this.viewModel;
            if (timeLimitViewModel.profileCategories != null && timeLimitViewModel.categories != null) {
                populateCategories();
            }
        }
    }

    /**
     * Sends the edited profile as a patch against the stored copy, so the request carries the
     * profile's changes rather than the whole profile.
     */
    public final void saveProfile(Profile profile) {
        CompositeDisposable b_2Var = this.disposables19;
        TimeLimitViewModel timeLimitViewModel = this.viewModel;
        long j3 = this.profileId3;
        // The stored copy is read synchronously by the same id, and the result is a Maybe of the
        // updated profile.
        Maybe<Profile> single = timeLimitViewModel.profileService.fetchProfile(j3, PatchUtils.createPatch(profile, timeLimitViewModel.profileService.getProfileByIdSync(j3), false));
        Maybe scheduledSingle = RxHelpers.c(single, timeLimitViewModel.schedulerProvider);
        // The returned profile is dropped, so only completion or error matters; helper kinds 3, 1
        // and 4 handle subscribe, success and failure, and the subscription joins the shared
        // composite so onDestroy cancels it.
        b_2Var.add(new MaybeIgnoreElementCompletable<>(scheduledSingle).doOnSubscribe(new TimeLimitsResultConsumer(this, 3)).subscribe(new TimeLimitsRunnable(this, 1), new TimeLimitsResultConsumer(this, 4)));
    }

    /** The OK of the "time by reward only" notice the save button shows: the save it held back goes on. */
    public final void openTimeWindows(Profile profile) {
        saveProfile(profile);
    }

    /** The notice's "don't remind again" (the flag is already stored): the save it held back goes on. */
    public final void continueWithProfile(Profile profile) {
        saveProfile(profile);
    }

    /**
     * The tabs and the save button are switched together; the button's enabled state is what
     * onBackPressed reads as "edits pending".
     */
    public final void setControlsEnabled(boolean z3) {
        this.tabLayout.setEnabled(z3);
        ((Button) this.binding.chevronView).setEnabled(z3);
    }

    /**
     * The flag tells a user tab tap (true, which is reported to analytics) from the initial setup
     * call in onCreate (false, which reports nothing).
     */
    public final void updateTabSelection(boolean z3) {
        boolean z10;
        // Position 0 is the weekday tab; the content text view is hidden there and shown on the
        // weekend tab.
        if (this.tabLayout.getSelectedTabPosition() == 0) {
            z10 = true;
        } else {
            z10 = false;
        }
        if (z3) {
            if (z10) {
                this.analytics.notifyFailure("WeekdaysTabBtn");
            } else {
                this.analytics.notifyFailure("WeekendTabBtn");
            }
        }
        ((TextView) this.contentBinding.contentView).setVisibility(z10 ? View.GONE : View.VISIBLE);
        // Loads the newly selected tab's list if everything is ready.
        refreshIfReady();
    }

    @Override
    public final void setProfile(Profile profile) {
        this.profile = profile;
        afterContentViewSet();
    }

    @Override
    public final void afterContentViewSet() {
        // The toolbar always gets up navigation and the title; the help entry is added only when a
        // profile is known.
        ToolbarHelper sidebar = ToolbarHelper.forActivity(this);
        sidebar.homeAsUpEnabled = true;
        sidebar.setTitleRes(R.string.timelimits_title);
        Profile profile = this.profile;
        if (profile != null) {
            // The profile name is the format argument for the text items that mention the child.
            String[] nameArgs = {profile.getName()};
            FaqActivity.Builder builder = new FaqActivity.Builder();
            builder.addText(R.string.timelimits_faq_title, null);
            builder.addBulletList(R.string.timelimits_faq_text_1a, nameArgs);
            builder.addBulletList(R.string.timelimits_faq_text_1b, null);
            builder.addBulletList(R.string.timelimits_faq_text_1c, nameArgs);
            builder.addParagraph(R.string.timelimits_faq_title_2, null);
            builder.addLink(R.string.timelimits_faq_num_list_2_intro, R.array.timelimits_faq_num_list_2_items, nameArgs);
            builder.setHelpButtonEvent("TimeLimitHelpBtn");
            builder.analyticsScreenName = "TimeLimitHelpPgView";
            sidebar.setFaq(builder);
        }
        // Runs in both cases, so the toolbar is set up even with no profile.
        sidebar.applyToolbar();
    }

    @Override
    public final void onBackPressed() {
        // A disabled save button means nothing to lose, so back works as usual; otherwise a dialog
        // asks first, and its answers lead to skipTimeLimits or navigateBack.
        if (!((Button) this.binding.chevronView).isEnabled()) {
            super.onBackPressed();
            return;
        }
        showDialog(new TimeLimitsDialogFunction(this, 0));
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z3) {
        ((ViewFlipper) this.binding.itemNameText).setDisplayedChild(z3 ? 1 : 0);
        // Any switch change counts as an edit to save, even the one made in code during onCreate;
        // onCreate turns the controls off again afterwards.
        setControlsEnabled(true);
        refreshIfReady();
        // Only user toggles are reported; code-driven changes during onCreate come while
        // initialCheck is true.
        if (!this.initialCheck) {
            if (z3) {
                this.analytics.notifyFailure("TimeLimitEnabled");
            } else {
                this.analytics.notifyFailure("TimeLimitDisabled");
            }
        }
        this.initialCheck = false;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        ActivityComponentImpl component = (ActivityComponentImpl) getActivityComponent();
        this.baseAnalytics = component.appComponent.analytics();
        this.userService = component.appComponent.userServiceProvider.get();
        this.deviceService = component.appComponent.deviceServiceProvider.get();
        this.profileService = component.appComponent.profileServiceProvider.get();
        this.analytics = component.appComponent.analytics();
        this.settingsStore = component.appComponent.apptentiveEventLoggerProvider.get();
        this.viewModelFactory = component.appComponent.viewModelFactoryProvider.get();
        this.adapter = new TimeLimitAdapter(this, component.requestManager());
        super.onCreate(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
        int activityTimelimits = R.layout.activity_timelimits;
        String profileName = null;
        View view = layoutInflater.inflate(activityTimelimits, null, false);
        ConstraintLayout layout = (ConstraintLayout) view;
        // Each lookup first stores its id, so if a view is missing the code drops to the end
        // holding that id and throws with its resource name.
        int id = R.id.timelimits_enabled_flipper;
        ViewFlipper flipper = (ViewFlipper) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (flipper != null) {
            id = R.id.timelimits_save;
            Button button = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (button != null) {
                id = R.id.timelimits_switch;
                SwitchCompat switchCompat = (SwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (switchCompat != null) {
                    id = R.id.toolbar;
                    View toolbarView = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (toolbarView != null) {
                        Toolbar toolbar = (Toolbar) toolbarView;
                        ViewBinding toolbarBinding = new app.binding.StatusToolbarBinding(toolbar, toolbar, 10);
                        id = R.id.view_timelimits_off;
                        View offView = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (offView != null) {
                            AppBarBinding offBinding = AppBarBinding.bindTimelimits(offView);
                            id = R.id.view_timelimits_on;
                            View onView = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                            if (onView != null) {
                                TimeLimitsBinding2 onBinding = TimeLimitsBinding2.bind(onView);
                                // The binding gets the root, the flipper, the save button, the
                                // switch, the toolbar binding and the bindings of the off and on
                                // views.
                                this.binding = new ActivityTimelimitsBinding(layout, layout, flipper, button, switchCompat, toolbarBinding, offBinding, onBinding);
                                this.viewModel = new ViewModelProvider(this, this.viewModelFactory).get(TimeLimitViewModel.class);
                                setContentView(this.binding.getConstraintRoot());
                                // Intent extras are read after setContentView and before the
                                // profile lookup.
                                this.profileId3 = getIntent().getLongExtra("EXTRA_PROFILE_ID", Constants.INVALID_ID);
                                this.onboardingFlow = getIntent().getBooleanExtra("EXTRA_ONBOARDING_FLOW", false);
                                this.fromMain = getIntent().getBooleanExtra("EXTRA_FROM_MAIN", false);
                                this.provisionIdentifier = getIntent().getStringExtra("EXTRA_PROVISION_IDENTIFIER");
                                Profile profile = this.viewModel.getProfile(this.profileId3);
                                // A profile with no id or no data also ends the screen, via the
                                // log and finish in the else branch.
                                if (profile != null && profile.getId() != null && profile.getData() != null) {
                                    ViewCompat.setAccessibilityHeading((TextView) ((AppBarBinding) this.binding.itemIconView).extra, true);
                                    TimeLimitsBinding2 timeLimitsBinding2 = (TimeLimitsBinding2) this.binding.pickerView;
                                    this.contentBinding = timeLimitsBinding2;
                                    TabLayout tabLayout = (TabLayout) timeLimitsBinding2.timelimitsTabs;
                                    this.tabLayout = tabLayout;
                                    TextView textView = (TextView) ((AppBarBinding) this.binding.itemIconView).innerView;
                                    int i3 = R.string.timelimits_description;
                                    Object[] objArr = new Object[1];
                                    TimeLimitViewModel timeLimitViewModel = this.viewModel;
                                    Long profileIdValue = this.profileId3;
                                    // The description uses the profile looked up again by id, with
                                    // an empty name if none is found.
                                    Profile namedProfile = timeLimitViewModel.profileService.getProfileByIdSync(profileIdValue);
                                    if (namedProfile != null) {
                                        profileName = namedProfile.getName();
                                    }
                                    objArr[0] = profileName == null ? "" : profileName;
                                    textView.setText(getString(i3, objArr));
                                    TabLayout tabLayout2 = this.tabLayout;
                                    // Weekday tab first at position 0, weekend second at 1;
                                    // populateCategories and updateTabSelection rely on that
                                    // order.
                                    TabLayout.Tab k3 = tabLayout2.newTab();
                                    k3.setText(R.string.timelimits_tab_weekdays);
                                    tabLayout2.addTab(k3);
                                    TabLayout tabLayout3 = this.tabLayout;
                                    TabLayout.Tab k10 = tabLayout3.newTab();
                                    k10.setText(R.string.timelimits_tab_weekend);
                                    tabLayout3.addTab(k10);
                                    this.tabLayout.addOnTabSelectedListener(this);
                                    ((SwitchCompat) this.binding.limitValueText).setOnCheckedChangeListener(this);
                                    ((TextView) this.contentBinding.contentView).setOnClickListener(new ClickRouter(this, 2));
                                    ((Button) this.binding.chevronView).setOnClickListener(new ClickDispatcher(this, 25));
                                    // Listeners are attached before this call, so it runs the
                                    // switch handler once by hand to show the flipper child that
                                    // fits the switch's current state.
                                    CompoundButton limitSwitch = (SwitchCompat) this.binding.limitValueText;
                                    onCheckedChanged(limitSwitch, limitSwitch.isChecked());
                                    updateTabSelection(false);
                                    // Set back to true because the call above cleared it, so the
                                    // setChecked below is not reported as a user toggle.
                                    this.initialCheck = true;
                                    // Limits are switched on by default while none are configured
                                    Collection timeLimits = profile.getData().getTimeLimits();
                                    // With limits stored, the switch follows the profile's enabled
                                    // flag; with none, it starts checked.
                                    if (timeLimits == null || timeLimits.isEmpty()) {
                                        ((SwitchCompat) this.binding.limitValueText).setChecked(true);
                                    } else {
                                        ((SwitchCompat) this.binding.limitValueText).setChecked(profile.getData().isTimeLimitsEnabled());
                                    }
                                    this.initialCheck = false;
                                    // profileTitle gets the icon base URL and spanCount the icon
                                    // refresh interval from the parental control configuration.
                                    this.adapter.profileTitle = this.viewModel.getClientConfigurationService().getParentalControlConfiguration().getIconBaseUrl();
                                    this.adapter.spanCount = this.viewModel.getClientConfigurationService().getParentalControlConfiguration().getIconRefreshInterval();
                                    TimeLimitsAdapter listAdapter = this.adapter;
                                    listAdapter.callbacks = this;
                                    // The adapter reports edits back to this activity and starts
                                    // with isEditable false.
                                    listAdapter.isEditable = false;
                                    ((RecyclerView) this.contentBinding.timelimitsList).setAdapter(listAdapter);
                                    ((RecyclerView) this.contentBinding.timelimitsList).setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                                    // The switch handler above turned the controls on; they stay
                                    // off until the user edits something.
                                    setControlsEnabled(false);
                                } else {
                                    timber.log.Timber.e("Missing Profile", new Object[0]);
                                    finish();
                                }
                                // Returning here after either branch skips the missing-view throw
                                // below.
                                return;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Every subscription from onResume and saveProfile is added here. The category
        // subscription is also released in onPause; the rest are disposed here.
        this.disposables19.dispose();
    }

    @Override
    public final void onDirtyChanged(boolean z3) {
        setControlsEnabled(true);
    }

    /**
     * Edit-flag changes need no action here.
     */
    @Override
    public final void onEditFlagChanged(boolean z3) {
    }

    /**
     * Scrolls so item i3 sits i10 pixels from the top; other layout managers are left alone.
     */
    @Override
    public final void onItemExpanded(int i3, int i10) {
        RecyclerView.LayoutManager layoutManager = ((RecyclerView) this.contentBinding.timelimitsList).getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(i3, i10);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.analytics.notifyEvent("TimeLimitsPgView", null);
        TimeLimitViewModel timeLimitViewModel = this.viewModel;
        if (timeLimitViewModel.categories != null && timeLimitViewModel.profileCategories != null) {
            populateCategories();
        } else {
            CompositeDisposable b_2Var = this.disposables19;
            // The refresh goes through RxHelpers.b with the view model's scheduler provider;
            // helper kinds 1, 0 and 2 handle subscribe, completion and error, and the observer
            // joins the composite.
            io.reactivex.rxjava3.core.Completable refresh = timeLimitViewModel.parentalControlCategoryService.refresh();
            io.reactivex.rxjava3.core.Completable scheduledRefresh = RxHelpers.b(refresh, timeLimitViewModel.schedulerProvider).doOnSubscribe(new TimeLimitsResultConsumer(this, 1));
            TimeLimitsRunnable onComplete = new TimeLimitsRunnable(this, 0);
            TimeLimitsResultConsumer onError = new TimeLimitsResultConsumer(this, 2);
            io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver observer = new io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver(onError, onComplete);
            scheduledRefresh.subscribe(observer);
            b_2Var.add(observer);
        }
        // This subscribes again on every resume and the subscription is released in onPause.
        CompositeDisposable b_2Var2 = this.disposables19;
        TimeLimitViewModel timeLimitViewModel3 = this.viewModel;
        io.reactivex.rxjava3.core.Flowable<List<ParentalControlCategory>> all = timeLimitViewModel3.parentalControlCategoryService.getAll();
        SchedulerProvider schedulerProvider = timeLimitViewModel3.schedulerProvider;
        // The category stream is read on the IO scheduler and delivered on the main thread.
        io.reactivex.rxjava3.core.Flowable scheduledCategories = all.subscribeOn(schedulerProvider.ioScheduler()).observeOn(schedulerProvider.mainThreadScheduler());
        io.reactivex.rxjava3.core.Flowable emptyCategories = io.reactivex.rxjava3.core.Flowable.just(Collections.emptyList());
        // A source that completes without items still delivers one empty list, so the mapper and
        // consumer run at least once.
        FlowableSwitchIfEmpty categoriesOrEmpty = new FlowableSwitchIfEmpty<>(scheduledCategories, emptyCategories);
        TimeLimitsFunction mapper = new TimeLimitsFunction(this, 0);
        io.reactivex.rxjava3.core.Flowable mappedCategories = new io.reactivex.rxjava3.internal.operators.flowable.FlowableMap<>(categoriesOrEmpty, mapper);
        TimeLimitsResultConsumer onNext = new TimeLimitsResultConsumer(this, 0);
        TimeLimitsFunction onCategoriesError = new TimeLimitsFunction(this, 1);
        // TimeLimitsFunction kind 1 is the error handler, and the subscriber requests items
        // without bound.
        io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber subscriber = new io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber<>(onNext, onCategoriesError, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.operators.flowable.FlowableInternalHelper.RequestMax.INSTANCE);
        mappedCategories.subscribe(subscriber);
        b_2Var2.add(subscriber);
        // Kept separately so onPause can cancel just this stream while the refresh and save
        // subscriptions keep running.
        this.categoriesSubscriber = subscriber;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing it from the composite also disposes it; clearing the field makes a second pause
        // do nothing.
        if (this.categoriesSubscriber != null) {
            this.disposables19.remove(this.categoriesSubscriber);
            this.categoriesSubscriber = null;
        }
    }

    /**
     * Goes straight to the plain back behaviour, skipping the unsaved-changes dialog in
     * onBackPressed.
     */
    public static void navigateBack(TimeLimitsActivity activity) {
        activity.callSuperOnBackPressed();
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab g_2Var) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab g_2Var) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab g_2Var) {
        updateTabSelection(true);
    }

    // Default back behaviour without the unsaved-changes check
    private void callSuperOnBackPressed() {
        super.onBackPressed();
    }
}

/*
 * Lets the user pick a kind of device to add to a profile by walking down a tree of
 * DeviceProvisionGroup objects loaded for the provision identifier from the intent. Each level
 * with two or more children is pushed on groupStack and listed in the recycler; a leaf routes to
 * the matching next screen. Intent flags are copied into the bundle of every screen started. Plan
 * checks on deviceService decide whether a flow opens or a price-plan upgrade appears. The back
 * button pops groupStack, and finishIfNoGroups closes the activity only when that stack is empty.
 */
package com.dallenia.safepath.family.core.activity.invite;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.dallenia.safepath.family.core.data.model.DeviceProvisionGroup;
import com.dallenia.safepath.family.core.data.model.DeviceProvisionLayoutType;
import com.dallenia.safepath.family.core.data.model.DeviceProvisionProperties;
import com.dallenia.safepath.family.core.data.model.DeviceType;
import com.dallenia.safepath.family.core.data.model.PricePlanUpgradeFeature;
import com.dallenia.safepath.family.core.data.model.Profile;
import com.dallenia.safepath.family.core.data.model.ProfileType;
import com.dallenia.safepath.family.core.data.model.ProvisionType;
import com.dallenia.safepath.family.core.data.service.DevicePlanLimits;
import com.dallenia.safepath.family.core.data.service.LocalizationServiceImpl;
import com.dallenia.safepath.family.core.data.service.ProfileService;
import com.dallenia.safepath.family.core.data.service.ServiceMarker;
import com.dallenia.safepath.family.core.jobintentservice.parentalcontrol.LocalizationJobIntentService;

import androidx.core.view.ViewCompat;
import app.analytics.user.UploadListenerHub;
import app.binding.ProfileBinding;
import app.binding.StatusToolbarBinding;
import app.callback.UiResultConsumer;
import app.common2.ToolbarHelper;
import androidx.core.content.ContextCompat;
import app.device.AppUtils;
import app.device.Constants;
import app.di.ActivityComponentImpl;
import app.di.AppComponent;
import app.family.ui.DeviceProvisionAdapter;
import app.homebase.ClickDispatcher;
import app.invite.DismissFinishListener;
import app.invite.InviteDevicesCallback;
import app.invite.InviteViewModel;
import timber.log.Timber;
import com.bumptech.glide.util.ViewPreloadSizeProvider;
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader;
import app.resources4.R;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import app.toolbar.ToolbarClickListener;
import app.ui.binding2.ErrorLayoutBinding;
import androidx.viewbinding.ViewBindings;
import dialogs.PricePlanUpgradeDialogs;

import java.util.Collections;
import java.util.Locale;
import java.util.Stack;

import presentation.BaseActivity;

public class InviteDevicesActivity extends BaseActivity
        implements DeviceProvisionAdapter.GroupClickListener {
    public static final int defaultFlags;

    static {
        defaultFlags = 0;
    }

    public RequestManager requestManager;
    public InviteViewModel presenter;
    public UploadListenerHub analytics;
    /**
     * Set in showGroup for username/password and shared-secret leaves. openDeviceFlow reads it for
     * trackers and wearables, so it must be set before that branch runs.
     */
    public DeviceProvisionGroup selectedGroup;
    public DeviceProvisionAdapter adapter;
    /**
     * Holds the group-loading subscription; onDestroy disposes it.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public ProfileBinding binding;
    public ServiceMarker profileService;
    public DevicePlanLimits deviceService;
    /**
     * Groups currently listed, with the visible one on top. Its size controls the skip menu item,
     * the finishAfter value used when going back, and whether launching another screen also
     * finishes this one.
     */
    public final Stack<DeviceProvisionGroup> groupStack = new Stack<>();
    public Profile profile;
    /**
     * Set to -1 when the intent has no profile id. That -1 is still forwarded in the extras of
     * later screens.
     */
    public Long profileId;
    public ProfileService profileRepository;
    public boolean onboardingFlow;
    public boolean fromMain;
    public boolean addMoreDevicesFlow;
    public boolean inviteSmartphoneFromProfileDevices;
    public boolean hideSkipButton;
    /**
     * May be null. In that case nothing is loaded and the error layout is shown instead of a list.
     */
    public String provisionIdentifier;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Collaborators are assigned before super.onCreate, so they are set when the superclass
        // runs. The presenter's provision service and schedulers are used later by
        // loadProvisionGroups.
        ActivityComponentImpl component = (ActivityComponentImpl) getFaqNavigator();
        notificationHelper = component.appComponent.getLocalStorage();
        analyticsEventLogger = component.appComponent.createAnalyticsEngine();
        presenter = new InviteViewModel(component.appComponent.provisionServiceProvider.get(), component.appComponent.profileServiceProvider.get(), component.appComponent.schedulerProviderProvider.get(), component.appComponent.devicePlanLimitsProvider.get(), component.appComponent.appSettingsProvider.get());
        analytics = component.appComponent.createAnalyticsEngine();
        requestManager = component.provideGlideManager();
        deviceService = (DevicePlanLimits) component.appComponent.devicePlanLimitsProvider.get();
        profileService = AppComponent.provideLocalizationService(component.appComponent);
        profileRepository = component.appComponent.profileServiceProvider.get();
        super.onCreate(savedInstanceState);
        // An extra of 0 or more counts as a profile id, and the profile is looked up by it. A
        // missing extra gives -1, and the local profile is used instead. The profile can still be
        // null, which later branches check.
        profileId = getIntent().getLongExtra("EXTRA_PROFILE_ID", -1L);
        if (profileId > -1L) {
            profile = profileRepository.getProfileByIdSync(profileId);
        } else {
            profile = profileRepository.getLocalProfile();
        }
        // Missing boolean extras read as false. The identifier stays null when it is absent.
        this.onboardingFlow = getIntent().getBooleanExtra("EXTRA_ONBOARDING_FLOW", false);
        this.fromMain = getIntent().getBooleanExtra("EXTRA_FROM_MAIN", false);
        this.addMoreDevicesFlow = getIntent().getBooleanExtra("EXTRA_ADD_MORE_DEVICES_FLOW", false);
        this.hideSkipButton = getIntent().getBooleanExtra("EXTRA_HIDE_SKIP_BUTTON", false);
        this.provisionIdentifier = getIntent().getStringExtra("EXTRA_PROVISION_IDENTIFIER");
        this.inviteSmartphoneFromProfileDevices = getIntent().getBooleanExtra("EXTRA_INVITE_SMARTPHONE_FROM_PROFILE_DEVICES", false);
        View view = getLayoutInflater().inflate(R.layout.activity_invite_devices, null, false);
        // viewId is updated before each lookup, so when any lookup fails the code falls out of the
        // nesting and the exception at the end names that view's resource.
        int viewId = R.id.device_recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, viewId);
        if (recyclerView != null) {
            viewId = R.id.device_title;
            TextView titleView = (TextView) ViewBindings.findChildViewById(view, viewId);
            if (titleView != null) {
                viewId = R.id.nested_scroll_view;
                NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, viewId);
                if (scrollView != null) {
                    viewId = R.id.network_error_layout;
                    View errorLayout = ViewBindings.findChildViewById(view, viewId);
                    if (errorLayout != null) {
                        ErrorLayoutBinding errorBinding = ErrorLayoutBinding.bind(errorLayout);
                        viewId = R.id.toolbar;
                        View toolbarView = ViewBindings.findChildViewById(view, viewId);
                        if (toolbarView != null) {
                            Toolbar toolbar = (Toolbar) toolbarView;
                            StatusToolbarBinding toolbarBinding = new StatusToolbarBinding(toolbar, toolbar, 10);
                            viewId = R.id.web_view;
                            WebView webView = (WebView) ViewBindings.findChildViewById(view, viewId);
                            if (webView != null) {
                                // Later code reaches these views through the binding's numbered
                                // fields: firstView is the recycler, thirdView the title,
                                // fifthView the scroll view, sixthView the error layout binding
                                // and eighthView the web view. The argument order here must match
                                // those uses.
                                binding = new ProfileBinding((ConstraintLayout) view, recyclerView, titleView,
                                        scrollView, errorBinding, toolbarBinding, webView, 3);
                                setContentView(binding.getConstraintRoot());

                                // Marks the list title and the error layout's text as headings for
                                // accessibility services.
                                ViewCompat.setAccessibilityHeading((TextView) binding.thirdView, true);
                                ViewCompat.setAccessibilityHeading(
                                        (TextView) ((ErrorLayoutBinding) binding.sixthView).secondaryTextView, true);

                                // The web view later loads a leaf group's instructions URL in
                                // showGroup. Zoom is off, and the cache is cleared each time the
                                // activity is created.
                                WebSettings webSettings = ((WebView) binding.eighthView).getSettings();
                                webSettings.setJavaScriptEnabled(true);
                                webSettings.setSupportZoom(false);
                                ((WebView) binding.eighthView).clearCache(true);

                                // These inherited views are the two states that showMainContent
                                // and showGroup switch between. The error layout also gets the
                                // device title text and a button handled by ClickDispatcher.
                                setRegularView((NestedScrollView) binding.fifthView);
                                setErrorView(((ErrorLayoutBinding) binding.sixthView).getRootLayout());
                                ((TextView) ((ErrorLayoutBinding) binding.sixthView).secondaryTextView)
                                        .setText(R.string.invite_devices_device_title);
                                ((Button) ((ErrorLayoutBinding) binding.sixthView).actionView)
                                        .setOnClickListener(new ClickDispatcher(this, 12));

                                ((RecyclerView) binding.firstView).setHasFixedSize(true);
                                // Through Glide's RecyclerViewPreloader, the adapter also acts as
                                // the preload model provider, and up to 9 items are preloaded
                                // ahead while scrolling.
                                ViewPreloadSizeProvider sizeProvider = new ViewPreloadSizeProvider<>();
                                adapter = new DeviceProvisionAdapter(this, requestManager,
                                        Collections.emptyList(), this, profileService);
                                RecyclerViewPreloader wrapperAdapter = new RecyclerViewPreloader<>(this, adapter, sizeProvider, 9);
                                ((RecyclerView) binding.firstView).addOnScrollListener(wrapperAdapter);
                                // Starts with a linear layout and an empty adapter list until the
                                // groups arrive.
                                setupRecyclerView(null);
                                loadProvisionGroups();
                                // Returning here skips the missing-view exception, which is
                                // reached only when a lookup fails.
                                return;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Both plan checks block until they have a value. When both are true, the
     * smartphone-or-feature-phone chooser opens. The routing below runs only when the
     * feature-phone check is false.
     */
    public final void addPhoneDevice(boolean finishAfter) {
        analytics.notifyFailure("AddPhoneDevice");
        boolean smartPhoneEnabled = (Boolean) deviceService.hasWatchFeature(DeviceType.SmartPhone).blockingGet();
        boolean featurePhoneEnabled = (Boolean) deviceService.hasWatchFeature(DeviceType.FeaturePhone).blockingGet();
        if (smartPhoneEnabled && featurePhoneEnabled) {
            openDeviceFlow(DeviceType.FeaturePhone, finishAfter);
        }
        if (!featurePhoneEnabled) {
            if (profile == null) {
                showError(getString(R.string.error_server));
            } else if (!addMoreDevicesFlow || (profile.getType() == ProfileType.Child
                    && (profile.getData() == null || profile.getData().getAgeGroup() == null))) {
                switch (profile.getType()) {
                    case Admin:
                    case Viewer:
                        openActivityForProfile(R.string.PrivilegeChooserActivity);
                        break;
                    case Child:
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("EXTRA_ONBOARDING_FLOW", onboardingFlow);
                        bundle.putBoolean("EXTRA_FROM_MAIN", fromMain);
                        bundle.putBoolean("EXTRA_ADD_MORE_DEVICES_FLOW", addMoreDevicesFlow);
                        // Unboxes the field set in onCreate; it is -1 when the intent had no id.
                        bundle.putLong("EXTRA_PROFILE_ID", profileId);
                        bundle.putString("EXTRA_PROVISION_IDENTIFIER", provisionIdentifier);
                        bundle.putBoolean("EXTRA_SHOW_BACK_BUTTON", false);
                        startActivityByTypeWithFlags(R.string.FiltersActivity, bundle, -1);
                        finishIfNoGroups();
                        break;
                    default:
                        Timber.d("Unknown profileType: %s", profile.getType());
                }
            } else {
                Bundle bundle = new Bundle();
                bundle.putBoolean("EXTRA_HIDE_SKIP_BUTTON", hideSkipButton);
                bundle.putBoolean("EXTRA_ONBOARDING_FLOW", onboardingFlow);
                bundle.putBoolean("EXTRA_FROM_MAIN", fromMain);
                bundle.putBoolean("EXTRA_ADD_MORE_DEVICES_FLOW", addMoreDevicesFlow);
                bundle.putBoolean("EXTRA_INVITE_SMARTPHONE_FROM_PROFILE_DEVICES", inviteSmartphoneFromProfileDevices);
                bundle.putString("EXTRA_PROVISION_IDENTIFIER", provisionIdentifier);
                // Uses the loaded profile's own id rather than profileId, which is -1 when the
                // local profile was used.
                bundle.putLong("EXTRA_PROFILE_ID", profile.getId());
                startActivityByTypeWithFlags(R.string.InviteSmartphoneActivity, bundle, -1);
                finishIfNoGroups();
            }
        }
    }

    /**
     * The activity is passed as a string resource id, like every other launch here. The current
     * flags, profile id and identifier go with it.
     */
    public final void openActivityForProfile(int activity) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("EXTRA_ONBOARDING_FLOW", onboardingFlow);
        bundle.putBoolean("EXTRA_FROM_MAIN", fromMain);
        bundle.putBoolean("EXTRA_ADD_MORE_DEVICES_FLOW", addMoreDevicesFlow);
        bundle.putLong("EXTRA_PROFILE_ID", profileId);
        bundle.putString("EXTRA_PROVISION_IDENTIFIER", provisionIdentifier);
        startActivityByTypeWithFlags(activity, bundle, -1);
        finishIfNoGroups();
    }

    @Override
    public final void logActivityResult(ActivityResult data) {
        Timber.d("onActivityResult|Finish this activity");
        finish();
    }

    /**
     * With finishAfter, this activity finishes after the launch; without it, the feature-phone
     * case still finishes when no group is on the stack. Trackers and wearables need the
     * quiet-feature plan check. Without it, an upgrade dialog appears, whose listener receives
     * finishAfter. Other device types do nothing.
     */
    public final void openDeviceFlow(DeviceType deviceType, boolean finishAfter) {
        switch (deviceType) {
            case FeaturePhone:
                Bundle bundle = new Bundle();
                bundle.putBoolean("EXTRA_ONBOARDING_FLOW", onboardingFlow);
                bundle.putBoolean("EXTRA_FROM_MAIN", fromMain);
                bundle.putLong("EXTRA_PROFILE_ID", profileId);
                bundle.putString("EXTRA_PROVISION_IDENTIFIER", provisionIdentifier);
                startActivityByTypeWithFlags(R.string.SmartPhoneOrFeaturePhoneActivity, bundle, -1);
                if (finishAfter) {
                    finish();
                } else {
                    finishIfNoGroups();
                }
                break;
            case Tracker:
            case Wearable:
                if ((Boolean) deviceService.hasQuietFeature(deviceType).blockingGet()) {
                    bundle = new Bundle();
                    bundle.putBoolean("EXTRA_ONBOARDING_FLOW", onboardingFlow);
                    bundle.putBoolean("EXTRA_FROM_MAIN", fromMain);
                    // selectedGroup must be non-null here; the provision object, name, image, type
                    // and manufacturer are all read from it.
                    bundle.putParcelable("EXTRA_DEVICE_PROVISION_OBJECT", selectedGroup.getProperties());
                    bundle.putString("EXTRA_DEVICE_PROVISION_NAME", selectedGroup.getName());
                    bundle.putParcelable("EXTRA_DEVICE_IMAGE", selectedGroup.getImage());
                    bundle.putSerializable("EXTRA_DEVICE_PROVISION_DEVICE_TYPE",
                            selectedGroup.getDeviceType());
                    bundle.putSerializable("EXTRA_DEVICE_PROVISION_MANUFACTURER",
                            selectedGroup.getManufacturer());
                    // Only username/password provisioning also needs the image URL and the
                    // management URL. Any other or missing provision type goes to the
                    // shared-secret flow.
                    if (null != selectedGroup.getProvisionType() && selectedGroup.getProvisionType()
                            == ProvisionType.UsernamePasswordProvision) {
                        bundle.putString("EXTRA_DEVICE_IMAGE_URL", selectedGroup.getImageUrl());
                        bundle.putString("EXTRA_DEVICE_PROVISION_MANUFACTURER_URL",
                                selectedGroup.getProperties().getManagementUrl());
                        startActivityForResultByType(R.string.UsernamePasswordProvisionFlow, bundle);
                    } else {
                        startActivityForResultByType(R.string.SharedSecretProvisionFlow, bundle);
                    }

                    // Unlike the feature-phone case, staying open here does not depend on
                    // groupStack.
                    if (finishAfter) {
                        finish();
                    }
                } else {
                    PricePlanUpgradeDialogs.showPricePlanUpgrade(this, R.string.upgrade_price_plan_popup_device_group_title,
                            R.string.upgrade_price_plan_popup_device_group, PricePlanUpgradeFeature.ADD_MEMBER,
                            new DismissFinishListener(this, finishAfter));
                    return;
                }
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        boolean result = super.onCreateOptionsMenu(menu);
        final MenuItem skipItem = menu.findItem(R.id.menu_invite_skip);
        if (skipItem != null) {
            // The skip item shows only during onboarding, while the list content is visible and
            // the stack does not hold exactly one group. For example, onboarding with two stacked
            // groups and a visible list shows it.
            if (groupStack.size() == 1 || !onboardingFlow || regularView == null
                    || regularView.getVisibility() != View.VISIBLE) {
                skipItem.setVisible(false);
            } else {
                final CharSequence title = skipItem.getTitle();
                final SpannableString spannableString = new SpannableString(title);
                final int highlightColor = ContextCompat.getColor(this, R.color.skiphighlightColor);
                // Colors the whole title, from index 0 to its length, with the highlight color.
                spannableString.setSpan(new ForegroundColorSpan(highlightColor), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                skipItem.setTitle(spannableString);
                skipItem.setVisible(true);
            }
        }
        return result;
    }

    @Override
    public final void afterContentViewSet() {
        ToolbarHelper toolbar = ToolbarHelper.forActivity(this);
        toolbar.styleResId = R.style.SafePath_Toolbar_Transparent_ColorC;
        toolbar.menuResId = R.menu.menu_activity_invite_devices;
        toolbar.navigationListener = new ToolbarClickListener(this, 23);
        // The up arrow appears for a loaded non-child profile. For a child profile it appears only
        // when profileId differs from Constants.INVALID_ID; with no profile it never appears.
        // showGroup calls this method again when it reveals the list, so the toolbar is applied
        // again then.
        if (profile != null && (profile.getType() != ProfileType.Child || !profileId.equals(Constants.INVALID_ID))) {
            toolbar.homeAsUp = true;
        }
        toolbar.applyToolbar();
    }

    /**
     * Despite its name, this method switches to the error layout: it hides the scrolling content
     * and shows errorView unless errorView is already visible. The menu is then rebuilt, which
     * hides the skip item because that item needs visible content.
     */
    public final void showMainContent() {
        if (errorView != null && regularView != null) {
            if (!(errorView.getVisibility() == View.VISIBLE)) {
                regularView.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
            }
        }
        invalidateOptionsMenu();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Disposing stops the group-loading callbacks from reaching a destroyed activity.
        disposables.dispose();
    }

    public final void loadProvisionGroups() {
        String identifier = provisionIdentifier;
        // Without an identifier there is nothing to load, so the error layout is shown.
        if (identifier == null) {
            showMainContent();
            return;
        }

        InviteViewModel viewModel = presenter;
        // The identifier is parsed as a profile type, and groups are requested for that type.
        ProfileType type = ProfileType.fromString(identifier);
        // The work runs on the io scheduler and the results on the ui scheduler. The callbacks
        // receive this activity, and the subscription goes into disposables so onDestroy cancels
        // it.
        disposables.add(viewModel.provisionService.getDeviceProvisionGroups(type)
                .subscribeOn(viewModel.getSchedulers().io())
                .observeOn(viewModel.getSchedulers().ui())
                .doOnSubscribe(new InviteDevicesCallback(this, 0))
                .subscribe(new UiResultConsumer(this, 3), new InviteDevicesCallback(this, 1)));
    }

    public final void setupRecyclerView(DeviceProvisionGroup group) {
        final LinearLayoutManager layoutManager;

        // Grid groups get three columns. A null group, as at startup, or any other layout gets a
        // single-column list. A new layout manager is made on each call, and the adapter is
        // attached again.
        if (group != null && group.getLayout() == DeviceProvisionLayoutType.Grid) {
            layoutManager = new GridLayoutManager(this, 3);
        } else {
            layoutManager = new LinearLayoutManager(this);
        }

        ((RecyclerView) binding.firstView).setLayoutManager(layoutManager);
        ((RecyclerView) binding.firstView).setAdapter(adapter);
    }

    /** The loaded root group (ResultConsumer case 3): shown as showGroup does. */
    public final void updateGroup(DeviceProvisionGroup group, boolean finishAfter) {
        showGroup(group, finishAfter);
    }

    /**
     * A group with children that does not use the Phone layout is a list level; anything else is a
     * leaf that triggers an action. Any open message dialog is hidden first.
     */
    public final void showGroup(DeviceProvisionGroup group, boolean finishAfter) {
        showMessageDialog(false, null);
        if (null != group.getChildren() && group.getChildren().size() != 0
                && group.getLayout() != DeviceProvisionLayoutType.Phone) {
            // A level with exactly one option is skipped without being pushed. For example, root
            // with one child A, where A has children B and C, lists B and C with only A on the
            // stack.
            if (group.getChildren().size() == 1) {
                DeviceProvisionGroup g = group.getChildren().get(0);
                showGroup(g, finishAfter);
            } else {
                // The contains check keeps a group reshown by onBackPressed from being pushed a
                // second time.
                if (!groupStack.contains(group)) {
                    groupStack.push(group);
                }
                // When the list is not yet visible, it is revealed and the toolbar is applied
                // again.
                if (errorView != null && regularView != null && !(regularView.getVisibility() == View.VISIBLE)) {
                    errorView.setVisibility(View.GONE);
                    afterContentViewSet();
                    regularView.setVisibility(View.VISIBLE);
                }
                invalidateOptionsMenu();
                setupRecyclerView(group);
                // Refresh the localized names and request an update when they are missing or in another language
                DeviceProvisionAdapter provisionAdapter = this.adapter;
                provisionAdapter.labelOverrides =
                        ((LocalizationServiceImpl) provisionAdapter.provisionService).loadLocalizations();
                Locale locale = Locale.getDefault();
                // For example, a device in French while the service holds English labels enqueues
                // a refresh with the tag "fr-FR". The labels loaded just above are used for this
                // display either way.
                if (!locale.getLanguage().equals(((LocalizationServiceImpl) provisionAdapter.provisionService).getLanguage())
                        || provisionAdapter.labelOverrides.isEmpty()) {
                    Timber.i("Localization needs to be updated");
                    LocalizationJobIntentService.enqueueLanguageRefresh(provisionAdapter.context, locale.toLanguageTag());
                }
                // The adapter's group and children are replaced before notifyDataSetChanged, so
                // the list redraws with the new level.
                provisionAdapter.selectedGroup = group;
                provisionAdapter.groups = group.getChildren();
                provisionAdapter.notifyDataSetChanged();
            }
        } else {
            DeviceProvisionProperties properties = group.getProperties();
            // Only a URL that passes AppUtils.isValidUrl is loaded into the web view.
            if (null != properties && AppUtils.isValidUrl(properties.getInstructionsUrl())) {
                ((WebView) binding.eighthView).loadUrl(properties.getInstructionsUrl());
            }
            ProvisionType provisionType = group.getProvisionType();
            if (group.getLayout() == DeviceProvisionLayoutType.Phone) {
                addPhoneDevice(finishAfter);
            } else if (null != provisionType) {
                switch (provisionType) {
                    case UsernamePasswordProvision:
                    case SharedSecretProvision:
                        selectedGroup = group;
                        if (selectedGroup.getDeviceType() == DeviceType.Tracker) {
                            analytics.notifyFailure("AddTrackerDevice");
                        } else if (selectedGroup.getDeviceType() == DeviceType.Wearable) {
                            analytics.notifyFailure("AddWearableDevice");
                        }
                        // A plan check for the device type comes first. When it passes,
                        // openDeviceFlow runs and checks its own quiet-feature limit. When it
                        // fails, the price-plan change flow opens with this group.
                        if ((Boolean) deviceService.hasWatchFeature(group.getDeviceType()).blockingGet()) {
                            openDeviceFlow(selectedGroup.getDeviceType(), finishAfter);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("EXTRA_DEVICE_GROUP", group);
                            startActivityByTypeWithFlags(R.string.ChangePricePlanFlow, bundle, -1);
                            if (finishAfter) {
                                finish();
                            } else {
                                finishIfNoGroups();
                            }
                        }
                        break;
                    // One-time-code and invite provisioning go through the same phone routing as
                    // the Phone layout. A null provision type does nothing beyond the web view.
                    case OtpProvision:
                    case InviteProvision:
                        addPhoneDevice(finishAfter);
                        break;
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        DeviceProvisionGroup group = null;
        if (!groupStack.isEmpty()) {
            groupStack.pop();
            if (!groupStack.isEmpty()) {
                group = groupStack.peek();
            }
        }
        if (null == group) {
            super.onBackPressed();
        } else {
            invalidateOptionsMenu();
            showGroup(group, groupStack.size() == 1);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Logs a page-view event on every resume, not only on the first creation.
        analytics.notifyEvent("DeviceTypePgView", null);
    }

    public final void finishIfNoGroups() {
        // With no group list on the stack, the screen just launched replaces this one. While
        // groups remain, this activity stays so the user can come back to the list.
        if (groupStack.isEmpty()) {
            finish();
        }
    }
}

/*
 * Shows the devices of one linked account as a list during device provisioning, with an
 * empty-state panel when there are none. Provisioning data and device type come from the host
 * activity's intent extras in onCreate, while the linked account id comes from the fragment's own
 * arguments in onCreateView. If no linked account is held yet, onCreateView starts a background
 * fetch whose subscriber is kept in a CompositeDisposable. showDevices switches between the list
 * and the empty panel and feeds the adapter. The disposables are cleared when the view is torn
 * down and disposed when the fragment is destroyed.
 */
package app.provision.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.alarmedit.ClickDispatcher;
import app.callback.UiResultConsumer;
import app.common2.ToolbarHelper;
import app.di.FragmentComponentImpl;
import app.family.consent.AvatarBinder;
import app.family.ui.SubDeviceAdapter;
import app.functions.ProvisionDependencies;
import app.functions.ProvisionView;
import app.navigator.BaseFragment;
import app.resources4.LayoutIds;
import app.resources4.StringIds;
import app.resources4.StyleResources;
import app.resources4.ViewIds;
import app.ui.binding2.AppBarBinding;
import app.ui.binding2.DrawableButtonScreenBinding;

import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.RequestManager;
import com.dallenia.safepath.family.core.data.model.DeviceProvisionProperties;
import com.dallenia.safepath.family.core.data.model.DeviceType;
import com.dallenia.safepath.family.core.data.model.LinkedAccountDetails;
import com.dallenia.safepath.family.core.data.model.SubDevice;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.Collections;
import java.util.List;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableInternalHelper;

import com.bumptech.glide.util.ViewPreloadSizeProvider;

import io.reactivex.rxjava3.core.Flowable;

import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader;

import io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber;

/**
 * Also acts as the adapter's item click listener, passed in as the last SubDeviceAdapter
 * constructor argument.
 */
public class DeviceListProvisionFragment extends BaseFragment implements SubDeviceAdapter.SubDeviceClickListener {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Provisioning service and schedulers, resolved from the fragment component in onAttach; null
     * before attach.
     */
    public ProvisionDependencies deviceController;
    /**
     * View binding for the current view: innerView is the device RecyclerView and extra wraps the
     * empty-state panel; null after onDestroyView until the next onCreateView.
     */
    public AppBarBinding binding;
    public DeviceProvisionProperties provisionProperties;
    public DeviceType deviceType;
    public String manufacturerUrl;
    public RequestManager glideRequests;
    /**
     * Created in onCreate, so the fetch subscribed in onCreateView always lands in a live
     * container; cleared per view and disposed on destroy.
     */
    public CompositeDisposable disposables;
    /**
     * Set only when the attaching context implements ProvisionView; otherwise it stays null.
     */
    public ProvisionView callbacks;
    public SubDeviceAdapter adapter;
    /**
     * When non-null at onCreateView, its devices are shown directly and no fetch is started.
     */
    public LinkedAccountDetails linkedAccount;

    /**
     * Configures the host activity's toolbar with this screen's style, the choose-device title and
     * an up arrow; every setting is assigned before applyToolbar is called.
     */
    @Override
    public void initViews() {
        final ToolbarHelper toolbar = ToolbarHelper.forActivity(getActivity());
        toolbar.style = StyleResources.SafePath_Toolbar_ColorA_ColorH;
        toolbar.titleRes(StringIds.invite_choose_device);
        toolbar.displayHomeAsUp = true;
        toolbar.applyToolbar();
    }

    /** Shows or hides the host's loading state while the linked account loads. */
    public final void showLoading(boolean loading) {
        setLoading(loading);
    }

    /**
     * A null list counts as empty, so the RecyclerView is hidden and the empty-state text shown;
     * with, say, three devices the list is visible and the text hidden. The adapter then receives
     * the same list reference and a full data refresh.
     */
    public void showDevices(List<SubDevice> devices) {
        final boolean isEmptyList = devices == null || devices.isEmpty();
        ((RecyclerView) binding.innerView).setVisibility(isEmptyList ? View.GONE : View.VISIBLE);
        ((DrawableButtonScreenBinding) binding.extra).preferredSubscriptionTitleTextView.setVisibility(isEmptyList ? View.VISIBLE : View.GONE);

        final SubDeviceAdapter adapter = this.adapter;
        adapter.devices = devices;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // getPresenter() must return a FragmentComponentImpl or the cast fails; the provision
        // dependencies and Glide request manager are taken from it before the base class attaches.
        final FragmentComponentImpl component = (FragmentComponentImpl) getPresenter();
        deviceController = component.activityComponent.provisionDependenciesProvider.get();
        glideRequests = component.provideGlideManager();
        super.onAttach(context);
        if (context instanceof ProvisionView) {
            callbacks = (ProvisionView) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Made here, before onCreateView, which adds the linked-account fetch to it.
        disposables = new CompositeDisposable();

        // Reads the host activity's intent extras, not fragment arguments; without an activity or
        // extras the URL becomes an empty string and the properties and device type stay null.
        final Bundle args = getActivity() != null ? getActivity().getIntent().getExtras() : null;
        manufacturerUrl = args != null ? getActivity().getIntent().getExtras()
            .getString("EXTRA_DEVICE_PROVISION_MANUFACTURER_URL") : "";
        provisionProperties = args != null ? args.getParcelable("EXTRA_DEVICE_PROVISION_OBJECT") : null;
        deviceType = args != null ? (DeviceType) args
            .getSerializable("EXTRA_DEVICE_PROVISION_DEVICE_TYPE") : null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Each required child is looked up and checked in turn; any missing id throws a
        // NullPointerException naming the resource, so a layout mismatch fails here rather than
        // later.
        final View view = inflater.inflate(LayoutIds.fragment_username_password_provision_device_list, container, false);

        final RecyclerView deviceRecyclerView =
            (RecyclerView) ViewBindings.findChildViewById(view, ViewIds.device_recycler_view);
        if (deviceRecyclerView == null) {
            throw missingView(view, ViewIds.device_recycler_view);
        }
        final View emptyLayoutView = ViewBindings.findChildViewById(view, ViewIds.empty_layout);
        if (emptyLayoutView == null) {
            throw missingView(view, ViewIds.empty_layout);
        }
        // The empty_layout view itself is cast to ConstraintLayout, and the remaining children are
        // searched inside it, not in the root.
        final ConstraintLayout emptyLayout = (ConstraintLayout) emptyLayoutView;
        final TextView emptyListText = (TextView) ViewBindings.findChildViewById(emptyLayoutView, ViewIds.empty_list_text);
        if (emptyListText == null) {
            throw missingView(emptyLayoutView, ViewIds.empty_list_text);
        }
        final Guideline guidelineBottom = (Guideline) ViewBindings.findChildViewById(emptyLayoutView, ViewIds.guideline_bottom);
        if (guidelineBottom == null) {
            throw missingView(emptyLayoutView, ViewIds.guideline_bottom);
        }
        final Guideline guidelineCenter = (Guideline) ViewBindings.findChildViewById(emptyLayoutView, ViewIds.guideline_center);
        if (guidelineCenter == null) {
            throw missingView(emptyLayoutView, ViewIds.guideline_center);
        }
        final Guideline guidelineImageBottom =
            (Guideline) ViewBindings.findChildViewById(emptyLayoutView, ViewIds.guideline_image_bottom);
        if (guidelineImageBottom == null) {
            throw missingView(emptyLayoutView, ViewIds.guideline_image_bottom);
        }
        final Guideline guidelineLeft = (Guideline) ViewBindings.findChildViewById(emptyLayoutView, ViewIds.guideline_left);
        if (guidelineLeft == null) {
            throw missingView(emptyLayoutView, ViewIds.guideline_left);
        }
        final Guideline guidelineRight = (Guideline) ViewBindings.findChildViewById(emptyLayoutView, ViewIds.guideline_right);
        if (guidelineRight == null) {
            throw missingView(emptyLayoutView, ViewIds.guideline_right);
        }
        final Guideline guidelineTop = (Guideline) ViewBindings.findChildViewById(emptyLayoutView, ViewIds.guideline_top);
        if (guidelineTop == null) {
            throw missingView(emptyLayoutView, ViewIds.guideline_top);
        }
        final TextView manageAccounts = (TextView) ViewBindings.findChildViewById(emptyLayoutView, ViewIds.manage_accounts);
        if (manageAccounts == null) {
            throw missingView(emptyLayoutView, ViewIds.manage_accounts);
        }
        final TextView noDevicesText = (TextView) ViewBindings.findChildViewById(emptyLayoutView, ViewIds.no_devices_text);
        if (noDevicesText == null) {
            throw missingView(emptyLayoutView, ViewIds.no_devices_text);
        }
        final ImageView trackerDeviceImage =
            (ImageView) ViewBindings.findChildViewById(emptyLayoutView, ViewIds.tracker_device_image);
        if (trackerDeviceImage == null) {
            throw missingView(emptyLayoutView, ViewIds.tracker_device_image);
        }

        final DrawableButtonScreenBinding emptyBinding = new DrawableButtonScreenBinding(emptyLayout, emptyLayout,
            emptyListText, guidelineBottom, guidelineCenter, guidelineImageBottom, guidelineLeft, guidelineRight,
            guidelineTop, manageAccounts, noDevicesText, trackerDeviceImage);
        // binding.innerView and binding.extra, used throughout below, refer to the RecyclerView
        // and the empty-panel binding built here.
        binding = new AppBarBinding((ConstraintLayout) view, deviceRecyclerView, emptyBinding, 8);

        // The linked account id comes from fragment arguments; with no arguments it is an empty
        // string, and with arguments lacking the key Bundle.get yields null.
        final Bundle bundle = getArguments();
        String shopImageUrl = "";
        final String linkedAccountId = (String) (bundle != null ? getArguments()
            .get("EXTRA_DEVICE_PROVISION_LINKED_ACCOUNT_ID") : "");
        String descriptiveImageUrl = "";
        // Both image URLs stay empty strings unless the provisioning properties carry image URLs.
        if (provisionProperties != null && provisionProperties.getImageUrls() != null) {
            shopImageUrl = provisionProperties.getImageUrls().getShopImageUrl();
            descriptiveImageUrl = provisionProperties.getImageUrls().getDescriptiveImageUrl();
        }

        ((RecyclerView) binding.innerView).setHasFixedSize(true);
        // The adapter starts with an empty list and also serves as Glide's preload model provider;
        // the preloader fetches images for up to 9 items ahead of the scroll position.
        final ViewPreloadSizeProvider sizeProvider = new ViewPreloadSizeProvider<>();
        adapter = new SubDeviceAdapter(Collections.emptyList(),
            glideRequests, shopImageUrl, this);
        ((RecyclerView) binding.innerView).addOnScrollListener(new RecyclerViewPreloader<>(this, adapter, sizeProvider, 9));
        final RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        ((RecyclerView) binding.innerView).setLayoutManager(layoutManager);
        ((RecyclerView) binding.innerView).setAdapter(adapter);

        // With an account already held, its devices are shown at once and the fetch below is
        // skipped.
        if (linkedAccount != null) {
            showDevices(linkedAccount.getDevices());
        }

        ((DrawableButtonScreenBinding) binding.extra).subtitleView.setOnClickListener(new ClickDispatcher(this, 21));

        // Loads the descriptive image for the device type into the empty panel's divider2 view,
        // using an empty URL when no image URLs were supplied.
        AvatarBinder.loadAvatar(glideRequests, deviceType, descriptiveImageUrl,
            (ImageView) ((DrawableButtonScreenBinding) binding.extra).divider2);

        // The fetch runs on the io scheduler and delivers on the ui scheduler;
        // DeviceListResultConsumer kind 0 runs when the subscription starts, UiResultConsumer kind
        // 12 receives each item, DeviceListResultConsumer kind 1 receives an error, completion
        // does nothing, and RequestMax asks for an unbounded number of items.
        if (linkedAccount == null) {
            final CompositeDisposable disposables = this.disposables;
            final ProvisionDependencies dependencies = deviceController;
            final Flowable request = dependencies.provisionService.fetchLinkedAccount(linkedAccountId)
                .subscribeOn(dependencies.schedulers.io())
                .observeOn(dependencies.schedulers.ui());
            final Flowable loadingRequest =
                request.doOnSubscribe(new DeviceListResultConsumer(this, 0));
            final LambdaSubscriber observer = new LambdaSubscriber<>(new UiResultConsumer(this, 12),
                new DeviceListResultConsumer(this, 1), Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
            loadingRequest.subscribe(observer);
            // Adding the subscriber lets onDestroyView cancel the request if the view goes away
            // before it finishes.
            disposables.add(observer);
        }

        return binding.getConstraintLayout();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.clear();
        binding = null;
    }

    /**
     * Builds the exception message from the resource entry name of the id, looked up through the
     * root view's resources.
     */
    private static NullPointerException missingView(View root, int id) {
        return new NullPointerException("Missing required view with ID: "
            .concat(root.getResources().getResourceName(id)));
    }
}

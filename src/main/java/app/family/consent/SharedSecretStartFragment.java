/*
 * Shows the first screen of a device provisioning flow, offering to add a device or to open a shop
 * page. onAttach takes the analytics hub and Glide manager from the fragment component. onCreate
 * reads the device type, name, image and provisioning properties from the host activity's intent
 * extras. onCreateView then uses these to load images, set texts and attach click handlers, and
 * onResume uses the device type again. openShop logs the tap and opens a shop URL, preferring the
 * one from the provisioning properties over a string resource.
 */
package app.family.consent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.alarmedit.ClickDispatcher;
import app.analytics.user.UploadListenerHub;
import app.common2.ToolbarHelper;
import app.device.AppUtils;
import app.di.FragmentComponentImpl;
import app.resources4.LayoutIds;
import app.resources4.StringIds;
import app.resources4.ViewIds;
import app.ui.binding2.DrawableButtonScreenBinding;

import com.bumptech.glide.RequestManager;
import com.dallenia.safepath.family.core.component.DrawableAlignedButton;
import com.dallenia.safepath.family.core.data.model.Avatar;
import com.dallenia.safepath.family.core.data.model.DeviceProvisionProperties;
import com.dallenia.safepath.family.core.data.model.DeviceType;

public class SharedSecretStartFragment extends ProvisionBaseFragment {

    public static final int NO_VALUE = 0;
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    public DrawableButtonScreenBinding binding;

    /**
     * Assigned in onAttach, before onCreateView uses it to load images.
     */
    public RequestManager glideRequestManager;
    public UploadListenerHub analyticsUnitImpl;

    /**
     * The fields from here to onboardingFlow are filled in onCreate; they stay null (or false)
     * when the fragment has no arguments or the activity intent has no extras.
     */
    public DeviceType deviceType;
    public DeviceProvisionProperties provisionProperties;
    public String provisionName;
    public Avatar deviceImage;
    public boolean onboardingFlow;

    /**
     * Reached from outside this class; it needs a live Resources object for the fallback and an
     * attached activity for startActivity.
     */
    public final void openShop() {
        // Only Wearable and Tracker log a shop tap; any other or null device type opens the shop
        // without logging.
        if (deviceType == DeviceType.Wearable) {
            analyticsUnitImpl.notifyFailure("PairWearableShopBtn");
        } else if (deviceType == DeviceType.Tracker) {
            analyticsUnitImpl.notifyFailure("PairTrackerShopBtn");
        }

        String shopUrl;
        // The remote URL wins only when properties and onboarding are present and
        // AppUtils.isValidUrl accepts the shop URL; otherwise the string resource is used.
        if (provisionProperties != null && provisionProperties.getOnboarding() != null
                && AppUtils.isValidUrl(provisionProperties.getOnboarding().getShopUrl())) {
            shopUrl = provisionProperties.getOnboarding().getShopUrl();
        } else {
            shopUrl = getResources().getString(StringIds.SHARED_SECRET_PROVISION_SHOP);
        }
        // An empty result opens nothing. If no installed app can handle the VIEW intent,
        // startActivity throws ActivityNotFoundException, and nothing here catches it.
        if (!TextUtils.isEmpty(shopUrl)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(shopUrl));
            startActivity(intent);
        }
    }

    @Override
    public final void onAttach(Context context) {
        // getPresenter() must return a FragmentComponentImpl, or this cast throws
        // ClassCastException before anything is injected.
        FragmentComponentImpl fragmentComponent = (FragmentComponentImpl) getPresenter();
        // Both dependencies are set before super.onAttach and before onCreate or onCreateView can
        // need them.
        analyticsUnitImpl = fragmentComponent.appComponent.uploadListenerHub();
        glideRequestManager = fragmentComponent.provideGlideManager();
        super.onAttach(context);
    }

    @Override
    public final void initViews() {
        ToolbarHelper spec = ToolbarHelper.forActivity(getActivity());
        spec.displayHomeAsUpEnabled = true;
        // provisionName comes from onCreate, so the title is null when the intent had no
        // EXTRA_DEVICE_PROVISION_NAME.
        spec.title = provisionName;
        spec.applyToolbar();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check is on the fragment's arguments, but only the onboarding flag is read from
        // them; the device data comes from the host activity's intent extras. With null arguments
        // nothing is read, so every device field stays null.
        if (getArguments() != null) {
            onboardingFlow = getArguments().getBoolean("EXTRA_ONBOARDING_FLOW");
            Bundle extras = (getActivity() != null) ? getActivity().getIntent().getExtras() : null;

            provisionProperties = extras != null ? extras.getParcelable("EXTRA_DEVICE_PROVISION_OBJECT") : null;
            provisionName = extras != null ? extras.getString("EXTRA_DEVICE_PROVISION_NAME") : null;
            deviceImage = extras != null ? extras.getParcelable("EXTRA_DEVICE_IMAGE") : null;
            // If the extra is missing, getSerializable returns null and so does the cast; a value
            // of another type throws ClassCastException.
            deviceType = extras != null ? (DeviceType) extras.getSerializable("EXTRA_DEVICE_PROVISION_DEVICE_TYPE") : null;
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached to the container here; the root is cast to ConstraintLayout
        // when the binding is built.
        View view = inflater.inflate(LayoutIds.fragment_shared_secret_provision_start, container, false);
        // Every view is required; the id of the first missing one is reported below.
        int id = ViewIds.bottom_left_vertical_guideline;
        // Each lookup writes its id first, so the id still names the view that failed. For
        // example, if the add button is missing, id holds shared_secret_provision_add_button when
        // control drops to the throw.
        Guideline bottomLeftGuideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (bottomLeftGuideline != null) {
            id = ViewIds.bottom_right_vertical_guideline;
            Guideline bottomRightGuideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (bottomRightGuideline != null) {
                id = ViewIds.shared_secret_provision_add_button;
                DrawableAlignedButton addButton = (DrawableAlignedButton) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (addButton != null) {
                    id = ViewIds.shared_secret_provision_bottom_container;
                    ConstraintLayout bottomContainer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (bottomContainer != null) {
                        id = ViewIds.shared_secret_provision_bottom_image_view;
                        ImageView bottomImageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (bottomImageView != null) {
                            id = ViewIds.shared_secret_provision_shop_description_text_view;
                            TextView shopDescriptionTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                            if (shopDescriptionTextView != null) {
                                id = ViewIds.shared_secret_provision_shop_text_view;
                                TextView shopTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                if (shopTextView != null) {
                                    id = ViewIds.shared_secret_provision_top_container;
                                    ConstraintLayout topContainer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                    if (topContainer != null) {
                                        id = ViewIds.shared_secret_provision_top_image_view;
                                        ImageView topImageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                        if (topImageView != null) {
                                            id = ViewIds.shared_secret_provision_top_text_view;
                                            TextView topTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                            if (topTextView != null) {
                                                id = ViewIds.top_header_horizontal_guideline;
                                                Guideline topHeaderGuideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                if (topHeaderGuideline != null) {
                                                    // Constructor argument order decides which found
                                                    // view lands in which binding field; the code below
                                                    // reaches the views only through those fields.
                                                    binding = new DrawableButtonScreenBinding((ConstraintLayout) view,
                                                            bottomLeftGuideline, bottomRightGuideline, addButton,
                                                            bottomContainer, bottomImageView, shopDescriptionTextView,
                                                            shopTextView, topContainer, topImageView, topTextView,
                                                            topHeaderGuideline);

                                                    // Both this request and the shop image below target
                                                    // binding.divider2. When image URLs are present,
                                                    // the shop image is requested after the device
                                                    // image.
                                                    if (deviceImage != null) {
                                                        // signatureOf adds the avatar's signature to Glide's
                                                        // cache key, so a changed signature forces a fresh
                                                        // load instead of a cached image.
                                                        glideRequestManager.asDrawable()
                                                                .apply(com.bumptech.glide.request.RequestOptions.signatureOf(deviceImage.getSignature()))
                                                                .load(deviceImage.getPhotoUri())
                                                                .into((ImageView) binding.divider2);
                                                    }

                                                    // Needs both properties and their image URLs; either
                                                    // one null skips both loads and leaves any device
                                                    // image in place.
                                                    if (provisionProperties != null && provisionProperties.getImageUrls() != null) {
                                                        AvatarBinder.loadAvatar(glideRequestManager, deviceType, provisionProperties.getImageUrls().getDescriptiveImageUrl(), (ImageView) binding.footerImageView);
                                                        AvatarBinder.loadAvatar(glideRequestManager, deviceType, provisionProperties.getImageUrls().getShopImageUrl(), (ImageView) binding.divider2);
                                                    }
                                                    // With no properties or no onboarding, each call
                                                    // below is passed null text along with its string
                                                    // resource id.
                                                    boolean noOnboarding = provisionProperties == null
                                                            || provisionProperties.getOnboarding() == null;
                                                    AvatarBinder.setTextOrResource(noOnboarding ? null : provisionProperties.getOnboarding().getDescriptionText(),
                                                            StringIds.shared_secret_provision_start_description, binding.preferredSubscriptionFiveRadioButton);
                                                    AvatarBinder.setTextOrResource(noOnboarding ? null : provisionProperties.getOnboarding().getAddButtonText(),
                                                            StringIds.shared_secret_provision_add_button, (DrawableAlignedButton) binding.preferredSubscriptionFiveToolTipImageView);
                                                    AvatarBinder.setTextOrResource(noOnboarding ? null : provisionProperties.getOnboarding().getShopText(),
                                                            StringIds.shared_secret_provision_shop_description, binding.imageView);
                                                    ((DrawableAlignedButton) binding.preferredSubscriptionFiveToolTipImageView).setOnClickListener(new PairClickListener(this, 0));
                                                    binding.subtitleView.setOnClickListener(new ClickDispatcher(this, 19));
                                                    binding.preferredSubscriptionFiveRadioButton.setOnClickListener(new PairClickListener(this, 1));

                                                    // This root is the same view inflated at the top,
                                                    // now owned through the binding.
                                                    return binding.getRoot();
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
        // Reached only when a lookup returned null; the resource name makes the exception say
        // which layout view is missing.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the view references after the view is destroyed, while the fragment itself may be
        // kept; the next onCreateView builds a new binding.
        binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Sends a page-view event with the inherited analyticsParams on every resume, but only for
        // Wearable or Tracker devices.
        if (deviceType == DeviceType.Wearable) {
            analyticsUnitImpl.notifyEvent("WearableIntroPgView ", analyticsParams);
        } else if (deviceType == DeviceType.Tracker) {
            analyticsUnitImpl.notifyEvent("TrackerIntroPgView", analyticsParams);
        }
    }
}

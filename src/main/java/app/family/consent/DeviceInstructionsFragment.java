/*
 * Provisioning step that shows device instructions in a WebView, with a continue button below.
 * onAttach takes DeviceService and analytics from the Dagger component. onCreate reads the
 * onboarding flag from the fragment arguments and reads the provisioning properties and device
 * type from the activity intent. onCreateView loads the instructions URL and sends every link the
 * page opens through InstructionsWebViewClient to openHelpLink. The continue button goes through
 * ClickHandler kind 2 to continueFlow, and onResume logs a page view chosen by device type.
 */
package app.family.consent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dallenia.safepath.family.core.data.model.DeviceProvisionProperties;
import com.dallenia.safepath.family.core.data.model.DeviceType;
import com.dallenia.safepath.family.core.data.service.DeviceService;

import app.analytics.user.UploadListenerHub;
import app.common2.ToolbarHelper;
import app.di.FragmentComponentImpl;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import app.profile.settings.ClickHandler;
import app.header.ActivityHeaderBinding;
import app.resources4.LayoutIds;
import app.resources4.StringIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

public class DeviceInstructionsFragment extends ProvisionBaseFragment {

    public static final int DEFAULT_VALUE = 0;

    public DeviceService provisionService;
    public UploadListenerHub analytics;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Holds the root, the web view as first and the button as second. It is set in onCreateView
     * and set back to null in onDestroyView, so it is only usable while the view exists.
     */
    public ActivityHeaderBinding binding;
    public DeviceProvisionProperties provisionProperties;
    public DeviceType deviceType;
    public boolean onboardingFlow;

    @Override
    public final void onAttach(Context context) {
        FragmentComponentImpl component = (FragmentComponentImpl) getPresenter();
        provisionService = (DeviceService) component.appComponent.deviceServiceProvider.get();
        analytics = component.appComponent.analytics();
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields are read only when both arguments and an activity are present. onCreateView reads
        // provisionProperties, so the activity intent must carry EXTRA_DEVICE_PROVISION_OBJECT.
        if (getArguments() != null && getActivity() != null) {
            onboardingFlow = getArguments().getBoolean("EXTRA_ONBOARDING_FLOW");
            Bundle bundle = getActivity() != null ? getActivity().getIntent().getExtras() : null;
            provisionProperties = bundle != null ? (DeviceProvisionProperties) bundle.getParcelable("EXTRA_DEVICE_PROVISION_OBJECT") : null;
            deviceType = bundle != null ? (DeviceType) bundle.getSerializable("EXTRA_DEVICE_PROVISION_DEVICE_TYPE") : null;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_shared_secret_provision_info, container, false);
        // missingId is set before each lookup, so after a failed lookup it names the view that was
        // missing in the exception.
        int missingId = ViewIds.instructions_web_view;
        WebView webView = (WebView) ViewBindings.findChildViewById(view, missingId);
        if (webView != null) {
            missingId = ViewIds.shared_secret_provision_instructions_continue_button;
            Button button = (Button) ViewBindings.findChildViewById(view, missingId);
            if (button != null) {
                binding = new ActivityHeaderBinding((ConstraintLayout) view, webView, button, 5);

                WebSettings settings = webView.getSettings();
                settings.setJavaScriptEnabled(true);
                settings.setSupportZoom(false);

                ((WebView) binding.first).loadUrl(provisionProperties.getInstructionsUrl());
                ((WebView) binding.first).setWebViewClient(new InstructionsWebViewClient(this));

                ((Button) binding.second).setOnClickListener(new ClickHandler(this, 2));

                return binding.getRoot();
            }
        }
        // a view the layout requires is missing
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        // Wearable gets the pairing title; Tracker, any other type and null get the add-device
        // title.
        int resId = deviceType == DeviceType.Wearable ?
                StringIds.shared_secret_provision_pairing_wearable_toolbar_title :
                StringIds.shared_secret_provision_add_device_title;

        ToolbarHelper toolbarHelper = ToolbarHelper.forActivity(getActivity());
        toolbarHelper.homeAsUpEnabled = true;
        toolbarHelper.setTitleRes(resId);
        toolbarHelper.applyToolbar();
    }

    public final boolean isOnboardingFlow() {
        return onboardingFlow;
    }

    /** After the instructions the flow goes on to pairing the device. */
    public final void continueFlow(boolean onboardingFlow) {
        // Only the flag is passed on: navigateToDeviceSetup replaces this fragment with
        // SharedSecretPairingFragment, and that fragment's arguments hold just
        // EXTRA_ONBOARDING_FLOW.
        navigateToDeviceSetup(onboardingFlow);
    }

    /**
     * Launches any app to deal with intent url
     */
    public final void openHelpLink(Uri uri) {
        DeviceType deviceType = this.deviceType;
        // The analytics name depends on the device type. Any other type, or null, logs nothing,
        // but the link still opens.
        if (deviceType == DeviceType.Wearable) {
            analytics.notifyFailure("PairWearableHelpBtn");
        }
        else if (deviceType == DeviceType.Tracker) {
            analytics.notifyFailure("PairTrackerHelpBtn");
        }

        // The intent names no target, so the system picks an app for the URI. If no app can handle
        // it, startActivity throws ActivityNotFoundException.
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        disposables.dispose();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        disposables.clear();

        // Dropping the binding releases the views it holds once the fragment's view is gone.
        binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Any type other than Wearable, null included, logs the tracker page view.
        analytics.notifyEvent(deviceType == DeviceType.Wearable ? "WearableExplanationPgView" : "TrackerExplanationPgView", TAG);
    }
}

/*
 * Provisioning step that shows a contact screen with an add-contact button. onAttach takes the
 * permissions helper and a lazy RxPermissions from the Dagger component before calling
 * super.onAttach. onCreate copies the onboarding flag from the fragment arguments and the device
 * details from the host activity's intent extras. onCreateView checks that each required view
 * exists and gives the button to ClickHandler kind 1, which reads this state back through the
 * public getters. The disposables are cleared when the view goes and disposed when the fragment is
 * destroyed.
 */
package app.family.consent;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dallenia.safepath.family.core.data.model.DeviceProvisionProperties;
import com.dallenia.safepath.family.core.data.model.DeviceType;
import com.dallenia.safepath.family.core.data.model.Manufacturer;
import com.tbruyelle.rxpermissions3.RxPermissions;

import app.bootstrap.AppPermissions;
import app.common2.ToolbarHelper;
import app.di.FragmentComponentImpl;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import app.profile.settings.ClickHandler;
import dagger.Lazy;
import app.resources4.LayoutIds;
import app.resources4.StringIds;
import app.resources4.ViewIds;
import dagger.internal.DoubleCheck;
import androidx.viewbinding.ViewBindings;

public class ContactProvisionFragment extends ProvisionBaseFragment {

    public static final int DEFAULT_VALUE = 0;

    public AppPermissions presenter3;
    public Lazy<RxPermissions> permissionsProvider;
    /**
     * Cleared in onDestroyView, so the same container can take new subscriptions if the view is
     * recreated; disposed for good in onDestroy, after which anything added to it is disposed at
     * once.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    public DeviceProvisionProperties provisionProperties;
    public Manufacturer manufacturer;
    public DeviceType deviceType;
    public String deviceName;
    public boolean onboardingFlow;

    /** The names the add-contact click handler reads the fragment's state by. */
    public final boolean isOnboardingFlow() {
        return onboardingFlow;
    }

    public final String getDeviceProvisionName() {
        return deviceName;
    }

    public final DeviceProvisionProperties getDeviceProvisionObject() {
        return provisionProperties;
    }

    /** Asks for the contacts permission; the click handler requests it through these two. */
    public final AppPermissions getProvisionService() {
        return presenter3;
    }

    /**
     * The provider is lazy, so RxPermissions is only created the first time the click handler
     * calls get, and later calls return that same instance.
     */
    public final Lazy<RxPermissions> getDeviceProvider() {
        return permissionsProvider;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_shared_secret_provision_contact, container, false);

        // missingId is set before each lookup, so when a lookup fails it names the view that was
        // missing in the exception below.
        int missingId = ViewIds.shared_secret_provision_add_contact_button;
        Button addContactButton = (Button) ViewBindings.findChildViewById(view, missingId);
        if (addContactButton != null) {
            missingId = ViewIds.shared_secret_provision_contact_description_text_view;
            if (ViewBindings.findChildViewById(view, missingId) != null) {
                missingId = ViewIds.shared_secret_provision_contact_image_view;
                if (ViewBindings.findChildViewById(view, missingId) != null) {
                    missingId = ViewIds.shared_secret_provision_contact_text_view;
                    if (ViewBindings.findChildViewById(view, missingId) != null) {
                        ConstraintLayout root = (ConstraintLayout) view;
                        // The handler receives the whole fragment, not copies of its fields, so it
                        // sees values set in onCreate at the time of the click.
                        addContactButton.setOnClickListener(new ClickHandler(this, 1));
                        return root;
                    }
                }
            }
        }
        // a view the layout requires is missing
        String resourceName = view.getResources().getResourceName(missingId);
        // getResourceName turns the id into its package:type/name form for the exception message.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onAttach(Context context) {
        // The dependencies are pulled from the component cast from getPresenter before
        // super.onAttach runs.
        FragmentComponentImpl component = (FragmentComponentImpl) getPresenter();
        presenter3 = component.appComponent.appPermissionsProvider.get();
        // DoubleCheck.lazy wraps the activity-scoped provider so that repeated get calls return
        // one instance.
        permissionsProvider = DoubleCheck.lazy(component.activityComponent.rxPermissionsProvider);
        component.activityComponent.activityContext();
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments nothing is read: onboardingFlow stays false and all four device fields
        // stay null.
        if (getArguments() != null) {
            onboardingFlow = getArguments().getBoolean("EXTRA_ONBOARDING_FLOW");
            // The device details come from the hosting activity's intent, not from the fragment
            // arguments. With no activity or no extras each field is null, except manufacturer,
            // which falls back to Manufacturer.Unknown. A bundle that lacks a key still yields
            // null for that field.
            Bundle bundle = getActivity() != null ? getActivity().getIntent().getExtras() : null;
            provisionProperties = bundle != null ? (DeviceProvisionProperties) bundle.getParcelable("EXTRA_DEVICE_PROVISION_OBJECT") : null;
            deviceName = bundle != null ? bundle.getString("EXTRA_DEVICE_PROVISION_NAME") : null;
            deviceType = bundle != null ? (DeviceType) bundle.getSerializable("EXTRA_DEVICE_PROVISION_DEVICE_TYPE") : null;
            manufacturer = bundle != null ? (Manufacturer) bundle.getSerializable("EXTRA_DEVICE_PROVISION_MANUFACTURER") : Manufacturer.Unknown;
        }
    }

    @Override
    public final void initViews() {
        // The title is the wearable pairing title whatever deviceType holds.
        int resId = StringIds.shared_secret_provision_pairing_wearable_toolbar_title;
        ToolbarHelper toolbarHelper = ToolbarHelper.forActivity(getActivity());
        toolbarHelper.homeAsUpEnabled = true;
        toolbarHelper.setTitleRes(resId);
        toolbarHelper.applyToolbar();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // dispose, unlike clear in onDestroyView, leaves the container unusable, which matches the
        // end of the fragment's life.
        disposables.dispose();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        disposables.clear();
    }
}

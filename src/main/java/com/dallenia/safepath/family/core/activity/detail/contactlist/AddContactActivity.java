/*
 * Shows a tabbed contact picker for a device being set up, and opens the contact details form for
 * the contact the user picks. onCreate takes its services from the activity component and reads
 * the device's setup extras from the launching intent into fields. Both a tapped contact and the
 * add button go through openContactDetails, which copies those fields into the extras for the
 * details screen. afterContentViewSet picks the toolbar title from hasPhoneNumber, and onResume
 * closes the screen whenever contacts permission is missing.
 */
package com.dallenia.safepath.family.core.activity.detail.contactlist;

import android.os.Bundle;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import app.bootstrap.AppPermissions;
import app.common2.ToolbarHelper;
import app.di.ActivityComponentImpl;
import app.resources4.MenuResources;
import app.resources4.StringIds;
import app.ui.binding2.InviteContactsListBinding;
import presentation.ContactTabActivity;

import com.google.android.material.tabs.TabLayout;
import com.dallenia.safepath.family.core.data.model.DeviceProvisionProperties;
import com.dallenia.safepath.family.core.data.model.DeviceType;
import com.dallenia.safepath.family.core.data.model.Manufacturer;
import com.dallenia.safepath.family.core.data.model.UIContact;

public class AddContactActivity extends ContactTabActivity {

    public static final int DEFAULT_FLAGS = 0;

    public InviteContactsListBinding binding;
    public AppPermissions accountSession;
    /**
     * Device id from the launching intent, passed on to the details screen.
     */
    public String deviceUdid;
    /**
     * Read in onCreate with a default of true, so it is set before any click or toolbar setup
     * reads it.
     */
    public Boolean hasPhoneNumber;

    public String provisionName;
    public DeviceProvisionProperties provisionProperties;
    public DeviceType deviceType;
    public Manufacturer manufacturer;

    @Override
    public final void onContactSelected(UIContact contact, boolean manuallyEntered) {

    }

    @Override
    public final void onContactClicked(UIContact contact) {
        openContactDetails(contact);
    }

    /**
     * A null contact is allowed; the details screen then opens with an empty form and the
     * placeholder avatar.
     */
    public final void openContactDetails(UIContact contact) {
        final Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRA_CONTACT", contact);
        bundle.putString("EXTRA_DEVICE_UDID", deviceUdid);
        bundle.putString("EXTRA_DEVICE_PROVISION_NAME", provisionName);
        bundle.putParcelable("EXTRA_DEVICE_PROVISION_OBJECT", provisionProperties);
        bundle.putSerializable("EXTRA_DEVICE_PROVISION_DEVICE_TYPE", deviceType);
        bundle.putSerializable("EXTRA_DEVICE_PROVISION_MANUFACTURER", manufacturer);
        bundle.putBoolean("EXTRA_DEVICE_HAS_PHONE_NUMBER", hasPhoneNumber);

        // ContactDetailsActivity reads these same extra keys back in its own onCreate.
        startActivityByTypeWithFlags(StringIds.ContactDetailsActivity, bundle, -1);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Services are assigned before super.onCreate runs.
        ActivityComponentImpl component = (ActivityComponentImpl) getActivityComponent();
        baseService = component.singletonComponent.baseService();
        analyticsEventLogger = component.singletonComponent.analytics();
        accountSession = component.singletonComponent.appPermissionsProvider.get();
        super.onCreate(savedInstanceState);

        deviceUdid = getIntent().getStringExtra("EXTRA_DEVICE_UDID");

        // If the extra is absent, the screen behaves as adding an ordinary contact, not a primary
        // one.
        hasPhoneNumber = getIntent().getBooleanExtra("EXTRA_DEVICE_HAS_PHONE_NUMBER", true);

        provisionName = getIntent().getStringExtra("EXTRA_DEVICE_PROVISION_NAME");
        provisionProperties = getIntent().getParcelableExtra("EXTRA_DEVICE_PROVISION_OBJECT");
        deviceType = (DeviceType) getIntent().getSerializableExtra("EXTRA_DEVICE_PROVISION_DEVICE_TYPE");
        manufacturer = (Manufacturer) getIntent().getSerializableExtra("EXTRA_DEVICE_PROVISION_MANUFACTURER");

        binding = InviteContactsListBinding.inflate(getLayoutInflater());
        // The add button opens the details form with no contact, so the user types the details by
        // hand.
        setContentView(binding.getConstraintRoot());
        ((Button) binding.button).setOnClickListener(view -> openContactDetails(null));

    }

    @Override
    public final void afterContentViewSet() {
        // For example, a device launched with the phone-number extra set to false shows the "add
        // primary contact" title.
        final int title = hasPhoneNumber ? StringIds.contact_list_add_contact : StringIds.contact_list_add_primary_contact;

        ToolbarHelper toolbar = ToolbarHelper.forActivity(this);
        toolbar.homeAsUpEnabled = true;
        toolbar.setTitleRes(title);
        toolbar.menuRes = MenuResources.menu_activity_invite_contacts;
        toolbar.navigationClickListener = view -> onBackPressed();
        toolbar.applyToolbar();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This runs on every resume, so revoking the permission while the app is in the background
        // closes the screen when the user returns.
        if (!accountSession.isContactsPermissionGranted()) {
            finish();
        }
    }

    /**
     * The tab layout and view pager are both taken from the binding inflated in onCreate, so they
     * only exist after onCreate has run.
     */
    @Override
    public final TabLayout createTabLayout() {
        return (TabLayout) binding.tabLayout;
    }

    @Override
    public final ViewPager createViewPager() {
        return (ViewPager) binding.viewPager;
    }
}

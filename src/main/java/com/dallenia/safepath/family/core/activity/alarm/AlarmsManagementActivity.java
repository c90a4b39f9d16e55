/*
 * Shows the alarms screen for one device by placing a single alarms fragment into the app-bar
 * layout's fragment container. The device identifier arrives as the "EXTRA_DEVICE_UDID" intent
 * extra. It is copied into the fragment's arguments, so the fragment reads it, not the activity.
 */
package com.dallenia.safepath.family.core.activity.alarm;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dallenia.safepath.family.core.data.service.DeviceService;

import app.alarmedit.AlarmsFragment;

import app.ui.binding2.AppbarFragmentBinding;

import app.di.ActivityComponentImpl;

import app.resources4.ViewIds;

import presentation.BaseResumeActivity;

public class AlarmsManagementActivity extends BaseResumeActivity {

    public DeviceService accountService;
    /** The app's activity tracker, as the app component hands it to this screen. */
    public app.bootstrap.ActivityTracker activityHelper;

    @Override
    public final void afterContentViewSet() {

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The fields are filled from the component before super.onCreate, so they are already set
        // when the base class's creation logic runs.
        ActivityComponentImpl component = (ActivityComponentImpl) getActivityComponent();
        activityHelper = component.appComponent.activityHelper();
        baseAnalytics = component.appComponent.uploadListenerHub();
        accountService = (DeviceService) component.appComponent.deviceServiceProvider.get();
        super.onCreate(savedInstanceState);

        setContentView(AppbarFragmentBinding.inflate(getLayoutInflater()).root);

        // On recreation the fragment manager restores the fragment added earlier, so adding only
        // on a fresh start keeps a single alarms fragment in the container.
        if (savedInstanceState == null) {
            if (getIntent() != null) {
                // If the extra is missing this is null, and the null is passed on to the fragment
                // as its argument value.
                String deviceUdid = getIntent().getStringExtra("EXTRA_DEVICE_UDID");
                Bundle arguments = new Bundle();
                arguments.putString("EXTRA_DEVICE_UDID", deviceUdid);
                Fragment fragment = new AlarmsFragment();
                fragment.setArguments(arguments);
                showFragment(fragment);
            }
        }
    }


    private void showFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        // The fragment is tagged with its class's simple name so it can be found by that tag
        // later. commit schedules the add rather than running it immediately.
        androidx.fragment.app.FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // Adds the fragment to the container
        fragmentTransaction.add(ViewIds.fragment_container, fragment, AlarmsFragment.class.getSimpleName());
        fragmentTransaction.commit();
    }

}

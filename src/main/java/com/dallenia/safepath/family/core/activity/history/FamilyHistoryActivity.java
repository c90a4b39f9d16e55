/*
 * Shows one FamilyHistoryFragment inside the layout's container and passes it the profile id from
 * the launching intent, if the intent carries one. onCreate fills the inherited collaborators from
 * the activity component, calls the superclass, then inflates and checks the layout before adding
 * the fragment. afterContentViewSet turns on the toolbar's up button.
 */
package com.dallenia.safepath.family.core.activity.history;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.binding.ProfileBinding;
import app.common2.ToolbarHelper;
import app.di.ActivityComponentImpl;
import familyhistory.FamilyHistoryFragment;
import app.resources4.R;
import androidx.viewbinding.ViewBindings;
import presentation.BaseProfileActivity;

public class FamilyHistoryActivity extends BaseProfileActivity {

    public ProfileBinding binding;

    @Override
    public final void afterContentViewSet() {
        ToolbarHelper toolbar = ToolbarHelper.forActivity(this);
        toolbar.homeAsUp = true;
        toolbar.applyToolbar();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The inherited fields are assigned before super.onCreate, so they are already set when
        // the superclass code runs.
        ActivityComponentImpl component = (ActivityComponentImpl) getFaqNavigator();
        notificationHelper = component.appComponent.getLocalStorage();
        analyticsEventLogger = component.appComponent.createAnalyticsEngine();
        eventBus = component.appComponent.eventBusProvider.get();
        profileService = component.appComponent.profileServiceProvider.get();
        schedulerProvider = component.appComponent.schedulerProvider.get();
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_family_history, null, false);
        int container = R.id.container;
        // The fragment is placed in this container, so a layout without it fails at once with an
        // exception naming the missing resource.
        if ((FrameLayout) ViewBindings.findChildViewById(view, container) == null) {
            String resourceName = view.getResources().getResourceName(container);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ConstraintLayout layout = (ConstraintLayout) view;
        binding = ProfileBinding.bind(layout);
        setContentView(layout);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // A boxed Long keeps "no id" apart from a real id; without the containsKey check, getLong
        // would return 0 for a missing extra and the fragment could not tell the two apart.
        Long profileId = null;
        if (null != extras && extras.containsKey("EXTRA_PROFILE_ID")) {
            profileId = extras.getLong("EXTRA_PROFILE_ID");
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        final Bundle bundle = new Bundle();
        // The key is put in only when an id arrived, so the fragment can detect that it is absent.
        if (profileId != null) {
            bundle.putLong("EXTRA_PROFILE_ID", profileId);
        }
        final FamilyHistoryFragment fragment = new FamilyHistoryFragment();
        fragment.setArguments(bundle);

        // replace removes any fragment already in the container before adding the new one.
        transaction.replace(container, fragment, null);
        transaction.commit();
    }
}

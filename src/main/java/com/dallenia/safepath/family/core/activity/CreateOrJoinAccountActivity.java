/*
 * Shows the screen where the user chooses to create an account, join a family or sign in. onCreate
 * injects its dependencies and inflates and binds the layout. It then decides which options are
 * visible from the app_type string resource and the onboarding flag in AppSettings.
 * afterContentViewSet configures the toolbar, and onResume logs a page-view event each time the
 * screen comes back into view.
 */
package com.dallenia.safepath.family.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dallenia.safepath.family.core.data.model.AppType;
import com.dallenia.safepath.family.core.data.service.AppSettings;

import app.analytics.user.UploadListenerHub;
import app.callback.ClickActionHandler;
import app.callback.CreateOrJoinClickHandler;
import app.common2.ToolbarHelper;
import app.di.ActivityComponentImpl;
import androidx.viewbinding.ViewBindings;
import app.binding.ProfileBinding;
import app.binding.StatusToolbarBinding;
import app.resources4.LayoutIds;
import app.resources4.StringIds;
import app.resources4.ViewIds;
import presentation.BaseActivity;
import app.device.ViewUtilsKt;

public class CreateOrJoinAccountActivity extends BaseActivity {

    public ProfileBinding binding;

    public AppSettings accountService;
    public UploadListenerHub analytics;

    @Override
    public final void afterContentViewSet() {
        // The helper's flags (back button, transparent colour) must be set before applyToolbar,
        // which applies whatever configuration has been set so far.
        ToolbarHelper toolbarHelper = ToolbarHelper.forActivity(this);
        toolbarHelper.hasBackButton = true;
        toolbarHelper.transparentColor = true;
        toolbarHelper.applyToolbar();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Dependencies are assigned before super.onCreate, so they are ready for anything the base
        // class does during that call.
        ActivityComponentImpl c = (ActivityComponentImpl) getActivityComponent();
        notificationHelper = c.appComponent.notificationHelper();
        analyticsEventLogger = c.appComponent.uploadListenerHub();
        accountService = (AppSettings) c.appComponent.appSettingsProvider.get();
        analytics = c.appComponent.uploadListenerHub();

        super.onCreate(savedInstanceState);
        // Inflates the layout and checks each required child in sequence. id always holds the most
        // recent lookup, so the exception at the end names the first view that was not found.
        View view = getLayoutInflater().inflate(LayoutIds.activity_create_or_join_account, null, false);
        int id = ViewIds.create_account;
        ConstraintLayout createAccount = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (createAccount != null) {
            id = ViewIds.create_account_text;
            TextView createAccountText = (TextView) ViewBindings.findChildViewById(view, id);
            if (createAccountText != null) {
                id = ViewIds.join_family;
                ConstraintLayout joinFamily = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (joinFamily != null) {
                    id = ViewIds.join_family_text;
                    TextView joinFamilyText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (joinFamilyText != null) {
                        id = ViewIds.sign_in;
                        TextView signIn = (TextView) ViewBindings.findChildViewById(view, id);
                        if (signIn != null) {
                            id = ViewIds.toolbar;
                            View toolbarView = ViewBindings.findChildViewById(view, id);
                            if (toolbarView != null) {
                                Toolbar toolbar = (Toolbar) toolbarView;
                                // The toolbar view is passed as both arguments of the toolbar
                                // binding.
                                StatusToolbarBinding toolbarBinding = new StatusToolbarBinding(toolbar, toolbar, 10);
                                // Makes the bound root the content view and keeps the binding for
                                // the visibility logic below.
                                setContentView((binding = new ProfileBinding((ConstraintLayout) view, createAccount,
                                        createAccountText, joinFamily, joinFamilyText, signIn, toolbarBinding, 2)).getConstraintRoot());
                                // Branches on the app type read from resources. On a non-child
                                // build, firstView is shown and wired to CreateOrJoinClickHandler
                                // case 0 only when accountService.isOnboarded() is true, and
                                // seventhView is always shown and wired to ClickActionHandler case
                                // 0. On a child build, both views are hidden. For example, a
                                // non-child build that is not yet onboarded hides firstView but
                                // shows seventhView.
                                if (AppType.Companion.fromString(getString(StringIds.app_type)) != AppType.CHILD) {
                                    if (accountService.isOnboarded()) {
                                        ((ConstraintLayout) binding.firstView).setVisibility(View.VISIBLE);
                                        ViewUtilsKt.setButtonClickAction((ConstraintLayout) binding.firstView, new CreateOrJoinClickHandler(this, 0));
                                    } else {
                                        ((ConstraintLayout) binding.firstView).setVisibility(View.GONE);
                                    }
                                    ((TextView) binding.seventhView).setVisibility(View.VISIBLE);
                                    ViewUtilsKt.setButtonClickAction((TextView) binding.seventhView, new ClickActionHandler(this, 0));
                                } else {
                                    ((ConstraintLayout) binding.firstView).setVisibility(View.GONE);
                                    ((TextView) binding.seventhView).setVisibility(View.GONE);
                                }

                                // fifthView gets its click action whatever the app type or
                                // onboarding state.
                                ViewUtilsKt.setButtonClickAction((ConstraintLayout) binding.fifthView, new CreateOrJoinClickHandler(this, 1));
                                // Returning here skips the missing-view exception below, which
                                // runs only when a lookup failed.
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Builds the error message from the resource name of the id that was last looked up, which
        // is the missing one.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen from another one logs the page view
        // again.
        analytics.notifyEvent("CreateOrJoinPgView", null);
    }
}

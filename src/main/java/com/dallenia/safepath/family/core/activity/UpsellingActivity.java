/*
 * Shows an upsell page whose title and description come from intent extras. It has a footer button
 * routed to ViewClickDispatcher case 16. afterContentViewSet applies a transparent toolbar style
 * with a title and a back button. onCreate injects dependencies, binds the layout and fills the
 * texts. onResume logs a page-view event each time the screen is shown.
 */
package com.dallenia.safepath.family.core.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dallenia.safepath.family.core.data.service.AppSettings;

import app.analytics.user.UploadListenerHub;
import app.feedback.callbacks.ViewClickDispatcher;
import app.common2.ToolbarHelper;
import app.di.ActivityComponentImpl;
import androidx.viewbinding.ViewBindings;
import app.binding.ProfileBinding;
import app.binding.StatusToolbarBinding;
import app.resources4.LayoutIds;
import app.resources4.StringIds;
import app.resources4.StyleResources;
import app.resources4.ViewIds;
import presentation.BaseResumeActivity;

public class UpsellingActivity extends BaseResumeActivity {

    public UploadListenerHub analytics;
    public AppSettings accountService;

    public ProfileBinding binding;

    @Override
    public final void afterContentViewSet() {
        // Style, title and back-button flag all have to be set before applyToolbar, which applies
        // the configuration accumulated so far.
        ToolbarHelper toolbarHelper = ToolbarHelper.forActivity(this);
        toolbarHelper.style = StyleResources.SafePath_Toolbar_Transparent_ColorH;
        toolbarHelper.withTitle(StringIds.upselling_toolbar_title);
        toolbarHelper.hasBackButton = true;
        toolbarHelper.applyToolbar();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Dependencies are filled from the activity component before super.onCreate, so they are
        // set for any base-class work during that call.
        ActivityComponentImpl c = (ActivityComponentImpl) getActivityComponent();
        notificationHelper = c.appComponent.notificationHelper();
        analyticsEventLogger = c.appComponent.uploadListenerHub();
        analytics = c.appComponent.uploadListenerHub();
        accountService = (AppSettings) c.appComponent.appSettingsProvider.get();

        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Checks six required children in sequence. id is reassigned before each lookup, so the
        // final exception reports the first view that was not found.
        View view = layoutInflater.inflate(LayoutIds.activity_upselling, null, false);
        int id = ViewIds.description_text_view;
        TextView descriptionView = (TextView) ViewBindings.findChildViewById(view, id);
        if (descriptionView != null) {
            id = ViewIds.footer_button;
            Button footerButton = (Button) ViewBindings.findChildViewById(view, id);
            if (footerButton != null) {
                id = ViewIds.guideline;
                Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, id);
                if (guideline != null) {
                    id = ViewIds.image_view;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imageView != null) {
                        id = ViewIds.title_text_view;
                        TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (titleView != null) {
                            id = ViewIds.toolbar;
                            View toolbarView = ViewBindings.findChildViewById(view, id);
                            if (toolbarView != null) {
                                Toolbar toolbar = (Toolbar) toolbarView;
                                // Wraps the toolbar, which is passed as both arguments, in the
                                // status toolbar binding.
                                StatusToolbarBinding toolbarBinding = new StatusToolbarBinding(toolbar, toolbar, 10);
                                setContentView((binding = new ProfileBinding((ConstraintLayout) view, descriptionView,
                                        footerButton, guideline, imageView, titleView, toolbarBinding, 4)).getRoot());
                                // A missing extra yields null. TextUtils.isEmpty treats both null
                                // and "" as empty, so seventhView (for the title) or firstView
                                // (for the description) is hidden in that case. For example, an
                                // intent with only EXTRA_DESCRIPTION hides seventhView, sets its
                                // text to null, and shows firstView with the description.
                                String title = getIntent().getStringExtra("EXTRA_TITLE");
                                String description = getIntent().getStringExtra("EXTRA_DESCRIPTION");
                                ((TextView) binding.seventhView).setVisibility(!TextUtils.isEmpty(title) ? View.VISIBLE : View.GONE);
                                ((TextView) binding.seventhView).setText(title);
                                ((TextView) binding.firstView).setVisibility(!TextUtils.isEmpty(description) ? View.VISIBLE : View.GONE);
                                ((TextView) binding.firstView).setText(description);

                                ((Button) binding.thirdView).setOnClickListener(new ViewClickDispatcher(this, 16));
                                // Successful setup ends here. Only a failed lookup falls through
                                // to the exception.
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Builds the message from the resource name of the last id that was looked up, which is
        // the missing view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Sent on every resume, not only on first creation, so coming back to the screen logs the
        // view again.
        analytics.notifyEvent("AccountPlanUpsellPgView", null);
    }
}

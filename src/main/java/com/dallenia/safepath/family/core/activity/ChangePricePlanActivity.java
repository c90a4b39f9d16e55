/*
 * Shows a price-plan screen for a device group passed in the intent under EXTRA_DEVICE_GROUP.
 * onCreate takes its services and the Glide request manager from the activity component, reads the
 * group, and checks that every required view exists. It then builds the binding and fills it: a
 * click handler on the primary view, the group's image when it carries a signature, and a
 * description naming the group. The toolbar title is the group's name when there is one, otherwise
 * a fixed string.
 */
package com.dallenia.safepath.family.core.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.bumptech.glide.RequestManager;
import com.dallenia.safepath.family.core.data.model.DeviceProvisionGroup;

import app.ui.binding2.ChartBinding;

import app.feedback.callbacks.ViewClickDispatcher;

import app.common2.ToolbarHelper;

import app.di.ActivityComponentImpl;

import com.bumptech.glide.request.RequestOptions;

import app.resources4.LayoutIds;
import app.resources4.StringIds;
import app.resources4.ViewIds;

import presentation.BaseActivity;

import androidx.viewbinding.ViewBindings;

public class ChangePricePlanActivity extends BaseActivity {

    public static final int NO_REQUEST_CODE = 0;
    public ChartBinding binding;
    /**
     * Null when the intent is missing or carries no EXTRA_DEVICE_GROUP; every use below checks for
     * that.
     */
    public DeviceProvisionGroup deviceGroup;
    public RequestManager glide;

    @Override
    public final void afterContentViewSet() {
        // While the group is null or its name is empty, the toolbar falls back to the
        // change_price_plan_toolbar_title string.
        if(deviceGroup != null && !TextUtils.isEmpty(deviceGroup.getName())) {
            ToolbarHelper toolbarHelper = ToolbarHelper.forActivity(this);
            toolbarHelper.homeAsUpEnabled = true;
            toolbarHelper.title = deviceGroup.getName();
            toolbarHelper.applyToolbar();
        } else {
            ToolbarHelper toolbarHelper = ToolbarHelper.forActivity(this);
            toolbarHelper.homeAsUpEnabled = true;
            toolbarHelper.setTitle(StringIds.change_price_plan_toolbar_title);
            toolbarHelper.applyToolbar();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Services and the Glide request manager are taken from the activity component before
        // super.onCreate runs.
        ActivityComponentImpl component = (ActivityComponentImpl) activityComponent();
        baseService = component.appComponent.baseService();
        baseAnalytics = component.appComponent.analytics();
        glide = component.requestManager();
        super.onCreate(savedInstanceState);
        if(getIntent() != null) {
            // Read after super.onCreate and before the layout is bound, so the fill steps below
            // can use it.
            deviceGroup = getIntent().getParcelableExtra("EXTRA_DEVICE_GROUP");
        }
        View root = getLayoutInflater().inflate(LayoutIds.activity_change_price_plan, null, false);
        int id;
        // each required view is looked up in turn; the first missing one ends the block
        bind:
        {
            id = ViewIds.change_price_plan_bottom_container;
            ConstraintLayout bottomContainer = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (bottomContainer == null) break bind;
            id = ViewIds.change_price_plan_bottom_description_text_view;
            TextView bottomDescriptionView = (TextView) ViewBindings.findChildViewById(root, id);
            if (bottomDescriptionView == null) break bind;
            id = ViewIds.change_price_plan_learn_more_button;
            Button learnMoreButton = (Button) ViewBindings.findChildViewById(root, id);
            if (learnMoreButton == null) break bind;
            id = ViewIds.change_price_plan_top_container;
            ConstraintLayout topContainer = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (topContainer == null) break bind;
            id = ViewIds.change_price_plan_top_image_view;
            ImageView topImageView = (ImageView) ViewBindings.findChildViewById(root, id);
            if (topImageView == null) break bind;
            id = ViewIds.change_price_plan_top_title_text_view;
            TextView topTitleView = (TextView) ViewBindings.findChildViewById(root, id);
            if (topTitleView == null) break bind;
            id = ViewIds.guideline3;
            Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(root, id);
            if (guideline3 == null) break bind;
            id = ViewIds.guideline4;
            Guideline guideline4 = (Guideline) ViewBindings.findChildViewById(root, id);
            if (guideline4 == null) break bind;

            // The layout's root must be a ConstraintLayout, or this cast throws.
            binding = new ChartBinding((ConstraintLayout) root, bottomContainer, bottomDescriptionView,
                    learnMoreButton, topContainer, topImageView, topTitleView, guideline3, guideline4);
            setContentView(binding.getRootLayout());
            ((Button)binding.primaryView).setOnClickListener(new ViewClickDispatcher(this, 11));
            // The image loads only when the group has an image with a signature. signatureOf adds
            // that signature to Glide's cache key, so a new signature fetches again instead of
            // reusing a cached drawable. The properties and image-URL chain is not null-checked,
            // so it must be present whenever a signature is.
            if(deviceGroup != null && deviceGroup.getImage() != null && deviceGroup.getImage().getSignature() != null)
                glide.asDrawable()
                        .apply(RequestOptions.signatureOf(deviceGroup.getImage().getSignature()))
                    .load(deviceGroup.getProperties().getImageUrls().getResultImageUrl())
                    .into((ImageView) binding.secondaryView);
            // The description names the group and is left as inflated when there is no name.
            if(deviceGroup != null && !TextUtils.isEmpty(deviceGroup.getName()))
                binding.titleView.setText(getString(StringIds.change_price_plan_bottom_description, deviceGroup.getName()));
            return;
        }
        // Reached only through a break, naming the first view the layout lacked.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}

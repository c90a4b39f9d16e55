/*
 * Shows a blocking notice as a dialog-style screen whose text and icon depend on a view type
 * passed in the EXTRA_SETTINGS_VIEW_TYPE string extra. onCreate parses that extra into
 * settingsViewType, inflates and binds the layout by hand, sizes the window and then calls
 * updateDescription. onNewIntent parses the type again and refreshes the same views. Back never
 * returns to the screen underneath: it launches the home screen and finishes this one.
 */
package com.dallenia.safepath.family.core.activity.parentalcontrol;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import family.client.app.core.main.DrawableResources;
import family.client.app.core.main.IdRes;
import family.client.app.core.main.LayoutRes;
import family.client.app.core.main.StringResources;
import family.client.app.core.main.databinding.BlockSettingsBinding;
import family.client.app.core.main.ui.base.BaseSettingsActivity;

import support.enums.unboxing.ViewTypeHelper;

public class BlockSettingsDialogActivity extends BaseSettingsActivity {

    public static final int TYPE_ACCESSIBILITY = 0;

    /**
     * Parsed from the intent extra by ViewTypeHelper; updateDescription reads it only through
     * ViewTypeHelper.ordinalOf.
     */
    public int settingsViewType;

    public BlockSettingsBinding binding;

    public final void updateDescription() {
        // Only ordinals 0 and 2 change the views; any other ordinal leaves the text and icon as
        // inflated. Case 0 does not set the title, so the title keeps whatever it already shows.
        switch (ViewTypeHelper.ordinalOf(settingsViewType)) {
            case 0:
                binding.descriptionTextView.setText(StringResources.parental_controls_settings_app_blocked_description_accessibility);
                binding.iconImageView.setImageResource(DrawableResources.ic_accessibility);
                break;
            case 2:
                binding.titleTextView.setText(StringResources.parental_controls_settings_app_blocked_header_admin);
                binding.descriptionTextView.setText(StringResources.parental_controls_settings_app_blocked_description_admin);
                binding.iconImageView.setImageResource(DrawableResources.ic_uninstall_not_allowed);
                break;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Prefer the view type carried by the new intent; fall back to the original one
        Intent source = intent.hasExtra("EXTRA_SETTINGS_VIEW_TYPE") ? intent : getIntent();
        // Parsing again and calling updateDescription refreshes the views built in onCreate, which
        // always runs before onNewIntent on an existing instance.
        settingsViewType = ViewTypeHelper.settingsViewTypeValueOf(source.getStringExtra("EXTRA_SETTINGS_VIEW_TYPE"));
        updateDescription();
    }

    /**
     * Empty override, so the base class's navigate-back hook does nothing on this screen.
     */
    @Override
    public void onNavigateBack() {
    }

    @Override
    public void onBackPressed() {
        // Starting the home screen and then finishing leaves the user on the launcher instead of
        // the activity below this one.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settingsViewType = ViewTypeHelper.settingsViewTypeValueOf(getIntent().getStringExtra("EXTRA_SETTINGS_VIEW_TYPE"));
        // Portrait is requested on every release except Android 8.0 (API 26).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        View decorView = getLayoutInflater().inflate(LayoutRes.activity_dialog_block_settings, null, false);

        // id always holds the ID of the view being looked up, so when a lookup returns null the
        // exception below names that exact view.
        int id = IdRes.block_settings_header_description_text_view;
        TextView textView = decorView.findViewById(id);

        if (textView != null) {
            id = IdRes.block_settings_header_title_text_view;
            TextView textView2 = decorView.findViewById(id);

            if (textView2 != null) {
                id = IdRes.block_settings_icon_image_view;
                ImageView imageView = decorView.findViewById(id);

                if (imageView != null) {
                    id = IdRes.guideline;
                    Guideline guideline = decorView.findViewById(id);

                    if (guideline != null) {
                        binding = new BlockSettingsBinding((ConstraintLayout) decorView, textView, textView2, imageView, guideline);
                        setContentView(decorView);
                        // Taps outside the window do not close this screen; only back, which goes
                        // home, leaves it.
                        setFinishOnTouchOutside(false);
                        // Height is 96% of the display, e.g. 2000 px gives 1920; the width of -1
                        // is MATCH_PARENT.
                        int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.96d);
                        getWindow().setLayout(-1, height);
                        // Called only after binding is assigned, because updateDescription writes
                        // through it.
                        updateDescription();
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; id is the ID of that missing view.
        String missingId = decorView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

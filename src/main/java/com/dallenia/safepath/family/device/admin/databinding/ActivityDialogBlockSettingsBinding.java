/*
 * Binds the views of the activity_dialog_block_settings layout: a ConstraintLayout root, a header
 * title and description, an icon and an OK button. inflate builds the layout, attaches it to the
 * parent itself if asked, and then hands the root to bind. bind looks up each child by id in a
 * fixed order and throws a NullPointerException naming the first id it cannot find. The layout
 * root must be a ConstraintLayout, or the cast in bind throws ClassCastException.
 */
package com.dallenia.safepath.family.device.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dallenia.safepath.family.device.admin.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityDialogBlockSettingsBinding
    implements ViewBinding
{
    public final TextView blockSettingsHeaderDescriptionTextView;

    public final TextView blockSettingsHeaderTitleTextView;

    public final ImageView blockSettingsIconImageView;

    public final Button parentalControlsSettingsOkButton;

    private final ConstraintLayout rootView;

    private ActivityDialogBlockSettingsBinding(
        final ConstraintLayout rootView,
        final TextView blockSettingsHeaderDescriptionTextView,
        final TextView blockSettingsHeaderTitleTextView,
        final ImageView blockSettingsIconImageView,
        final Button parentalControlsSettingsOkButton
    ) {
        this.rootView = rootView;
        this.blockSettingsHeaderDescriptionTextView = blockSettingsHeaderDescriptionTextView;
        this.blockSettingsHeaderTitleTextView = blockSettingsHeaderTitleTextView;
        this.blockSettingsIconImageView = blockSettingsIconImageView;
        this.parentalControlsSettingsOkButton = parentalControlsSettingsOkButton;
    }

    public static com.dallenia.safepath.family.device.admin.databinding.ActivityDialogBlockSettingsBinding bind(
        final View rootView
    ) {
        // id always holds the last looked-up view, so a missing one can be reported by name.
        int id;
        // Any break from this labeled block skips the return and reaches the error path below,
        // which uses whatever id was set last.
        missingId:
        {
            // The lookup order decides which id is reported when several views are missing: the
            // first one in this sequence.
            id = R.id.block_settings_header_description_text_view;
            final TextView blockSettingsHeaderDescriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (blockSettingsHeaderDescriptionTextView == null) {
                break missingId;
            }

            id = R.id.block_settings_header_title_text_view;
            final TextView blockSettingsHeaderTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (blockSettingsHeaderTitleTextView == null) {
                break missingId;
            }

            id = R.id.block_settings_icon_image_view;
            final ImageView blockSettingsIconImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (blockSettingsIconImageView == null) {
                break missingId;
            }

            id = R.id.parental_controls_settings_ok_button;
            final Button parentalControlsSettingsOkButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (parentalControlsSettingsOkButton == null) {
                break missingId;
            }

            // Reaching this point means all four children were found, so every field of the
            // binding is non-null.
            return new com.dallenia.safepath.family.device.admin.databinding.ActivityDialogBlockSettingsBinding(
                (ConstraintLayout) rootView,
                blockSettingsHeaderDescriptionTextView,
                blockSettingsHeaderTitleTextView,
                blockSettingsIconImageView,
                parentalControlsSettingsOkButton
            );
        }

        // getResourceName returns the full "package:type/name" form of the id and throws
        // Resources.NotFoundException if the id is unknown.
        final String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }

    public static com.dallenia.safepath.family.device.admin.databinding.ActivityDialogBlockSettingsBinding inflate(
        final LayoutInflater inflater
    ) {
        // With no parent, the root's layout params are not derived from any container.
        return inflate(inflater, null, false);
    }

    public static com.dallenia.safepath.family.device.admin.databinding.ActivityDialogBlockSettingsBinding inflate(
        final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent
    ) {
        // The layout is inflated with attachToParent false so that the call returns the layout
        // root, which bind needs, rather than the parent. With true it would return the parent and
        // bind would look up children on the wrong view. A true attachToParent needs a non-null
        // parent.
        final View root = inflater.inflate(R.layout.activity_dialog_block_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

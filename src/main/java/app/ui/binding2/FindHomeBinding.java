/*
 * Inflates the activity_home_base_find layout and binds its description text, main image and title
 * into a FindHomeBinding. inflate checks each required child in a fixed order, tracking the id
 * under test, and stops at the first missing one with a NullPointerException naming that id's
 * resource. The toolbar child is also required and is bound, but only the three views and the root
 * are kept.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.binding.StatusToolbarBinding;
import app.resources4.LayoutIds;
import app.resources4.ViewIds;

public final class FindHomeBinding implements ViewBinding {
    public final TextView descriptionText;
    public final ImageView mainImage;
    public final TextView titleText;
    public final ConstraintLayout rootView;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public FindHomeBinding(ConstraintLayout rootView, TextView descriptionText, ImageView mainImage, TextView titleText) {
        this.rootView = rootView;
        this.descriptionText = descriptionText;
        this.mainImage = mainImage;
        this.titleText = titleText;
    }

    public static FindHomeBinding inflate(LayoutInflater inflater) {
        // Inflated with a null parent and attachToParent false, so the returned root is not
        // attached to any view.
        View view = inflater.inflate(LayoutIds.activity_home_base_find, null, false);
        // i is updated before each lookup so the exception below names the id that failed; for
        // example, a missing main_image leaves i at ViewIds.main_image.
        int i = ViewIds.description_text_view;
        TextView textView4 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (textView4 != null) {
            i = ViewIds.main_image;
            ImageView imageInstallAppView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (imageInstallAppView != null) {
                i = ViewIds.title_text_view;
                TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = ViewIds.toolbar;
                    View view2 = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                    if (view2 != null) {
                        // binds the toolbar to check its views; the result is not kept
                        StatusToolbarBinding.bindToolbarView(view2);
                        // The root is cast to ConstraintLayout; a layout with a root of another
                        // type would throw ClassCastException here.
                        return new FindHomeBinding((ConstraintLayout) view, textView4, imageInstallAppView, textView);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message is built from the resource name of
        // i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}

/*
 * Binds a cell made of a ConstraintLayout with one image and one text view. bind looks both
 * children up by id and fails with NullPointerException naming the missing id; the constructor
 * also accepts views found elsewhere, together with a variant number. Every getRoot and
 * getRootLayout branch returns rootLayout, so the variant is recorded but changes no result here.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class CellBinding implements ViewBinding {
    public final ConstraintLayout contentLayout;
    public final ImageView imageView;
    public final ConstraintLayout rootLayout;
    // Which of the layouts sharing this binding was bound.
    public final int variant;
    public final TextView textView;

    /**
     * Requires a ConstraintLayout root containing cell_image_view and cell_text_view. i is
     * reassigned before each lookup so the exception below names the id that failed. The root
     * serves as both rootLayout and contentLayout, with variant 1.
     */
    public static CellBinding bind(View rootView) {
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        int i = ViewIds.cell_image_view;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
        if (imageView != null) {
            i = ViewIds.cell_text_view;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (textView != null) {
                return new CellBinding(constraintLayout, constraintLayout, imageView, textView, 1);
            }
        }
        // Reached when either lookup returns null; if the image is missing, the text lookup never
        // runs.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public final ConstraintLayout getRootLayout() {
        switch (this.variant) {
            case 0:
                return this.rootLayout;
            case 1:
                return this.rootLayout;
            default:
                return this.rootLayout;
        }
    }

    @Override
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                return getRootLayout();
            case 1:
                return getRootLayout();
            default:
                return getRootLayout();
        }
    }

    public CellBinding(ConstraintLayout rootLayout, ConstraintLayout contentLayout, ImageView imageView, TextView textView, int i) {
        this.variant = i;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.textView = textView;
    }
}

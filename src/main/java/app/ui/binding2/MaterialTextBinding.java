/*
 * Pairs a ConstraintLayout root with one MaterialTextView and a variant number; getRoot returns
 * the root whatever the variant.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class MaterialTextBinding implements ViewBinding {
    public final MaterialTextView materialText;
    public final ConstraintLayout rootLayout;
    // Which of the layouts sharing this binding was bound.
    public final int variant;

    @Override
    public final View getRoot() {
        // Both outer branches run the same inner switch, and each of its paths assigns rootLayout.
        // The result is therefore rootLayout for any variant, whether 0 or 7.
        int i = this.variant;
        switch (i) {
            case 0: {
                ConstraintLayout layout;
                switch (i) {
                    case 0:
                        layout = this.rootLayout;
                        break;
                    default:
                        layout = this.rootLayout;
                        break;
                }
                return layout;
            }
            default: {
                ConstraintLayout layout;
                switch (i) {
                    case 0:
                        layout = this.rootLayout;
                        break;
                    default:
                        layout = this.rootLayout;
                        break;
                }
                return layout;
            }
        }
    }

    public MaterialTextBinding(ConstraintLayout rootLayout, MaterialTextView materialText, int i) {
        this.variant = i;
        this.rootLayout = rootLayout;
        this.materialText = materialText;
    }
}

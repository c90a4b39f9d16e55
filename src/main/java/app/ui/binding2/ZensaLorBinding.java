/*
 * Holds the scheduled alerts screen's views. The constructor stores the root, create button,
 * description, image and list as given, and getRoot returns the root. The RecyclerView is stored
 * as is, so its adapter and layout manager are attached by code that uses the binding.
 */
package app.ui.binding2;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.dallenia.safepath.family.core.component.DrawableAlignedButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding of the scheduled alerts screen: description, image, the alerts list and the create button. */
public final class ZensaLorBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final DrawableAlignedButton createButton;
    @NonNull
    public final TextView descriptionTextView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView recycleView;

    /**
     * No argument is checked for null here. The annotations are markers only.
     */
    public ZensaLorBinding(@NonNull ConstraintLayout rootView, @NonNull DrawableAlignedButton createButton, @NonNull TextView descriptionTextView, @NonNull ImageView imageView, @NonNull RecyclerView recycleView) {
        this.rootView = rootView;
        this.createButton = createButton;
        this.descriptionTextView = descriptionTextView;
        this.imageView = imageView;
        this.recycleView = recycleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

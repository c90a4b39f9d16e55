/*
 * Gives the child profile map screen typed access to its root, to a plain View used as the fade
 * overlay, and to the two map control images.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding of the child profile map screen: the fade overlay and the map recenter and style buttons. */
public final class ChildProfileMapBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View fadeView;
    @NonNull
    public final ImageView mapRecenterImageView;
    @NonNull
    public final ImageView mapStyleImageView;

    /**
     * fadeView is typed as View, so any kind of view is accepted. The two ImageViews share a type,
     * so their order decides which one becomes recenter and which becomes style.
     */
    public ChildProfileMapBinding(@NonNull ConstraintLayout rootLayout, @NonNull View fadeView, @NonNull ImageView mapRecenterImageView, @NonNull ImageView mapStyleImageView) {
        this.rootLayout = rootLayout;
        this.fadeView = fadeView;
        this.mapRecenterImageView = mapRecenterImageView;
        this.mapStyleImageView = mapStyleImageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}

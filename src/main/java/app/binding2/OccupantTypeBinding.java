package app.binding2;

import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the occupant type screen (OccupantTypeActivity): the automatic-detection switch and
 * the two choices, each a container with an image and a radio button. The activity looks them up
 * and builds this holder.
 */
public final class OccupantTypeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final SwitchCompat autoOccupantTypeSwitch;
    public final ConstraintLayout firstContainer;
    public final ImageView firstImageView;
    public final RadioButton firstRadioButton;
    public final ConstraintLayout secondContainer;
    public final ImageView secondImageView;
    public final RadioButton secondRadioButton;

    public OccupantTypeBinding(ConstraintLayout root, SwitchCompat autoOccupantTypeSwitch, ConstraintLayout firstContainer,
            ImageView firstImageView, RadioButton firstRadioButton, ConstraintLayout secondContainer,
            ImageView secondImageView, RadioButton secondRadioButton) {
        this.root = root;
        this.autoOccupantTypeSwitch = autoOccupantTypeSwitch;
        this.firstContainer = firstContainer;
        this.firstImageView = firstImageView;
        this.firstRadioButton = firstRadioButton;
        this.secondContainer = secondContainer;
        this.secondImageView = secondImageView;
        this.secondRadioButton = secondRadioButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}

package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_collision (CollisionActivity), which looks them up one by one and builds this
 * holder: the two action buttons, the collision date and its description.
 */
public final class CollisionBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Button bottomButton;
    public final TextView collisionDate;
    public final TextView collisionDescription;
    public final Button topButton;

    public CollisionBinding(ConstraintLayout root, Button bottomButton, TextView collisionDate,
            TextView collisionDescription, Button topButton) {
        this.root = root;
        this.bottomButton = bottomButton;
        this.collisionDate = collisionDate;
        this.collisionDescription = collisionDescription;
        this.topButton = topButton;
    }

    /** The collision date line (collisionDate). */
    public TextView getDateTime() {
        return collisionDate;
    }

    /**
     * The lower button, under the name the child's setup uses: it calls the emergency number there,
     * while for other profiles it is the navigate button.
     */
    public Button getPhoneIcon() {
        return bottomButton;
    }

    @Override
    public View getRoot() {
        return root;
    }
}

/*
 * Wraps an inflated member row. bind looks up the avatar and the two alert rows by id, turns each
 * alert row into a nested StatusBinding, and builds the holder from them. The nested StatusBinding
 * does the same for a single switch under its own LinearLayout root. Lookups run in a fixed order
 * (avatar, arrive, leave), and the first one that fails ends binding with an exception naming that
 * id.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallenia.safepath.family.core.R;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Binding of family_member_item, one member of a safe zone: the avatar and the two switches that
 * turn the arrive and leave alerts on.
 */
public final class FamilyMemberItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final CircularImageView memberImage;
    @NonNull
    public final StatusBinding memberStatusArrive;
    @NonNull
    public final StatusBinding memberStatusLeave;

    public FamilyMemberItemBinding(@NonNull LinearLayout root, @NonNull CircularImageView memberImage,
            @NonNull StatusBinding memberStatusArrive, @NonNull StatusBinding memberStatusLeave) {
        this.root = root;
        this.memberImage = memberImage;
        this.memberStatusArrive = memberStatusArrive;
        this.memberStatusLeave = memberStatusLeave;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /** Binds an inflated family_member_item; throws when one of its views is missing. */
    @NonNull
    public static FamilyMemberItemBinding bind(@NonNull View rootView) {
        // id always holds the id looked up last, so when a lookup fails the exception below names
        // exactly that view. For example, if the avatar and arrive row are found but the leave row
        // is not, the message names member_status_leave.
        int id = R.id.member_image;
        CircularImageView memberImage = ViewBindings.findChildViewById(rootView, id);
        if (memberImage != null) {
            id = R.id.member_status_arrive;
            View arrive = ViewBindings.findChildViewById(rootView, id);
            if (arrive != null) {
                // The arrive row is bound before the leave row is looked up. So a missing
                // status_switch inside the arrive row throws from StatusBinding.bind with that id,
                // before the leave row is checked at all.
                StatusBinding arriveBinding = StatusBinding.bind(arrive);
                id = R.id.member_status_leave;
                View leave = ViewBindings.findChildViewById(rootView, id);
                if (leave != null) {
                    StatusBinding leaveBinding = StatusBinding.bind(leave);
                    // The root cast throws ClassCastException when the row's root is not a
                    // LinearLayout.
                    return new FamilyMemberItemBinding((LinearLayout) rootView, memberImage, arriveBinding,
                            leaveBinding);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

    /** One alert row: a switch labelled with the alert. */
    public static final class StatusBinding implements ViewBinding {
        @NonNull
        public final LinearLayout root;
        @NonNull
        public final SwitchCompat statusSwitch;

        public StatusBinding(@NonNull LinearLayout root, @NonNull SwitchCompat statusSwitch) {
            this.root = root;
            this.statusSwitch = statusSwitch;
        }

        @Override
        @NonNull
        public LinearLayout getRoot() {
            return root;
        }

        @NonNull
        public static StatusBinding bind(@NonNull View rootView) {
            // Only one view is required here. When it is missing, the message names status_switch,
            // found through getResourceName on rootView's resources.
            int id = R.id.status_switch;
            SwitchCompat statusSwitch = ViewBindings.findChildViewById(rootView, id);
            if (statusSwitch == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(id)));
            }
            return new StatusBinding((LinearLayout) rootView, statusSwitch);
        }
    }
}

/*
 * Binds one profile row of a safe zone, either through the constructor with views already found or
 * through bind, which looks up the avatar and then the name inside an inflated row. The first
 * lookup that finds nothing ends bind with a NullPointerException carrying that view's resource
 * name, so a row missing both views reports the avatar.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.mikhaellopez.circularimageview.CircularImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallenia.safepath.family.core.R;

/** Binding of cell_safezone_profile, a profile row of a safe zone: avatar and name. */
public final class CellSafezoneProfileBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final CircularImageView avatarImageView;
    @NonNull
    public final TextView cellSafezoneProfileTextView;

    public CellSafezoneProfileBinding(@NonNull LinearLayout root, @NonNull CircularImageView avatarImageView, @NonNull TextView cellSafezoneProfileTextView) {
        this.root = root;
        this.avatarImageView = avatarImageView;
        this.cellSafezoneProfileTextView = cellSafezoneProfileTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /** Binds an inflated cell_safezone_profile; throws when one of its views is missing. */
    @NonNull
    public static CellSafezoneProfileBinding bind(@NonNull View rootView) {
        // The search covers only the children of rootView, so rootView must be the row itself.
        CircularImageView avatarImageView = ViewBindings.findChildViewById(rootView, R.id.avatar_image_view);
        if (avatarImageView == null) {
            throw missing(rootView, R.id.avatar_image_view);
        }
        TextView cellSafezoneProfileTextView = ViewBindings.findChildViewById(rootView, R.id.cell_safezone_profile_text_view);
        if (cellSafezoneProfileTextView == null) {
            throw missing(rootView, R.id.cell_safezone_profile_text_view);
        }
        // The row's root must be a LinearLayout for this cast to succeed.
        return new CellSafezoneProfileBinding((LinearLayout) rootView, avatarImageView, cellSafezoneProfileTextView);
    }

    /**
     * getResourceName turns the int id into its package:type/entry name for the message.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

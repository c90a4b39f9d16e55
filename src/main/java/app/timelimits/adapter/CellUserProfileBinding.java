package app.timelimits.adapter;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.widget.TextView;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * View binding for cell_user_profile.xml, the profile header row of the time-limit list:
 * innerView is the daily limit description and extra the profile photo.
 */
public final class CellUserProfileBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View innerView;

    @NonNull
    public final Object extra;

    public CellUserProfileBinding(@NonNull ConstraintLayout rootView, @NonNull TextView timelimitsDailyLimitDesc,
            @NonNull CircularImageView timelimitsProfilePhoto) {
        this.rootView = rootView;
        this.innerView = timelimitsDailyLimitDesc;
        this.extra = timelimitsProfilePhoto;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public ConstraintLayout getConstraintLayout() {
        return rootView;
    }
}

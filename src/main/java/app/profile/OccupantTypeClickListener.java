/*
 * Handles clicks for two controls on the occupant-type screen, with the index given at
 * construction choosing the action. Index 0 selects the role through updateRoleSelection(true,
 * false). Any other index passes the current state of the auto-detect occupant-type switch to
 * setAutoDetectEnabled.
 */
package app.profile;

import android.view.View;

import com.dallenia.safepath.family.core.activity.profile.OccupantTypeActivity;

public final class OccupantTypeClickListener implements View.OnClickListener {
    /**
     * Only 0 has its own branch. Every other value, 1 or more, goes to the switch handler.
     */
    public final int index;
    public final OccupantTypeActivity occupantActivity;

    public OccupantTypeClickListener(OccupantTypeActivity occupantActivity, int index) {
        this.index = index;
        this.occupantActivity = occupantActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                OccupantTypeActivity occupantTypeActivity = this.occupantActivity;
                OccupantTypeActivity.Companion companion = OccupantTypeActivity.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(occupantTypeActivity, "this$0");
                occupantTypeActivity.updateRoleSelection(true, false);
                return;
            default:
                OccupantTypeActivity occupantTypeActivity2 = this.occupantActivity;
                OccupantTypeActivity.Companion companion2 = OccupantTypeActivity.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(occupantTypeActivity2, "this$0");
                // isChecked is read when the click happens, not when the listener is created.
                occupantTypeActivity2.setAutoDetectEnabled(occupantTypeActivity2.getBinding().autoOccupantTypeSwitch.isChecked(), false);
                return;
        }
    }
}

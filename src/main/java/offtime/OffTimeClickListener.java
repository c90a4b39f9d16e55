/*
 * Click handler for OffTimeDetailsActivity, shared by two buttons through actionId: 0 clears the
 * name input, and any other id hands the click to onDeleteClicked.
 */
package offtime;

import android.view.View;

import app.delta.UtilHelpers;

import com.dallenia.safepath.family.core.activity.parentalcontrol.offtime.detail.OffTimeDetailsActivity;

public final class OffTimeClickListener implements View.OnClickListener {
    public final int actionId;
    public final OffTimeDetailsActivity activity;

    public OffTimeClickListener(OffTimeDetailsActivity offTimeDetailsActivity, int i) {
        this.actionId = i;
        this.activity = offTimeDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                OffTimeDetailsActivity offTimeDetailsActivity = this.activity;
                // checkNotNullParameter throws at once if the activity reference is null, before
                // any binding access.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(offTimeDetailsActivity, "this$0");
                offTimeDetailsActivity.getBinding().nameInput.getText().clear();
                return;
            default:
                OffTimeDetailsActivity offTimeDetailsActivity2 = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(offTimeDetailsActivity2, "this$0");
                // Every id other than 0 lands here, so a wrong id deletes rather than doing
                // nothing.
                offTimeDetailsActivity2.onDeleteClicked();
                return;
        }
    }
}

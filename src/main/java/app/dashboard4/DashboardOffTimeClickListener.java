/*
 * Click handler for the off-time button on an off-time card. On each click it reads the card's
 * current listener and, if one is set, records the OffTimeDashboardBtn analytics event through it.
 * The listener is cast to ChildDashboardFragment, so any other callback type throws
 * ClassCastException on click.
 */
package app.dashboard4;

import android.view.View;

import app.dashboard2.ChildDashboardFragment;

public final class DashboardOffTimeClickListener implements View.OnClickListener {
    public final OffTimeCard owner;
    public final int caseIndex;

    public DashboardOffTimeClickListener(OffTimeCard offTimeCard, int i) {
        this.caseIndex = i;
        this.owner = offTimeCard;
    }

    @Override
    public final void onClick(View view) {
        // Both branches are identical, so caseIndex has no effect. A null listener makes the click
        // a no-op.
        switch (this.caseIndex) {
            case 0: {
                OffTimeCard.OffTimeCallback listener = this.owner.listener;
                if (listener != null) {
                    ((ChildDashboardFragment) listener).analytics.trackEvent("OffTimeDashboardBtn");
                }
                return;
            }
            default: {
                OffTimeCard.OffTimeCallback listener = this.owner.listener;
                if (listener != null) {
                    ((ChildDashboardFragment) listener).analytics.trackEvent("OffTimeDashboardBtn");
                }
                return;
            }
        }
    }
}

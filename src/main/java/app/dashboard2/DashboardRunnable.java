/*
 * Runs one of three fragment actions as an RxJava Action, picked by the type code. Type 0 pushes
 * true into the fragment's loadingSubject, type 1 stops the swipe-refresh spinner, and any other
 * code reloads the dashboard.
 */
package app.dashboard2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class DashboardRunnable implements io.reactivex.rxjava3.functions.Action {
    public final int type;
    public final ChildDashboardFragment owner;

    @Override // io.reactivex.rxjava3.functions.Action
    public final void run() {
        switch (this.type) {
            case 0:
                this.owner.loadingSubject.onNext(Boolean.TRUE);
                return;
            case 1:
                ((SwipeRefreshLayout) this.owner.binding.swipeRefreshLayout).setRefreshing(false);
                return;
            default:
                ChildDashboardFragment fragment = this.owner;
                p1.ChildDashboardCompanion companion = ChildDashboardFragment.Companion;
                fragment.refreshDashboard();
                return;
        }
    }

    public DashboardRunnable(ChildDashboardFragment childDashboardFragment, int type) {
        this.type = type;
        this.owner = childDashboardFragment;
    }
}

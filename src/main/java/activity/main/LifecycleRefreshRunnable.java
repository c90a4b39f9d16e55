/*
 * RxJava Action run as a completion step for a MainActivity. Variant 0 rebuilds the main content
 * and then reattaches what the current lifecycle state allows. Any other variant only turns the
 * progress indicator off.
 */
package activity.main;

import com.dallenia.safepath.family.core.activity.main.MainActivity;

import presentation.BaseActivity;

public final class LifecycleRefreshRunnable
implements io.reactivex.rxjava3.functions.Action {
    public final int variant;
    public final MainActivity activity;

    public LifecycleRefreshRunnable(MainActivity mainActivity, int n) {
        this.variant = n;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        // The variant is set once in the constructor, so each instance always takes the same
        // branch.
        switch (this.variant) {
            case 0: {
                MainActivity mainActivity = this.activity;
                // No reroute: the post-reroute create step runs first, so the later steps see the
                // main content set up.
                mainActivity.setUpMainContent();
                // Re-binds only what the current lifecycle state allows
                switch (mainActivity.getLifecycle().getCurrentState()) {
                    // STARTED only logs, and RESUMED also resumes the reroute observers. Any other
                    // state, such as created or destroyed, does neither.
                    case STARTED:
                        mainActivity.logPostReroutingStart();
                        break;
                    case RESUMED:
                        mainActivity.logPostReroutingStart();
                        mainActivity.resumeRerouteObservers();
                        break;
                    default:
                        break;
                }
                return;
            }
            default: {
                BaseActivity baseActivity = this.activity;
                baseActivity.showProgress(false, null);
                return;
            }
        }
    }
}

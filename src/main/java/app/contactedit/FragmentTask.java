/*
 * An RxJava Action tied to a TrustStateFragment whose caseId picks the work done on run. Case 0
 * clears the fragment's loading state, and any other value pops the top entry of the hosting
 * activity's fragment back stack.
 */
package app.contactedit;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.rxjava3.functions.Action;

public final class FragmentTask implements Action {
    public final int caseId;
    public final TrustStateFragment fragment;

    @Override // io.reactivex.rxjava3.functions.Action
    public final void run() {
        int i = this.caseId;
        if (i == 0) {
            this.fragment.setLoading(false);
        } else {
            FragmentActivity activity = this.fragment.getActivity();
            // getActivity returns null once the fragment is detached, so the pop is then skipped
            // instead of throwing.
            if (activity != null) {
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                if (supportFragmentManager != null) {
                    supportFragmentManager.popBackStack();
                }
            }
        }
    }

    public FragmentTask(TrustStateFragment trustStateFragment, int i) {
        this.caseId = i;
        this.fragment = trustStateFragment;
    }
}

/*
 * An RxJava Action whose run() acts on the owning fragment according to caseId: 0 turns loading
 * off, 1 marks the fragment ready to resume, and any other value finishes the host activity.
 */
package app.tamper;

import android.app.Activity;

import com.dallenia.safepath.family.core.activity.permission.tamper.TamperedPermissionsListFragment;

public final class TamperRunnable implements io.reactivex.rxjava3.functions.Action {

    public final TamperedPermissionsListFragment owner;
    public final int caseId;

    @Override
    public final void run() {
        switch (caseId) {
            case 0:
                owner.setLoading(false);
                break;
            case 1:
                owner.setResumeReady(true);
                break;
            default:
                // getActivity() returns null once the fragment is detached, and the null check
                // then skips the finish.
                Activity activity = owner.getActivity();
                if (activity != null) {
                    activity.finish();
                }
        }
    }

    public TamperRunnable(TamperedPermissionsListFragment param0, int caseId) {
        this.caseId = caseId;
        owner = param0;
    }
}

package app.tamper;

import com.dallenia.safepath.family.core.activity.permission.tamper.TamperedPermissionsListFragment;

/**
 * Case 0 reloads the permission list. Every other caseId only turns the loading state off (setLoading(false)).
 */
public final class TamperCallback implements io.reactivex.rxjava3.functions.Action {

    public final TamperedPermissionsListFragment owner;
    public final int caseId;

    @Override
    public final void run() {
        switch (caseId) {
            case 0:
                owner.refreshPermissions();
                break;
            default:
                owner.setLoading(false);
        }
    }

    public TamperCallback(TamperedPermissionsListFragment param0, int caseId) {
        this.caseId = caseId;
        owner = param0;
    }
}

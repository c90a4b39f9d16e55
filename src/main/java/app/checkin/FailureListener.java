/*
 * One failure-listener class serves three activities, and `kind` selects which one `target` is
 * cast to. Kind 0 means `CheckInActivity`, 1 means `HomeBaseConnectHotspotActivity`, and any other
 * value means `SafeZoneManagementActivity`. Each case hands the exception to that activity's
 * `resolveApiException`. A target that does not match its kind fails with `ClassCastException`
 * when a failure arrives.
 */
package app.checkin;

import com.dallenia.safepath.family.core.activity.checkin.CheckInActivity;
import com.dallenia.safepath.family.core.activity.homebase.HomeBaseConnectHotspotActivity;
import com.dallenia.safepath.family.core.activity.safezone.SafeZoneManagementActivity;

import presentation.BaseResumeActivity;

public final class FailureListener implements com.google.android.gms.tasks.OnFailureListener {
    public final int kind;
    public final BaseResumeActivity target;

    public FailureListener(BaseResumeActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception e) {
        switch (this.kind) {
            case 0:
                CheckInActivity checkInActivity = (CheckInActivity) this.target;
                // Throws `NullPointerException` if the target is null. This is the only branch
                // that checks.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(checkInActivity, "this$0");
                checkInActivity.resolveApiException(e);
                return;
            case 1:
                BaseResumeActivity baseResumeActivity = this.target;
                int num2 = HomeBaseConnectHotspotActivity.defaultValue;
                ((HomeBaseConnectHotspotActivity) baseResumeActivity).resolveApiException(e);
                return;
            // Catches every kind other than 0 and 1, negative values included.
            default:
                SafeZoneManagementActivity safeZoneManagementActivity = (SafeZoneManagementActivity) this.target;
                safeZoneManagementActivity.resolveApiException(e);
                return;
        }
    }
}
